/*
 * Wraps an inflated reimbursement item layout whose root is a CardView, resolving ten descendant
 * views once so callers can read them as fields instead of repeating lookups. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or pass an
 * already inflated view straight to bind. The instance holds only final references, so its set of
 * views is fixed for its lifetime.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

public final class ItemLayoutReimburseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llDetils;

  /**
   * Found by the id root inside the card, so it is a different view from the CardView that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvClickLess;

  @NonNull
  public final TextView tvamount;

  @NonNull
  public final TextView tvclick;

  @NonNull
  public final TextView tvdate;

  @NonNull
  public final TextView tvstatus;

  @NonNull
  public final TextView txConversionRate;

  @NonNull
  public final TextView txMessage;

  @NonNull
  public final TextView txTransferDetails;

  private ItemLayoutReimburseBinding(@NonNull CardView rootView, @NonNull LinearLayout llDetils,
      @NonNull LinearLayout root, @NonNull TextView tvClickLess, @NonNull TextView tvamount,
      @NonNull TextView tvclick, @NonNull TextView tvdate, @NonNull TextView tvstatus,
      @NonNull TextView txConversionRate, @NonNull TextView txMessage,
      @NonNull TextView txTransferDetails) {
    this.rootView = rootView;
    this.llDetils = llDetils;
    this.root = root;
    this.tvClickLess = tvClickLess;
    this.tvamount = tvamount;
    this.tvclick = tvclick;
    this.tvdate = tvdate;
    this.tvstatus = tvstatus;
    this.txConversionRate = txConversionRate;
    this.txMessage = txMessage;
    this.txTransferDetails = txTransferDetails;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutReimburseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutReimburseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for it; attachToRoot
    // stays false and attaching is done by hand below, so when attachToParent is true the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_layout_reimburse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutReimburseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching, so when a lookup comes back null and breaks
    // out of the labelled block, id still names the first missing view.
    int id;
    missingId: {
      id = R.id.ll_detils;
      LinearLayout llDetils = rootView.findViewById(id);
      if (llDetils == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_click_less;
      TextView tvClickLess = rootView.findViewById(id);
      if (tvClickLess == null) {
        break missingId;
      }

      id = R.id.tvamount;
      TextView tvamount = rootView.findViewById(id);
      if (tvamount == null) {
        break missingId;
      }

      id = R.id.tvclick;
      TextView tvclick = rootView.findViewById(id);
      if (tvclick == null) {
        break missingId;
      }

      id = R.id.tvdate;
      TextView tvdate = rootView.findViewById(id);
      if (tvdate == null) {
        break missingId;
      }

      id = R.id.tvstatus;
      TextView tvstatus = rootView.findViewById(id);
      if (tvstatus == null) {
        break missingId;
      }

      id = R.id.tx_conversion_rate;
      TextView txConversionRate = rootView.findViewById(id);
      if (txConversionRate == null) {
        break missingId;
      }

      id = R.id.tx_message;
      TextView txMessage = rootView.findViewById(id);
      if (txMessage == null) {
        break missingId;
      }

      id = R.id.tx_transfer_details;
      TextView txTransferDetails = rootView.findViewById(id);
      if (txTransferDetails == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a CardView, even when every
      // child was found.
      return new ItemLayoutReimburseBinding((CardView) rootView, llDetils, root, tvClickLess,
          tvamount, tvclick, tvdate, tvstatus, txConversionRate, txMessage, txTransferDetails);
    }
    // Resolves the numeric id of the first missing view into its full resource name, so the
    // exception names the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
