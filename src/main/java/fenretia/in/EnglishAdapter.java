/*
 * Shows titles in tiles with a name, a snapshot image and a paid badge. Tapping the image opens
 * InfoPage for titles whose payment mode is "Paid", and InfoPageFree for any other mode, passing
 * the video id as MovieId. EnglishSeeAll supplies the list and itself as the context.
 */
package fenretia.in;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import fenretia.in.response.GenreLanguageDetails;
import fenretia.in.utility.ImageUtils;

public class EnglishAdapter extends RecyclerView.Adapter<EnglishAdapter.ActivityHolder> {
    /**
     * The empty initial list is replaced by the constructor argument.
     */
    ArrayList<GenreLanguageDetails> englishDetails = new ArrayList<>();
    Context context;

    /**
     * The list is stored by reference, not copied.
     */
    public EnglishAdapter(ArrayList<GenreLanguageDetails> englishDetails, Context context) {
        this.context = context;
        this.englishDetails = englishDetails;
    }

    @NonNull
    @Override
    public ActivityHolder onCreateViewHolder(@NonNull ViewGroup parent,  int i) {
        return new ActivityHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.new_original_adapter,
                        parent,
                        false));
    }


    @Override
    public void onBindViewHolder(@NonNull ActivityHolder holder,  int position) {

        final GenreLanguageDetails data = englishDetails.get(position);
        holder.movieName.setText(data.getVideo_name());
        String snapUrl =  data.getSnap_url();
        ImageUtils.glideImage(holder.image, snapUrl, R.drawable.edittextorangeblack);


        // Only "free", in any case, hides the badge; every other mode shows it. Payment mode must
        // be non-null here.
        if(data.getPayment_mode().equalsIgnoreCase("free")) {
            holder.paidBadge.setVisibility(View.GONE);
        }else{
            holder.paidBadge.setVisibility(View.VISIBLE);
        }

        // Only the image is clickable, not the whole tile.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike the badge test, this checks for "Paid", so a mode that is neither value
                // opens the free page. No NEW_TASK flag is set, so the context must be an
                // Activity, which it is when EnglishSeeAll creates the adapter.
                if(data.getPayment_mode().equalsIgnoreCase("Paid")) {
                    Intent intent = new Intent(context, InfoPage.class);
                    // The extra key is MovieId, and its value comes from getVideo_id.
                    intent.putExtra("MovieId", data.getVideo_id());
                    context.startActivity(intent);

                }else{
                    Intent intent = new Intent(context, InfoPageFree.class);
                    intent.putExtra("MovieId", data.getVideo_id());
                    context.startActivity(intent);

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return englishDetails.size();
    }

    /**
     * Only the image, name and badge views are looked up; desc is never assigned a view.
     */
    public class ActivityHolder extends RecyclerView.ViewHolder {
        ImageView image,paidBadge;

        TextView movieName, desc;

        public ActivityHolder(View v) {
            super(v);
            image = (ImageView) v.findViewById(R.id.ivImage);
            movieName = (TextView) v.findViewById(R.id.tvName);
            paidBadge = (ImageView) v.findViewById(R.id.paidBadge);

        }
    }
}
