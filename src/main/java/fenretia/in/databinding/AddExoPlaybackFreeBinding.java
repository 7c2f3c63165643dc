/*
 * Exposes the views of add_exo_playback_free, a RelativeLayout holding: a Button aspectRatio, an
 * AppCompatButton btnSkip, position and duration TextViews, an ExoPlayer DefaultTimeBar, and the
 * containers frame4 and seekLayout. inflate builds the layout, and bind resolves the seven ids in
 * declared order. It throws NullPointerException for the first id not found, so any returned
 * instance has every control present.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import fenretia.in.R;

public final class AddExoPlaybackFreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button aspectRatio;

  /**
   * Typed AppCompatButton while aspectRatio is a plain Button. Because the lookup result is
   * assigned to these types, a layout widget of a different class throws ClassCastException in
   * bind.
   */
  @NonNull
  public final AppCompatButton btnSkip;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final TextView exoPosition;

  /**
   * A class from the ExoPlayer UI library, so the view under exo_progress must be a DefaultTimeBar
   * or a subclass of it.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final FrameLayout frame4;

  @NonNull
  public final LinearLayout seekLayout;

  private AddExoPlaybackFreeBinding(@NonNull RelativeLayout rootView, @NonNull Button aspectRatio,
      @NonNull AppCompatButton btnSkip, @NonNull TextView exoDuration,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull FrameLayout frame4, @NonNull LinearLayout seekLayout) {
    this.rootView = rootView;
    this.aspectRatio = aspectRatio;
    this.btnSkip = btnSkip;
    this.exoDuration = exoDuration;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.frame4 = frame4;
    this.seekLayout = seekLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddExoPlaybackFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddExoPlaybackFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and, when requested, added to parent on the next line; parent
    // may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.add_exo_playback_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddExoPlaybackFreeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Example: if btn_skip is absent, aspectRatio is found and id becomes R.id.btn_skip. The
    // lookup then returns null, and the break skips the remaining five lookups.
    missingId: {
      id = R.id.aspectRatio;
      Button aspectRatio = rootView.findViewById(id);
      if (aspectRatio == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      AppCompatButton btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      // Ids here keep underscores, such as exo_duration, while fields are camel case, such as
      // exoDuration; renaming one side means updating this mapping.
      id = R.id.exo_duration;
      TextView exoDuration = rootView.findViewById(id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = rootView.findViewById(id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = rootView.findViewById(id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.frame4;
      FrameLayout frame4 = rootView.findViewById(id);
      if (frame4 == null) {
        break missingId;
      }

      id = R.id.seekLayout;
      LinearLayout seekLayout = rootView.findViewById(id);
      if (seekLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last step, so a wrong root type surfaces only once all
      // seven children were found.
      return new AddExoPlaybackFreeBinding((RelativeLayout) rootView, aspectRatio, btnSkip,
          exoDuration, exoPosition, exoProgress, frame4, seekLayout);
    }
    // getResourceName gives a name such as package:id/seekLayout for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
