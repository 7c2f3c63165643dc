/*
 * Binds add_kyc_menu_item, whose LinearLayout root is also exposed as layout, along with one
 * required TextView. bind casts the root, looks up tx_add_kyc, and then either returns the
 * instance or throws NullPointerException naming that id.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

public final class AddKycMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the private root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView txAddKyc;

  private AddKycMenuItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView txAddKyc) {
    this.rootView = rootView;
    this.layout = layout;
    this.txAddKyc = txAddKyc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddKycMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddKycMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_kyc_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddKycMenuItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when tx_add_kyc exists. id is still unset here, which is allowed
      // because no break can happen before its next assignment.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tx_add_kyc;
      TextView txAddKyc = rootView.findViewById(id);
      if (txAddKyc == null) {
        break missingId;
      }

      return new AddKycMenuItemBinding((LinearLayout) rootView, layout, txAddKyc);
    }
    // The only break is taken after id is set to R.id.tx_add_kyc, so this message always names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
