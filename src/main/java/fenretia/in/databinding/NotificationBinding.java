/*
 * Binds R.layout.notification: a RelativeLayout root with twelve required children, namely two
 * Buttons, three ImageViews, four TextViews, a nested RelativeLayout and two LinearLayouts.
 * inflate loads the layout, attaches it on request and delegates to bind. bind looks the children
 * up in a fixed order, stops at the first absent one and throws with its name. It builds the
 * holder only when all twelve are present. Each field then refers directly to a view inside the
 * inflated tree.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

public final class NotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addwishlist;

  @NonNull
  public final ImageView bigIcon;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final RelativeLayout iconContainer;

  @NonNull
  public final ImageView notificationImg;

  @NonNull
  public final LinearLayout notificationInfo;

  @NonNull
  public final LinearLayout notificationMain;

  @NonNull
  public final TextView notificationMessage;

  @NonNull
  public final Button playnow;

  @NonNull
  public final ImageView smallIcon;

  @NonNull
  public final TextView timestamp;

  /**
   * Only bind calls this private constructor, and only after all twelve lookups succeed, so every
   * field is non-null as annotated.
   */
  private NotificationBinding(@NonNull RelativeLayout rootView, @NonNull Button addwishlist,
      @NonNull ImageView bigIcon, @NonNull TextView contentText, @NonNull TextView contentTitle,
      @NonNull RelativeLayout iconContainer, @NonNull ImageView notificationImg,
      @NonNull LinearLayout notificationInfo, @NonNull LinearLayout notificationMain,
      @NonNull TextView notificationMessage, @NonNull Button playnow, @NonNull ImageView smallIcon,
      @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.addwishlist = addwishlist;
    this.bigIcon = bigIcon;
    this.contentText = contentText;
    this.contentTitle = contentTitle;
    this.iconContainer = iconContainer;
    this.notificationImg = notificationImg;
    this.notificationInfo = notificationInfo;
    this.notificationMain = notificationMain;
    this.notificationMessage = notificationMessage;
    this.playnow = playnow;
    this.smallIcon = smallIcon;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received.
    return rootView;
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are dropped and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false, so the returned view is
    // the notification root itself.
    View root = inflater.inflate(R.layout.notification, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // findViewById checks rootView and then its descendants. If an id occurs more than once in
      // the tree, the first match found is the one bound.
      id = R.id.addwishlist;
      Button addwishlist = rootView.findViewById(id);
      if (addwishlist == null) {
        break missingId;
      }

      id = R.id.big_icon;
      ImageView bigIcon = rootView.findViewById(id);
      if (bigIcon == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = rootView.findViewById(id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.icon_container;
      // iconContainer is assigned as a RelativeLayout; a view of another class under
      // icon_container throws ClassCastException instead of taking the missing-id path.
      RelativeLayout iconContainer = rootView.findViewById(id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.notification_img;
      ImageView notificationImg = rootView.findViewById(id);
      if (notificationImg == null) {
        break missingId;
      }

      id = R.id.notification_info;
      LinearLayout notificationInfo = rootView.findViewById(id);
      if (notificationInfo == null) {
        break missingId;
      }

      id = R.id.notification_main;
      LinearLayout notificationMain = rootView.findViewById(id);
      if (notificationMain == null) {
        break missingId;
      }

      id = R.id.notification_message;
      TextView notificationMessage = rootView.findViewById(id);
      if (notificationMessage == null) {
        break missingId;
      }

      id = R.id.playnow;
      Button playnow = rootView.findViewById(id);
      if (playnow == null) {
        break missingId;
      }

      id = R.id.small_icon;
      ImageView smallIcon = rootView.findViewById(id);
      if (smallIcon == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, and the arguments must stay in
      // constructor order, because several of them share a type. For example, swapping contentText
      // and contentTitle would still compile.
      return new NotificationBinding((RelativeLayout) rootView, addwishlist, bigIcon, contentText,
          contentTitle, iconContainer, notificationImg, notificationInfo, notificationMain,
          notificationMessage, playnow, smallIcon, timestamp);
    }
    // Only one missing view is reported per failure. If the first seven lookups pass and
    // notification_main is absent, the message names notification_main, and notification_message,
    // playnow, small_icon and timestamp are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
