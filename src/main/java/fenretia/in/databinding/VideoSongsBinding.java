/*
 * Wraps the video_songs layout and exposes only its ConstraintLayout root, since bind looks up no
 * child views. inflate creates the tree and passes it to bind, which rejects a null root and casts
 * it.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

public final class VideoSongsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private VideoSongsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSongsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.video_songs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSongsBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and the binding would hold a null root. The
    // exception message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VideoSongsBinding((ConstraintLayout) rootView);
  }
}
