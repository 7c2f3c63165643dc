/*
 * Binds a list of WebDetails to tiles in the new_movie_adapter layout, showing a name, a cover
 * image and a paid badge. It differs from WebSeriesAdapter in its layout, in preferring image_url
 * to snap_url for the picture, and in logging each tap. A tap opens one of four detail screens,
 * chosen by video type and payment mode, and passes the video id as "MovieId".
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

import fenretia.in.response.WebDetails;
import fenretia.in.utility.ImageUtils;

public class WebSeriesAdapterDashboard extends RecyclerView.Adapter<WebSeriesAdapterDashboard.ActivityHolder> {
    /**
     * Log tag used by the click handler.
     */
    private static final String TAG = "WebSeriesAterDashboard";
    /**
     * Holds the caller's list reference, not a copy.
     */
    ArrayList<WebDetails> webDetails = new ArrayList<>();
    Context context;


    public WebSeriesAdapterDashboard(ArrayList<WebDetails> webDetails, Context context) {
        this.webDetails = webDetails;
        this.context = context;
    }

    @Override
    public WebSeriesAdapterDashboard.ActivityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.new_movie_adapter, parent, false);
        ActivityHolder viewHolder = new ActivityHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(WebSeriesAdapterDashboard.ActivityHolder holder, int position) {
        WebDetails data = webDetails.get(position);
        holder.movieName.setText(data.getVideo_name());
        String image_url = data.getImage_url();
        // Only a null image_url falls back to snap_url; an empty string counts as present and is
        // passed on as the URL.
        if (image_url==null){
            String snap_url = data.getSnap_url();
            ImageUtils.glideImage(holder.image, snap_url, R.drawable.edittextorangeblack);
        }else{
            ImageUtils.glideImage(holder.image, image_url, R.drawable.edittextorangeblack);
        }

        // Hidden only for "free" in any case; any other payment mode shows the badge.
        if (data.getPayment_mode().equalsIgnoreCase("free")){
            holder.paidBadge.setVisibility(View.GONE);
        }else{
            holder.paidBadge.setVisibility(View.VISIBLE);
        }

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs at error level on every tap, with no item data in the message.
                Log.e(TAG, "onClick: ");
                // Routing: a "series" type goes to InfoPageWebSeries when the mode is "Paid" and
                // to InfoPageWebSeriesFree otherwise; any other type goes to InfoPage when the
                // mode is "Paid" and to InfoPageFree otherwise. For example, type "movie" with
                // mode "free" lands on InfoPageFree. The tests ignore case, and they read the list
                // at tap time.
                if (webDetails.get(position).getVideo_type().equalsIgnoreCase("series")){
                    if (webDetails.get(position).getPayment_mode().equalsIgnoreCase("Paid")){
                        Intent intent = new Intent(context, InfoPageWebSeries.class);
                        intent.putExtra("MovieId",data.getVideo_id());
                        // NEW_TASK lets the launch go through even when the adapter was given a
                        // non-Activity context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }else{
                        Intent intent = new Intent(context, InfoPageWebSeriesFree.class);
                        intent.putExtra("MovieId",data.getVideo_id());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }

                }else if (webDetails.get(position).getPayment_mode().equalsIgnoreCase("Paid")){
                    Intent intent = new Intent(context, InfoPage.class);
                    intent.putExtra("MovieId",data.getVideo_id());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context, InfoPageFree.class);
                    intent.putExtra("MovieId",data.getVideo_id());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Uses the same view ids as WebSeriesAdapter, so new_movie_adapter has to define ivImage,
     * tvName and paidBadge, or findViewById returns null and binding throws.
     */
    public class ActivityHolder extends RecyclerView.ViewHolder {
        ImageView image,paidBadge;
        TextView movieName, desc;

        public ActivityHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivImage);
            movieName = itemView.findViewById(R.id.tvName);
            paidBadge = itemView.findViewById(R.id.paidBadge);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows no tiles.
        return webDetails.size();
    }
}
