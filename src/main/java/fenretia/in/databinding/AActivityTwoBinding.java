/*
 * Binds the a_activity_two layout to typed references for its eight required children under a
 * RelativeLayout root. inflate builds the tree and passes its root to bind. bind checks each ID in
 * turn and either builds the binding or throws a NullPointerException naming the first ID it could
 * not find.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fenretia.in.R;

public final class AActivityTwoBinding implements ViewBinding {
  /**
   * Root of the inflated layout; the public fields below are descendants found inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btGo;

  @NonNull
  public final CardView cvAdd;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView tvRetryLabel;

  /**
   * Private, so the only route to an instance is bind, which ensures every argument is non-null.
   */
  private AActivityTwoBinding(@NonNull RelativeLayout rootView, @NonNull Button btGo,
      @NonNull CardView cvAdd, @NonNull EditText etName, @NonNull EditText etPassword,
      @NonNull EditText etPhone, @NonNull EditText etUsername, @NonNull FloatingActionButton fab,
      @NonNull TextView tvRetryLabel) {
    this.rootView = rootView;
    this.btGo = btGo;
    this.cvAdd = cvAdd;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etUsername = etUsername;
    this.fab = fab;
    this.tvRetryLabel = tvRetryLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AActivityTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AActivityTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attachment is done explicitly below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.a_activity_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AActivityTwoBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so that, after a break, the error names exactly that
    // view.
    int id;
    // If both et_phone and tvRetryLabel are missing, the checks stop at et_phone and report only
    // it, because lookups follow this order.
    missingId: {
      id = R.id.bt_go;
      Button btGo = rootView.findViewById(id);
      if (btGo == null) {
        break missingId;
      }

      id = R.id.cv_add;
      CardView cvAdd = rootView.findViewById(id);
      if (cvAdd == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.tvRetryLabel;
      TextView tvRetryLabel = rootView.findViewById(id);
      if (tvRetryLabel == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null; the cast fails with
      // ClassCastException if the root is another view type.
      return new AActivityTwoBinding((RelativeLayout) rootView, btGo, cvAdd, etName, etPassword,
          etPhone, etUsername, fab, tvRetryLabel);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
