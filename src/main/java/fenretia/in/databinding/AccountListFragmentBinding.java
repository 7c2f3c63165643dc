/*
 * Binds the account_list_fragment layout, whose root is a LinearLayout, to typed references for
 * eighteen required descendants: text views, buttons, three LinearLayout sections and a
 * SwipeRefreshLayout. inflate builds the tree and gives its root to bind. bind looks up each ID in
 * field order and either returns a binding holding all of them or throws a NullPointerException
 * naming the first ID it could not find. No field can be null once an instance exists.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

public final class AccountListFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout; refresh is found inside it rather than being the root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountNo;

  @NonNull
  public final TextView bankDefault;

  @NonNull
  public final LinearLayout bankExist;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView branchName;

  @NonNull
  public final TextView ifscCode;

  @NonNull
  public final Button kyc;

  @NonNull
  public final TextView paytmDefault;

  @NonNull
  public final LinearLayout paytmExist;

  @NonNull
  public final TextView paytmShowFullName;

  /**
   * Typed as SwipeRefreshLayout, so the refresh ID must belong to that widget class or a subclass,
   * or the assignment in bind throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView showPaytmId;

  @NonNull
  public final TextView showPaytmIdLabel;

  @NonNull
  public final TextView showUpiFullName;

  @NonNull
  public final TextView showUpiId;

  @NonNull
  public final TextView upiDefault;

  @NonNull
  public final LinearLayout upiExist;

  @NonNull
  public final Button viewKyc;

  /**
   * Private, so instances come only from bind, after all eighteen lookups have returned non-null
   * views.
   */
  private AccountListFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView accountNo,
      @NonNull TextView bankDefault, @NonNull LinearLayout bankExist, @NonNull TextView bankName,
      @NonNull TextView branchName, @NonNull TextView ifscCode, @NonNull Button kyc,
      @NonNull TextView paytmDefault, @NonNull LinearLayout paytmExist,
      @NonNull TextView paytmShowFullName, @NonNull SwipeRefreshLayout refresh,
      @NonNull TextView showPaytmId, @NonNull TextView showPaytmIdLabel,
      @NonNull TextView showUpiFullName, @NonNull TextView showUpiId, @NonNull TextView upiDefault,
      @NonNull LinearLayout upiExist, @NonNull Button viewKyc) {
    this.rootView = rootView;
    this.accountNo = accountNo;
    this.bankDefault = bankDefault;
    this.bankExist = bankExist;
    this.bankName = bankName;
    this.branchName = branchName;
    this.ifscCode = ifscCode;
    this.kyc = kyc;
    this.paytmDefault = paytmDefault;
    this.paytmExist = paytmExist;
    this.paytmShowFullName = paytmShowFullName;
    this.refresh = refresh;
    this.showPaytmId = showPaytmId;
    this.showPaytmIdLabel = showPaytmIdLabel;
    this.showUpiFullName = showUpiFullName;
    this.showUpiId = showUpiId;
    this.upiDefault = upiDefault;
    this.upiExist = upiExist;
    this.viewKyc = viewKyc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the root is added below, so a null
    // parent then fails with NullPointerException.
    View root = inflater.inflate(R.layout.account_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountListFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error after a break names the view that was missing.
    int id;
    // Lookups stop at the first null in this order. If both kyc and view_kyc are missing, only kyc
    // is reported, as "Missing required view with ID: " plus its package:type/entry resource name.
    missingId: {
      id = R.id.account_no;
      TextView accountNo = rootView.findViewById(id);
      if (accountNo == null) {
        break missingId;
      }

      id = R.id.bank_default;
      TextView bankDefault = rootView.findViewById(id);
      if (bankDefault == null) {
        break missingId;
      }

      id = R.id.bank_exist;
      // findViewById casts to the declared variable type, so an ID that exists but belongs to a
      // different widget class throws ClassCastException here rather than reaching the
      // missing-view path.
      LinearLayout bankExist = rootView.findViewById(id);
      if (bankExist == null) {
        break missingId;
      }

      id = R.id.bank_name;
      TextView bankName = rootView.findViewById(id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.branch_name;
      TextView branchName = rootView.findViewById(id);
      if (branchName == null) {
        break missingId;
      }

      id = R.id.ifsc_code;
      TextView ifscCode = rootView.findViewById(id);
      if (ifscCode == null) {
        break missingId;
      }

      id = R.id.kyc;
      Button kyc = rootView.findViewById(id);
      if (kyc == null) {
        break missingId;
      }

      id = R.id.paytm_default;
      TextView paytmDefault = rootView.findViewById(id);
      if (paytmDefault == null) {
        break missingId;
      }

      id = R.id.paytm_exist;
      LinearLayout paytmExist = rootView.findViewById(id);
      if (paytmExist == null) {
        break missingId;
      }

      id = R.id.paytm_show_full_name;
      TextView paytmShowFullName = rootView.findViewById(id);
      if (paytmShowFullName == null) {
        break missingId;
      }

      id = R.id.refresh;
      // The same typed lookup applies here: the view must be a SwipeRefreshLayout, not just any
      // view with this ID.
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.show_paytm_id;
      TextView showPaytmId = rootView.findViewById(id);
      if (showPaytmId == null) {
        break missingId;
      }

      id = R.id.show_paytm_id_label;
      TextView showPaytmIdLabel = rootView.findViewById(id);
      if (showPaytmIdLabel == null) {
        break missingId;
      }

      id = R.id.show_upi_full_name;
      TextView showUpiFullName = rootView.findViewById(id);
      if (showUpiFullName == null) {
        break missingId;
      }

      id = R.id.show_upi_id;
      TextView showUpiId = rootView.findViewById(id);
      if (showUpiId == null) {
        break missingId;
      }

      id = R.id.upi_default;
      TextView upiDefault = rootView.findViewById(id);
      if (upiDefault == null) {
        break missingId;
      }

      id = R.id.upi_exist;
      LinearLayout upiExist = rootView.findViewById(id);
      if (upiExist == null) {
        break missingId;
      }

      id = R.id.view_kyc;
      Button viewKyc = rootView.findViewById(id);
      if (viewKyc == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new AccountListFragmentBinding((LinearLayout) rootView, accountNo, bankDefault,
          bankExist, bankName, branchName, ifscCode, kyc, paytmDefault, paytmExist,
          paytmShowFullName, refresh, showPaytmId, showPaytmIdLabel, showUpiFullName, showUpiId,
          upiDefault, upiExist, viewKyc);
    }
    // Reached whenever the labeled block is left early; getResourceName converts the remembered ID
    // back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
