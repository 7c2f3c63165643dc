/*
 * Binds the originals_adapter layout, a CardView root holding two images and a text view, to typed
 * fields. inflate builds the view tree and hands it to bind. bind resolves each child by id and
 * fails on the first that is absent. The binding only exists when all three children were found.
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

public final class OriginalsAdapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView paidBadge;

  @NonNull
  public final TextView tvName;

  private OriginalsAdapterBinding(@NonNull CardView rootView, @NonNull ImageView ivImage,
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
  public static OriginalsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OriginalsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false here so that bind receives the card itself; when attachToParent
    // is true, the view is added to parent by hand, so a null parent then cannot work.
    View root = inflater.inflate(R.layout.originals_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OriginalsAdapterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Any null lookup jumps past the return to the throw, with id still holding the id that
    // failed, e.g. a missing paidBadge is reported even when tvName is present.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.paidBadge;
      ImageView paidBadge = (ImageView) rootView.findViewById(id);
      if (paidBadge == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root passed in must be a CardView, or this cast throws ClassCastException.
      return new OriginalsAdapterBinding((CardView) rootView, ivImage, paidBadge, tvName);
    }
    // Reached only through a break, so id is always the one set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
