/*
 * Binds each originals entry to a grid card showing its title, thumbnail and a paid badge, and
 * opens a detail screen when the thumbnail is tapped. The screen is picked from two fields, video
 * type and payment mode, giving four possible targets, and the video id travels with it as the
 * "MovieId" extra. The list comes from whoever builds the adapter, and the item count follows that
 * list's size.
 */
package fenretia.in;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import fenretia.in.response.OriginalsDetails;
import fenretia.in.utility.ImageUtils;

public class OriginalAdapter extends RecyclerView.Adapter<OriginalAdapter.ActivityHolder> {
    /**
     * The constructor replaces this, so the adapter reads the caller's list directly and the
     * initial empty list never survives construction.
     */
    ArrayList<OriginalsDetails> originalsDetails = new ArrayList<>();
    /**
     * Used only to start the detail activities from the click handlers.
     */
    Context context ;
    private static final String TAG = "OriginalAdapter";

    public OriginalAdapter(ArrayList<OriginalsDetails> originalsDetails, Context context) {
        this.originalsDetails = originalsDetails;
        this.context = context;
    }

    @Override
    public ActivityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates one card from new_original_adapter without attaching it, leaving placement to
        // the RecyclerView.
        return new ActivityHolder(LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.new_original_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(final ActivityHolder holder, final int position) {
        final OriginalsDetails data = originalsDetails.get(position);
        String videoName = data.getVideo_name();
        holder.movieName.setText(videoName);
        String snapurlPhotos = data.getSnap_url();
        // Loads the thumbnail through ImageUtils, passing edittextorangeblack as the drawable
        // argument alongside the URL.
        ImageUtils.glideImage(holder.image, snapurlPhotos, R.drawable.edittextorangeblack);
        // The mode is compared ignoring case, so "FREE" or "Free" also hide the badge; any other
        // value shows it.
        if (data.getPayment_mode().equalsIgnoreCase("free")){
            holder.paidBadge.setVisibility(View.GONE);
        }
        else {
            holder.paidBadge.setVisibility(View.VISIBLE);

        }


        // A new listener replaces the old one on every bind, so a recycled holder does not keep a
        // previous item's handler.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "onClick: " );
                // Routing is a two-by-two choice: "series" picks the web-series pages and any
                // other type the single-title pages, then "Paid" picks the paid page and any other
                // mode the free one. Example: type "Series" with mode "free" opens
                // InfoPageWebSeriesFree.
                if (originalsDetails.get(position).getVideo_type().equalsIgnoreCase("series")){

                    if (originalsDetails.get(position).getPayment_mode().equalsIgnoreCase("Paid")){
                        Intent intent = new Intent(context, InfoPageWebSeries.class);
                        intent.putExtra("MovieId", data.getVideo_id());
                        // NEW_TASK lets startActivity succeed even when the stored context is not
                        // an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                    else {
                        Intent intent = new Intent(context, InfoPageWebSeriesFree.class);
                        intent.putExtra("MovieId", data.getVideo_id());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                    }

                }
                else {

                    if (originalsDetails.get(position).getPayment_mode().equalsIgnoreCase("Paid")){
                        Intent intent = new Intent(context, InfoPage.class);
                        intent.putExtra("MovieId", data.getVideo_id());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                    }
                    else {
                        Intent intent = new Intent(context, InfoPageFree.class);
                        intent.putExtra("MovieId", data.getVideo_id());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                    }
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // Reads the shared list's size at each call, so it tracks whatever list the adapter was
        // given.
        return originalsDetails.size();
    }

    /**
     * Holds the views looked up once per card, so binding does not repeat findViewById.
     */
    public class ActivityHolder extends RecyclerView.ViewHolder {
        TextView desc;
        ImageView image;
        TextView movieName;
        ImageView paidBadge;

        public ActivityHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.ivImage);

            movieName = (TextView) itemView.findViewById(R.id.tvName);
            paidBadge = (ImageView) itemView.findViewById(R.id.paidBadge);

        }
    }
}
