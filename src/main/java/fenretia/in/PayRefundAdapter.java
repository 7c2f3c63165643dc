/*
 * Binds each PayRefundResponseData entry to a coin_detail_adapter row. A row shows the name, or
 * "NA" when the name is null, along with the mode, the date, a letter placeholder image chosen by
 * mode, and a balance signed by mode. ActivityHolder looks up the row views once so that binding
 * only sets values.
 */
package fenretia.in;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import fenretia.in.response.PayRefundResponse;
import fenretia.in.response.PayRefundResponseData;
import fenretia.in.utility.ImageUtils;

import retrofit2.Callback;

public class PayRefundAdapter extends RecyclerView.Adapter<PayRefundAdapter.ActivityHolder> {
    /**
     * Stored as given, so the activity's list and this adapter's list are the same object.
     */
    ArrayList<PayRefundResponseData> payRefundResponseData;
    RecyclerView recyclerView;

    public PayRefundAdapter(ArrayList<PayRefundResponseData> payRefundResponseData, Callback<PayRefundResponse> callback, RecyclerView recyclerView) {
        this.payRefundResponseData = payRefundResponseData;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public ActivityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.coin_detail_adapter, parent, false);
        return new ActivityHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ActivityHolder holder, int position) {
        PayRefundResponseData data = payRefundResponseData.get(position);
        // A null name shows "NA"; an empty name is shown as it is.
        if (data.getName()==null){
            holder.movieName.setText("NA");
        }else {
            holder.movieName.setText(data.getName());
        }

        String mode = data.getWallet_mode();
        holder.coin_mode.setText(mode);
        holder.date.setText(data.getDate());
        String image = data.getImage();
        // mode must not be null. Only "Refund" and "Paid", in any case, load an image, each with
        // its own letter drawable; any other mode clears the image.
        if (mode.equalsIgnoreCase("Refund")){
            ImageUtils.glideImage(holder.image, image, R.drawable.letter_r);
        }else if (mode.equalsIgnoreCase("Paid")){
            ImageUtils.glideImage(holder.image, image, R.drawable.letter_p);
        }else {
            ImageUtils.glideImage(holder.image, null);
        }
        // Only "Refund" gets a plus sign and every other mode gets a minus sign: a balance of 50
        // shows "+50" for Refund and "-50" for Paid.
        if (mode.equalsIgnoreCase("Refund")){
            holder.total_coin.setText("+"+data.getTotal_balance());
        }else{
            holder.total_coin.setText("-"+data.getTotal_balance());
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the size of the list at the moment RecyclerView asks.
        return payRefundResponseData.size();
    }

    public class ActivityHolder extends RecyclerView.ViewHolder {
        CircleImageView image;
        TextView movieName,coin_mode,date,total_coin;

        public ActivityHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            movieName = itemView.findViewById(R.id.movieName);
            coin_mode = itemView.findViewById(R.id.coin_mode);
            date = itemView.findViewById(R.id.date);
            total_coin = itemView.findViewById(R.id.total_coin);
        }
    }
}
