/*
 * Binds the bollywood_see_all_adapter layout, a CardView root holding two images and a name label.
 * inflate builds the view tree and hands its root to bind. bind resolves ivImage, paidBadge and
 * tvName in that order and constructs the holder only when all three exist. Otherwise it throws an
 * exception naming the first missing id.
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

public final class BollywoodSeeAllAdapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView paidBadge;

  @NonNull
  public final TextView tvName;

  private BollywoodSeeAllAdapterBinding(@NonNull CardView rootView, @NonNull ImageView ivImage,
      @NonNull ImageView paidBadge, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.paidBadge = paidBadge;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BollywoodSeeAllAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent, so the inflated root carries no layout params generated
    // for a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BollywoodSeeAllAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // Attaching happens separately through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bollywood_see_all_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BollywoodSeeAllAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivImage;
      // The generic lookup means a view with this id but of another type fails here with
      // ClassCastException rather than reaching the missing-id path.
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.paidBadge;
      ImageView paidBadge = rootView.findViewById(id);
      // paidBadge is required like the others, so a layout without it cannot be bound at all.
      if (paidBadge == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast to CardView is the only point
      // where the root's own type is checked.
      return new BollywoodSeeAllAdapterBinding((CardView) rootView, ivImage, paidBadge, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
