/*
 * Binds the activity_nollywood_see_all layout: a LinearLayout root holding a RecyclerView, a
 * SwipeRefreshLayout and a content-unavailable TextView. inflate creates the tree and hands its
 * root to bind. bind resolves the three children by id in order and either returns a binding
 * holding all of them or throws, naming the first id it could not find.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

public final class ActivityNollywoodSeeAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView txtContentUnavailable;

  private ActivityNollywoodSeeAllBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refresh,
      @NonNull TextView txtContentUnavailable) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.txtContentUnavailable = txtContentUnavailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNollywoodSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNollywoodSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than the parent, which bind needs. The
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_nollywood_see_all, parent, false);
    if (attachToParent) {
      // Attaching after inflation adds the same root that bind wraps. A null parent with
      // attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNollywoodSeeAllBinding bind(@NonNull View rootView) {
    // Id of the view being looked up, reported if it is missing
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the first missing view.
    // For example, if refresh is absent, recyclerView is found and the message names refresh.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(R.id.refresh);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.txt_content_unavailable;
      TextView txtContentUnavailable = rootView.findViewById(R.id.txt_content_unavailable);
      if (txtContentUnavailable == null) {
        break missingId;
      }

      // Reached only when all three views exist. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityNollywoodSeeAllBinding((LinearLayout) rootView, recyclerView, refresh,
          txtContentUnavailable);
    }
    // getResourceName turns the stored id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
