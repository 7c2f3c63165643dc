/*
 * Holds a decoded notification-list reply: a status trio plus a list of notification records. All
 * values are public String fields that Gson fills by their @SerializedName keys. There are no
 * accessors, so callers read and write the fields directly.
 */
package fenretia.in.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationListResponse {

    @Expose
    @SerializedName("is_success")
    public String isSuccess;
    @Expose
    @SerializedName("result_code")
    public String resultCode;
    @Expose
    @SerializedName("msg")
    public String msg;
    /**
     * Starts null, not empty, so a reply without the notification key leaves it null and callers
     * must check before looping.
     */
    @Expose
    @SerializedName("notification")
    public List<Notification> notification = null;


    /**
     * Static nested class, so Gson and other code can create it without an enclosing
     * NotificationListResponse. Every value stays text, including flags such as is_view and
     * is_premium and the added_at and updated_at stamps.
     */
    public static class Notification {

        @Expose
        @SerializedName("notification_id")
        public String notificationId;
        @Expose
        @SerializedName("movie_id")
        public String movieId;
        @Expose
        @SerializedName("user_id")
        public String userId;
        @Expose
        @SerializedName("title")
        public String title;
        @Expose
        @SerializedName("message")
        public String message;
        @Expose
        @SerializedName("image_url")
        public String imageUrl;
        @Expose
        @SerializedName("video_type")
        public String videoType;
        @Expose
        @SerializedName("click_action")
        public String clickAction;
        @Expose
        @SerializedName("added_at")
        public String addedAt;
        @Expose
        @SerializedName("updated_at")
        public String updatedAt;
        @Expose
        @SerializedName("status")
        public String status;
        @Expose
        @SerializedName("is_view")
        public String isView;
        @Expose
        @SerializedName("is_premium")
        public String is_premium;

    }
}
