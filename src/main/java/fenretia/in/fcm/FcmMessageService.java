/*
 * Turns Firebase data messages into system notifications whose buttons open detail screens or
 * reach the two broadcast receivers in this package. onMessageReceived logs the payload and, when
 * it carries an action, passes title, body and the message to showNotification. showNotification
 * picks a target activity, builds the PendingIntents, downloads the image through getBitmapFromURL
 * and posts the notification. The numeric id is the part of the payload's notification_id after
 * its first 15 characters, and the receivers parse it the same way to cancel the matching
 * notification. The static notificationManager is assigned only inside showNotification and read
 * by those receivers, so they rely on a notification having been posted in this process first.
 */
package fenretia.in.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.format.DateUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

import fenretia.in.DashBoardActivity;
import fenretia.in.InfoPage;
import fenretia.in.InfoPageFree;
import fenretia.in.InfoPageWebSeries;
import fenretia.in.InfoPageWebSeriesFree;
import fenretia.in.R;
import fenretia.in.SignUp;

/**
 * The class is performing all the necessary operations as would be required during a push notification.
 */
public class FcmMessageService extends FirebaseMessagingService {

    /**
     * The log cat Tag of this class.
     */
    private static final String TAG = "FcmMessageService";

    /**
     * The notification manager shared with the notification receivers.
     */
    protected static NotificationManager notificationManager;

    /**
     * This method is the overridden implementation of the onNewToken()
     *
     * @param s The string s which is used in this method.
     */
    @Override
    public void onNewToken(String s) {
        // The token is only logged here; nothing in this class stores it or sends it anywhere.
        super.onNewToken(s);
        Log.e(TAG, "onNewToken: received" );
    }

    /**
     * This method is the overridden implementation of the onMessageReceived() method.
     *
     * @param message The RemoteMessage object which is used in this method.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        Map<String, String> data = message.getData();
        Log.e(TAG, "onMessageReceived: "+message.getData() );

        // This loop only logs each key and value. Later steps look values up in the map directly.
        Iterator<Map.Entry<String, String>> iterator =  data.entrySet().iterator();
        while (iterator.hasNext())
        {
            Map.Entry<String, String> element=iterator.next();
            Log.e(TAG, "onMessageReceived: "+" k - "+element.getKey()+" v - "+element.getValue());
        }
        // The action value decides the tap target, the buttons and which receiver handles them.
        final String action =message.getData().get("action");
        Log.e(TAG, "onMessageReceived: "+action );
        if (action != null) {
            // title and body come from the data payload. body must be non-null, because
            // showNotification calls body.toString(). A payload without an action is not shown.
            showNotification(message.getData().get("title"), message.getData().get("body"),message);
        }

    }

    /**
     * Here we are customizing the notification view.
     *
     * @param title The string associated with this method.
     * @param body The string body associated with this method.
     * @param message The remoteMessage object to be used in this method.
     *
     * @return remoteViews is returned.
     */
    private RemoteViews getCustomDesign(String title, String body,RemoteMessage message){
        // Builds the custom collapsed view from R.layout.notification. showNotification installs
        // it with setContent, so these texts and this image are what the closed notification
        // shows.
        RemoteViews remoteViews = new RemoteViews(
                getApplicationContext().getPackageName(),
                R.layout.notification
        );
        // This is a second download of the same image_url. A null result, which getBitmapFromURL
        // gives for a malformed URL or an undecodable stream, falls back to the app logo.
        Bitmap bitmap=getBitmapFromURL(message.getData().get("image_url"));
        if (bitmap==null){
            bitmap= BitmapFactory.decodeResource(getResources(),R.drawable.fenretia_logo);
        }
        remoteViews.setTextViewText(R.id.content_title, title);
        remoteViews.setTextViewText(R.id.content_text, body);
        // These labels are static text in the layout. No click PendingIntent is attached to them;
        // taps are handled only by the builder's actions.
        remoteViews.setTextViewText(R.id.playnow, "Play Now");
        remoteViews.setTextViewText(R.id.addwishlist, "Add to WishList");
        remoteViews.setImageViewBitmap(R.id.notification_img,bitmap);
        // FORMAT_SHOW_TIME renders only the clock time of posting. For example, a message arriving
        // at 14:05 shows as 2:05 PM or 14:05, depending on the device's 24-hour setting.
        remoteViews.setTextViewText(R.id.timestamp,DateUtils.formatDateTime(this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME));

        return remoteViews;
    }

    /**
     * This method is responsible to show the notification.
     *
     * @param title The string title to be used.
     * @param body The string body to be used.
     * @param message The RemoteMessage variable which is used.
     */
    public void showNotification(String title, String body,RemoteMessage message) {
        // Starts as an empty Intent. An action outside the three cases, or a Watch whose
        // video_type is neither Movie nor Series, still gets a PendingIntent, but one that names
        // no activity.
        Intent intent=new Intent();
        PendingIntent pendingIntent;

        // Both receiver intents carry the raw notification_id string. Each receiver strips the
        // first 15 characters itself.
        Intent add_wishlist=new Intent(this, AddToWishListReceiver.class);
        add_wishlist.putExtra("notification_id",message.getData().get("notification_id"));

        Intent cancel_notification=new Intent(this, CancelNotificationReceiver.class);
        cancel_notification.putExtra("notification_id",message.getData().get("notification_id"));
        cancel_notification.putExtra("action","cancel");

        // The switch matches case-sensitively, while the builder choice below uses
        // equalsIgnoreCase. A payload action of "watch" therefore gets the Watch buttons but keeps
        // the empty content intent. A null action never reaches here because onMessageReceived
        // filters it out.
        switch (message.getData().get("action")) {
            case "Watch":
                Log.e(TAG, "showNotification: "+message.getData().get("action") );
                // For Watch, the payload must carry video_type and, for Movie or Series,
                // is_premium, because toString() is called on both. is_premium is compared
                // ignoring case, so "yes" or "YES" picks the premium screen and any other value
                // picks the free one.
                if (message.getData().get("video_type").toString().equals("Movie")) {
                    if (message.getData().get("is_premium").toString().equalsIgnoreCase("Yes")) {
                        intent=new Intent(this, InfoPage.class);
                        intent.putExtra("MovieId",message.getData().get("movie_id"));
                        intent.putExtra("notification_id",message.getData().get("notification_id"));
                    }
                    else {
                        intent=new Intent(this, InfoPageFree.class);
                        intent.putExtra("MovieId",message.getData().get("movie_id"));
                        intent.putExtra("notification_id",message.getData().get("notification_id"));
                    }
                } else if (message.getData().get("video_type").toString().equals("Series")) {
                    if (message.getData().get("is_premium").toString().equalsIgnoreCase("Yes")) {
                        intent=new Intent(this, InfoPageWebSeries.class);
                        intent.putExtra("MovieId",message.getData().get("movie_id"));
                        intent.putExtra("notification_id",message.getData().get("notification_id"));
                    } else {
                        intent = new Intent(this, InfoPageWebSeriesFree.class);
                        intent.putExtra("MovieId",message.getData().get("movie_id"));
                        intent.putExtra("notification_id",message.getData().get("notification_id"));
                    }
                }
                break;

            case "Coin":
                intent=new Intent(this, DashBoardActivity.class);
                intent.putExtra("notification","notification");
                intent.putExtra("notification_id",message.getData().get("notification_id"));

                break;

            case "Register":
                Log.e(TAG, "showNotification: "+message.getData().get("action"));
                intent=new Intent(this, SignUp.class);
                intent.putExtra("notification_id",message.getData().get("notification_id"));
                break;
        }

        // Example: a notification_id whose characters after the first 15 are "42" gives id 42.
        // Fewer than 15 characters throws StringIndexOutOfBoundsException, and a non-numeric or
        // out-of-int-range remainder throws NumberFormatException, so no notification is shown.
        int id = Integer.parseInt(message.getData().get("notification_id").toString().substring(15));
        // From API 31 a PendingIntent must declare mutability. Each request uses the notification
        // id as its code, so every notification keeps its own PendingIntents and extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // With FLAG_UPDATE_CURRENT, a later message with the same id and the same target
            // activity overwrites the extras of the earlier PendingIntent, so the older
            // notification's tap opens the newer movie.
            pendingIntent = PendingIntent.getActivity(this, id,intent,  PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        else {
            pendingIntent = PendingIntent.getActivity(this, id,intent,  PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // Fetched for the big-picture style. A null result falls back to the logo, as in
        // getCustomDesign.
        Bitmap bitmap=getBitmapFromURL(message.getData().get("image_url"));
        if (bitmap==null){
            bitmap= BitmapFactory.decodeResource(getResources(),R.drawable.fenretia_logo);
        }
        Log.e(TAG, "showNotification: "+bitmap );

        // This icon is the large icon in every branch below.
        final Bitmap icon = BitmapFactory.decodeResource(getResources(),
                R.drawable.movi_flex_icon);

        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle()
                .bigPicture(bitmap)
                .setSummaryText(body.toString());

        NotificationCompat.Builder notificationBuilder;
        PendingIntent add_wishlist_send, cancel_notification_send;

        // For Watch, the wishlist receiver gets movie_id and action "movie". The receiver uses
        // them to add the movie to the wishlist and mark the notification viewed.
        if (message.getData().get("action").equalsIgnoreCase("Watch"))
        {
            add_wishlist.putExtra("movie_id",message.getData().get("movie_id"));
            add_wishlist.putExtra("action","movie");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The broadcast and activity PendingIntents share request code id but target
                // different components, so they do not replace each other.
                add_wishlist_send=PendingIntent.getBroadcast(getApplicationContext(), id, add_wishlist, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            }
            else {
                add_wishlist_send=PendingIntent.getBroadcast(getApplicationContext(), id, add_wishlist, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            // A vibration pattern alternates off and on durations in milliseconds, starting with a
            // delay: wait 1 s, vibrate 1 s, wait 1 s, vibrate 1 s, wait 1 s. setOnlyAlertOnce
            // keeps a re-post with the same id silent.
            notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "notification_channel")
                    .setSmallIcon(R.drawable.movi_flex_icon)
                    .addAction(R.drawable.movi_flex_icon, "Play", pendingIntent)
                    .addAction(R.drawable.movi_flex_icon, "Add to WishList", add_wishlist_send)
                    .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000}).setOnlyAlertOnce(true)
                    .setAutoCancel(true)
                    .setStyle(bigPictureStyle)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setLargeIcon(icon)
                    .setContentIntent(pendingIntent);
        }
        else if (message.getData().get("action").equalsIgnoreCase("Coin"))
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                cancel_notification_send=PendingIntent.getBroadcast(getApplicationContext(), id, cancel_notification, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            }
            else {
                cancel_notification_send=PendingIntent.getBroadcast(getApplicationContext(), id, cancel_notification, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            // Coin reuses the wishlist receiver intent with action "coin", which that receiver
            // maps to its daily bonus call. "Get Coin Now" therefore goes to
            // AddToWishListReceiver, and "Cancel" goes to CancelNotificationReceiver, which clears
            // every notification of the manager.
            add_wishlist.putExtra("action","coin");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                add_wishlist_send=PendingIntent.getBroadcast(getApplicationContext(), id, add_wishlist, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            }
            else {
                add_wishlist_send=PendingIntent.getBroadcast(getApplicationContext(), id, add_wishlist, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "notification_channel")
                    .setSmallIcon(R.drawable.movi_flex_icon)
                    .setAutoCancel(true)
                    .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000}).setOnlyAlertOnce(true)
                    .setStyle(bigPictureStyle)
                    .addAction(R.drawable.movi_flex_icon, "Get Coin Now", add_wishlist_send)
                    .addAction(R.drawable.movi_flex_icon, "Cancel", cancel_notification_send)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setLargeIcon(icon)
                    .setContentIntent(pendingIntent);
        }
        else if (message.getData().get("action").equalsIgnoreCase("Register"))
        {
            // Register has no wishlist action. Its Register button reuses the activity
            // PendingIntent that opens SignUp.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                cancel_notification_send=PendingIntent.getBroadcast(getApplicationContext(), id, cancel_notification, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            }
            else {
                cancel_notification_send=PendingIntent.getBroadcast(getApplicationContext(), id, cancel_notification, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "notification_channel")
                    .setSmallIcon(R.drawable.movi_flex_icon)
                    .setAutoCancel(true)
                    .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000}).setOnlyAlertOnce(true)
                    .setStyle(bigPictureStyle)
                    .addAction(R.drawable.movi_flex_icon, "Register", pendingIntent)
                    .addAction(R.drawable.movi_flex_icon, "Cancel", cancel_notification_send)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setLargeIcon(icon)
                    .setContentIntent(pendingIntent);
        }
        else
        {
            // Any other action gets only a tap target and no buttons.
            notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "notification_channel")
                    .setSmallIcon(R.drawable.movi_flex_icon)
                    .setAutoCancel(true)
                    .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                    .setOnlyAlertOnce(true)
                    .setStyle(bigPictureStyle)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setLargeIcon(icon)
                    .setContentIntent(pendingIntent);
        }

        // This replaces the small icon set in each builder above. From API 21, small icons are
        // drawn as a silhouette that setColor tints.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
        {
            //for lollipop and above
            notificationBuilder.setSmallIcon(R.drawable.ic_notification);
            notificationBuilder.setColor(getResources().getColor(R.color.colorAccent));
        }
        else
        {
            notificationBuilder.setSmallIcon(R.drawable.movi_flex_icon);
        }

        // setContent swaps the standard collapsed layout for the custom RemoteViews, so the closed
        // notification's title and body come from getCustomDesign. Building it downloads the image
        // once more.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN)
        {
            //for jellyBean and above
            notificationBuilder.setContent(getCustomDesign(title, body,message));
        }
        else
        {
            notificationBuilder.setContentTitle(title)
                    .setContentText(body)
                    .setSmallIcon(R.drawable.ic_launcher_foreground);

        }
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists keeps the user's settings for it, so
            // repeating this on every message does not reset them. On API 26 and later it must run
            // before notify, because a notification posted to a missing channel is not shown.
            NotificationChannel notificationChannel = new NotificationChannel("notification_channel",
                    "web_app",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Posting with an id already in use replaces that notification instead of adding another.
        notificationManager.notify(id, notificationBuilder.build());
    }

    /**
     * This method is responsible to fetch the bitmap from url and then return accordingly.
     *
     * @param src The string src to be used.
     *
     * @return bitmap is returned.
     */
    public Bitmap getBitmapFromURL(String src) {
        // The app icon is the default result. An IOException, including one raised by
        // getInputStream for an HTTP error status, returns this icon. A MalformedURLException
        // returns null, and decodeStream also yields null for data it cannot decode, so the
        // caller's logo fallback covers both.
        Bitmap myBitmap= BitmapFactory.decodeResource(getResources(),R.drawable.movi_flex_icon);
        HttpURLConnection connection = null;
        try {
            URL url = new URL(src);
            // Connecting and reading block the calling thread until the download ends. The finally
            // block disconnects on every path.
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                myBitmap = BitmapFactory.decodeStream(input);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return myBitmap;

        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return myBitmap;
    }
}
