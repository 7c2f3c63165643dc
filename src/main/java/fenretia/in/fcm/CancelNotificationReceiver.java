package fenretia.in.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import fenretia.in.ApiHolder;
import fenretia.in.R;
import fenretia.in.response.ViewAllNotificationsResponse;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The class is used to perform cancel notification functionality when the cancel button of the
 * notify has been clicked.
 */
public class CancelNotificationReceiver extends BroadcastReceiver {
    /**
     * The log cat Tag of this class.
     */
    private static final String TAG = "CancelNotificationRecei";

    /**
     * The string action.
     */
    String action,

    /**
     * string movie_id.
     */
    movie_id,

    /**
     * The string user_id.
     */
    user_id,

    /**
     * The string cookie.
     */
    cookie,

    /**
     * The api version string.
     */
    api_version,

    /**
     * The string device_type.
     */
    device_type;

    /**
     * This method is the overridden implementation of the onReceive() method of the
     * abstract BroadcastReceiver class.
     *
     * @param context The context which is used in this method.
     * @param intent The intent which is used in this method.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is ignored and no API call is made.
        if (intent!=null) {
            // Reading the stored login values.
            final SharedPreferences preferences = context.getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
            // If there is no stored login, userId and cookie default to empty strings and are
            // still sent to the API.
            user_id = preferences.getString("userId","");
            cookie = preferences.getString("cookie","");
            api_version = context.getResources().getString(R.string.api_version);
            device_type = context.getResources().getString(R.string.device_type);

            // Obtaining notification id from the intent and parsing its numeric part.
            String notifi_Id=intent.getStringExtra("notification_id");
            // The parsed value is discarded. This line only throws, before any cancellation, when
            // the id is shorter than 15 characters or its tail is not a decimal int.
            Integer.parseInt(notifi_Id.substring(15));

            // Making decision based on the variable action.
            action=intent.getStringExtra("action");
            // Only the "cancel" action is handled. FcmMessageService puts it on every cancel
            // intent.
            if (action.equalsIgnoreCase("cancel"))
            {
                // This removes every notification this app has posted, not just the one whose
                // Cancel button was pressed.
                FcmMessageService.notificationManager.cancelAll();

                // Report the cancellation to the server.
                viewUpdateCancelNotification(notifi_Id);
            }

        }

    }

    /**
     * This method is responsible for marking that the notification is canceled by the user.
     *
     * @param notifi_key The string notification key to be used.
     */
    private void viewUpdateCancelNotification(String notifi_key){
        // Calling the api to mark the notification as canceled by the user.
        ServiceConnectionNewURL.getClient().create(ApiHolder.class)
                .viewNotification("view_user_cancel_notification", device_type, api_version,user_id,cookie,notifi_key)
                .enqueue(new Callback<ViewAllNotificationsResponse>() {
                    @Override
                    public void onResponse(Call<ViewAllNotificationsResponse> call, Response<ViewAllNotificationsResponse> response) {
                        // The full notification_id string is sent as the key here, not the parsed
                        // tail. Only the string "true" is treated as success.
                        if (response.body() != null && "true".equals(response.body().isSuccess)) {
                            // If the response is successful, log it.
                            Log.e(TAG, "onResponse: view_user_cancel_notification updated ");
                        }
                    }

                    @Override
                    public void onFailure(Call<ViewAllNotificationsResponse> call, Throwable t) {
                        try {
                            Log.e(TAG, "onFailure: "+t);
                        } catch (Exception ee) { }
                    }
                });
    }
}
