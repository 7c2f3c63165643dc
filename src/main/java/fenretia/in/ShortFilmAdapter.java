/*
 * Grid adapter for short-film items using the new_movie_adapter layout. Each cell shows a name, a
 * poster that falls back to a snapshot URL, and a paid badge. Tapping the image opens a detail
 * activity, chosen by video type and payment mode, with the video_id as MovieId. Visibility of the
 * short_linear block and its card is set for every cell from the type of the first list item.
 * ShortFilms and ShortFilmsSeeAll both supply the short-detail list from the get_movie response.
 */
package fenretia.in;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import fenretia.in.response.ShortDetails;
import fenretia.in.utility.ImageUtils;

public class ShortFilmAdapter extends RecyclerView.Adapter<ShortFilmAdapter.ActivityHolder> {
    private static final String TAG = "ShortFilmAdapter";
    Context context;

    /**
     * The constructor replaces this initial list with its argument, so the adapter always works on
     * the caller's list.
     */
    ArrayList<ShortDetails> shortDetails = new ArrayList<>();

    public ShortFilmAdapter(ArrayList<ShortDetails> shortDetails ,Context context ){
        this.shortDetails = shortDetails;
        this.context = context;
    }

    @Override
    public ActivityHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        return new ActivityHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.new_movie_adapter, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(final ActivityHolder holder, final int position) {

        final ShortDetails short_data = shortDetails.get(position);
        holder.movieName.setText(short_data.getVideo_name());


        String image_url = short_data.getImage_url();
        // fall back to the snapshot when there is no poster image
        if (image_url == null){
            String snap_url = short_data.getSnap_url();
            ImageUtils.glideImage(holder.image,snap_url,R.drawable.edittextorangeblack);
        }
        else {
            ImageUtils.glideImage(holder.image, image_url, R.drawable.edittextorangeblack);
        }
        // The badge is hidden only for a payment mode of "free" in any case; every other value
        // shows it.
        if (short_data.getPayment_mode().equalsIgnoreCase("free")){
            holder.paidBadge.setVisibility(View.GONE);
        }else {
            holder.paidBadge.setVisibility(View.VISIBLE);
        }

        // Only the image reacts to taps, not the whole cell. Series detection matches "series" in
        // any case, and "Paid" selects the paid detail page over the free one. The MovieId comes
        // from short_data captured at bind time, while type and mode are read from the list again.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.e(TAG, "onClick: ");

                if (shortDetails.get(position).getVideo_type().equalsIgnoreCase("series")){
                    if (shortDetails.get(position).getPayment_mode().equalsIgnoreCase("Paid")){
                        Intent intent = new Intent(context, InfoPageWebSeries.class);
                        intent.putExtra("MovieId", short_data.getVideo_id());
                        // NEW_TASK lets the start succeed when the context is not an Activity;
                        // ShortFilms passes getContext(), while ShortFilmsSeeAll passes the
                        // activity itself.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                    else {
                        Intent intent = new Intent(context, InfoPageWebSeriesFree.class);
                        intent.putExtra("MovieId", short_data.getVideo_id());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }

                }
                else {
                    if (shortDetails.get(position).getPayment_mode().equalsIgnoreCase("Paid")){
                        Intent intent = new Intent(context, InfoPage.class);
                        intent.putExtra("MovieId", short_data.getVideo_id());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                    else {
                        Intent intent = new Intent(context, InfoPageFree.class);
                        intent.putExtra("MovieId", short_data.getVideo_id());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            }
        });

        shortDetails.get(0).getType();

        // This reads item 0, not the bound item, so every cell gets the same visibility. For
        // example, if the first entry's type is "new", all cells show short_linear and cvShort;
        // otherwise all hide them. With an empty list no cell is bound, because getItemCount
        // returns 0.
        if (shortDetails.get(0).getType().equalsIgnoreCase("new")){
            holder.short_linear.setVisibility(View.VISIBLE);
            holder.cvShort.setVisibility(View.VISIBLE);

        }else {
            holder.short_linear.setVisibility(View.GONE);
            holder.cvShort.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {

        return shortDetails.size();
    }

    /**
     * Holds a cell's image, name, badge and the short_linear/cvShort pair, looked up once when the
     * cell is inflated.
     */
    public class ActivityHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView movieName;
        ImageView paidBadge;
        LinearLayout short_linear;
        CardView cvShort;


        public ActivityHolder(View itemView) {
            super(itemView);

            image = (ImageView)itemView.findViewById(R.id.ivImage);
            movieName = (TextView)itemView.findViewById(R.id.tvName);

            paidBadge = itemView.findViewById(R.id.paidBadge);
            short_linear = itemView.findViewById(R.id.short_linear);
            cvShort = itemView.findViewById(R.id.cvShort);

        }
    }
}
