package fenretia.in.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import fenretia.in.ApiHolder;
import fenretia.in.R;
import fenretia.in.response.ResetResponse;
import fenretia.in.response.ViewAllNotificationsResponse;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The class is used to perform the add to wishlist functionality when a notification broadcast
 * is received successfully.
 */
public class AddToWishListReceiver extends BroadcastReceiver {

    /**
     * The log cat Tag of this class.
     */
    private static final String TAG = "AddToWishListReceiver";

    /**
     * The string action.
     */
    String action;

    /**
     * The string movie_id.
     */
    String movie_id;

    /**
     * The string user_id.
     */
    String user_id;

    /**
     * The string cookie.
     */
    String cookie;

    /**
     * The string api_version.
     */
    String api_version;

    /**
     * The string device_type.
     */
    String device_type;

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
        if (intent != null) {

            // FcmMessageService stores notification_id as a String extra. A typed int read of it
            // therefore yields the default -1.
            Log.e(TAG, "onReceive: "+intent.getIntExtra("notification_id",-1));
            Log.e(TAG, "onReceive: "+intent.getStringExtra("movie_id"));

            // Reading the stored login values.
            final SharedPreferences preferences = context.getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
            preferences.edit();
            // If there is no stored login, userId and cookie default to empty strings and are
            // still sent to the API.
            user_id = preferences.getString("userId","");
            cookie = preferences.getString("cookie","");
            api_version = context.getResources().getString(R.string.api_version);
            device_type = context.getResources().getString(R.string.device_type);

            // Obtaining notification id and notification key from the intent. The id is the one
            // FcmMessageService notified with: the number after the first 15 characters.
            int notifi_Id=Integer.parseInt(intent.getStringExtra("notification_id").substring(15));
            // The key is the text after the first 15 characters, parsed and turned back into a
            // string. This drops leading zeros, so a tail of "007" gives "7". An id shorter than
            // 15 characters throws StringIndexOutOfBoundsException.
            String notifi_key= String.valueOf(Integer.parseInt(intent.getStringExtra("notification_id").substring(15)));

            Log.i(TAG, "onReceive: "+notifi_Id+"   notifi_Id:  "+notifi_key);

            // The action extra is required. FcmMessageService sets it to "movie" for Watch
            // notifications and "coin" for Coin notifications.
            action=intent.getStringExtra("action");

            // Making decision based on the variable action.
            if (action.equalsIgnoreCase("movie"))
            {
                movie_id=intent.getStringExtra("movie_id");
                // notificationManager is the static field assigned in
                // FcmMessageService.showNotification.
                FcmMessageService.notificationManager.cancel(notifi_Id);

                //add to WishList
                setWishList(context,notifi_Id);
                // The wishlist call and the mark-as-read call are enqueued independently, so their
                // responses may arrive in either order.
                viewNotification(notifi_key);
            }
            else if (action.equalsIgnoreCase("coin"))
            {
                FcmMessageService.notificationManager.cancel(notifi_Id);
                getDailyBonus(context,notifi_Id);
                viewNotification(notifi_key);
            }

        }
    }

    /**
     * This method is the responsible for add wish list for the user.
     *
     * @param context The context to be used in this method.
     * @param notifi_Id The integer notification id to be used.
     */
    private void setWishList(Context context,int notifi_Id){
        // Calling the api to add the wish list.
        ServiceConnectionNewURL.getClient().create(ApiHolder.class)
                .addWishList("wish_list_add", device_type, api_version,movie_id,user_id,cookie)
                .enqueue(new Callback<ResetResponse>() {
                    @Override
                    public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {
                        // Success is the string "true". A null body, as on an HTTP error, shows no
                        // toast.
                        if (response.body() != null  && response.body().getIs_success().equals("true"))
                        {
                            // If the api response is true display a toast.
                            Log.e(TAG, "onResponse: " + response.body().getMsg().toString());
                            // Retrofit delivers this callback on the Android main thread, so the
                            // toast can be shown directly.
                            Toast.makeText(context, "" + response.body().getMsg().toString(), Toast.LENGTH_LONG).show();

                        } else if (response.body() != null) {
                            // If not display a toast.
                            Toast.makeText(context, "" + response.body().getMsg().toString(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResetResponse> call, Throwable t) {
                        try {
                            Log.e(TAG, "onFailure: "+t.getMessage() );
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                    }
                });
    }

    /**
     * This method is the responsible for getting the daily bonus.
     *
     * @param context The context to be used in this method.
     * @param notifi_Id The integer notification id to be used.
     */
    private void getDailyBonus(Context context,int notifi_Id) {
        // Calling the api to get the daily bonus.
        ServiceConnectionNewURL.getClient().create(ApiHolder.class)
                .get_daily_bonus(device_type,api_version,"daily_bonus",cookie,user_id)
                .enqueue(new Callback<ResetResponse>() {
                    @Override
                    public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {
                        // Any is_success value other than "true" still shows the server message,
                        // with the shorter toast duration.
                        if (response.body() == null) return;
                        if (response.body().getIs_success().equals("true"))
                        {
                            // If the response is true display a toast accordingly.
                            Toast.makeText(context, "" + response.body().getMsg().toString(), Toast.LENGTH_LONG).show();
                        }
                        else
                        {
                            // If not display a toast accordingly.
                            Toast.makeText(context, "" + response.body().getMsg().toString(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResetResponse> call, Throwable t) {

                    }
                });
    }

    /**
     * This method is responsible for marking the notification as read.
     *
     * @param notifi_key The string notification key to be used.
     */
    private void viewNotification(String notifi_key){
        // Calling the api to mark the notification as read.
        ServiceConnectionNewURL.getClient().create(ApiHolder.class)
                .viewNotification("view_user_notification", device_type, api_version,user_id,cookie,notifi_key)
                .enqueue(new Callback<ViewAllNotificationsResponse>() {
                    @Override
                    public void onResponse(Call<ViewAllNotificationsResponse> call, Response<ViewAllNotificationsResponse> response) {
                        if (response.body() != null && response.body().isSuccess.equals("true")) {
                            // If the response is successful, log it.
                            Log.e(TAG, "onResponse: view_notification updated ");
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
