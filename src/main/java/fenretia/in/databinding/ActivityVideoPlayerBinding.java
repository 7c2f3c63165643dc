/*
 * Gives typed access to the views of the activity_video_player layout, whose top view is a
 * FrameLayout holding a StyledPlayerView and its surrounding controls. inflate builds the tree and
 * passes it to bind. bind finds the five required children by id, casts the top view, and
 * constructs the binding only when all are present. Otherwise it throws a NullPointerException
 * that names the first missing view. The public root field and getRoot give the same object.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import fenretia.in.R;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ads;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Filled by casting the top view in bind, not by an id lookup.
   */
  @NonNull
  public final FrameLayout root;

  private ActivityVideoPlayerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ads,
      @NonNull ImageButton btnClose, @NonNull FrameLayout frame,
      @NonNull StyledPlayerView playerView, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.ads = ads;
    this.btnClose = btnClose;
    this.frame = frame;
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
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; the parent only shapes the top view's layout
    // params.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      // Executes only for attachToParent true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ads;
      ImageView ads = rootView.findViewById(id);
      if (ads == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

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

      // The cast runs after all five lookups. A top view that is not a FrameLayout throws
      // ClassCastException here rather than the missing-view error.
      FrameLayout root = (FrameLayout) rootView;

      return new ActivityVideoPlayerBinding((FrameLayout) rootView, ads, btnClose, frame,
          playerView, progressBar, root);
    }
    // Example: if btn_close is absent but ads is found, id holds R.id.btn_close and the exception
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
