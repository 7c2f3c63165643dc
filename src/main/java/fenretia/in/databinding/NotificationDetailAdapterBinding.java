/*
 * Wraps the notification_detail_adapter layout so callers can reach its child views through typed
 * fields instead of repeated lookups. Either inflate overload produces the root view and passes it
 * to bind. bind looks up each required child by id and stops at the first one that is absent,
 * throwing with that id's resource name. If all are found, the private constructor stores them in
 * final fields, so a binding always holds a complete set of views.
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

public final class NotificationDetailAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView movieName;

  /**
   * Points to the same object as the root view, because bind casts rootView itself instead of
   * looking up a child for it.
   */
  @NonNull
  public final LinearLayout rootLinarlayout;

  private NotificationDetailAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView date, @NonNull ImageView delete, @NonNull ImageView image,
      @NonNull TextView message, @NonNull TextView movieName,
      @NonNull LinearLayout rootLinarlayout) {
    this.rootView = rootView;
    this.date = date;
    this.delete = delete;
    this.image = image;
    this.message = message;
    this.movieName = movieName;
    this.rootLinarlayout = rootLinarlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationDetailAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout attributes
    // against, so the inflated root gets no layout params from them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDetailAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards. The parent still supplies
    // layout params, and bind receives the inflated root rather than the parent, which inflate
    // would return if it attached the view itself.
    View root = inflater.inflate(R.layout.notification_detail_adapter, parent, false);
    // If attachToParent is true, parent must be non-null, or addView cannot be called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDetailAdapterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The lookups run in the listed order, and each one sets id before searching, so a break
    // reports only the first absent view. For example, if both image and message are missing, the
    // message names image.
    missingId: {
      id = R.id.date;
      TextView date = (TextView) rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = (ImageView) rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.movieName;
      TextView movieName = (TextView) rootView.findViewById(id);
      if (movieName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; otherwise it throws
      // ClassCastException after every lookup has already passed.
      LinearLayout rootLinarlayout = (LinearLayout) rootView;

      return new NotificationDetailAdapterBinding((LinearLayout) rootView, date, delete, image,
          message, movieName, rootLinarlayout);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
