/*
 * Holds the image view and two text views of the web_episode_adapter layout, whose root must be a
 * LinearLayout. inflate creates the tree, and bind finds ivImage, play_status and tvName in that
 * order, throwing NullPointerException that names the first id not found.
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

public final class WebEpisodeAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView playStatus;

  @NonNull
  public final TextView tvName;

  private WebEpisodeAdapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView playStatus, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.playStatus = playStatus;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebEpisodeAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebEpisodeAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params for the root; with attachToParent true, a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.web_episode_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebEpisodeAdapterBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the message after a break names the missing view; e.g. a
    // missing play_status leaves id at R.id.play_status.
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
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

      // The root is cast only after all three lookups, so a root of the wrong type throws
      // ClassCastException only when every child is present.
      return new WebEpisodeAdapterBinding((LinearLayout) rootView, ivImage, playStatus, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
