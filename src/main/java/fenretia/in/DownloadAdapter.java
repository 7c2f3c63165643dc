/*
 * Binds a list of downloaded titles to rows showing name, description, image and a paid badge.
 * Tapping a row opens one of four info screens, chosen by the title's video type and payment mode.
 * Tapping the delete icon hands the row position to the MessageAdapterListener, which the owning
 * screen supplies. The adapter reads the list it was given directly, so it must be the same list
 * the caller later indexes by position.
 */
package fenretia.in;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import fenretia.in.response.DownloadDetails;
import fenretia.in.utility.ImageUtils;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.ActivityHolder> {
    ArrayList<DownloadDetails> downloadDetails;
    Context context;
    Activity coinDetails;
    RecyclerView recyclerView;
    MessageAdapterListener listener;


    /**
     * The host receives only the position, and has to look the item up in its own copy of the
     * list.
     */
    public interface MessageAdapterListener {
        void onMessageRowClicked(int position);

    }

    /**
     * The list reference is stored as given, not copied. DownloadActivity passes the application
     * context here, which affects how activities are started below.
     */
    public DownloadAdapter(ArrayList<DownloadDetails> downloadDetails, Context context, MessageAdapterListener listener) {
        this.downloadDetails = downloadDetails;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ActivityHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return new ActivityHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.download_adapter,
                        parent,
                        false));
    }

    /**
     * Fills one row from the item at position and attaches the click handlers for that position.
     */
    @Override
    public void onBindViewHolder(@NonNull final ActivityHolder holder, @SuppressLint("RecyclerView") final int position) {

        final DownloadDetails data = downloadDetails.get(position);
        holder.movieName.setText(data.getVideo_name());
        holder.desc.setText(data.getVideo_description());
        String imageUrl = data.getImage_url();
        ImageUtils.glideImage(holder.mImageView, imageUrl, R.drawable.edittextorangeblack);
        // The badge is reset before the payment-mode test so a recycled row does not keep the
        // previous item's state. Payment mode must be non-null here.
        holder.paidBadge.setVisibility(View.GONE);
        // The badge hides only for "free", in any case. For example, "Paid" and any other value
        // both show it.
        if (data.getPayment_mode().equalsIgnoreCase("free")) {
            holder.paidBadge.setVisibility(View.GONE);
        } else {
            holder.paidBadge.setVisibility(View.VISIBLE);
        }

        // Navigation tests "series" and "Paid", both case-insensitively, against the position
        // captured at bind time. Example: series plus Paid opens InfoPageWebSeries; a movie with
        // any mode other than Paid opens InfoPageFree. A value that is neither "free" nor "Paid"
        // shows the badge yet opens a free page.
        holder.llayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (downloadDetails.get(position).getVideo_type().equalsIgnoreCase("series")) {
                    if (downloadDetails.get(position).getPayment_mode().equalsIgnoreCase("Paid")) {
                        Intent intent = new Intent(context, InfoPageWebSeries.class);
                        String movieId = downloadDetails.get(position).getV_id();
                        intent.putExtra("MovieId", movieId);
                        // The context may be the application context, and starting an activity
                        // from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, InfoPageWebSeriesFree.class);
                        String movieId = downloadDetails.get(position).getV_id();
                        intent.putExtra("MovieId", movieId);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                } else {
                    if (downloadDetails.get(position).getPayment_mode().equalsIgnoreCase("Paid")) {
                        Intent intent = new Intent(context, InfoPage.class);
                        String movieId = downloadDetails.get(position).getV_id();
                        intent.putExtra("MovieId", movieId);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, InfoPageFree.class);
                        String movieId = downloadDetails.get(position).getV_id();
                        intent.putExtra("MovieId", movieId);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            }
        });
        // Deleting is left entirely to the listener. The adapter itself never removes the item.
        holder.ic_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMessageRowClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return downloadDetails.size();
    }

    /**
     * Looks up the row's views once, so binding does not repeat findViewById.
     */
    public class ActivityHolder extends RecyclerView.ViewHolder {
        ImageView mImageView, ic_delete, paidBadge;
        TextView movieName, desc;
        LinearLayout llayout;

        public ActivityHolder(View v) {
            super(v);
            mImageView = (ImageView) v.findViewById(R.id.image1);
            movieName = (TextView) v.findViewById(R.id.movieName);
            desc = (TextView) v.findViewById(R.id.desc);
            ic_delete = (ImageView) v.findViewById(R.id.ic_delete);
            llayout = (LinearLayout) v.findViewById(R.id.llayout);
            paidBadge = (ImageView) v.findViewById(R.id.paidBadge);

        }
    }
}
