/*
 * Shows the user's wish list as download_adapter rows with name, description, image and a paid
 * badge, and turns taps into screen launches. onBindViewHolder fills an ActivityHolder from the
 * WishListDetails at its position and sets the badge from the payment mode. It also attaches two
 * listeners: the row opens one of four detail activities, and the delete icon passes the position
 * to the MessageAdapterListener from the constructor. removeItem deletes a row from the backing
 * list and tells RecyclerView which rows moved.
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

import fenretia.in.interfaces.DeleteClick;
import fenretia.in.response.WishListDetails;
import fenretia.in.utility.ImageUtils;
import fenretia.in.webservice.CoinsService;

public class MyWishListAdapter extends RecyclerView.Adapter<MyWishListAdapter.ActivityHolder> {

    /**
     * Backing list shared with the caller; removeItem changes it in place, so the caller's list
     * loses the row too.
     */
    ArrayList<WishListDetails> wishListDetails;
    Context context;
    Activity coinDetails;


    RecyclerView recyclerView;

    MessageAdapterListener listener;
    private DeleteClick contract;
    private ArrayList<CoinsService> list;

    public MyWishListAdapter(ArrayList<WishListDetails> wishListDetails, Context context, MessageAdapterListener listener) {
        this.wishListDetails = wishListDetails;
        this.context = context;
        this.listener = listener;

    }

    @Override
    public ActivityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as MovieShelfAdapter.
        return new MyWishListAdapter.ActivityHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.download_adapter, parent, false));

    }


    @Override
    public void onBindViewHolder(ActivityHolder holder, final int position) {

        final WishListDetails Details = wishListDetails.get(position);
        holder.movieName.setText(Details.getVideo_name());
        holder.desc.setText(Details.getVideo_description());

        String image_url =Details.getImage_url();
        ImageUtils.glideImage(holder.mImageView, image_url, R.drawable.edittextorangeblack);
        // Only a payment mode equal to "free", ignoring case, hides the badge: "FREE" hides it,
        // while "Paid" or any other value shows it.
        if(Details.getPayment_mode().equalsIgnoreCase("free")){
            holder.paidBadge.setVisibility(View.GONE);
        }else {
            holder.paidBadge.setVisibility(View.VISIBLE);
        }

        holder.llayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Same routing as in MovieShelfAdapter: "series" picks the web-series pages and
                // "Paid" picks the paid page, both ignoring case, so type "series" with mode
                // "free" opens InfoPageWebSeriesFree. The list is read again at click time, using
                // the position from bind time.
                if (wishListDetails.get(position).getVideo_type().equalsIgnoreCase("series")){
                    // open web series Activity
                    if (wishListDetails.get(position).getPayment_mode().equalsIgnoreCase("Paid")) {
                        Intent intent = new Intent(context, InfoPageWebSeries.class);
                        intent.putExtra("MovieId", wishListDetails.get(position).getVideo_id());
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
                        // Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, InfoPageWebSeriesFree.class);
                        intent.putExtra("MovieId", wishListDetails.get(position).getVideo_id());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }else {if (wishListDetails.get(position).getPayment_mode().equalsIgnoreCase("Paid")) {
                    Intent intent = new Intent(context, InfoPage.class);
                    intent.putExtra("MovieId", wishListDetails.get(position).getVideo_id());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

                } else {
                    Intent intent = new Intent(context, InfoPageFree.class);
                    intent.putExtra("MovieId", wishListDetails.get(position).getVideo_id());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }}

        });

        holder.ic_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hands the bind-time position to the caller's listener, which decides how to
                // delete.
                listener.onMessageRowClicked(position);

            }
        });
    }

    @Override
    public int getItemCount() {
        return wishListDetails.size();
    }


    /**
     * Finds the row's views once per inflated layout, so rebinding only sets values.
     */
    public class ActivityHolder extends RecyclerView.ViewHolder {
        TextView movieName;
        TextView desc;
        ImageView mImageView ;
        ImageView paidBadge ;
        ImageView ic_delete;
        LinearLayout llayout;


        public ActivityHolder(View itemView) {
            super(itemView);

                mImageView = (ImageView) itemView.findViewById(R.id.image1);
                movieName = (TextView) itemView.findViewById(R.id.movieName);
                desc = (TextView) itemView.findViewById(R.id.desc);
                ic_delete = (ImageView) itemView.findViewById(R.id.ic_delete);
                llayout = (LinearLayout) itemView.findViewById(R.id.llayout);
                paidBadge = (ImageView) itemView.findViewById(R.id.paidBadge);

            ic_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Uses getAdapterPosition, read at click time, so the index accounts for rows
                    // removed since this holder was bound.
                    removeItem(getAdapterPosition());
                }
            });



        }
    }

    /**
     * Removes the row from the list, then reports the removal and marks wishListDetails.size()
     * rows from that index as changed, so rows that moved up are rebound with their new positions.
     * For example, removing index 1 of four items leaves three and calls notifyItemRangeChanged(1,
     * 3).
     */
    private void removeItem(int adapterPosition) {
        wishListDetails.remove(adapterPosition);
        notifyItemRemoved(adapterPosition);
        notifyItemRangeChanged(adapterPosition, wishListDetails.size());

    }

    /**
     * Implemented by the screen that owns the wish list, to handle a delete tap for a row
     * position.
     */
    public interface MessageAdapterListener {
        void onMessageRowClicked(int position);
    }
}
