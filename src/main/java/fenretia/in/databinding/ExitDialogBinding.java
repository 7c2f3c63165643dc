/*
 * Gives typed access to the views of the exit_dialog layout. Both inflate overloads build the tree
 * from that layout and pass its root to bind. bind looks up five views by id and stores them, with
 * the root, in final fields, and it can also be used alone on a tree inflated elsewhere. A binding
 * exists only when every lookup succeeded, so its fields can be read without null checks.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

public final class ExitDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView eon;

  @NonNull
  public final TextView msg;

  @NonNull
  public final LinearLayout textlay;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtSubmit;

  /**
   * Private, so instances come only from bind, after each of the five views has been found.
   */
  private ExitDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView eon,
      @NonNull TextView msg, @NonNull LinearLayout textlay, @NonNull TextView txtCancel,
      @NonNull TextView txtSubmit) {
    this.rootView = rootView;
    this.eon = eon;
    this.msg = msg;
    this.textlay = textlay;
    this.txtCancel = txtCancel;
    this.txtSubmit = txtSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and bind needs
    // that root. The parent still supplies layout params, and the later addView does the
    // attaching. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.exit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in {@code id}.
    int id;
    missingId: {
      id = R.id.eon;
      TextView eon = rootView.findViewById(id);
      if (eon == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.textlay;
      LinearLayout textlay = rootView.findViewById(id);
      if (textlay == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = rootView.findViewById(id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_submit;
      TextView txtSubmit = rootView.findViewById(id);
      if (txtSubmit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // five views were found.
      return new ExitDialogBinding((ConstraintLayout) rootView, eon, msg, textlay, txtCancel,
          txtSubmit);
    }
    // Reached only by a break. For example, if txt_cancel is missing, id still holds
    // R.id.txt_cancel, and getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
