/*
 * Binds BollywoodDetails into bollywood_see_all_adapter rows showing the name, the poster and a
 * paid badge. A tap opens InfoPage for mode "Paid" or InfoPageFree otherwise, passing the video id
 * as "MovieId". The video type is not checked here, so series items also open these movie pages.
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

import fenretia.in.response.BollywoodDetails;
import fenretia.in.utility.ImageUtils;

public class BollywoodSeeAllAdapter extends RecyclerView.Adapter<BollywoodSeeAllAdapter.ActivityHolder> {
    Context context;
    ArrayList<BollywoodDetails> bollywoodDetails = new ArrayList<>();

    public class ActivityHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView movieName;
        ImageView paidBadge;
        public ActivityHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.ivImage);
            this.movieName = (TextView) view.findViewById(R.id.tvName);
            this.paidBadge=view.findViewById(R.id.paidBadge);
        }
    }

    /**
     * Stores the caller's list reference in place of the initial empty list, so later edits to the
     * passed list appear only after a notify call.
     */
    public BollywoodSeeAllAdapter(ArrayList<BollywoodDetails> bollywoodDetails, Context context) {
        this.bollywoodDetails = bollywoodDetails;
        this.context = context;
    }

    public ActivityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bollywood_see_all_adapter, parent, false));
    }

    public void onBindViewHolder(ActivityHolder holder, int position) {
        final BollywoodDetails data = this.bollywoodDetails.get(position);
        holder.movieName.setText(data.getVideo_name());
        String image_url = data.getImage_url();
        ImageUtils.glideImage(holder.image, image_url,R.drawable.edittextorangeblack);
        // The "free" and "Paid" tests differ, so mode "rent" shows the badge yet opens
        // InfoPageFree. Both tests ignore case, and a null mode throws.
        if(data.getPayment_mode().equalsIgnoreCase("free")){
            holder.paidBadge.setVisibility(View.GONE);
        }else{
            holder.paidBadge.setVisibility(View.VISIBLE);
        }
        // data is the item from this holder's latest bind, and each bind replaces the listener, so
        // a click uses that item.
        holder.image.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (data.getPayment_mode().equalsIgnoreCase("Paid")) {
                    Intent intent = new Intent(BollywoodSeeAllAdapter.this.context, InfoPage.class);
                    intent.putExtra("MovieId", data.getVideo_id());
                    // No FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity.
                    BollywoodSeeAllAdapter.this.context.startActivity(intent);
                }else{
                    Intent intent = new Intent(BollywoodSeeAllAdapter.this.context, InfoPageFree.class);
                    intent.putExtra("MovieId", data.getVideo_id());
                    BollywoodSeeAllAdapter.this.context.startActivity(intent);
                }
            }
        });
    }

    public int getItemCount() {
        return this.bollywoodDetails.size();
    }
}
