/*
 * Holds references to every view of the add_account_payment_types form. These are EditText inputs,
 * three RadioButtons and the RadioGroup paymentmodegroup, two Buttons, a SwipeRefreshLayout, two
 * LinearLayout sections, a label, and seven plain views named view through view6. inflate creates
 * the layout, and bind finds all 24 children by id in declared order before calling the
 * constructor. The first absent id stops the search and is reported in a NullPointerException, so
 * no partly filled instance is returned.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

public final class AddAccountPaymentTypesBinding implements ViewBinding {
  /**
   * The form's LinearLayout root, returned by getRoot. bind casts the view it is given to
   * LinearLayout when constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText aadhar;

  @NonNull
  public final EditText accountNumber;

  /**
   * Typed as LinearLayout. Assigning the generic findViewById result to that type means a view
   * with id bank_details of another class throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout bankDetails;

  @NonNull
  public final EditText bankName;

  @NonNull
  public final EditText branchName;

  @NonNull
  public final Button btUpdateInfo;

  @NonNull
  public final EditText fullName;

  @NonNull
  public final EditText ifsc;

  /**
   * neft, paytm and upi are looked up from the whole tree, like paymentmodegroup. bind does not
   * check that they sit inside that group.
   */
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
  public final Button submit;

  @NonNull
  public final RadioButton upi;

  @NonNull
  public final LinearLayout upiPaytmDetails;

  /**
   * Declared as plain View, so any widget under ids view through view6 satisfies bind; only
   * presence is checked.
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

  /**
   * Parameters follow the field order, and bind passes them in that same order. Adding a view
   * means changing this signature, the field list and the call in bind together.
   */
  private AddAccountPaymentTypesBinding(@NonNull LinearLayout rootView, @NonNull EditText aadhar,
      @NonNull EditText accountNumber, @NonNull LinearLayout bankDetails, @NonNull EditText bankName,
      @NonNull EditText branchName, @NonNull Button btUpdateInfo, @NonNull EditText fullName,
      @NonNull EditText ifsc, @NonNull RadioButton neft, @NonNull TextView paymentLabel,
      @NonNull RadioGroup paymentmodegroup, @NonNull RadioButton paytm,
      @NonNull EditText paytmUpiId, @NonNull SwipeRefreshLayout refresh, @NonNull Button submit,
      @NonNull RadioButton upi, @NonNull LinearLayout upiPaytmDetails, @NonNull View view,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View view5, @NonNull View view6) {
    this.rootView = rootView;
    this.aadhar = aadhar;
    this.accountNumber = accountNumber;
    this.bankDetails = bankDetails;
    this.bankName = bankName;
    this.branchName = branchName;
    this.btUpdateInfo = btUpdateInfo;
    this.fullName = fullName;
    this.ifsc = ifsc;
    this.neft = neft;
    this.paymentLabel = paymentLabel;
    this.paymentmodegroup = paymentmodegroup;
    this.paytm = paytm;
    this.paytmUpiId = paytmUpiId;
    this.refresh = refresh;
    this.submit = submit;
    this.upi = upi;
    this.upiPaytmDetails = upiPaytmDetails;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddAccountPaymentTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddAccountPaymentTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters here; the inflater does not attach the
    // view.
    View root = inflater.inflate(R.layout.add_account_payment_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddAccountPaymentTypesBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Example: with ifsc present but neft absent, the lookups from aadhar through ifsc succeed. id
    // then becomes R.id.neft, the break fires, and payment_label and every later id are never
    // searched.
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

      // The id is bank_details while the field is bankDetails. Ids with underscores map to
      // camel-case names throughout this method, e.g. bt_update_Info to btUpdateInfo and
      // paytm_upi_id to paytmUpiId.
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

      id = R.id.branchName;
      EditText branchName = rootView.findViewById(id);
      if (branchName == null) {
        break missingId;
      }

      id = R.id.bt_update_Info;
      Button btUpdateInfo = rootView.findViewById(id);
      if (btUpdateInfo == null) {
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

      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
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

      // These seven lookups make the whole binding fail if any of view through view6 is removed
      // from the layout, even though each is typed only as View.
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

      // The root cast comes last, so a missing child is reported before a root of the wrong type
      // would raise ClassCastException.
      return new AddAccountPaymentTypesBinding((LinearLayout) rootView, aadhar, accountNumber,
          bankDetails, bankName, branchName, btUpdateInfo, fullName, ifsc, neft, paymentLabel,
          paymentmodegroup, paytm, paytmUpiId, refresh, submit, upi, upiPaytmDetails, view, view1,
          view2, view3, view4, view5, view6);
    }
    // The message ends with the name from getResourceName, of the form package:id/entry, for the
    // id left in place by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
