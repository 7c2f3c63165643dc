/*
 * Gives typed access to the views of the activity_video_player_free layout. It has the same set of
 * views as the activity_video_player binding, plus a Button named cancel. inflate creates the view
 * tree and delegates to bind. bind looks up six children by id, then casts the top FrameLayout and
 * passes everything to the private constructor. A binding exists only when every lookup succeeds,
 * so all public fields are non-null. The root field is the same object that getRoot returns.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import fenretia.in.R;

public final class ActivityVideoPlayerFreeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ads;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button cancel;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView; bind derives it from the top view instead of searching by id.
   */
  @NonNull
  public final FrameLayout root;

  private ActivityVideoPlayerFreeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ads,
      @NonNull ImageButton btnClose, @NonNull Button cancel, @NonNull FrameLayout frame,
      @NonNull StyledPlayerView playerView, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.ads = ads;
    this.btnClose = btnClose;
    this.cancel = cancel;
    this.frame = frame;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the top FrameLayout given to bind.
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is turned off during inflation so that the step below controls it; the parent
    // still contributes layout params for the top view.
    View root = inflater.inflate(R.layout.activity_video_player_free, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerFreeBinding bind(@NonNull View rootView) {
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

      // Checked after ads and btn_close. If those two exist but cancel does not, bind stops here
      // and reports cancel.
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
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

      // Casting the top view throws ClassCastException if the layout's root is not a FrameLayout.
      // This runs only after all six lookups have succeeded.
      FrameLayout root = (FrameLayout) rootView;

      return new ActivityVideoPlayerFreeBinding((FrameLayout) rootView, ads, btnClose, cancel,
          frame, playerView, progressBar, root);
    }
    // The id left by the last failed lookup is turned into a readable resource name. For example,
    // a missing progressBar yields a message naming progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
