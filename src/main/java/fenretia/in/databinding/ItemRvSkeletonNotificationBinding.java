/*
 * Binds the skeleton notification row, a ConstraintLayout holding five placeholder views, and
 * hands them back as fields. All five are typed as plain View, so only View methods are available
 * on them without a cast. Inflation goes through the inflate overloads to bind, which looks each
 * view up in order and stops at the first one that is absent.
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

public final class ItemRvSkeletonNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View delete;

  @NonNull
  public final View imgNews;

  @NonNull
  public final View tvContent;

  @NonNull
  public final View tvTime;

  @NonNull
  public final View tvTitle;

  private ItemRvSkeletonNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull View delete,
      @NonNull View imgNews, @NonNull View tvContent, @NonNull View tvTime, @NonNull View tvTitle) {
    this.rootView = rootView;
    this.delete = delete;
    this.imgNews = imgNews;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvSkeletonNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvSkeletonNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand means a caller passing attachToParent
    // true with a null parent gets a NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_rv_skeleton_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvSkeletonNotificationBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared throw; id is set before each
    // search, so the message names the view that was missing, for example img_news if delete was
    // found but img_news was not.
    missingId: {
      id = R.id.delete;
      View delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.img_news;
      View imgNews = rootView.findViewById(id);
      if (imgNews == null) {
        break missingId;
      }

      id = R.id.tv_content;
      View tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      View tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      View tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemRvSkeletonNotificationBinding((ConstraintLayout) rootView, delete, imgNews,
          tvContent, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
