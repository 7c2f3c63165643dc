/*
 * Binds a list of WebDetails to grid tiles that show a name, a snapshot image and a paid badge.
 * Tapping a tile opens one of four detail screens, chosen by the entry's video type and payment
 * mode, and passes its video id under the key "MovieId". WebSeries and WebSeriesSeeAllActivity
 * both create it with the list taken from a MovieResponse.
 */
package fenretia.in;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import fenretia.in.response.WebDetails;
import fenretia.in.utility.ImageUtils;

class WebSeriesAdapter extends RecyclerView.Adapter<WebSeriesAdapter.ActivityHolder> {

    /**
     * Holds the caller's list reference, not a copy, so getItemCount and the click handler read
     * whatever that list holds at the time.
     */
    ArrayList<WebDetails> webDetails = new ArrayList<>();
    Context context;


    public WebSeriesAdapter(ArrayList<WebDetails> webDetails, Context context) {
        this.webDetails = webDetails;
        this.context = context;
    }

    @Override
    public WebSeriesAdapter.ActivityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.web_series_adapter, parent, false);
        ActivityHolder viewHolder = new ActivityHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(WebSeriesAdapter.ActivityHolder holder, int position) {
        WebDetails data = webDetails.get(position);
        holder.movieName.setText(data.getVideo_name());
        String snap_url = data.getSnap_url();

        // Always loads snap_url, unlike the dashboard adapter, which prefers image_url.
        ImageUtils.glideImage(holder.image, snap_url, R.drawable.edittextorangeblack);
        // The badge is hidden only for "free" in any letter case; any other value, "Paid"
        // included, shows it.
        if (data.getPayment_mode().equalsIgnoreCase("free")){
            holder.paidBadge.setVisibility(View.GONE);
        }else{
            holder.paidBadge.setVisibility(View.VISIBLE);
        }

        // Routing: video type "Series" with payment mode "paid" opens InfoPageWebSeries, and
        // "series" with "free" opens InfoPageWebSeriesFree; any other type with "Paid" opens
        // InfoPage, and everything else opens InfoPageFree. The tests ignore letter case. Routing
        // tests for "Paid" while the badge tests for "free", so a mode that is neither shows the
        // badge and still opens a free screen.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the list again at the bound position when the tap happens, while the id
                // comes from the data captured at bind time.
                if (webDetails.get(position).getVideo_type().equalsIgnoreCase("series")){
                    if (webDetails.get(position).getPayment_mode().equalsIgnoreCase("Paid")){
                        Intent intent = new Intent(context, InfoPageWebSeries.class);
                        intent.putExtra("MovieId",data.getVideo_id());
                        // NEW_TASK lets startActivity work even when the context given to the
                        // adapter is not an Activity.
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

    public class ActivityHolder extends RecyclerView.ViewHolder {
        ImageView image,paidBadge;
        TextView movieName, desc;

        /**
         * Views are looked up once per inflated row and reused when RecyclerView rebinds the
         * holder to other positions.
         */
        public ActivityHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivImage);
            movieName = itemView.findViewById(R.id.tvName);
            paidBadge = itemView.findViewById(R.id.paidBadge);
        }
    }

    @Override
    public int getItemCount() {
        // Sized from the shared list, so an empty list shows no tiles.
        return webDetails.size();
    }
}
