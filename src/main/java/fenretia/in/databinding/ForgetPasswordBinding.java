/*
 * Gives typed access to the views of the forget_password layout, whose root is a RelativeLayout.
 * inflate builds the tree and passes its root to bind, which finds nine views by id in declaration
 * order and throws at the first missing one. Only when all nine are found does the private
 * constructor store them, with the root, in final fields.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

public final class ForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btGo;

  @NonNull
  public final TextView btnOtp;

  /**
   * Typed as the androidx CardView, so the view with id cv must be that class or a subclass; any
   * other class fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final CardView cv;

  @NonNull
  public final EditText etConfirmPwd;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etOtp;

  @NonNull
  public final LinearLayout linearPassword;

  @NonNull
  public final TextView loginAgain;

  private ForgetPasswordBinding(@NonNull RelativeLayout rootView, @NonNull Button btGo,
      @NonNull TextView btnOtp, @NonNull CardView cv, @NonNull EditText etConfirmPwd,
      @NonNull EditText etEmail, @NonNull EditText etNewPwd, @NonNull EditText etOtp,
      @NonNull LinearLayout linearPassword, @NonNull TextView loginAgain) {
    this.rootView = rootView;
    this.btGo = btGo;
    this.btnOtp = btnOtp;
    this.cv = cv;
    this.etConfirmPwd = etConfirmPwd;
    this.etEmail = etEmail;
    this.etNewPwd = etNewPwd;
    this.etOtp = etOtp;
    this.linearPassword = linearPassword;
    this.loginAgain = loginAgain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes get no params from a container and the
    // tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root, which bind casts to RelativeLayout;
    // returning parent instead would make that cast depend on the parent's type. addView then
    // attaches the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in {@code id}.
    int id;
    // If both et_email and et_otp are missing, the break at et_email fires first, so only et_email
    // is named in the exception.
    missingId: {
      id = R.id.bt_go;
      Button btGo = rootView.findViewById(id);
      if (btGo == null) {
        break missingId;
      }

      id = R.id.btn_otp;
      TextView btnOtp = rootView.findViewById(id);
      if (btnOtp == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = rootView.findViewById(id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.et_confirm_pwd;
      EditText etConfirmPwd = rootView.findViewById(id);
      if (etConfirmPwd == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      EditText etNewPwd = rootView.findViewById(id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.et_otp;
      EditText etOtp = rootView.findViewById(id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.linearPassword;
      LinearLayout linearPassword = rootView.findViewById(id);
      if (linearPassword == null) {
        break missingId;
      }

      id = R.id.loginAgain;
      TextView loginAgain = rootView.findViewById(id);
      if (loginAgain == null) {
        break missingId;
      }

      // The cast makes bind reject, with ClassCastException, a tree whose root is not a
      // RelativeLayout, even after all nine views were found.
      return new ForgetPasswordBinding((RelativeLayout) rootView, btGo, btnOtp, cv, etConfirmPwd,
          etEmail, etNewPwd, etOtp, linearPassword, loginAgain);
    }
    // Reached only through a break, with id still holding the id of the first lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
