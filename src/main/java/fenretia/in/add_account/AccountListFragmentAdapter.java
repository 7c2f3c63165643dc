/*
 * Renders reimbursement records in a RecyclerView, one row per entry, showing the amount, date,
 * status, message and transfer medium. Each row has a collapsible detail area and a background
 * colour set by its transfer status. Expanded state lives in expandedPositions, keyed by adapter
 * position; every bind reads that set, and the expand and collapse taps write to it.
 */
package fenretia.in.add_account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import fenretia.in.R;
import fenretia.in.Utils;
import fenretia.in.response.GetCoinReimburseResponse;

public class AccountListFragmentAdapter extends RecyclerView.Adapter<AccountListFragmentAdapter.ActivityHolder> {
    /**
     * The list passed to the constructor is held by reference and replaces this initial empty
     * list.
     */
    List<GetCoinReimburseResponse.Result> coinReimburseResponses = new ArrayList<>();
    Context context;
    /**
     * Keyed by adapter position rather than by item, so the recorded entries stay tied to
     * positions if the list contents change.
     */
    private final Set<Integer> expandedPositions = new HashSet<>();

    public AccountListFragmentAdapter(List<GetCoinReimburseResponse.Result> list, Context context) {
        this.coinReimburseResponses = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ActivityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ActivityHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_account_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ActivityHolder holder, int position) {
        holder.txAmount.setText("Amount: " + coinReimburseResponses.get(position).getTotalAmount().toString());

        // Only the text before the first "T" of createdAt is passed to Utils.parseDateToddMMyyyy.
        holder.txDate.setText(Utils.parseDateToddMMyyyy(coinReimburseResponses.get(position).getCreatedAt().split("T")[0]));

        holder.txStatus.setText("Status: " + coinReimburseResponses.get(position).getIsTransfer().toString());
        holder.txMessage.setText("Message: " + coinReimburseResponses.get(position).getMessage().toString());
        holder.txTransferMedium.setText("Transfer: " + coinReimburseResponses.get(position).getTransferMedium().toString());
        holder.txConversionRate.setText("Conversion: " + coinReimburseResponses.get(position).getConversionRate().toString());

        // Which rows are expanded is recorded per position and restored on every bind.
        boolean expanded = expandedPositions.contains(position);
        holder.txExpand.setVisibility(expanded ? View.GONE : View.VISIBLE);
        holder.txClickLess.setVisibility(expanded ? View.VISIBLE : View.GONE);
        // The conversion rate is shown only while the row is expanded, together with the details
        // layout.
        holder.txConversionRate.setVisibility(expanded ? View.VISIBLE : View.GONE);
        holder.detailsLinearLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
        holder.txExpand.setOnClickListener(v -> {
            // The position is read when the tap happens, not taken from the bound position, so the
            // correct row is recorded after the holder has been reused or shifted.
            expandedPositions.add(holder.getAdapterPosition());
            holder.txExpand.setVisibility(View.GONE);
            holder.txClickLess.setVisibility(View.VISIBLE);
            holder.txConversionRate.setVisibility(View.VISIBLE);
            holder.detailsLinearLayout.setVisibility(View.VISIBLE);

        });
        holder.txClickLess.setOnClickListener(v -> {
            expandedPositions.remove(holder.getAdapterPosition());
            holder.txExpand.setVisibility(View.VISIBLE);
            holder.txClickLess.setVisibility(View.GONE);
            holder.txConversionRate.setVisibility(View.GONE);
            holder.detailsLinearLayout.setVisibility(View.GONE);
        });
        // Status is compared ignoring case: "complete" is green, "pending" red and "inprocess"
        // yellow. Any other status sets no colour, so a recycled row keeps the colour of the row
        // it last showed.
        if (coinReimburseResponses.get(position).getIsTransfer().equalsIgnoreCase("complete")) {
            holder.llRootLinearLayout.setBackgroundColor(context.getResources().getColor(R.color.green2));
        } else if (coinReimburseResponses.get(position).getIsTransfer().equalsIgnoreCase("pending")) {
            holder.llRootLinearLayout.setBackgroundColor(context.getResources().getColor(R.color.red));
        } else if (coinReimburseResponses.get(position).getIsTransfer().equalsIgnoreCase("inprocess")) {
            holder.llRootLinearLayout.setBackgroundColor(context.getResources().getColor(R.color.yellow));
        }
    }

    @Override
    public int getItemCount() {
        return coinReimburseResponses.size();
    }

    /**
     * Looks up every row view once per inflated row, so onBindViewHolder only sets text,
     * visibility and colour.
     */
    public static class ActivityHolder extends RecyclerView.ViewHolder {
        TextView txAmount;
        TextView txDate;
        TextView txStatus;
        TextView txExpand;
        TextView txConversionRate;
        TextView txMessage;
        TextView txTransferMedium;
        TextView txClickLess;

        LinearLayout detailsLinearLayout;
        LinearLayout llRootLinearLayout;

        public ActivityHolder(@NonNull View itemView) {
            super(itemView);
            txAmount = itemView.findViewById(R.id.tvamount);
            txDate = itemView.findViewById(R.id.tvdate);
            txStatus = itemView.findViewById(R.id.tvstatus);
            txExpand = itemView.findViewById(R.id.tvclick);
            txConversionRate = itemView.findViewById(R.id.tx_conversion_rate);
            txMessage = itemView.findViewById(R.id.tx_message);
            txTransferMedium = itemView.findViewById(R.id.tx_transfer_details);
            txClickLess = itemView.findViewById(R.id.tv_click_less);
            detailsLinearLayout = itemView.findViewById(R.id.ll_detils);
            llRootLinearLayout = itemView.findViewById(R.id.root);


        }
    }
}
