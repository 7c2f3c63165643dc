/*
 * Holds typed references to the coin details screen: date fields, a mode spinner, a filter icon, a
 * list with pull-to-refresh, a total label and an empty-content message. inflate creates the
 * layout and passes its root to bind. bind checks each required ID in order and builds the object
 * only if all are found; otherwise it throws a NullPointerException naming the first missing one.
 * The root field is the top-level view itself rather than a looked-up child.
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

public final class ActivityCoinDetailsBinding implements ViewBinding {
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

  /**
   * Refers to the same object as rootView. bind takes it by casting rather than by lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText toDate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView txtContentUnavailable;

  /**
   * Private, so only bind creates instances, after all its null checks.
   */
  private ActivityCoinDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionFilter, @NonNull Spinner coinMode, @NonNull EditText fromDate,
      @NonNull LinearLayout linearView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refresh, @NonNull LinearLayout root, @NonNull EditText toDate,
      @NonNull Toolbar toolbar, @NonNull TextView totalAmount,
      @NonNull TextView txtContentUnavailable) {
    this.rootView = rootView;
    this.actionFilter = actionFilter;
    this.coinMode = coinMode;
    this.fromDate = fromDate;
    this.linearView = linearView;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.root = root;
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
  public static ActivityCoinDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that inflate returns the layout's root, which bind
    // requires. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_coin_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the ID of the first missing view for the error
    // message, and later lookups are skipped.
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

      // No null check is needed because this is rootView itself. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout, and this step does not
      // update id.
      LinearLayout root = (LinearLayout) rootView;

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

      // Reached only when every required view was found.
      return new ActivityCoinDetailsBinding((LinearLayout) rootView, actionFilter, coinMode,
          fromDate, linearView, recyclerView, refresh, root, toDate, toolbar, totalAmount,
          txtContentUnavailable);
    }
    // getResourceName yields the package:type/entry form; for example, the name ends in id/toDate
    // when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
