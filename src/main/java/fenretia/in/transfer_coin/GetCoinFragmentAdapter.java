/*
 * Lists the user's coin reimbursement requests in a RecyclerView, one row per result in the list
 * it is given. Each row shows the amount, date, status, message and transfer medium, and its
 * background colour follows the transfer status. The row starts collapsed: the expand label
 * reveals the conversion rate and the details block, and the collapse label hides them again.
 */
package fenretia.in.transfer_coin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import fenretia.in.R;
import fenretia.in.Utils;
import fenretia.in.response.GetCoinReimburseResponse;

public class GetCoinFragmentAdapter extends RecyclerView.Adapter<GetCoinFragmentAdapter.ActivityHolder> {

    /**
     * The constructor replaces this empty list with the caller's list itself, not a copy.
     */
    List<GetCoinReimburseResponse.Result> coinReimburseResponses = new ArrayList<>();
    /**
     * Used only to look up the status colours.
     */
    Context context;

    public GetCoinFragmentAdapter(List<GetCoinReimburseResponse.Result> coinReimburseResponses, Context context) {
        this.coinReimburseResponses = coinReimburseResponses;
        this.context = context;
    }

    @Override
    public ActivityHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_layout_reimburse, viewGroup, false);
        ActivityHolder viewHolder = new ActivityHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ActivityHolder holder, int i) {

        holder.txAmount.setText("Amount: " + coinReimburseResponses.get(i).getTotalAmount().toString());
        // Only the text before the first "T" of the creation time is passed to Utils for date
        // formatting.
        holder.txDate.setText(Utils.parseDateToddMMyyyy(coinReimburseResponses.get(i).getCreatedAt().split("T")[0]));
        holder.txStatus.setText("Status: " + coinReimburseResponses.get(i).getIsTransfer().toString());
        holder.txMessage.setText("Message: " + coinReimburseResponses.get(i).getMessage().toString());
        holder.txTransferMedium.setText("Transfer: " + coinReimburseResponses.get(i).getTransferMedium().toString());
        holder.txConversionRate.setText("Conversion: " + coinReimburseResponses.get(i).getConversionRate().toString());

        // Holders are recycled, so these resets keep a holder expanded for one row from showing
        // another row expanded.
        holder.txExpand.setVisibility(View.VISIBLE);
        holder.txClickLess.setVisibility(View.GONE);
        holder.txConversionRate.setVisibility(View.GONE);
        holder.detailsLinearLayout.setVisibility(View.GONE);

        // Expand and collapse change only the holder's views. The state is not stored per item, so
        // each bind starts the row collapsed.
        holder.txExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.txExpand.setVisibility(View.GONE);
                holder.txClickLess.setVisibility(View.VISIBLE);

                holder.txConversionRate.setVisibility(View.VISIBLE);

                holder.detailsLinearLayout.setVisibility(View.VISIBLE);
            }
        });

        holder.txClickLess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.txExpand.setVisibility(View.VISIBLE);
                holder.txClickLess.setVisibility(View.GONE);

                holder.txConversionRate.setVisibility(View.GONE);

                holder.detailsLinearLayout.setVisibility(View.GONE);

            }
        });

        // Status is matched ignoring case. Any other value sets no colour, so the background stays
        // as the layout or an earlier bind left it.
        if (coinReimburseResponses.get(i).getIsTransfer().equalsIgnoreCase("complete")) {
            holder.llRootLinearLayout.setBackgroundColor(context.getResources().getColor(R.color.green2));
        } else if (coinReimburseResponses.get(i).getIsTransfer().equalsIgnoreCase("pending")) {
            holder.llRootLinearLayout.setBackgroundColor(context.getResources().getColor(R.color.red));
        } else if (coinReimburseResponses.get(i).getIsTransfer().equalsIgnoreCase("inprocess")) {
            holder.llRootLinearLayout.setBackgroundColor(context.getResources().getColor(R.color.yellow));
        }
    }


    @Override
    public int getItemCount() {
        return coinReimburseResponses.size();
    }

    /**
     * Looks up each row's views once per inflated layout, so binds skip findViewById.
     */
    public static class ActivityHolder extends RecyclerView.ViewHolder {
        TextView txAmount, txDate, txStatus, txExpand, txConversionRate, txMessage, txTransferMedium, txClickLess;
        LinearLayout detailsLinearLayout, llRootLinearLayout;

        public ActivityHolder(View view) {
            super(view);
            txAmount = (TextView) view.findViewById(R.id.tvamount);
            txDate = (TextView) view.findViewById(R.id.tvdate);
            txStatus = (TextView) view.findViewById(R.id.tvstatus);
            txExpand = (TextView) view.findViewById(R.id.tvclick);
            txConversionRate = (TextView) view.findViewById(R.id.tx_conversion_rate);
            txMessage = (TextView) view.findViewById(R.id.tx_message);
            txTransferMedium = (TextView) view.findViewById(R.id.tx_transfer_details);
            txClickLess = (TextView) view.findViewById(R.id.tv_click_less);
            detailsLinearLayout = (LinearLayout) view.findViewById(R.id.ll_detils);
            llRootLinearLayout = (LinearLayout) view.findViewById(R.id.root);
        }

    }

}
