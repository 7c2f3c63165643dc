/*
 * Binds BollywoodDetails into movie_feature_adapter rows showing the name, the poster and a paid
 * badge. A tap routes on two fields: video type "series" opens the web-series pages and any other
 * type opens the movie pages, while payment mode "Paid" picks the paid page over the free one.
 * Each launch passes the video id as "MovieId" and adds FLAG_ACTIVITY_NEW_TASK.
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

import fenretia.in.response.BollywoodDetails;
import fenretia.in.utility.ImageUtils;

public class BollywoodAdapter extends RecyclerView.Adapter<BollywoodAdapter.ActivityHolder> {
    private static final String TAG = "BollywoodAdapter";
    ArrayList<BollywoodDetails> bollywoodDetails = new ArrayList<>();
    Context context;

    public class ActivityHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView movieName;
        ImageView paidBadge;
        public ActivityHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.ivImage);
            this.movieName = (TextView) view.findViewById(R.id.tvName);
            this.paidBadge=view.findViewById(R.id.paidBadge);
        }
    }

    public BollywoodAdapter(ArrayList<BollywoodDetails> bollywoodDetails, Context context) {
        this.bollywoodDetails = bollywoodDetails;
        this.context = context;
    }

    @Override
    public ActivityHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ActivityHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.movie_feature_adapter, viewGroup, false));
    }

    /**
     * position is final so the click listener can use it, and it holds the position at bind time,
     * not at click time.
     */
    @Override
    public void onBindViewHolder(ActivityHolder activityHolder, final int position) {
        final BollywoodDetails data = this.bollywoodDetails.get(position);
        activityHolder.movieName.setText(data.getVideo_name());
        String image_url = data.getImage_url();
        ImageUtils.glideImage(activityHolder.image, image_url,R.drawable.edittextorangeblack);
        // The badge hides only for "free" in any case, while routing tests for "Paid", so a mode
        // such as "rent" shows the badge but opens a free page.
        if(data.getPayment_mode().equalsIgnoreCase("free")){
            activityHolder.paidBadge.setVisibility(View.GONE);
        }else{
            activityHolder.paidBadge.setVisibility(View.VISIBLE);
        }
        activityHolder.image.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Log.e(BollywoodAdapter.TAG, "onClick: ");
                // The type and payment checks re-read the list at the bound position when clicked,
                // while the video id comes from data captured at bind time. Both refer to the same
                // item only while the list is unchanged since that bind.
                if (BollywoodAdapter.this.bollywoodDetails.get(position).getVideo_type().equalsIgnoreCase("series")) {
                    // Example: type "Series" with mode "paid" opens InfoPageWebSeries, type
                    // "movie" with mode "Paid" opens InfoPage, and type "movie" with mode "free"
                    // opens InfoPageFree. A null type or mode throws.
                    if (BollywoodAdapter.this.bollywoodDetails.get(position).getPayment_mode().equalsIgnoreCase("Paid")) {
                        Intent intent = new Intent(BollywoodAdapter.this.context, InfoPageWebSeries.class);
                        intent.putExtra("MovieId", data.getVideo_id());
                        // Required when context is not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        BollywoodAdapter.this.context.startActivity(intent);
                    }else{
                        Intent intent = new Intent(BollywoodAdapter.this.context, InfoPageWebSeriesFree.class);
                        intent.putExtra("MovieId", data.getVideo_id());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        BollywoodAdapter.this.context.startActivity(intent);
                    }
                }else if (BollywoodAdapter.this.bollywoodDetails.get(position).getPayment_mode().equalsIgnoreCase("Paid")) {
                    Intent intent = new Intent(BollywoodAdapter.this.context, InfoPage.class);
                    intent.putExtra("MovieId", data.getVideo_id());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BollywoodAdapter.this.context.startActivity(intent);
                } else {
                    Intent intent = new Intent(BollywoodAdapter.this.context, InfoPageFree.class);
                    intent.putExtra("MovieId", data.getVideo_id());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BollywoodAdapter.this.context.startActivity(intent);
                }
            }
        });
    }

    public int getItemCount() {
        return this.bollywoodDetails.size();
    }
}
