/*
 * Binds the update_dialog layout: a ConstraintLayout root with three TextViews (ids eon, msg,
 * txt_submit) and a LinearLayout (id textlay). inflate creates the tree and passes it to bind.
 * bind finds eon, msg, textlay and txt_submit in that order and returns a binding only when all
 * four exist; otherwise it throws with the first missing id.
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

public final class UpdateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView eon;

  @NonNull
  public final TextView msg;

  @NonNull
  public final LinearLayout textlay;

  @NonNull
  public final TextView txtSubmit;

  private UpdateDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView eon,
      @NonNull TextView msg, @NonNull LinearLayout textlay, @NonNull TextView txtSubmit) {
    this.rootView = rootView;
    this.eon = eon;
    this.msg = msg;
    this.textlay = textlay;
    this.txtSubmit = txtSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout params are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.update_dialog, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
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

      // Reached only when eon and msg exist. If textlay is missing, the message names textlay and
      // txt_submit is never looked up.
      id = R.id.textlay;
      LinearLayout textlay = rootView.findViewById(id);
      if (textlay == null) {
        break missingId;
      }

      id = R.id.txt_submit;
      TextView txtSubmit = rootView.findViewById(id);
      if (txtSubmit == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, so a root of another type fails with
      // ClassCastException only after all four children were found.
      return new UpdateDialogBinding((ConstraintLayout) rootView, eon, msg, textlay, txtSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
