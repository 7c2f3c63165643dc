/*
 * Gives typed access to the activity_web_view layout: a RelativeLayout root holding a WebView and
 * a progress RelativeLayout with its ProgressBar. Callers either inflate through this class or
 * bind a view that already exists; both paths end in bind. bind finds llayoutProgress, progressBar
 * and webview by id and stores the root itself as root.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llayoutProgress;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The same object as rootView. bind sets it with a cast rather than finding it by id.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final WebView webview;

  private ActivityWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llayoutProgress, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout root, @NonNull WebView webview) {
    this.rootView = rootView;
    this.llayoutProgress = llayoutProgress;
    this.progressBar = progressBar;
    this.root = root;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    // Because attaching happens after inflation, parent may be null only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Example: if only webview is missing, id is left at R.id.webview when the break leaves the
    // block.
    missingId: {
      id = R.id.llayoutProgress;
      RelativeLayout llayoutProgress = rootView.findViewById(id);
      if (llayoutProgress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // This cast sits between the lookups, so it runs only after progressBar is found. A root of
      // another type throws ClassCastException here, and webview is then never checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((RelativeLayout) rootView, llayoutProgress, progressBar,
          root, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
