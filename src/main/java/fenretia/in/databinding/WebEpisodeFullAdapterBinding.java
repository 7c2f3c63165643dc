/*
 * Binds the web_episode_full_adapter layout: bind looks up ivimage, play_status and tvName under a
 * LinearLayout root and keeps them in final fields for the caller. The image id is spelled
 * ivimage, not ivImage as in the episode adapter layout, and resource names are case-sensitive, so
 * the two ids are distinct.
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

public final class WebEpisodeFullAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivimage;

  @NonNull
  public final TextView playStatus;

  @NonNull
  public final TextView tvName;

  private WebEpisodeFullAdapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivimage,
      @NonNull TextView playStatus, @NonNull TextView tvName) {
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
  public static WebEpisodeFullAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebEpisodeFullAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout's root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.web_episode_full_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebEpisodeFullAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks on null, so the exception names the first missing view
    // in lookup order.
    missingId: {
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

      // Reached only when all three views are found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new WebEpisodeFullAdapterBinding((LinearLayout) rootView, ivimage, playStatus, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
