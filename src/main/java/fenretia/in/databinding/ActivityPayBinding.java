/*
 * Binds the views of the activity_pay layout to typed fields, so callers reach each child view
 * without their own lookups. A caller either inflates the layout through one of the inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which finds every
 * required child by id and builds the instance. The fields are final and set once in the private
 * constructor, so an instance either holds all ten views or is never created.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

public final class ActivityPayBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionFilter;

  @NonNull
  public final Spinner coinMode;

  @NonNull
  public final EditText fromDate;

  @NonNull
  public final LinearLayout linearView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final EditText toDate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView txtContentUnavailable;

  private ActivityPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionFilter,
      @NonNull Spinner coinMode, @NonNull EditText fromDate, @NonNull LinearLayout linearView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refresh,
      @NonNull EditText toDate, @NonNull Toolbar toolbar, @NonNull TextView totalAmount,
      @NonNull TextView txtContentUnavailable) {
    this.rootView = rootView;
    this.actionFilter = actionFilter;
    this.coinMode = coinMode;
    this.fromDate = fromDate;
    this.linearView = linearView;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.toDate = toDate;
    this.toolbar = toolbar;
    this.totalAmount = totalAmount;
    this.txtContentUnavailable = txtContentUnavailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params for the root; attaching is done separately
    // below, because inflating with attach set to true would return the parent rather than the
    // inflated root that bind needs.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it; only a
    // complete set of views reaches the return inside.
    missingId: {
      id = R.id.action_filter;
      ImageView actionFilter = rootView.findViewById(id);
      if (actionFilter == null) {
        break missingId;
      }

      id = R.id.coin_mode;
      Spinner coinMode = rootView.findViewById(id);
      if (coinMode == null) {
        break missingId;
      }

      id = R.id.fromDate;
      EditText fromDate = rootView.findViewById(id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.linearView;
      LinearLayout linearView = rootView.findViewById(id);
      if (linearView == null) {
        break missingId;
      }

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

      id = R.id.toDate;
      EditText toDate = rootView.findViewById(id);
      if (toDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalAmount;
      TextView totalAmount = rootView.findViewById(id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.txt_content_unavailable;
      TextView txtContentUnavailable = rootView.findViewById(id);
      if (txtContentUnavailable == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type fails
      // here with ClassCastException rather than the missing-view error below.
      return new ActivityPayBinding((LinearLayout) rootView, actionFilter, coinMode, fromDate,
          linearView, recyclerView, refresh, toDate, toolbar, totalAmount, txtContentUnavailable);
    }
    // Only the id of the failed lookup is still in id. For example, if coin_mode is absent, id
    // still holds R.id.coin_mode, so the message names that view and not any later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
