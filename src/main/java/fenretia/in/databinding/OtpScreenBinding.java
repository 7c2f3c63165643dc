/*
 * Binds the otp_screen layout, whose LinearLayout root holds buttons, six separate edit fields and
 * three text views, to typed final fields. Both inflate overloads end in bind. bind checks each of
 * the twelve children in turn and stops at the first missing one, throwing an exception naming its
 * id. The private constructor runs only when every lookup succeeded, so a caller never sees a
 * partly filled binding.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

public final class OtpScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btResendOtp;

  @NonNull
  public final Button btVerifyOtp;

  /**
   * One edit field per digit position; the six fields are separate views, so any code reading the
   * full entry has to combine them itself.
   */
  @NonNull
  public final EditText etOtpDigit1;

  @NonNull
  public final EditText etOtpDigit2;

  @NonNull
  public final EditText etOtpDigit3;

  @NonNull
  public final EditText etOtpDigit4;

  @NonNull
  public final EditText etOtpDigit5;

  @NonNull
  public final EditText etOtpDigit6;

  @NonNull
  public final Button skip;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvRetryLabel;

  private OtpScreenBinding(@NonNull LinearLayout rootView, @NonNull Button btResendOtp,
      @NonNull Button btVerifyOtp, @NonNull EditText etOtpDigit1, @NonNull EditText etOtpDigit2,
      @NonNull EditText etOtpDigit3, @NonNull EditText etOtpDigit4, @NonNull EditText etOtpDigit5,
      @NonNull EditText etOtpDigit6, @NonNull Button skip, @NonNull TextView tvCountDown,
      @NonNull TextView tvMessage, @NonNull TextView tvRetryLabel) {
    this.rootView = rootView;
    this.btResendOtp = btResendOtp;
    this.btVerifyOtp = btVerifyOtp;
    this.etOtpDigit1 = etOtpDigit1;
    this.etOtpDigit2 = etOtpDigit2;
    this.etOtpDigit3 = etOtpDigit3;
    this.etOtpDigit4 = etOtpDigit4;
    this.etOtpDigit5 = etOtpDigit5;
    this.etOtpDigit6 = etOtpDigit6;
    this.skip = skip;
    this.tvCountDown = tvCountDown;
    this.tvMessage = tvMessage;
    this.tvRetryLabel = tvRetryLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes have no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done afterwards only when the flag is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.otp_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpScreenBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Every lookup assigns id first and breaks on null, so the error reports the earliest missing
    // view in this order. For example, if digit 3 and tvMessage are both absent, only
    // et_otp_digit_3 is named.
    missingId: {
      id = R.id.btResendOtp;
      Button btResendOtp = (Button) rootView.findViewById(id);
      if (btResendOtp == null) {
        break missingId;
      }

      id = R.id.btVerifyOtp;
      Button btVerifyOtp = (Button) rootView.findViewById(id);
      if (btVerifyOtp == null) {
        break missingId;
      }

      // The digit field ids are written with underscores, e.g. et_otp_digit_1, and map to fields
      // such as etOtpDigit1, so a layout change must keep those ids for bind to find the views.
      id = R.id.et_otp_digit_1;
      EditText etOtpDigit1 = (EditText) rootView.findViewById(id);
      if (etOtpDigit1 == null) {
        break missingId;
      }

      id = R.id.et_otp_digit_2;
      EditText etOtpDigit2 = (EditText) rootView.findViewById(id);
      if (etOtpDigit2 == null) {
        break missingId;
      }

      id = R.id.et_otp_digit_3;
      EditText etOtpDigit3 = (EditText) rootView.findViewById(id);
      if (etOtpDigit3 == null) {
        break missingId;
      }

      id = R.id.et_otp_digit_4;
      EditText etOtpDigit4 = (EditText) rootView.findViewById(id);
      if (etOtpDigit4 == null) {
        break missingId;
      }

      id = R.id.et_otp_digit_5;
      EditText etOtpDigit5 = (EditText) rootView.findViewById(id);
      if (etOtpDigit5 == null) {
        break missingId;
      }

      id = R.id.et_otp_digit_6;
      EditText etOtpDigit6 = (EditText) rootView.findViewById(id);
      if (etOtpDigit6 == null) {
        break missingId;
      }

      id = R.id.skip;
      Button skip = (Button) rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = (TextView) rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvRetryLabel;
      TextView tvRetryLabel = (TextView) rootView.findViewById(id);
      if (tvRetryLabel == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Several share a type, such as the
      // six EditText digits, so swapping two of them would still compile but bind the wrong views.
      return new OtpScreenBinding((LinearLayout) rootView, btResendOtp, btVerifyOtp, etOtpDigit1,
          etOtpDigit2, etOtpDigit3, etOtpDigit4, etOtpDigit5, etOtpDigit6, skip, tvCountDown,
          tvMessage, tvRetryLabel);
    }
    // id still holds the value from the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
