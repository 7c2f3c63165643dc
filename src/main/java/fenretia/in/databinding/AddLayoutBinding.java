/*
 * Holds typed references to the views of the add_layout resource: an image, a shimmer container
 * and a text view under a LinearLayout root. Callers either inflate the layout through an inflate
 * overload or pass an already inflated view to bind. Both paths end in bind, which looks up each
 * child by id and builds an immutable holder.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import fenretia.in.R;

public final class AddLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ShimmerFrameLayout sContainer;

  @NonNull
  public final TextView txAdd;

  private AddLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull ShimmerFrameLayout sContainer, @NonNull TextView txAdd) {
    this.rootView = rootView;
    this.add = add;
    this.sContainer = sContainer;
    this.txAdd = txAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it, while false keeps the root
    // detached. When attachToParent is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.add_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break reports the first missing view in lookup
    // order. For example, if s_container and tx_add are both absent, the message names
    // s_container.
    missingId: {
      id = R.id.add;
      ImageView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.s_container;
      ShimmerFrameLayout sContainer = rootView.findViewById(id);
      if (sContainer == null) {
        break missingId;
      }

      id = R.id.tx_add;
      TextView txAdd = rootView.findViewById(id);
      if (txAdd == null) {
        break missingId;
      }

      // The root is cast only after the lookups, so a root that is not a LinearLayout fails with
      // ClassCastException once all three children are found.
      return new AddLayoutBinding((LinearLayout) rootView, add, sContainer, txAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
