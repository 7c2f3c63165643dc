/*
 * Binds the trailer and extra entries of a WebInfoResponse to movie_adapter tiles that show a name
 * and a snapshot image. The paid badge is hidden on every row. Tapping a tile opens UpcomingVideo
 * with the type "trailer_simple", the entry's name and its video_unique_id.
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

import fenretia.in.utility.ImageUtils;

public class WebSeriesTrailorAdapter extends RecyclerView.Adapter<WebSeriesTrailorAdapter.ActivityHolder> {

    /**
     * Holds the caller's list reference, not a copy, so its size and contents are read live.
     */
    ArrayList<WebInfoResponse.TrailerExtra> trailerExtras = new ArrayList<>();
    Context context;


    public WebSeriesTrailorAdapter(ArrayList<WebInfoResponse.TrailerExtra> trailerExtras, Context context) {
        this.trailerExtras = trailerExtras;
        this.context = context;
    }

    @Override
    public WebSeriesTrailorAdapter.ActivityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.movie_adapter, parent, false);
        ActivityHolder viewHolder = new ActivityHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(WebSeriesTrailorAdapter.ActivityHolder holder, int position) {
        holder.movieName.setText(trailerExtras.get(position).getName());

        String snap_url = trailerExtras.get(position).getSnap_url();
        // Loads the entry's snap_url into the tile image.
        ImageUtils.glideImage(holder.image, snap_url, R.drawable.edittextorangeblack);

            // Hidden on every row, whatever the entry holds.
            holder.paidBadge.setVisibility(View.GONE);


        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // UpcomingVideo receives three extras: "type" set to the fixed "trailer_simple",
                // "Movie_name" and "video_unique_id".
                Intent intent = new Intent(context, UpcomingVideo.class);
                intent.putExtra("type", "trailer_simple");
                // Reads the list at the bound position when the tap happens, so it uses whatever
                // entry sits at that index then.
                intent.putExtra("Movie_name",trailerExtras.get(position).getName());
                intent.putExtra("video_unique_id",trailerExtras.get(position).getVideo_unique_id());
                // NEW_TASK lets the launch work even when the given context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    public class ActivityHolder extends RecyclerView.ViewHolder {
        ImageView image, paidBadge;
        TextView movieName;

        public ActivityHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivImage);
            movieName = itemView.findViewById(R.id.tvName);
            // The badge view is looked up only so onBindViewHolder can hide it.
            paidBadge = itemView.findViewById(R.id.paidBadge);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows no tiles.
        return trailerExtras.size();
    }
}
