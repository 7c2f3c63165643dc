/*
 * Binds a list of GenreLanguageDetails to grid cells, each showing a name, a snapshot image loaded
 * through ImageUtils.glideImage with a placeholder drawable, and a paid badge. Tapping the image
 * opens InfoPage or InfoPageFree, depending on the item's payment mode, and passes the video id as
 * the "MovieId" extra. TeluguFragment and TeluguSeeAll both build a new instance of this adapter
 * for each successful fetch.
 */
package fenretia.in.telugu;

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

import fenretia.in.InfoPage;
import fenretia.in.InfoPageFree;
import fenretia.in.R;
import fenretia.in.response.GenreLanguageDetails;
import fenretia.in.utility.ImageUtils;

public class TeluguFragmentAdapter extends RecyclerView.Adapter<TeluguFragmentAdapter.ActivityHolder> {

    /**
     * Holds the list reference passed to the constructor; getItemCount and onBindViewHolder read
     * it directly.
     */
    ArrayList<GenreLanguageDetails> nollywoodDetails = new ArrayList<>();
    Context context;

    public TeluguFragmentAdapter(ArrayList<GenreLanguageDetails> nollywoodDetails, Context context) {
        this.nollywoodDetails = nollywoodDetails;
        this.context = context;
    }

    @NonNull
    @Override
    public ActivityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.short_films_adapter, parent, false);
        ActivityHolder vh = new ActivityHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ActivityHolder holder, int position) {
        // Final so that the click listener below captures this position's item; when a holder is
        // recycled, rebinding replaces the listener.
        final GenreLanguageDetails data = nollywoodDetails.get(position);

        holder.movieName.setText(data.getVideo_name());
        String s_url = data.getSnap_url();
        ImageUtils.glideImage(holder.image, s_url, R.drawable.edittextorangeblack);

        // The badge is hidden only for "free", in any letter case; any other mode, including an
        // empty string, shows it.
        if (data.getPayment_mode().equalsIgnoreCase("free")) {
            holder.paidBadge.setVisibility(View.GONE);
        } else {
            holder.paidBadge.setVisibility(View.VISIBLE);
        }

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This test checks for "Paid", not "free", so a mode such as "rent" shows the paid
                // badge yet opens InfoPageFree. Only "paid", in any letter case, reaches InfoPage.
                if (data.getPayment_mode().equalsIgnoreCase("Paid")) {
                    Intent intent = new Intent(context, InfoPage.class);
                    intent.putExtra("MovieId", data.getVideo_id());

                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, InfoPageFree.class);
                    intent.putExtra("MovieId", data.getVideo_id());

                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return nollywoodDetails.size();
    }


    public class ActivityHolder extends RecyclerView.ViewHolder {

        ImageView image,paidBadge;
        TextView movieName, desc;

        public ActivityHolder(View itemView) {

            super(itemView);

            // These ids must exist in R.layout.short_films_adapter, which onCreateViewHolder
            // inflates for every cell.
            image = itemView.findViewById(R.id.ivImage);
            movieName = itemView.findViewById(R.id.tvName);
            paidBadge = itemView.findViewById(R.id.paidBadge);

        }
    }
}
