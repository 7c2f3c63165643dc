/*
 * Binds each notification to a row: the image through ImageUtils.glideImage, the title, message
 * and date, and the notification_background drawable for entries whose isView is "1". Row taps go
 * to the ClickCallBack. The delete icon asks for deletion, and a tap on the row asks to mark an
 * unread entry read, then always routes the click. The adapter keeps the very list object it is
 * given, so updateList and removeAt change the caller's list directly, while the "all" action
 * swaps in a different list.
 */
package fenretia.in.notification;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import fenretia.in.R;
import fenretia.in.response.NotificationListResponse;
import fenretia.in.utility.ImageUtils;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ActivityHolder> {
    RecyclerView recyclerView;
    Context context;
    private static final String TAG="NotificationListAdapter";
    ClickCallBack notificatioctionCallback;

    List<NotificationListResponse.Notification> notificationListResponses;

    Activity notificationdetails;


    /**
     * The list is stored by reference, not copied, so later set and remove calls here are visible
     * to whoever passed it in.
     */
    public NotificationListAdapter(List<NotificationListResponse.Notification>  notificationListResponses, Context context,ClickCallBack notificatioctionCallback) {
       this.notificationListResponses =   notificationListResponses;
        this.context = context;
        this.notificatioctionCallback = notificatioctionCallback;
    }

    @NonNull
    @Override
    public ActivityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ActivityHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.notification_detail_adapter, parent, false));

    }


    @Override
    public void onBindViewHolder(@NonNull ActivityHolder holder,  int position) {
        Log.e(TAG, "onBindViewHolder: "+notificationListResponses.get(position).imageUrl );
        ImageUtils.glideImage(holder.image, notificationListResponses.get(position).imageUrl);

        // TextUtils.isEmpty is true for null as well as "", and the explicit "" clears a title
        // left over from a recycled row.
        if(!TextUtils.isEmpty( notificationListResponses.get(position).title)) {
            holder.movieName.setText(notificationListResponses.get(position).title.toString());
        } else {
            holder.movieName.setText("");
        }

        holder.message.setText(notificationListResponses.get(position).message.toString());
        holder.date.setText(notificationListResponses.get(position).addedAt.toString());

        // isView arrives as a string, so only the exact text "1" gets the read background.
        if (notificationListResponses.get(position).isView.toString().equals("1") ){
            holder.rootLinarlayoutLinearLayout.setBackgroundDrawable(context.getDrawable(R.drawable.notification_background));
                  } else {
            // A recycled holder may still carry the read background, so the layout's own
            // background saved in the holder is put back.
            holder.rootLinarlayoutLinearLayout.setBackgroundDrawable(holder.defaultBackground);
        }


        // The listener captures position at bind time. removeAt rebinds the rows after a removal
        // so that their captured positions move down with them.
        holder.deleteImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notificatioctionCallback.deleteclick(position, notificationListResponses.get(position).notificationId.toString());
            }
        });

        holder.rootLinarlayoutLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only an unread entry ("0") triggers the mark-read call. clickAction runs
                // afterwards for read and unread rows alike.
                if (notificationListResponses.get(position).isView.toString().equals("0") ){
                    notificatioctionCallback.readclick(position, notificationListResponses.get(position).notificationId);
                }
                notificatioctionCallback.clickAction(position,notificationListResponses);
            }
        });

    }

    @Override
    public int getItemCount() {
        return notificationListResponses.size();
    }

    public class ActivityHolder extends RecyclerView.ViewHolder {

        ImageView image, deleteImageView;
        TextView movieName,message,date;


        LinearLayout rootLinarlayoutLinearLayout;
        Drawable defaultBackground;

        public ActivityHolder(@NonNull View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.image);
            deleteImageView=itemView.findViewById(R.id.delete);
            movieName=itemView.findViewById(R.id.movieName);
            message=itemView.findViewById(R.id.message);
            date=itemView.findViewById(R.id.date);
            rootLinarlayoutLinearLayout=itemView.findViewById(R.id.rootLinarlayout);
            // Captured before any binding touches the row, so this is the background defined in
            // the layout and can later restore unread rows.
            defaultBackground=rootLinarlayoutLinearLayout.getBackground();
     }
    }

    /**
     * action is matched ignoring case: "delete" removes the row, "viewed" marks one entry read,
     * and "all" replaces the whole list. Any other action changes nothing. For "viewed", the
     * source entry is read from notificationListResponseList at the same position.
     */
    public  void updateList(String action,int position,List<NotificationListResponse.Notification>  notificationListResponseList){

        if (action.equalsIgnoreCase("delete")){
            removeAt(position);
        }else if (action.equalsIgnoreCase("viewed")){
            // Builds a new Notification with every field copied from the source entry and isView
            // set to "1". The source list itself is only read, and the new object replaces the
            // adapter's entry at that position.
            NotificationListResponse.Notification notification = new NotificationListResponse.Notification();
            notification.isView ="1";
            notification.is_premium = notificationListResponseList.get(position).is_premium;

            notification.message = notificationListResponseList.get(position).message;
            notification.addedAt = notificationListResponseList.get(position).addedAt;
            notification.title=notificationListResponseList.get(position).title;
            notification.clickAction=notificationListResponseList.get(position).clickAction;
            notification.imageUrl= notificationListResponseList.get(position).imageUrl;
            notification.movieId= notificationListResponseList.get(position).movieId;
            notification.notificationId= notificationListResponseList.get(position).notificationId;
            notification.status= notificationListResponseList.get(position).status;
            notification.updatedAt= notificationListResponseList.get(position).updatedAt;
            notification.userId= notificationListResponseList.get(position).userId;
            notification.videoType= notificationListResponseList.get(position).videoType;


            notificationListResponses.set(position, notification);
            // Redraws every row, so the replaced entry picks up the read background in
            // onBindViewHolder.
            notifyDataSetChanged();
        }else if (action.equalsIgnoreCase("all")){
            // From here on the adapter shows the given list, which is no longer the list object it
            // was constructed with.
            notificationListResponses=notificationListResponseList;
            notifyDataSetChanged();
        }

    }

    /**
     * Example: removing index 2 from 10 rows animates that row away, then rebinds rows from index
     * 2 on, so each row's click listeners capture its new position.
     */
    void removeAt(int position) {
        notificationListResponses.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, notificationListResponses.size());
    }
}
