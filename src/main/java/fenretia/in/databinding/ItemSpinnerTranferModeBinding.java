/*
 * Binds a transfer-mode spinner item laid out in a CardView and exposes its two text views. The
 * inflate overloads both finish in bind, which looks up the two views by id and throws, naming the
 * first one that is missing.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

public final class ItemSpinnerTranferModeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvTransferMode;

  @NonNull
  public final TextView tvdate;

  private ItemSpinnerTranferModeBinding(@NonNull CardView rootView,
      @NonNull TextView tvTransferMode, @NonNull TextView tvdate) {
    this.rootView = rootView;
    this.tvTransferMode = tvTransferMode;
    this.tvdate = tvdate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerTranferModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerTranferModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the item itself rather than the parent;
    // the parent, if given, is still used for its layout parameters.
    View root = inflater.inflate(R.layout.item_spinner_tranfer_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerTranferModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_transfer_mode;
      TextView tvTransferMode = rootView.findViewById(id);
      if (tvTransferMode == null) {
        break missingId;
      }

      id = R.id.tvdate;
      TextView tvdate = rootView.findViewById(id);
      if (tvdate == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root passed to bind is not a CardView.
      return new ItemSpinnerTranferModeBinding((CardView) rootView, tvTransferMode, tvdate);
    }
    // Reached only by a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
