/*
 * Binds the views of the full_screen_suggestion_movie_adapter layout to typed final fields so
 * callers skip repeated lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind looks up each required child by id in a fixed order and builds the instance through
 * the private constructor. A lookup that returns null ends the search and throws a
 * NullPointerException naming the first absent id, so an instance exists only when every field is
 * non-null.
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

public final class FullScreenSuggestionMovieAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fullclick;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView paidBadge;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView txdesc;

  @NonNull
  public final TextView txgnr;

  private FullScreenSuggestionMovieAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fullclick, @NonNull ImageView ivImage, @NonNull ImageView paidBadge,
      @NonNull LinearLayout root, @NonNull TextView tvName, @NonNull TextView txdesc,
      @NonNull TextView txgnr) {
    this.rootView = rootView;
    this.fullclick = fullclick;
    this.ivImage = ivImage;
    this.paidBadge = paidBadge;
    this.root = root;
    this.tvName = tvName;
    this.txdesc = txdesc;
    this.txgnr = txgnr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenSuggestionMovieAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenSuggestionMovieAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.full_screen_suggestion_movie_adapter, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenSuggestionMovieAdapterBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id at the
    // first view that was not found, and later ids are never checked.
    missingId: {
      id = R.id.fullclick;
      LinearLayout fullclick = rootView.findViewById(id);
      if (fullclick == null) {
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

      // root is the same object as rootView. If the layout's top view is not a LinearLayout, this
      // cast throws ClassCastException instead of the missing-id exception.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.txdesc;
      TextView txdesc = rootView.findViewById(id);
      if (txdesc == null) {
        break missingId;
      }

      id = R.id.txgnr;
      TextView txgnr = rootView.findViewById(id);
      if (txgnr == null) {
        break missingId;
      }

      return new FullScreenSuggestionMovieAdapterBinding((LinearLayout) rootView, fullclick,
          ivImage, paidBadge, root, tvName, txdesc, txgnr);
    }
    // getResourceName gives the id's full name in the form package:id/entry. For example, a
    // missing tvName yields a message ending in id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
