/*
 * Shows GenreLanguageDetails items as short_films_adapter cards with a title, a snapshot image and
 * a paid badge. onBindViewHolder fills an ActivityHolder from the item at its position. It also
 * makes the image open InfoPage or InfoPageFree, passing the item's video id as the MovieId extra.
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

public class NollywoodAdapter  extends RecyclerView.Adapter<NollywoodAdapter.ActivityHolder> {

    ArrayList<GenreLanguageDetails> nollywoodDetails = new ArrayList<>();
    Context context;

    public  NollywoodAdapter(ArrayList<GenreLanguageDetails> nollywoodDetails, Context context) {
        this.nollywoodDetails = nollywoodDetails;
        this.context = context;
    }

    @Override
    public ActivityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new  NollywoodAdapter.ActivityHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.short_films_adapter,parent,false));
    }

    /**
     * Overrides RecyclerView.Adapter.onBindViewHolder even without the annotation.
     */
    public void onBindViewHolder( NollywoodAdapter.ActivityHolder holder, final int position) {
        final GenreLanguageDetails data  =  nollywoodDetails.get(position);
        holder.movieName.setText(data.getVideo_name());
        String snap_url=data.getSnap_url();
        ImageUtils.glideImage( holder.image, snap_url, R.drawable.edittextorangeblack);
        // The badge is hidden only for a payment mode of "free", ignoring case; any other value
        // shows it.
        if(data.getPayment_mode().equalsIgnoreCase("free")){
            holder.paidBadge.setVisibility(View.GONE);
        }else {
            holder.paidBadge.setVisibility(View.VISIBLE);
        }
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks test for "Paid" ignoring case, so mode "PAID" opens InfoPage and anything
                // else opens InfoPageFree.
                if (data.getPayment_mode().equalsIgnoreCase("Paid")){

                    Intent intent=new Intent(context,InfoPage.class);

                    intent.putExtra("MovieId",data.getVideo_id());
                    // No FLAG_ACTIVITY_NEW_TASK is set, so context needs to be an Activity;
                    // Nollywood passes getActivity().
                    context.startActivity(intent);
                }else {

                    Intent intent=new Intent(context,InfoPageFree.class);
                    intent.putExtra("MovieId",data.getVideo_id());
                    context.startActivity(intent);

                }

            }
        });
    }

    public int getItemCount() {
        return nollywoodDetails.size();
    }
    public class ActivityHolder extends RecyclerView.ViewHolder{

        ImageView image, paidBadge;
        TextView movieName, desc;

        public ActivityHolder(View itemView) {
            super(itemView);

            // Only the image, title and badge are looked up, which are the views onBindViewHolder
            // uses.
            image = itemView.findViewById(R.id.ivImage);
            movieName = itemView.findViewById(R.id.tvName);
            paidBadge = itemView.findViewById(R.id.paidBadge);

        }

    }
}
