/*
 * Gives typed access to the originals layout: a LinearLayout root with a list, a swipe-to-refresh
 * container and a text view. Callers inflate or pass an existing view to bind. bind resolves every
 * child by id before constructing the binding, so none of the public fields is ever null. A
 * missing child ends binding with an exception that names it.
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

public final class OriginalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView txtContentUnavailable;

  private OriginalsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refresh, @NonNull TextView txtContentUnavailable) {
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
  public static OriginalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OriginalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching happens separately
    // below so bind works on the inflated LinearLayout rather than on the parent.
    View root = inflater.inflate(R.layout.originals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OriginalsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The checks cover recyclerView, then refresh, then txt_content_unavailable; a break from any
    // of them carries that view's id to the error below.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // The layout id uses underscores while the field uses camelCase, so renaming one does not
      // rename the other.
      id = R.id.txt_content_unavailable;
      TextView txtContentUnavailable = (TextView) rootView.findViewById(id);
      if (txtContentUnavailable == null) {
        break missingId;
      }

      // rootView has to be a LinearLayout for this cast to succeed.
      return new OriginalsBinding((LinearLayout) rootView, recyclerView, refresh,
          txtContentUnavailable);
    }
    // Uses the resources of the root view to name the id, e.g. a missing refresh view yields its
    // full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
