/*
 * Binds the tuto_showcase_tuto_sample layout, a RelativeLayout root holding an ImageView with id
 * imageview and a TextView with id title. inflate builds the tree and passes it to bind. bind
 * looks up imageview and then title, and returns a binding only when both exist; otherwise it
 * throws naming the first one not found.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

public final class TutoShowcaseTutoSampleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView title;

  private TutoShowcaseTutoSampleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageview, @NonNull TextView title) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutoShowcaseTutoSampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, for callers that place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutoShowcaseTutoSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only while attachToParent is false, because when it is true addView
    // is called on the parent.
    View root = inflater.inflate(R.layout.tuto_showcase_tuto_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutoShowcaseTutoSampleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.imageview;
      ImageView imageview = rootView.findViewById(id);
      if (imageview == null) {
        break missingId;
      }

      // Reached only once imageview has been found. If both views are missing, the error names
      // imageview and this lookup never runs.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout. It runs only after both
      // lookups succeed.
      return new TutoShowcaseTutoSampleBinding((RelativeLayout) rootView, imageview, title);
    }
    // The message carries the full resource name, for example "fenretia.in:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
