/*
 * Gives typed access to the views of the activity_video_songs_see_all layout: a RecyclerView, a
 * SwipeRefreshLayout and a TextView, all under a top LinearLayout. inflate builds the tree and
 * delegates to bind. bind resolves the three children in order and constructs the binding only
 * when all exist; otherwise it throws a NullPointerException naming the first missing one. No
 * public field repeats the top view, so it is reached only through getRoot.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

public final class ActivityVideoSongsSeeAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView txtContentUnavailable;

  private ActivityVideoSongsSeeAllBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refresh,
      @NonNull TextView txtContentUnavailable) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.txtContentUnavailable = txtContentUnavailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind, cast to LinearLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityVideoSongsSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSongsSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off during inflation so that the flag below alone decides it; the parent still
    // gives the top view its layout params.
    View root = inflater.inflate(R.layout.activity_video_songs_see_all, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; with a null parent this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSongsSeeAllBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.txt_content_unavailable;
      TextView txtContentUnavailable = rootView.findViewById(id);
      if (txtContentUnavailable == null) {
        break missingId;
      }

      // The cast runs after all three lookups, so a wrong root type throws ClassCastException only
      // when every child was found.
      return new ActivityVideoSongsSeeAllBinding((LinearLayout) rootView, recyclerView, refresh,
          txtContentUnavailable);
    }
    // Example: if recyclerView and refresh exist but txt_content_unavailable does not, the message
    // names txt_content_unavailable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
