/*
 * Binds transaction records to rows: each row shows a name, the mode, the date, an image with a
 * letter drawable chosen by mode, and the balance with a sign chosen by mode. The list is fixed
 * when the adapter is constructed; TransactionDetail makes a new adapter for each response.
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

import fenretia.in.response.TransactionDetailResponse;
import fenretia.in.response.TransactionDetailResponseData;
import fenretia.in.utility.ImageUtils;

import retrofit2.Callback;

class TransactionDetailAdapter extends RecyclerView.Adapter<TransactionDetailAdapter.ActivityHolder> {

    ArrayList<TransactionDetailResponseData> transactionDetailData;
    RecyclerView recyclerView;

    /**
     * Only the list is stored; row counts and bindings read it directly.
     */
    public TransactionDetailAdapter(ArrayList<TransactionDetailResponseData> transactionDetailData, Callback<TransactionDetailResponse> transactionDetailResponseCallback, RecyclerView recyclerView) {
        this.transactionDetailData=transactionDetailData;

    }

    @NonNull
    @Override
    public ActivityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return new ActivityHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.coin_detail_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ActivityHolder holder, int position) {
        // The position must be within the stored list, whose size getItemCount reports.
        TransactionDetailResponseData transactionDetailResponseData = transactionDetailData.get(position);

        // A missing name shows "NA" instead of an empty row label.
        if(transactionDetailResponseData.getName()==null){
            holder.movieName.setText("NA");
        }else {
            holder.movieName.setText(transactionDetailResponseData.getName());
        }

        String coin_mode=transactionDetailResponseData.getWallet_mode();
        holder.coin_mode.setText(coin_mode);
        holder.date.setText(transactionDetailResponseData.getDate());
        String image=transactionDetailResponseData.getImage();


        // Each known mode passes a matching letter drawable along with the image URL. A mode
        // outside these four clears the image, so the row shows no image.
        if(coin_mode.equalsIgnoreCase("Received")) {
            ImageUtils.glideImage(holder.image,image,R.drawable.letter_r);
        }
        else if(coin_mode.equalsIgnoreCase("Added")) {
            ImageUtils.glideImage(holder.image,image,R.drawable.letter_a);
        }
        else if(coin_mode.equalsIgnoreCase("Transfer")) {
            ImageUtils.glideImage(holder.image,image,R.drawable.letter_t);
        }
        else if(coin_mode.equalsIgnoreCase("Send")) {
            ImageUtils.glideImage(holder.image,image,R.drawable.letter_s);
        }
        else {
            ImageUtils.glideImage(holder.image, null);
        }


        // Only Received and Added get a plus sign; every other mode, including unknown ones, gets
        // a minus. For example, a Send row with balance "50" shows "-50".
        if(coin_mode.equalsIgnoreCase("Received") || coin_mode.equalsIgnoreCase("Added") ) {
            holder.total_coin.setText("+"+transactionDetailResponseData.getTotal_balance());
        }
        else {
            holder.total_coin.setText("-"+transactionDetailResponseData.getTotal_balance());
        }

    }

    @Override
    public int getItemCount() {
        return transactionDetailData.size();
    }


    public class ActivityHolder extends RecyclerView.ViewHolder {

        TextView movieName, coin_mode, total_coin, date;
        CircleImageView image;

        /**
         * Looks up the row's views once per inflated row, so binding only sets their contents.
         */
        public ActivityHolder(@NonNull View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.image);
            movieName = itemView.findViewById(R.id.movieName);
            coin_mode = itemView.findViewById(R.id.coin_mode);
            date = itemView.findViewById(R.id.date);
            total_coin = itemView.findViewById(R.id.total_coin);
        }
    }
}
