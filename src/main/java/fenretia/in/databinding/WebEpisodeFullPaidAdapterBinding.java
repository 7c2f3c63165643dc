/*
 * Binds the web_episode_full_paid_adapter layout, whose root must be a LinearLayout holding views
 * with ids ivimage, play_status and tvName. The id set matches the full episode layout, so both
 * bindings run the same lookups against different layouts. Each exposes the views it finds through
 * public final fields.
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

public final class WebEpisodeFullPaidAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivimage;

  @NonNull
  public final TextView playStatus;

  @NonNull
  public final TextView tvName;

  private WebEpisodeFullPaidAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivimage, @NonNull TextView playStatus, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivimage = ivimage;
    this.playStatus = playStatus;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebEpisodeFullPaidAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebEpisodeFullPaidAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params here; attaching, when requested, is a
    // separate addView call that throws on a null parent.
    View root = inflater.inflate(R.layout.web_episode_full_paid_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebEpisodeFullPaidAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivimage is checked first, so when several views are missing, the exception names ivimage
      // before the others.
      id = R.id.ivimage;
      ImageView ivimage = (ImageView) rootView.findViewById(id);
      if (ivimage == null) {
        break missingId;
      }

      id = R.id.play_status;
      TextView playStatus = (TextView) rootView.findViewById(id);
      if (playStatus == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast to LinearLayout runs last; a root of another type fails with ClassCastException
      // only after every id lookup has succeeded.
      return new WebEpisodeFullPaidAdapterBinding((LinearLayout) rootView, ivimage, playStatus,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
