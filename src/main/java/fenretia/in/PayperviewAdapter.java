/*
 * Binds a list of GenreLanguageDetails to cards that show each title's name, snapshot image and a
 * paid badge. Tapping the image opens an info page. The tap handler chooses one of four info
 * screens from the payment mode and the video type. The adapter keeps the caller's list itself, so
 * any change to that list must be followed by a notify call for the view to update.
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

import fenretia.in.response.GenreLanguageDetails;
import fenretia.in.utility.ImageUtils;

public class PayperviewAdapter extends RecyclerView.Adapter<PayperviewAdapter.ActivityHolder> {

    ArrayList<GenreLanguageDetails> payperViewDetails = new ArrayList<>();
    Context context;

    /**
     * Stores the given list, not a copy. The context is used to start the info activities, so it
     * should be an Activity.
     */
    public PayperviewAdapter(final ArrayList<GenreLanguageDetails> payperViewDetails, Context context) {
        this.payperViewDetails = payperViewDetails;
        this.context = context;
    }

    @Override
    public ActivityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.short_films_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ActivityHolder holder, int position) {
        final GenreLanguageDetails data = payperViewDetails.get(position);
        holder.movieName.setText(data.getVideo_name());
        String imgURL = data.getSnap_url();
        ImageUtils.glideImage(holder.image, imgURL, R.drawable.edittextorangeblack);
        // The badge is hidden only for the mode free, in any letter case; a null mode throws here.
        if (data.getPayment_mode().equalsIgnoreCase("free")) {
            holder.paidBadge.setVisibility(View.GONE);
        } else {
            holder.paidBadge.setVisibility(View.VISIBLE);
        }
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only Paid, in any case, opens the paid pages, and every other mode opens the
                // free ones. For example, a mode of rental shows the badge but opens InfoPageFree
                // or InfoPageWebSeriesFree.
                if (data.getPayment_mode().equalsIgnoreCase("Paid")) {
                    // Series must match exactly, including case; any other type opens the
                    // single-title page.
                    if (data.getVideo_type().equals("Series")) {
                        Intent i = new Intent(context, InfoPageWebSeries.class);
                        i.putExtra("MovieId", data.getVideo_id());
                        context.startActivity(i);
                    } else {
                        Intent i = new Intent(context, InfoPage.class);
                        i.putExtra("MovieId", data.getVideo_id());
                        context.startActivity(i);
                    }
                } else {
                    if (data.getVideo_type().equals("Series")) {
                        Intent i = new Intent(context, InfoPageWebSeriesFree.class);
                        i.putExtra("MovieId", data.getVideo_id());
                        context.startActivity(i);
                    } else {
                        Intent i = new Intent(context, InfoPageFree.class);
                        i.putExtra("MovieId", data.getVideo_id());
                        context.startActivity(i);
                    }
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the caller's list as it stands at each call.
        return payperViewDetails.size();
    }

    public class ActivityHolder extends RecyclerView.ViewHolder {

        ImageView image, paidBadge;
        TextView desc, movieName;

        public ActivityHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.ivImage);
            movieName = (TextView) itemView.findViewById(R.id.tvName);
            paidBadge = itemView.findViewById(R.id.paidBadge);
        }
    }
}
