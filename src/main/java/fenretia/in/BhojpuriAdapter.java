/*
 * Binds a list of BhojpuriDetails into movie_adapter rows showing the name, the poster image and a
 * paid badge. Tapping a poster opens InfoPage or InfoPageFree, chosen by payment mode, with the
 * item's video id in the "MovieId" extra.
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

import fenretia.in.response.BhojpuriDetails;
import fenretia.in.utility.ImageUtils;

public class BhojpuriAdapter extends RecyclerView.Adapter<BhojpuriAdapter.ActivityHolder> {
    Context context;
    ArrayList<BhojpuriDetails> bhojpuriDetails = new ArrayList<>();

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
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * only after the adapter is notified.
     */
    public BhojpuriAdapter(ArrayList<BhojpuriDetails> bhojpuriDetails, Context context) {
        this.bhojpuriDetails = bhojpuriDetails;
        this.context = context;
    }

    @Override
    public ActivityHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ActivityHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.movie_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ActivityHolder activityHolder, int i) {
        final BhojpuriDetails data = this.bhojpuriDetails.get(i);
        activityHolder.movieName.setText(data.getVideo_name());
        String image_url = data.getImage_url();
        ImageUtils.glideImage(activityHolder.image, image_url,R.drawable.edittextorangeblack);
        // The badge and the click use different tests, both ignoring case: the badge hides only
        // for "free", and the click opens InfoPage only for "Paid". A mode such as "rent"
        // therefore shows the badge yet opens InfoPageFree, and a null mode throws here.
        if(data.getPayment_mode().equalsIgnoreCase("free")){
            activityHolder.paidBadge.setVisibility(View.GONE);
        }else{
            activityHolder.paidBadge.setVisibility(View.VISIBLE);
        }

        // The listener captures data from this bind, and a recycled holder gets a new listener on
        // its next bind.
        activityHolder.image.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (data.getPayment_mode().equalsIgnoreCase("Paid")) {
                    Intent intent = new Intent(BhojpuriAdapter.this.context, InfoPage.class);
                    intent.putExtra("MovieId", data.getVideo_id());
                    // No FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity, since
                    // Android requires that flag when starting from other contexts.
                    BhojpuriAdapter.this.context.startActivity(intent);
                }else{
                    Intent intent = new Intent(BhojpuriAdapter.this.context, InfoPageFree.class);
                    intent.putExtra("MovieId", data.getVideo_id());
                    BhojpuriAdapter.this.context.startActivity(intent);
                }
            }
        });
    }

    public int getItemCount() {
        return this.bhojpuriDetails.size();
    }
}
