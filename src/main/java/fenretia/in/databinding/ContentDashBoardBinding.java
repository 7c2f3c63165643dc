/*
 * Binds the content_dash_board layout, whose FrameLayout root is itself the only exposed
 * container. bind performs no id lookups: it casts the root and stores it twice, once as the root
 * and once as mainContainer.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

public final class ContentDashBoardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mainContainer;

  private ContentDashBoardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mainContainer) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent supplies layout params only. Attaching happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.content_dash_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDashBoardBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts silently, since casting null succeeds.
    // The holder would then be built with null fields and getRoot could return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // mainContainer is the same object as the root, so there is no missing-id path. A root of
    // another type fails here with ClassCastException.
    FrameLayout mainContainer = (FrameLayout) rootView;

    return new ContentDashBoardBinding((FrameLayout) rootView, mainContainer);
  }
}
