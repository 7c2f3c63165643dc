/*
 * Binds search results to rows of the search_adapter layout. Each row shows a name, a description,
 * an image loaded through ImageUtils with a placeholder drawable, and a paid badge. Tapping a row
 * opens one of four detail activities, chosen by video type and payment mode, and passes the
 * item's v_id as the MovieId extra. The caller's list is stored by reference, so the adapter
 * always reads that same list and its size.
 */
package fenretia.in;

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

import fenretia.in.response.SearchDetail;
import fenretia.in.utility.ImageUtils;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ActivityHolder> {

    ArrayList<SearchDetail> searchDetails;
    Context context;

    public SearchAdapter(ArrayList<SearchDetail> searchDetails,Context context ){
        this.searchDetails = searchDetails;
        this.context = context;
    }

    @Override
    public ActivityHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Rows are inflated with attachToRoot false because RecyclerView attaches the item view
        // itself.
        return new ActivityHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_adapter, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(final ActivityHolder holder, final int position) {

        final SearchDetail searchResult  = searchDetails.get(position);

        holder.movieName.setText(searchResult.getVideo_name());
        holder.desc.setText(searchResult.getVideo_description());

        String image_url = searchResult.getImage_url();
        ImageUtils.glideImage(holder.mImageView,image_url,R.drawable.edittextorangeblack);

        // The badge is hidden only when the payment mode equals "free", ignoring case; any other
        // value, including "Paid", shows it.
        if (searchResult.getPayment_mode().equalsIgnoreCase("free")){
            holder.paidBadge.setVisibility(View.GONE);
        }else {
            holder.paidBadge.setVisibility(View.VISIBLE);
        }



        // The listener captures the bind-time position and reads the list again at tap time. A
        // video type of "Series" (any case) with "Paid" opens InfoPageWebSeries, and other series
        // open InfoPageWebSeriesFree. A non-series item with "Paid" opens InfoPage, and every
        // other item opens InfoPageFree.
        holder.llayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(searchDetails.get(position).getVideo_type().equalsIgnoreCase("Series")){
                    if (searchDetails.get(position).getPayment_mode().equalsIgnoreCase("Paid")){
                        Intent intent  = new Intent(context, InfoPageWebSeries.class);
                        intent.putExtra("MovieId", searchDetails.get(position).getV_id());
                        // NEW_TASK is required because the context here is the application
                        // context, which cannot start an activity without it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                    else{
                        Intent intent  = new Intent(context, InfoPageWebSeriesFree.class);
                        intent.putExtra("MovieId", searchDetails.get(position).getV_id());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }

                }
                else {
                    if (searchDetails.get(position).getPayment_mode().equalsIgnoreCase("Paid")){
                        Intent intent = new Intent(context, InfoPage.class);
                        intent.putExtra("MovieId", searchDetails.get(position).getV_id());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                    else {
                        Intent intent = new Intent(context, InfoPageFree.class);
                        intent.putExtra("MovieId", searchDetails.get(position).getV_id());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        return searchDetails.size();
    }

    /**
     * Caches each row's views once per inflated item, so binding does not repeat findViewById
     * lookups.
     */
    public class ActivityHolder extends RecyclerView.ViewHolder {
        TextView movieName,desc;
        ImageView mImageView,ic_delete;
        LinearLayout llayout;
        ImageView paidBadge;


        public ActivityHolder(View itemView) {
            super(itemView);

            mImageView = (ImageView)itemView.findViewById(R.id.image1);
            movieName = (TextView)itemView.findViewById(R.id.movieName);
            desc = (TextView)itemView.findViewById(R.id.desc);
            ic_delete = (ImageView)itemView.findViewById(R.id.ic_delete);
            llayout = itemView.findViewById(R.id.llayout);

            paidBadge = itemView.findViewById(R.id.paidBadge);

        }
    }
}
