/*
 * Shows a list of MovieshelfDetails as download_adapter rows with name, description and image, and
 * turns taps into screen launches. onBindViewHolder fills an ActivityHolder from the item at its
 * position and attaches two listeners: the row opens one of four detail activities, and the delete
 * icon passes the position to the MessageAdapterListener given to the constructor. The adapter
 * never changes the list itself, so removals and refreshes belong to the caller.
 */
package fenretia.in;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import fenretia.in.response.MovieshelfDetails;
import fenretia.in.utility.ImageUtils;

public class MovieShelfAdapter extends RecyclerView.Adapter<MovieShelfAdapter.ActivityHolder> {

    /**
     * Backing list shared with the caller; it is read at bind time and again when a row is
     * clicked, so both see whatever the caller has put in it by then.
     */
    ArrayList<MovieshelfDetails> movieshelfDetails;
    Context context;
    Activity coinDetails;


    RecyclerView recyclerView;

    MessageAdapterListener listener;


    public MovieShelfAdapter(ArrayList<MovieshelfDetails> movieshelfDetails, Context context,MessageAdapterListener listener) {
        this.movieshelfDetails = movieshelfDetails;
        this.context = context;
        this.listener = listener;
    }

    @Override

    public ActivityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for its layout params but passes false, because RecyclerView
        // attaches the row itself.
        return new MovieShelfAdapter.ActivityHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.download_adapter, parent, false));

    }


    @Override
    public void onBindViewHolder(ActivityHolder holder, final int position) {

        final MovieshelfDetails Details = movieshelfDetails.get(position);

        holder.movieName.setText(Details.getVideo_name());
        holder.desc.setText(Details.getVideo_description());

        String image_url =Details.getImage_url();
        ImageUtils.glideImage(holder.mImageView, image_url, R.drawable.edittextorangeblack);
        // The paid badge is always hidden in this list, whatever the item's payment mode.
        holder.paidBadge.setVisibility(View.GONE);
        holder.llayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chooses the screen from two case-insensitive tests: a video type of "series"
                // picks the web-series pages and a payment mode of "Paid" picks the paid page. So
                // type "Series" with mode "paid" opens InfoPageWebSeries, and type "movie" with
                // mode "Free" opens InfoPageFree. Both fields must be non-null, or
                // equalsIgnoreCase throws.
                if (movieshelfDetails.get(position).getVideo_type().equalsIgnoreCase("series")){
                    // open web series Activity
                    if (movieshelfDetails.get(position).getPayment_mode().equalsIgnoreCase("Paid")) {

                        Intent intent = new Intent(context, InfoPageWebSeries.class);
                        intent.putExtra("MovieId", movieshelfDetails.get(position).getVideo_id());
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not
                        // an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                    } else {

                        Intent intent = new Intent(context, InfoPageWebSeriesFree.class);
                        intent.putExtra("MovieId", movieshelfDetails.get(position).getVideo_id());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);


                    }
                }else {
                if (movieshelfDetails.get(position).getPayment_mode().equalsIgnoreCase("Paid")) {

                    Intent intent = new Intent(context, InfoPage.class);
                    intent.putExtra("MovieId", movieshelfDetails.get(position).getVideo_id());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

                } else {

                    Intent intent = new Intent(context, InfoPageFree.class);
                    intent.putExtra("MovieId", movieshelfDetails.get(position).getVideo_id());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);


                }
            }}
        });


        holder.ic_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Deletion is left to the listener, which gets the position this row had when it
                // was bound.
                listener.onMessageRowClicked(position);

            }
        });
    }

    @Override
    public int getItemCount() {
        return movieshelfDetails.size();
    }

    /**
     * Looks up the row's views once per inflated layout, so each rebind only sets values.
     */
    public class ActivityHolder extends RecyclerView.ViewHolder {
        TextView movieName;
        TextView desc;
        ImageView mImageView;
        ImageView paidBadge;
        ImageView ic_delete;
        LinearLayout llayout;

        public ActivityHolder(View itemView) {
            super(itemView);

            ic_delete=(ImageView)itemView.findViewById(R.id.ic_delete);

            mImageView = (ImageView) itemView.findViewById(R.id.image1);
            movieName = (TextView) itemView.findViewById(R.id.movieName);
            desc = (TextView) itemView.findViewById(R.id.desc);
            llayout=(LinearLayout) itemView.findViewById(R.id.llayout);
            paidBadge = (ImageView) itemView.findViewById(R.id.paidBadge);

        }
    }
    /**
     * Implemented by the screen that owns the list, to act on a delete tap for a given row
     * position.
     */
    public interface MessageAdapterListener {
        void onMessageRowClicked(int position);
    }
}
