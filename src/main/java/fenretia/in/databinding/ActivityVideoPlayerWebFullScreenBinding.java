/*
 * Gives typed access to the views of the activity_video_player_web_full_screen layout, which are a
 * StyledPlayerView and a ProgressBar under a top FrameLayout. inflate creates the tree and passes
 * it to bind. bind resolves both children by id before calling the private constructor, so a
 * returned binding never holds nulls. The first absent child produces a NullPointerException
 * carrying its name.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import fenretia.in.R;

public final class ActivityVideoPlayerWebFullScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Equal to rootView; bind obtains it by casting the top view.
   */
  @NonNull
  public final FrameLayout root;

  private ActivityVideoPlayerWebFullScreenBinding(@NonNull FrameLayout rootView,
      @NonNull StyledPlayerView playerView, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerWebFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerWebFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent only supplies layout params for the top view.
    View root = inflater.inflate(R.layout.activity_video_player_web_full_screen, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true; a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerWebFullScreenBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.playerView;
      StyledPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a FrameLayout; reached only
      // after both lookups succeed.
      FrameLayout root = (FrameLayout) rootView;

      return new ActivityVideoPlayerWebFullScreenBinding((FrameLayout) rootView, playerView,
          progressBar, root);
    }
    // For example, if playerView is missing, id is still R.id.playerView, because the progressBar
    // lookup never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
