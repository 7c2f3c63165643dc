/*
 * Binds the item_layout_account_list layout, a CardView holding a checkbox, two text views and an
 * inner LinearLayout, to typed fields. bind looks up check_default, root and tvid, then tvmedium,
 * in that order, and throws a NullPointerException naming the first one absent. Otherwise it wraps
 * them together with the cast CardView root.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

public final class ItemLayoutAccountListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkDefault;

  /**
   * Unlike getRoot, which returns the CardView, this is a separate view found by the id root
   * inside the card.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvid;

  @NonNull
  public final TextView tvmedium;

  private ItemLayoutAccountListBinding(@NonNull CardView rootView,
      @NonNull CheckBox checkDefault, @NonNull LinearLayout root, @NonNull TextView tvid,
      @NonNull TextView tvmedium) {
    this.rootView = rootView;
    this.checkDefault = checkDefault;
    this.root = root;
    this.tvid = tvid;
    this.tvmedium = tvmedium;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutAccountListBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.check_default;
      CheckBox checkDefault = rootView.findViewById(id);
      if (checkDefault == null) {
        break missingId;
      }

      // findViewById checks rootView itself first and then its descendants, and the assignment
      // casts whatever it finds under the id root to LinearLayout.
      id = R.id.root;
      LinearLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tvid;
      TextView tvid = rootView.findViewById(id);
      if (tvid == null) {
        break missingId;
      }

      id = R.id.tvmedium;
      TextView tvmedium = rootView.findViewById(id);
      if (tvmedium == null) {
        break missingId;
      }

      // The CardView cast comes last, after all four children are found, so a missing child is
      // reported before a wrong root type would be.
      return new ItemLayoutAccountListBinding((CardView) rootView, checkDefault, root, tvid,
          tvmedium);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
