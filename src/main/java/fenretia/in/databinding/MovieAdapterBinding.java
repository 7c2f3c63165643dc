/*
 * Binds a movie list item, a LinearLayout holding an image, a paid badge image and a name text,
 * and exposes those three views as fields. Both inflate overloads inflate the layout and pass the
 * result to bind, which finds the views in a fixed order and throws, naming the first missing one.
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

import fenretia.in.R;

public final class MovieAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView paidBadge;

  @NonNull
  public final TextView tvName;

  private MovieAdapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView paidBadge, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.paidBadge = paidBadge;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater for layout parameters only; it is attached below, and
    // only when asked.
    View root = inflater.inflate(R.layout.movie_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieAdapterBinding bind(@NonNull View rootView) {
    // Set before each search so that, after a break, it names the missing view; if ivImage is
    // found but paidBadge is not, the message names paidBadge.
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new MovieAdapterBinding((LinearLayout) rootView, ivImage, paidBadge, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
