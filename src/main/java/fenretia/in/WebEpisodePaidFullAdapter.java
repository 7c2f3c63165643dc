/*
 * Binds EpisodeDetails to cards in the web_episode_full_paid_adapter layout, loading images with
 * Picasso and showing play_status on the single selected card. Selection is held in this class's
 * static selected_item, set by the constructor and by image taps. A tap rebinds all rows before
 * passing the position to the listener.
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

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class WebEpisodePaidFullAdapter extends RecyclerView.Adapter<WebEpisodePaidFullAdapter.ActivityHolder> {
    /**
     * This tag string matches WebEpisodeFullAdapter's, so filtering logs by it shows lines from
     * both adapters.
     */
    private static final String TAG = "WebEpisodeFullAdapter";
    WebInfoResponse webInfoResponse;
    ArrayList<EpisodeDetails> episodeDetails = new ArrayList<>();
    ArrayList<String> list = new ArrayList<>();
    List<EpisodeDetails> itemList;
    int row_index = 0;
    /**
     * All instances of this class share this field, so building a new adapter moves the marker in
     * existing ones the next time they bind.
     */
    public static int selected_item;
    Context context;
    WebEpisodePaidFullAdapterListener listener;

    public interface WebEpisodePaidFullAdapterListener {
        void onMessageRowClicked(int position, ArrayList list);
    }

    public WebEpisodePaidFullAdapter(int selected_item, ArrayList<EpisodeDetails> episodeDetails, Context context, WebEpisodePaidFullAdapterListener listener) {
        this.episodeDetails = episodeDetails;
        this.context = context;
        this.listener = listener;
        WebEpisodePaidFullAdapter.selected_item =selected_item;
    }

    @NonNull
    @Override
    public ActivityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ActivityHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.web_episode_full_paid_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ActivityHolder holder, int position) {
        EpisodeDetails build = episodeDetails.get(position);
        holder.movieName.setText(build.getEpisode_name());
        String image_url = build.getImage_url();
        Log.e(TAG, "onBindViewHolder: "+image_url );
        // The same drawable appears while loading and after a failed load. Picasso ties the
        // request to the ImageView, so a recycled view does not end up with an older row's image.
        // A null URL just shows the placeholder, while an empty string makes Picasso throw.
        Picasso.get().load(image_url).placeholder(R.drawable.edittextorangeblack).error(R.drawable.edittextorangeblack).into(holder.image);

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, tapping card 4 while 1 is selected stores 4, and the rebind below
                // moves play_status from card 1 to card 4.
                selected_item = position;
                notifyDataSetChanged();
                // Runs after the rebind is requested and needs a non-null listener. The list
                // argument is the field above, which this class does not fill.
                listener.onMessageRowClicked(position, list);
            }
        });
        // Visibility is set in both cases because holders are reused across positions.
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
            image = itemView.findViewById(R.id.ivimage);
            movieName = itemView.findViewById(R.id.tvName);
            play_status = itemView.findViewById(R.id.play_status);
            // The marker stays hidden until onBindViewHolder decides per position.
            play_status.setVisibility(View.GONE);
        }
    }
}
