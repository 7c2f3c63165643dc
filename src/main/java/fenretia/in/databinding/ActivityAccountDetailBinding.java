/*
 * Holds typed references to every view in the account detail layout, so callers reach them without
 * repeated lookups. Either inflate overload creates the layout and passes its root to bind, or
 * bind is called on an existing view. bind looks up each required ID in order and builds the
 * object only when all are found. A missing view stops the lookups and raises a
 * NullPointerException naming that ID, so a returned instance never has a null field. The bank
 * details section is exposed as a nested BankDetailBinding rather than as a raw view.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import fenretia.in.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Every view field is
 * public and final and is set once in the private constructor.
 */
public final class ActivityAccountDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and returned by getRoot. bind casts it to
   * LinearLayout, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText aadhar;

  @NonNull
  public final EditText accountNumber;

  @NonNull
  public final LinearLayout bankDetails;

  @NonNull
  public final EditText bankName;

  /**
   * Wraps the included bank detail section. Its child views are reached through this nested
   * binding, not through fields of this class.
   */
  @NonNull
  public final BankDetailBinding bankdetails;

  @NonNull
  public final EditText branchName;

  @NonNull
  public final Button btContinue;

  @NonNull
  public final Button btUpdateInfo;

  @NonNull
  public final LinearLayout coin;

  @NonNull
  public final Button edit;

  @NonNull
  public final EditText fullName;

  @NonNull
  public final EditText ifsc;

  @NonNull
  public final RadioButton neft;

  @NonNull
  public final TextView paymentLabel;

  @NonNull
  public final RadioGroup paymentmodegroup;

  @NonNull
  public final RadioButton paytm;

  @NonNull
  public final EditText paytmUpiId;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView showFullName;

  @NonNull
  public final TextView showUpiPaytmId;

  @NonNull
  public final TextView showUpiPaytmIdLabel;

  @NonNull
  public final Button submit;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RadioButton upi;

  @NonNull
  public final LinearLayout upiPaytmDetails;

  @NonNull
  public final LinearLayout upiPaytmExist;

  /**
   * view through view6 are typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private so that bind, which checks every lookup for null first, is the only way to create an
   * instance.
   */
  private ActivityAccountDetailBinding(@NonNull LinearLayout rootView, @NonNull EditText aadhar,
      @NonNull EditText accountNumber, @NonNull LinearLayout bankDetails,
      @NonNull EditText bankName, @NonNull BankDetailBinding bankdetails,
      @NonNull EditText branchName, @NonNull Button btContinue, @NonNull Button btUpdateInfo,
      @NonNull LinearLayout coin, @NonNull Button edit, @NonNull EditText fullName,
      @NonNull EditText ifsc, @NonNull RadioButton neft, @NonNull TextView paymentLabel,
      @NonNull RadioGroup paymentmodegroup, @NonNull RadioButton paytm,
      @NonNull EditText paytmUpiId, @NonNull SwipeRefreshLayout refresh,
      @NonNull TextView showFullName, @NonNull TextView showUpiPaytmId,
      @NonNull TextView showUpiPaytmIdLabel, @NonNull Button submit, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbar, @NonNull RadioButton upi, @NonNull LinearLayout upiPaytmDetails,
      @NonNull LinearLayout upiPaytmExist, @NonNull View view, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5,
      @NonNull View view6, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.aadhar = aadhar;
    this.accountNumber = accountNumber;
    this.bankDetails = bankDetails;
    this.bankName = bankName;
    this.bankdetails = bankdetails;
    this.branchName = branchName;
    this.btContinue = btContinue;
    this.btUpdateInfo = btUpdateInfo;
    this.coin = coin;
    this.edit = edit;
    this.fullName = fullName;
    this.ifsc = ifsc;
    this.neft = neft;
    this.paymentLabel = paymentLabel;
    this.paymentmodegroup = paymentmodegroup;
    this.paytm = paytm;
    this.paytmUpiId = paytmUpiId;
    this.refresh = refresh;
    this.showFullName = showFullName;
    this.showUpiPaytmId = showUpiPaytmId;
    this.showUpiPaytmIdLabel = showUpiPaytmIdLabel;
    this.submit = submit;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.upi = upi;
    this.upiPaytmDetails = upiPaytmDetails;
    this.upiPaytmExist = upiPaytmExist;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.viewpager = viewpager;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-based layout params and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, because parent.addView is called
   * on it.
   */
  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attaching is left to
    // the addView below. Inflating with attach set to true would return the parent instead of the
    // layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_account_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required IDs, such as a view that is already
   * inflated or set as content. The lookups call findViewById on rootView, which covers the view
   * itself and its descendants.
   */
  @NonNull
  public static ActivityAccountDetailBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it still holds the ID of the lookup
    // that failed.
    int id;
    // Each step assigns id before its lookup and breaks out on null, so only the first missing
    // view is reported. For example, if the ifsc view is absent, the lookups from neft onward
    // never run and the message names the ifsc resource.
    missingId: {
      id = R.id.aadhar;
      EditText aadhar = rootView.findViewById(id);
      if (aadhar == null) {
        break missingId;
      }

      id = R.id.accountNumber;
      EditText accountNumber = rootView.findViewById(id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.bank_details;
      LinearLayout bankDetails = rootView.findViewById(id);
      if (bankDetails == null) {
        break missingId;
      }

      id = R.id.bankName;
      EditText bankName = rootView.findViewById(id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bankdetails;
      // Looked up as a plain View because it is the root of an included layout. It is then handed
      // to BankDetailBinding.bind to bind that layout's own views.
      View bankdetails = rootView.findViewById(id);
      if (bankdetails == null) {
        break missingId;
      }
      // Called before the remaining lookups, so this nested bind runs even if a later ID turns out
      // to be missing.
      BankDetailBinding bindingBankdetails = BankDetailBinding.bind(bankdetails);

      id = R.id.branchName;
      EditText branchName = rootView.findViewById(id);
      if (branchName == null) {
        break missingId;
      }

      id = R.id.bt_continue;
      Button btContinue = rootView.findViewById(id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.bt_update_Info;
      Button btUpdateInfo = rootView.findViewById(id);
      if (btUpdateInfo == null) {
        break missingId;
      }

      id = R.id.coin;
      LinearLayout coin = rootView.findViewById(id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.edit;
      Button edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.full_name;
      EditText fullName = rootView.findViewById(id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.ifsc;
      EditText ifsc = rootView.findViewById(id);
      if (ifsc == null) {
        break missingId;
      }

      id = R.id.neft;
      RadioButton neft = rootView.findViewById(id);
      if (neft == null) {
        break missingId;
      }

      id = R.id.payment_label;
      TextView paymentLabel = rootView.findViewById(id);
      if (paymentLabel == null) {
        break missingId;
      }

      id = R.id.paymentmodegroup;
      RadioGroup paymentmodegroup = rootView.findViewById(id);
      if (paymentmodegroup == null) {
        break missingId;
      }

      id = R.id.paytm;
      RadioButton paytm = rootView.findViewById(id);
      if (paytm == null) {
        break missingId;
      }

      id = R.id.paytm_upi_id;
      EditText paytmUpiId = rootView.findViewById(id);
      if (paytmUpiId == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.show_full_name;
      TextView showFullName = rootView.findViewById(id);
      if (showFullName == null) {
        break missingId;
      }

      id = R.id.show_upi_paytm_id;
      TextView showUpiPaytmId = rootView.findViewById(id);
      if (showUpiPaytmId == null) {
        break missingId;
      }

      id = R.id.show_upi_paytm_id_label;
      TextView showUpiPaytmIdLabel = rootView.findViewById(id);
      if (showUpiPaytmIdLabel == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.upi;
      RadioButton upi = rootView.findViewById(id);
      if (upi == null) {
        break missingId;
      }

      id = R.id.upi_paytm_details;
      LinearLayout upiPaytmDetails = rootView.findViewById(id);
      if (upiPaytmDetails == null) {
        break missingId;
      }

      id = R.id.upi_paytm_exist;
      LinearLayout upiPaytmExist = rootView.findViewById(id);
      if (upiPaytmExist == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView to LinearLayout happens
      // here, after all ID checks.
      return new ActivityAccountDetailBinding((LinearLayout) rootView, aadhar, accountNumber,
          bankDetails, bankName, bindingBankdetails, branchName, btContinue, btUpdateInfo, coin,
          edit, fullName, ifsc, neft, paymentLabel, paymentmodegroup, paytm, paytmUpiId, refresh,
          showFullName, showUpiPaytmId, showUpiPaytmIdLabel, submit, tabs, toolbar, upi,
          upiPaytmDetails, upiPaytmExist, view, view1, view2, view3, view4, view5, view6, viewpager);
    }
    // getResourceName gives the full package:type/entry name, so the message points to the exact
    // ID missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, which keeps the method's
    // non-null contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
