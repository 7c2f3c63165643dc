/*
 * Binds one item of a list whose root is a CardView holding two ImageViews (ivImage, paidBadge)
 * and a TextView (tvName). inflate loads R.layout.new_original_adapter and sends the root to bind.
 * bind looks up the three children by id and returns a holder only when all exist; otherwise it
 * throws, naming the first missing id. Unlike NewMovieAdapterBinding, the card itself is the root,
 * so getRoot returns the CardView.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

public final class NewOriginalAdapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView paidBadge;

  @NonNull
  public final TextView tvName;

  private NewOriginalAdapterBinding(@NonNull CardView rootView, @NonNull ImageView ivImage,
      @NonNull ImageView paidBadge, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.paidBadge = paidBadge;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView root that bind received.
    return rootView;
  }

  @NonNull
  public static NewOriginalAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are ignored and the card is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOriginalAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the card, not the parent, is returned. The parent is still used
    // to build its layout params.
    View root = inflater.inflate(R.layout.new_original_adapter, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOriginalAdapterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.paidBadge;
      ImageView paidBadge = rootView.findViewById(id);
      if (paidBadge == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CardView; if the layout root changes type,
      // this throws ClassCastException.
      return new NewOriginalAdapterBinding((CardView) rootView, ivImage, paidBadge, tvName);
    }
    // Reached only after a break, with id set to the lookup that failed. For example, a layout
    // lacking tvName yields a message naming the tvName entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
