/*
 * Holds typed references to one screen layout: a LinearLayout root with a RecyclerView, a
 * SwipeRefreshLayout and a TextView inside it. Callers either inflate R.layout.mywishlist_fragment
 * through inflate, which passes the new root on to bind, or call bind on a view that is already
 * inflated. bind finds each child by id and then either builds the holder or throws. The
 * constructor is private and bind calls it only after every lookup has succeeded, so a holder with
 * a missing view cannot be created.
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

public final class MywishlistFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView txtContentUnavailable;

  private MywishlistFragmentBinding(@NonNull LinearLayout rootView,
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
    // Returns the view that bind received, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static MywishlistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the LayoutInflater ignores the root's layout_* attributes and the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MywishlistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for that container.
    // Attachment is done by hand below, so this call returns the inflated root itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.mywishlist_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with a null parent this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MywishlistFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.txt_content_unavailable;
      TextView txtContentUnavailable = rootView.findViewById(id);
      if (txtContentUnavailable == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; any other view type raises
      // ClassCastException here.
      return new MywishlistFragmentBinding((LinearLayout) rootView, recyclerView, refresh,
          txtContentUnavailable);
    }
    // This line is reached only by a break, so id still holds the lookup that returned null. For
    // example, if recyclerView is found and refresh is not, id is R.id.refresh and the message
    // names that resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
