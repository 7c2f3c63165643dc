/*
 * Callbacks a notification row raises: delete and read pass the row position with its notification
 * id, and clickAction passes the whole list.
 */
package fenretia.in.notification;

import java.util.List;

import fenretia.in.response.NotificationListResponse;

public interface ClickCallBack {
    void deleteclick(int position,String data);
    void readclick(int position,String data);
    void clickAction(int position, List<NotificationListResponse.Notification> data);
}
