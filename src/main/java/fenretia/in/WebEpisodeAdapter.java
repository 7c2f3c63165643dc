/*
 * Shows episodes as image cards with their names and marks one card with the play_status view. The
 * marked position lives in the static selected_item, so every instance of this adapter shares it.
 * The constructor and updateList overwrite it, and a tap on an image sets it, rebinds every row
 * and reports the position to the listener.
 */
package fenretia.in;

import android.content.Context;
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

public class WebEpisodeAdapter extends RecyclerView.Adapter<WebEpisodeAdapter.ActivityHolder> {

    WebInfoResponse webInfoResponse;
    ArrayList<EpisodeDetails> episodeDetails = new ArrayList<>();
    ArrayList<String> list = new ArrayList<>();
    List<EpisodeDetails> itemList;
    int row_index = 0;
    /**
     * Because this field is static, constructing another adapter or calling updateList moves the
     * marker for all existing instances on their next bind.
     */
    public static int selected_item;
    Context context;
    WebEpisodeAdapterListener listener;

    public interface WebEpisodeAdapterListener {
        void onMessageRowClicked(int position, ArrayList list);
    }

    /**
     * This constructor leaves the episode list empty and the listener null, so no rows show until
     * updateList supplies data.
     */
    public WebEpisodeAdapter() {

    }

    public WebEpisodeAdapter(int selected_item ,ArrayList<EpisodeDetails> episodeDetails, Context context, WebEpisodeAdapterListener listener) {
        this.episodeDetails = episodeDetails;
        this.context = context;
        this.listener = listener;
        WebEpisodeAdapter.selected_item =selected_item;

    }

    @NonNull
    @Override
    public ActivityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ActivityHolder(LayoutInflater.from(parent.getContext()).inflate
                (R.layout.web_episode_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ActivityHolder holder, int position) {
        EpisodeDetails build = episodeDetails.get(position);
        holder.movieName.setText(build.getEpisode_name());
        String image_url = build.getImage_url();
        ImageUtils.glideImage(holder.image, image_url, R.drawable.edittextorangeblack);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound. notifyDataSetChanged
                // rebinds every row, so the old marker hides. For example, with card 2 marked,
                // tapping card 5 hides play_status on 2 and shows it on 5.
                selected_item = position;
                notifyDataSetChanged();
                // The listener must be non-null here. The list it receives is this adapter's own
                // list field, which nothing in this class fills.
                listener.onMessageRowClicked(position, list);
            }
        });
        // Both branches are needed because a recycled holder keeps whatever visibility it had for
        // the row it showed before.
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

    void updateList(int selected_item,ArrayList<EpisodeDetails> ditem) {
        WebEpisodeAdapter.selected_item = selected_item;
        // The caller's list object itself is kept, not a copy, so later changes the caller makes
        // to it appear on the next bind.
        this.episodeDetails = ditem;
        notifyDataSetChanged();
    }

    public class ActivityHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView play_status, movieName;
        public ActivityHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivImage);
            movieName = itemView.findViewById(R.id.tvName);
            play_status = itemView.findViewById(R.id.play_status);
            play_status.setVisibility(View.GONE);
        }
    }
}
