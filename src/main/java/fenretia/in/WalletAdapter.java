/*
 * Turns the wallet action list into one button per entry and routes each tap to a screen chosen by
 * the entry's id. onBindViewHolder sets the button label from the entry name and captures its id.
 * The click handler compares that id against a fixed set of ids and starts the matching activity
 * from the wallet activity passed in.
 */
package fenretia.in;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import fenretia.in.webservice.Activities;

class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.ActivityHolder> {
    Activity walletActivity;
    private ArrayList<Activities> list;
    String wallet_bal;

    /**
     * Takes a WalletActivity but stores it as a plain Activity, which is all startActivity needs.
     */
    public WalletAdapter(ArrayList<Activities> list, WalletActivity walletActivity, String wallet_bal) {
        this.list = list;
        this.walletActivity = walletActivity;
        this.wallet_bal = wallet_bal;
    }

    @Override
    public ActivityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_wallet, parent, false);
        ActivityHolder myViewHolder = new ActivityHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(ActivityHolder holder, int position) {
        Activities activities = list.get(position);
        holder.button.setText(activities.getName());
        // Declared final so the anonymous click listener can capture it.
        final String activityId = activities.getId();

        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Ids are compared as strings: "1" through "7" each open a different screen, an
                // unknown id makes the tap do nothing, and a null id throws here.
                if (activityId.equals("2")) {
                    Intent i = new Intent(walletActivity, AccountDetail.class);
                    walletActivity.startActivity(i);
                } else if (activityId.equals("1")) {
                    Intent i = new Intent(walletActivity, WalletAddActivity.class);
                    walletActivity.startActivity(i);
                } else if (activityId.equals("6")){
                    Intent i = new Intent(walletActivity, CoinDetails.class);
                    walletActivity.startActivity(i);
                } else if (activityId.equals("5")) {
                    Intent i = new Intent(walletActivity, PayRefund.class);
                    walletActivity.startActivity(i);
                } else if (activityId.equals("7")) {
                    Intent i = new Intent(walletActivity, TransactionDetail.class);
                    walletActivity.startActivity(i);
                } else if (activityId.equals("4")) {
                    Intent i = new Intent(walletActivity, ForFriend.class);
                    walletActivity.startActivity(i);
                } else if (activityId.equals("3")) {
                    Intent i = new Intent(walletActivity, TransferToBank.class);
                    walletActivity.startActivity(i);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ActivityHolder extends RecyclerView.ViewHolder {
        Button button;
        TextView txt_add;

        public ActivityHolder(View itemView) {
            super(itemView);
            button = (Button) itemView.findViewById(R.id.button);
        }
    }
}
