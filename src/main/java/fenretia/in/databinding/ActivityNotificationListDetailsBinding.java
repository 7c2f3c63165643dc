/*
 * Binds the activity_notification_list_details layout: a LinearLayout root with a RecyclerView, a
 * SwipeRefreshLayout, a toolbar and a txtreadall TextView. inflate builds the tree and passes the
 * root to bind. bind finds the four children by id in a fixed order and throws at the first one
 * absent. The resulting binding holds final references, so callers reach the views through its
 * fields without further lookups.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

public final class ActivityNotificationListDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * An androidx.appcompat Toolbar, so the layout entry toolbar must be that class or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtreadall;

  private ActivityNotificationListDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refresh,
      @NonNull Toolbar toolbar, @NonNull TextView txtreadall) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.toolbar = toolbar;
    this.txtreadall = txtreadall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationListDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout root, not the parent, is returned and wrapped. The
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_notification_list_details, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationListDetailsBinding bind(@NonNull View rootView) {
    // Id of the view being looked up, reported if it is missing
    int id;
    // A failed lookup breaks out with id still naming it. For example, if toolbar is missing,
    // recyclerView and refresh are found first and the error reports toolbar, and txtreadall is
    // never searched.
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

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtreadall;
      TextView txtreadall = rootView.findViewById(R.id.txtreadall);
      if (txtreadall == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup passed, so a wrong root type
      // surfaces here as ClassCastException.
      return new ActivityNotificationListDetailsBinding((LinearLayout) rootView, recyclerView, refresh,
          toolbar, txtreadall);
    }
    // Only a break reaches this line. The message joins the fixed prefix with the full resource
    // name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
