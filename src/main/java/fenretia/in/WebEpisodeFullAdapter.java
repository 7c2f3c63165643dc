/*
 * Binds EpisodeDetails to cards in the web_episode_full_adapter layout, loading each image through
 * ImageUtils.glideImage and showing play_status only on the selected card. The selection is this
 * class's own static selected_item, separate from WebEpisodeAdapter's. The constructor sets it and
 * so does a tap on an image, which then rebinds every row and calls the listener.
 */
package fenretia.in;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import fenretia.in.utility.ImageUtils;

public class WebEpisodeFullAdapter extends RecyclerView.Adapter<WebEpisodeFullAdapter.ActivityHolder> {
    private static final String TAG = "WebEpisodeFullAdapter";
    WebInfoResponse webInfoResponse;
    ArrayList<EpisodeDetails> episodeDetails = new ArrayList<>();
    ArrayList<String> list = new ArrayList<>();
    List<EpisodeDetails> itemList;
    int row_index = 0;
    /**
     * There is one value per class, not per instance, so the most recently constructed adapter's
     * argument applies to all of them.
     */
    public static int selected_item;
    Context context;
    WebEpisodeFullAdapterListener listener;

    public interface WebEpisodeFullAdapterListener {
        void onMessageRowClicked(int position, ArrayList list);
    }

    public WebEpisodeFullAdapter(int selected_item ,ArrayList<EpisodeDetails> episodeDetails, Context context, WebEpisodeFullAdapterListener listener) {
        this.episodeDetails = episodeDetails;
        this.context = context;
        this.listener = listener;
        WebEpisodeFullAdapter.selected_item =selected_item;
    }

    @NonNull
    @Override
    public ActivityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ActivityHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.web_episode_full_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ActivityHolder holder, int position) {
        EpisodeDetails build = episodeDetails.get(position);
        holder.movieName.setText(build.getEpisode_name());
        String image_url = build.getImage_url();
        // This logs each image URL at error level on every bind, including the full rebind after
        // each tap.
        Log.e(TAG, "onBindViewHolder: "+image_url );
        ImageUtils.glideImage(holder.image, image_url, R.drawable.edittextorangeblack);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, with five cards and card 0 selected, tapping card 3 stores 3. The
                // full rebind then hides play_status on 0 and shows it on 3, and the listener
                // receives position 3.
                selected_item = position;
                notifyDataSetChanged();
                // The listener must be non-null. The list passed along is the list field above,
                // which this class never fills.
                listener.onMessageRowClicked(position, list);
            }
        });
        // Both cases set visibility explicitly because recycled holders carry the previous row's
        // state.
        if (position == selected_item) {
            holder.play_status.setVisibility(View.VISIBLE);
        } else {
            holder.play_status.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return episodeDetails.size();
    }

    public class ActivityHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView play_status, movieName;
        public ActivityHolder(@NonNull View itemView) {
            super(itemView);
            // The id here is lower-case ivimage, unlike the ivImage that WebEpisodeAdapter looks
            // up. The inflated layout must define this exact id, or image is null and binding
            // fails.
            image = itemView.findViewById(R.id.ivimage);
            movieName = itemView.findViewById(R.id.tvName);
            play_status = itemView.findViewById(R.id.play_status);
            play_status.setVisibility(View.GONE);
        }
    }
}
