/*
 * Binds the navigation footer layout, a CoordinatorLayout root holding four TextViews named
 * facebook, instagram, twitter and youtube. inflate loads R.layout.nav_footer_main and hands the
 * root to bind. bind finds the four children in that order and builds the holder only when all
 * four exist; otherwise it throws and names the first one that is missing.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

public final class NavFooterMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView facebook;

  @NonNull
  public final TextView instagram;

  @NonNull
  public final TextView twitter;

  @NonNull
  public final TextView youtube;

  private NavFooterMainBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView facebook,
      @NonNull TextView instagram, @NonNull TextView twitter, @NonNull TextView youtube) {
    this.rootView = rootView;
    this.facebook = facebook;
    this.instagram = instagram;
    this.twitter = twitter;
    this.youtube = youtube;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that bind was given, so callers can add it to the view tree.
    return rootView;
  }

  @NonNull
  public static NavFooterMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the XML's root layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavFooterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when the caller asked to attach, so the method gets the
    // footer root back and not the parent. Attachment follows below.
    View root = inflater.inflate(R.layout.nav_footer_main, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavFooterMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.facebook;
      TextView facebook = rootView.findViewById(id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.instagram;
      TextView instagram = rootView.findViewById(id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.twitter;
      TextView twitter = rootView.findViewById(id);
      if (twitter == null) {
        break missingId;
      }

      id = R.id.youtube;
      TextView youtube = rootView.findViewById(id);
      if (youtube == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless rootView is a CoordinatorLayout.
      return new NavFooterMainBinding((CoordinatorLayout) rootView, facebook, instagram, twitter,
          youtube);
    }
    // getResourceName turns the failed id into a "package:id/entry" string. If only twitter is
    // absent, facebook and instagram pass, and youtube is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
