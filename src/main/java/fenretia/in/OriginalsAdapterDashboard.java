/*
 * Binds originals to dashboard cards built from the new_movie_adapter layout, filling each with
 * the title, thumbnail and a paid badge. Tapping the thumbnail starts one of four detail screens,
 * chosen by video type and payment mode, and passes the video id as the "MovieId" extra. The item
 * list is the caller's own instance, and the item count is read from its size on each call.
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

public class OriginalsAdapterDashboard extends RecyclerView.Adapter<OriginalsAdapterDashboard.ActivityHolder> {
    private final String TAG = "OriginalsAdapterDashboard";
    /**
     * The constructor replaces this with the caller's list, so the empty initial list never
     * survives construction.
     */
    ArrayList<OriginalsDetails> originalsDetails = new ArrayList<>();
    Context context;

    public OriginalsAdapterDashboard(ArrayList<OriginalsDetails> originalsDetails , Context context) {
        this.originalsDetails = originalsDetails;
        this.context = context;
    }

    @Override
    public ActivityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses new_movie_adapter rather than the originals grid layout, and expects it to supply
        // ivImage, tvName and paidBadge.
        return new ActivityHolder(LayoutInflater.from(parent.getContext())

                .inflate(R.layout.new_movie_adapter, parent, false));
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

        // A mode equal to "free" in any case hides the badge, and every other value shows it.
        if (data.getPayment_mode().equalsIgnoreCase("free")){
            holder.paidBadge.setVisibility(View.GONE);
        }
        else {
            holder.paidBadge.setVisibility(View.VISIBLE);
        }

        // Rebinding replaces the listener, so a recycled card never keeps the previous item's
        // handler.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "onClick: check " );
                // "series" in any case picks the web-series pages, and every other type picks the
                // single-title pages. Within each, "Paid" opens the paid page and any other mode
                // the free one; for example, type "movie" with mode "PAID" opens InfoPage.
                if (originalsDetails.get(position).getVideo_type().equalsIgnoreCase("series")){
                    if (originalsDetails.get(position).getPayment_mode().equalsIgnoreCase("Paid")){
                        Intent intent = new Intent(context, InfoPageWebSeries.class);
                        intent.putExtra("MovieId", data.getVideo_id());
                        // NEW_TASK lets startActivity work even when the stored context is not an
                        // Activity.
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
                else{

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
        // Follows the shared list's current size, so changes made by the caller show after a
        // notify.
        return originalsDetails.size();

    }


    /**
     * Holds the views looked up once per card, so binding reuses them instead of searching the
     * layout again.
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
