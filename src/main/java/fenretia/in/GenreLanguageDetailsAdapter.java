/*
 * Binds a list of GenreLanguageDetails items to cards showing a name, a thumbnail and a badge for
 * paid items, and opens a detail screen when a thumbnail is tapped. The click handler picks one of
 * four screens from two fields: video_type decides series against single video, and payment_mode
 * decides paid against free. The chosen screen receives the item's video id under the "MovieId"
 * extra.
 */
package fenretia.in;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import fenretia.in.response.GenreLanguageDetails;
import fenretia.in.utility.ImageUtils;

public class GenreLanguageDetailsAdapter extends RecyclerView.Adapter<GenreLanguageDetailsAdapter.ActivityHolder> {

    /**
     * Holds the caller's list itself rather than a copy, so getItemCount reports its current size.
     */
    ArrayList<GenreLanguageDetails> recentlyAdded = new ArrayList<>();
    Context context;

    public GenreLanguageDetailsAdapter(ArrayList<GenreLanguageDetails> recentlyAdded, Context context) {
        this.context=context;
        this.recentlyAdded=recentlyAdded;
    }

    @NonNull
    @Override
    public GenreLanguageDetailsAdapter.ActivityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not consulted.
        return new GenreLanguageDetailsAdapter.ActivityHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.new_movie_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull GenreLanguageDetailsAdapter.ActivityHolder holder, int position) {
        final GenreLanguageDetails data=recentlyAdded.get(position);
        holder.movieName.setText(data.getVideo_name());
        String snap_url = data.getSnap_url();
        ImageUtils.glideImage(holder.image, snap_url, R.drawable.edittextorangeblack);
        // Only a payment_mode equal to "free", ignoring case, hides the badge; any other value,
        // such as "Paid" or an empty string, shows it.
        if (data.getPayment_mode().equalsIgnoreCase("free"))
        {
            holder.paidBadge.setVisibility(View.GONE);
        }
        else {
            holder.paidBadge.setVisibility(View.VISIBLE);
        }

        // The listener captures this row's data, so each rebind replaces it with the new item's
        // listener.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Series are checked first and then split on "Paid". Example: "series" with "FREE"
                // opens InfoPageWebSeriesFree. Any payment_mode other than "Paid" takes the free
                // branch, so a mode that is neither "free" nor "Paid" shows the badge but opens a
                // free screen.
                if (data.getVideo_type().equalsIgnoreCase("Series"))
                {

                        if (data.getPayment_mode().equalsIgnoreCase("Paid")) {
                            Intent intent = new Intent(context, InfoPageWebSeries.class);

                            intent.putExtra("MovieId", data.getVideo_id());
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, InfoPageWebSeriesFree.class);

                            intent.putExtra("MovieId", data.getVideo_id());
                            context.startActivity(intent);
                        }


                }
                else if (data.getPayment_mode().equalsIgnoreCase("Paid"))
                {
                    Intent i = new Intent(context, InfoPage.class);

                    i.putExtra("MovieId", data.getVideo_id());
                    context.startActivity(i);
                }
                else {
                    Intent i = new Intent(context, InfoPageFree.class);

                    i.putExtra("MovieId", data.getVideo_id());
                    context.startActivity(i);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return recentlyAdded.size();
    }

    public  class ActivityHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView movieName, desc;
        ImageView paidBadge;


        public ActivityHolder(@NonNull View itemView) {
            super(itemView);

            // All three views are looked up once here, so each bind only sets their contents.
            image=itemView.findViewById(R.id.ivImage);
            movieName=itemView.findViewById(R.id.tvName);
            paidBadge = itemView.findViewById(R.id.paidBadge);
        }
    }
}
