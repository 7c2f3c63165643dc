/*
 * Binds one item of a movie list: a LinearLayout root holding a CardView (cvShort), two ImageViews
 * (ivImage, paidBadge), an inner LinearLayout (shortLinear) and a TextView (tvName). inflate loads
 * R.layout.new_movie_adapter, optionally adds the root to a parent, and passes it to bind. bind
 * checks the five children in a fixed order and builds the holder only when all exist; otherwise
 * it reports the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

public final class NewMovieAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvShort;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView paidBadge;

  @NonNull
  public final LinearLayout shortLinear;

  @NonNull
  public final TextView tvName;

  private NewMovieAdapterBinding(@NonNull LinearLayout rootView, @NonNull CardView cvShort,
      @NonNull ImageView ivImage, @NonNull ImageView paidBadge, @NonNull LinearLayout shortLinear,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvShort = cvShort;
    this.ivImage = ivImage;
    this.paidBadge = paidBadge;
    this.shortLinear = shortLinear;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, which is what a list row would add to its
    // parent.
    return rootView;
  }

  @NonNull
  public static NewMovieAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the XML's root layout params are not applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMovieAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false builds layout params for the parent's type
    // without attaching. This matters when the parent is a RecyclerView, which adds item views
    // itself, so the caller would pass false there.
    View root = inflater.inflate(R.layout.new_movie_adapter, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMovieAdapterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.cvShort;
      CardView cvShort = rootView.findViewById(id);
      if (cvShort == null) {
        break missingId;
      }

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

      // The lookup uses the XML id short_linear, while the field is named shortLinear. Renaming
      // the id in the layout means changing this reference too.
      id = R.id.short_linear;
      LinearLayout shortLinear = rootView.findViewById(id);
      if (shortLinear == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; another type throws
      // ClassCastException.
      return new NewMovieAdapterBinding((LinearLayout) rootView, cvShort, ivImage, paidBadge,
          shortLinear, tvName);
    }
    // Only the first failure is reported. If ivImage and paidBadge are both missing, the message
    // names ivImage, because the break leaves id at that value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
