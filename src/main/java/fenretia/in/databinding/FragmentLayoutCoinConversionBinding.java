/*
 * Gives typed access to the views of the fragment_layout_coin_conversion layout. inflate builds
 * that tree and passes its LinearLayout root to bind. bind finds five views by id, throws at the
 * first missing one, and otherwise returns a binding whose final fields hold them all.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

public final class FragmentLayoutCoinConversionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText amount;

  @NonNull
  public final Button submit;

  @NonNull
  public final Spinner transferMode;

  @NonNull
  public final TextView txTransferMode;

  /**
   * Typed as plain View, so a view of any class with id view1 is accepted; only its absence makes
   * bind fail.
   */
  @NonNull
  public final View view1;

  private FragmentLayoutCoinConversionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText amount, @NonNull Button submit, @NonNull Spinner transferMode,
      @NonNull TextView txTransferMode, @NonNull View view1) {
    this.rootView = rootView;
    this.amount = amount;
    this.submit = submit;
    this.transferMode = transferMode;
    this.txTransferMode = txTransferMode;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutCoinConversionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutCoinConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's root, not parent, since bind
    // needs that root. attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_layout_coin_conversion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutCoinConversionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in {@code id}.
    int id;
    missingId: {
      id = R.id.amount;
      EditText amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.transfer_mode;
      // The Spinner is only looked up here; nothing in this class gives it an adapter or items.
      Spinner transferMode = rootView.findViewById(id);
      if (transferMode == null) {
        break missingId;
      }

      id = R.id.tx_transferMode;
      TextView txTransferMode = rootView.findViewById(id);
      if (txTransferMode == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all five lookups
      // succeeded.
      return new FragmentLayoutCoinConversionBinding((LinearLayout) rootView, amount, submit,
          transferMode, txTransferMode, view1);
    }
    // Reached only by a break. For example, a missing transfer_mode leaves R.id.transfer_mode in
    // id, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
