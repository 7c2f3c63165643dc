/*
 * Binds a list of InfoResponse.TrailerExtra items to movie_adapter rows, each showing a name and a
 * snapshot image. The list is held by reference, so a caller that changes it must then call a
 * notify method. A tap on the image sends the name and video_unique_id to UpcomingVideo, which
 * builds an HLS url from the id.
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

import fenretia.in.response.InfoResponse;
import fenretia.in.utility.ImageUtils;

/**
 * Lists the trailers and extras of a movie. A tap opens UpcomingVideo in "trailer_simple" mode.
 * WebSeriesTrailorAdapter does the same for series, whose TrailerExtra is a different class.
 */
public class TrailorAdapter extends RecyclerView.Adapter<TrailorAdapter.ActivityHolder> {

    ArrayList<InfoResponse.TrailerExtra> trailerExtras;
    Context context;

    public TrailorAdapter(ArrayList<InfoResponse.TrailerExtra> trailerExtras, Context context) {
        this.trailerExtras = trailerExtras;
        this.context = context;
    }

    @Override
    public ActivityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.movie_adapter, parent, false);
        return new ActivityHolder(v);
    }

    @Override
    public void onBindViewHolder(ActivityHolder holder, int position) {
        InfoResponse.TrailerExtra trailerExtra = trailerExtras.get(position);
        holder.movieName.setText(trailerExtra.getName());
        ImageUtils.glideImage(holder.image, trailerExtra.getSnap_url(), R.drawable.edittextorangeblack);
        // The layout's paid badge is hidden on every bind because this adapter has no paid state
        // to show.
        holder.paidBadge.setVisibility(View.GONE);

        // The lambda captures this position's item, and each bind sets a fresh listener, so a
        // recycled holder never opens an earlier row's video. No trailer_url extra is set, so
        // UpcomingVideo uses the trailer base and video_unique_id.
        holder.image.setOnClickListener(v -> {
            Intent intent = new Intent(context, UpcomingVideo.class);
            intent.putExtra("type", "trailer_simple");
            intent.putExtra("Movie_name", trailerExtra.getName());
            intent.putExtra("video_unique_id", trailerExtra.getVideo_unique_id());
            // The context is the application context, which needs NEW_TASK to start an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return trailerExtras.size();
    }

    /**
     * Holds the three row views, looked up once for each inflated row.
     */
    public class ActivityHolder extends RecyclerView.ViewHolder {
        ImageView image, paidBadge;
        TextView movieName;

        public ActivityHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivImage);
            movieName = itemView.findViewById(R.id.tvName);
            paidBadge = itemView.findViewById(R.id.paidBadge);
        }
    }
}
