/*
 * Binds each coin transaction record to one inflated row, filling a name, mode, date, signed coin
 * amount and a mode-based image. The hosting activity hands over a list built from a server
 * response, and the adapter reads that same list for both the item count and each bind, keeping no
 * other per-row state. RecyclerView calls onCreateViewHolder to inflate a row and cache its views
 * in ActivityHolder, then onBindViewHolder to fill it for a position. Holders are reused, so every
 * branch below sets every view.
 */
package fenretia.in;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import fenretia.in.response.CoinDetailResponse;
import fenretia.in.response.CoinDetailResponseData;
import fenretia.in.utility.ImageUtils;
import fenretia.in.webservice.CoinsService;

import retrofit2.Callback;

public class CoinDetailAdapter extends RecyclerView.Adapter<CoinDetailAdapter.ActivityHolder>  {



    ArrayList<CoinDetailResponseData>coinDetailResponseData;
    private ArrayList<CoinsService> list;


    Activity coinDetails;

    RecyclerView recyclerView;

    /**
     * Keeps the given list by reference, so getItemCount and onBindViewHolder both read whatever
     * list object the activity passed at construction.
     */
    public CoinDetailAdapter(ArrayList<CoinDetailResponseData> coinDetailResponseData, Callback<CoinDetailResponse> coinDetailResponseCallback, RecyclerView recyclerView) {

        this.coinDetailResponseData = coinDetailResponseData;

        this.recyclerView = recyclerView;

    }



    @NonNull
    @Override
    public ActivityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        return new ActivityHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.coin_detail_adapter, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ActivityHolder holder, int position) {


        final CoinDetailResponseData coinDetailResponseDatas = coinDetailResponseData.get(position);

        // A record with no name counts as a bonus when its movie id is "-1" or "-2"; because of
        // short-circuit evaluation, getMovie_id() is read here only when the name is null.
        if (coinDetailResponseDatas.getName()==null && (coinDetailResponseDatas.getMovie_id().equalsIgnoreCase("-1") || coinDetailResponseDatas.getMovie_id().equalsIgnoreCase("-2"))  ) {

            holder.movieName.setText("Bonus");
        }
        else if (coinDetailResponseDatas.getName()==null){

            holder.movieName.setText("NA");
        }
        else {

            holder.movieName.setText(coinDetailResponseDatas.getName());
        }

        String coinmode = coinDetailResponseDatas.getCoin_mode();

        holder.coin_mode.setText(coinmode);

        holder.date.setText(coinDetailResponseDatas.getDate());


        String imegecondition = coinDetailResponseDatas.getImage();

        // Mode matching ignores case. A mode outside these five clears the image, so a reused holder
        // does not keep the image it last showed.
        if(coinmode.equalsIgnoreCase("Received")){

            ImageUtils.glideImage(holder.image,imegecondition, R.drawable.letter_r);

        }
        else if(coinmode.equalsIgnoreCase("Earn")){

            ImageUtils.glideImage(holder.image,imegecondition,R.drawable.letter_e);

        }

        else if(coinmode.equalsIgnoreCase("Paid")){

            ImageUtils.glideImage(holder.image,imegecondition,R.drawable.letter_p);

        }

        else if(coinmode.equalsIgnoreCase("Transfer")){

            ImageUtils.glideImage(holder.image,imegecondition,R.drawable.letter_t);

        }

        else if(coinmode.equalsIgnoreCase("Send")){

            ImageUtils.glideImage(holder.image,imegecondition,R.drawable.letter_s);

        }

        else {

            ImageUtils.glideImage(holder.image, null);

        }



        // The sign is decided by the mode first, then the movie id: "Earn" or "Received" is always
        // positive, a "-1" or "-2" movie id makes any other mode positive, and everything else is
        // negative. For example, mode "Paid" with movie id "-2" and total 40 shows "+40", while
        // "Paid" with movie id "7" shows "-40".
        if (coinmode.equalsIgnoreCase("Received") || coinmode.equalsIgnoreCase("Earn") ) {
            holder.total_coin.setText("+" + coinDetailResponseDatas.getTotal_coin());
        }

        else if (coinDetailResponseDatas.getMovie_id().equalsIgnoreCase("-1") || coinDetailResponseDatas.getMovie_id().equalsIgnoreCase("-2")){

            holder.total_coin.setText("+"+coinDetailResponseDatas.getTotal_coin());
        }

        else {

            holder.total_coin.setText("-"+ coinDetailResponseDatas.getTotal_coin());

        }

    }

    @Override
    public int getItemCount() {
        return coinDetailResponseData.size();




    }

    /**
     * Looks up the five row views once per inflated row so later binds do not search the view tree
     * again.
     */
    public class ActivityHolder extends RecyclerView.ViewHolder{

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
