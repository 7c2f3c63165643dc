/*
 * Holds typed references to the views of the full_screen_web_suggestion_movie_adapter layout, with
 * the same field set and lookup order as the suggestion binding above. Callers obtain an instance
 * only through inflate or bind. inflate produces the root view and bind resolves every required
 * child, so a successful return guarantees all fields are non-null.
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

public final class FullScreenWebSuggestionMovieAdapterBinding implements ViewBinding {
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

  private FullScreenWebSuggestionMovieAdapterBinding(@NonNull LinearLayout rootView,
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

  /**
   * getRoot and the public root field return the same LinearLayout object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenWebSuggestionMovieAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenWebSuggestionMovieAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take the parent's layout parameters without
    // joining the parent yet. With a null parent, as the one-argument overload passes, it gets no
    // such parameters.
    View root = inflater.inflate(R.layout.full_screen_web_suggestion_movie_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenWebSuggestionMovieAdapterBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // A null from any lookup jumps past this block with id still set to that view's id. The
    // exception therefore reports only the first absent view in the order fullclick, ivImage,
    // paidBadge, tvName, txdesc, txgnr.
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

      // The constructor call repeats the rootView cast; a wrong root type would already have
      // failed at the earlier root cast.
      return new FullScreenWebSuggestionMovieAdapterBinding((LinearLayout) rootView, fullclick,
          ivImage, paidBadge, root, tvName, txdesc, txgnr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
