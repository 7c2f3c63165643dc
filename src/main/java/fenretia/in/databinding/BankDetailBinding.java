/*
 * Binds the bank_detail layout: four text fields, two buttons and a nested LinearLayout, all held
 * in final fields beside the LinearLayout root. Inflation and manual binding share bind. bind
 * checks seven ids one by one and either returns a fully populated holder or throws, so a
 * constructed holder never has a null field.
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
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

public final class BankDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountNo;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView branchName;

  @NonNull
  public final Button btContinue;

  @NonNull
  public final Button edit;

  @NonNull
  public final TextView ifscCode;

  @NonNull
  public final LinearLayout upiPaytmExist;

  private BankDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView accountNo,
      @NonNull TextView bankName, @NonNull TextView branchName, @NonNull Button btContinue,
      @NonNull Button edit, @NonNull TextView ifscCode, @NonNull LinearLayout upiPaytmExist) {
    this.rootView = rootView;
    this.accountNo = accountNo;
    this.bankName = bankName;
    this.branchName = branchName;
    this.btContinue = btContinue;
    this.edit = edit;
    this.ifscCode = ifscCode;
    this.upiPaytmExist = upiPaytmExist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attaching is done
    // explicitly below, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.bank_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is account_no, bank_name, branch_name, bt_continue, edit, ifsc_code,
    // upi_paytm_exist. The first null breaks out with id still set to that entry, so if edit and
    // ifsc_code are both missing, the message names edit.
    missingId: {
      id = R.id.account_no;
      TextView accountNo = rootView.findViewById(id);
      if (accountNo == null) {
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

      id = R.id.bt_continue;
      // findViewById is generic, so a view found under this id that is not a Button throws
      // ClassCastException on assignment instead of taking the missing-id path.
      Button btContinue = rootView.findViewById(id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.edit;
      Button edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.ifsc_code;
      TextView ifscCode = rootView.findViewById(id);
      if (ifscCode == null) {
        break missingId;
      }

      id = R.id.upi_paytm_exist;
      LinearLayout upiPaytmExist = rootView.findViewById(id);
      if (upiPaytmExist == null) {
        break missingId;
      }

      // The root type is not checked until this cast, so a root of another type passes all seven
      // lookups and then fails with ClassCastException.
      return new BankDetailBinding((LinearLayout) rootView, accountNo, bankName, branchName,
          btContinue, edit, ifscCode, upiPaytmExist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from getResourceName rather than the raw integer id,
    // so the missing view can be located in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
