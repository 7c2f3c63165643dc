/*
 * Binds a list of video-song records into grid cells, each showing a name, a thumbnail loaded from
 * the snap URL and a paid badge. onCreateViewHolder inflates a cell and ActivityHolder caches its
 * views; onBindViewHolder fills them for each position and attaches a click handler that opens a
 * detail screen keyed by the record's video id. The adapter holds the caller's list itself rather
 * than a copy, so the caller must call a notify method after changing that list.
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

import fenretia.in.response.Video_songs;
import fenretia.in.utility.ImageUtils;

public class VideoSongAdapter extends RecyclerView.Adapter<VideoSongAdapter.ActivityHolder>
{
    ArrayList<Video_songs> video_songs = new ArrayList<>();
    Context context;

    public VideoSongAdapter(ArrayList<Video_songs> video_songs, Context context)
    {
        // The field initializer's empty list is replaced here by the caller's list object.
        this.video_songs = video_songs;
        this.context = context;
    }

    @Override
    public ActivityHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.short_films_adapter, parent, false);
        ActivityHolder activityHolder = new ActivityHolder(view);
        return activityHolder;
    }

    @Override
    public void onBindViewHolder(ActivityHolder holder, int position) {
        Video_songs data = video_songs.get(position);
        holder.movieName.setText(data.getVideo_name());

        String thumb_url = data.getSnap_url();

        //for glide library image loding into imageview
        ImageUtils.glideImage(holder.image, thumb_url, R.drawable.edittextorangeblack);

        // getPayment_mode must not be null, or this call throws; any value other than "free", in
        // any letter case, shows the badge.
        if (data.getPayment_mode().equalsIgnoreCase("free")) {
            holder.paidBadge.setVisibility(View.GONE);
        } else {
            holder.paidBadge.setVisibility(View.VISIBLE);
        }

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only "Paid", in any letter case, opens InfoPage; every other value opens
                // InfoPageFree, including values that still show the badge above.
                if (data.getPayment_mode().equalsIgnoreCase("Paid")) {
                    Intent i = new Intent(context, InfoPage.class);
                    i.putExtra("MovieId", data.getVideo_id());
                    context.startActivity(i);
                } else {
                    Intent i = new Intent(context, InfoPageFree.class);
                    i.putExtra("MovieId", data.getVideo_id());
                    context.startActivity(i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return video_songs.size();
    }

    public class ActivityHolder extends RecyclerView.ViewHolder
    {
        ImageView image;
        TextView movieName,desc;
        ImageView paidBadge;

        public ActivityHolder(View itemView)
        {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.ivImage);
            movieName = (TextView) itemView.findViewById(R.id.tvName);
            paidBadge = (ImageView)itemView.findViewById(R.id.paidBadge);
        }
    }
}
