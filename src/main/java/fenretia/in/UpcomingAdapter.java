/*
 * Binds a list of upcoming movie entries to rows of the upcoming_adapter layout and opens
 * UpcomingVideo when a row is tapped. The adapter keeps the list it is given, so getItemCount
 * follows that list's size. ActivityHolder looks up each row's views once, so binding only sets
 * text and images.
 */
package fenretia.in;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import fenretia.in.response.UpcomingDetails;
import fenretia.in.utility.ImageUtils;

public class UpcomingAdapter extends RecyclerView.Adapter<UpcomingAdapter.ActivityHolder> {
    ArrayList<UpcomingDetails> upcomingDetails;
    Activity coinDetails;
    RecyclerView recyclerView;
    Context context;
    DownloadAdapter.MessageAdapterListener listener;

    public UpcomingAdapter(ArrayList<UpcomingDetails> upcomingDetails, Context context) {
        this.upcomingDetails = upcomingDetails;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public UpcomingAdapter.ActivityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UpcomingAdapter.ActivityHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.upcoming_adapter, parent, false));
    }

    /**
     * The type and release date must be non-null, since methods are called on them. A type of
     * "Paid" in any letter case reads "Pay per View", and other types show as they are. A release
     * date of "0000-00-00" reads "Coming Soon"; any other date goes through
     * Utils.parseDateToddMMyyyy.
     */
    @Override
    public void onBindViewHolder(UpcomingAdapter.ActivityHolder holder, int position) {

        UpcomingDetails getActDetailsPos = upcomingDetails.get(position);
        holder.movieName.setText(getActDetailsPos.getMovie_name());
        holder.desc.setText(getActDetailsPos.getDescription());

        String image_url = getActDetailsPos.getImage_url();
        ImageUtils.glideImage(holder.ivImage, image_url, R.drawable.edittextorangeblack);

        if (getActDetailsPos.getType().equalsIgnoreCase("Paid")) {
            holder.tvType.setText("Pay per View");
        } else {
            holder.tvType.setText(getActDetailsPos.getType());
        }
        if (getActDetailsPos.getRelease_date().equalsIgnoreCase("0000-00-00")) {
            holder.tvRelease.setText("Coming Soon");
        } else {
            holder.tvRelease.setText("Releasing On" + " " + Utils.parseDateToddMMyyyy(getActDetailsPos.getRelease_date()));
        }
        // Genre "Drama", language "Hindi" and rating "13" give "Drama | Hindi | 13+"; the plus is
        // appended to any rating.
        holder.tvTag.setText(getActDetailsPos.getGenre() + " | " + getActDetailsPos.getLanguage() + " | " + getActDetailsPos.getContent_rating() + "+");

        // The tap reads the item at the bound position and passes its id, name and video unique id
        // as extras, with type "upcoming". It starts the activity from the stored context.
        holder.lay_upcoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UpcomingVideo.class);
                intent.putExtra("Movie_id", upcomingDetails.get(position).getId());
                intent.putExtra("Movie_name", upcomingDetails.get(position).getMovie_name());
                intent.putExtra("type", "upcoming");
                intent.putExtra("video_unique_id", upcomingDetails.get(position).getVideo_unique_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return upcomingDetails.size();
    }

    public class ActivityHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView movieName, desc,tvTag,tvRelease,tvType;
        LinearLayout lay_upcoming;

        public ActivityHolder(View itemView) {
            super(itemView);

            ivImage = itemView.findViewById(R.id.ivImage);
            movieName = itemView.findViewById(R.id.tvName);
            desc = itemView.findViewById(R.id.tvDesc);
            tvTag = itemView.findViewById(R.id.tvTag);
            tvRelease = itemView.findViewById(R.id.tvRelease);
            tvType = itemView.findViewById(R.id.tvType);
            lay_upcoming = itemView.findViewById(R.id.lay_upcoming);
        }
    }
}
