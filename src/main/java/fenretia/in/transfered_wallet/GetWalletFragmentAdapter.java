/*
 * Binds the server's list of reimbursement requests into expandable cards in a RecyclerView.
 * GetWalletReimburseFragment builds this adapter from a reply's results and a Context.
 * onCreateViewHolder inflates one card per row, and onBindViewHolder fills the card's texts and
 * status color. Every bind puts the row back in its collapsed state, and two text views in the
 * card open and close its details panel.
 */
package fenretia.in.transfered_wallet;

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
import fenretia.in.response.GetWalletReimburse;

public class GetWalletFragmentAdapter extends RecyclerView.Adapter<GetWalletFragmentAdapter.ActivityHolder> {
    /**
     * Holds the rows. The constructor replaces this empty list with the caller's list by
     * reference, so getItemCount and every bind read that same list.
     */
    List<GetWalletReimburse.Result> walletReimburseResponses = new ArrayList<GetWalletReimburse.Result>();
    /**
     * Used only to resolve the status background colors.
     */
    Context context;

    public GetWalletFragmentAdapter(List<GetWalletReimburse.Result> walletReimburseResponses,Context context) {
        this.walletReimburseResponses = walletReimburseResponses;
        this.context = context;
    }

    @Override
    public ActivityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row view itself.
        return new ActivityHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_reimburse,parent,false));
    }

    @Override
    public void onBindViewHolder(GetWalletFragmentAdapter.ActivityHolder holder, int position) {
        // Each of these lines calls toString on the getter's result, so the amount, status,
        // message and transfer medium must be non-null for every row.
        holder.txAmount.setText("Amount: " + walletReimburseResponses.get(position).getTotalAmount().toString());
        // Keeps only the text before the first T of createdAt and passes it to
        // Utils.parseDateToddMMyyyy for display; for example "abcTdef" passes "abc".
        holder.txDate.setText(Utils.parseDateToddMMyyyy(walletReimburseResponses.get(position).getCreatedAt().split("T")[0]));
        holder.txStatus.setText("Status: " + walletReimburseResponses.get(position).getIsTransfer().toString());
        holder.txMessage.setText("Message: " + walletReimburseResponses.get(position).getMessage().toString());
        // The line labelled Transfer shows the transfer medium.
        holder.txConversionRate.setText("Transfer: " + walletReimburseResponses.get(position).getTransferMedium().toString());
        // Rows are recycled, so the collapsed state is reset on every bind; otherwise a row could
        // show up expanded because another item was opened in that view before.
        holder.txExpand.setVisibility(View.VISIBLE);
        holder.txClickLess.setVisibility(View.GONE);
        holder.detailsLinearLayout.setVisibility(View.GONE);
        // New listeners replace the earlier ones on each bind, and they capture this holder, so
        // they act on whichever item the card currently shows.
        holder.txExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expanding swaps the expand text for the collapse text and shows the details
                // panel; txTransferMedium is hidden in both directions.
                holder.txExpand.setVisibility(View.GONE);
                holder.txClickLess.setVisibility(View.VISIBLE);
                holder.txTransferMedium.setVisibility(View.GONE);
                holder.detailsLinearLayout.setVisibility(View.VISIBLE);
            }
        });

        holder.txClickLess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.txExpand.setVisibility(View.VISIBLE);
                holder.txClickLess.setVisibility(View.GONE);
                holder.txTransferMedium.setVisibility(View.GONE);
                holder.detailsLinearLayout.setVisibility(View.GONE);
            }
        });
        // The status picks the card background, matched without regard to case: complete gives
        // green2, pending gives red, inprocess gives yellow. Any other value sets no color in this
        // bind.
        if (walletReimburseResponses.get(position).getIsTransfer().equalsIgnoreCase("complete")){
            holder.llRootLinearLayout.setBackgroundColor(context.getResources().getColor(R.color.green2));
        }else if (walletReimburseResponses.get(position).getIsTransfer().equalsIgnoreCase("pending")){
            holder.llRootLinearLayout.setBackgroundColor(context.getResources().getColor(R.color.red));
        }else if (walletReimburseResponses.get(position).getIsTransfer().equalsIgnoreCase("inprocess")){
            holder.llRootLinearLayout.setBackgroundColor(context.getResources().getColor(R.color.yellow));
        }
    }

    @Override
    public int getItemCount() {
        return walletReimburseResponses.size();
    }

    /**
     * Looks up the card's views once per inflated row, so binds don't repeat findViewById.
     */
    public static class ActivityHolder extends RecyclerView.ViewHolder {
        TextView txAmount,txDate,txStatus,txExpand,txConversionRate,txMessage,txTransferMedium,txClickLess;
        LinearLayout detailsLinearLayout,llRootLinearLayout;
        public ActivityHolder(View itemView) {
            super(itemView);
            txAmount = (TextView)itemView.findViewById(R.id.tvamount);
            txDate = (TextView)itemView.findViewById(R.id.tvdate);
            txStatus = (TextView)itemView.findViewById(R.id.tvstatus);
            txExpand = (TextView)itemView.findViewById(R.id.tvclick);
            txConversionRate = (TextView)itemView.findViewById(R.id.tx_conversion_rate);
            txMessage = (TextView)itemView.findViewById(R.id.tx_message);
            txTransferMedium = (TextView)itemView.findViewById(R.id.tx_transfer_details);
            txClickLess = (TextView)itemView.findViewById(R.id.tv_click_less);
            detailsLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_detils);
            llRootLinearLayout = (LinearLayout) itemView.findViewById(R.id.root);
        }
    }
}
