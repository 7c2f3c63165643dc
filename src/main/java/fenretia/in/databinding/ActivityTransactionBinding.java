/*
 * Gives typed access to the views of the activity_transaction layout. The constructor is private,
 * so an instance comes only from inflate or bind. inflate builds the view tree and hands it to
 * bind, which looks up each required child by id and passes them all to the constructor in one
 * call. An incomplete tree never yields an instance, because bind throws instead, so every public
 * field is set once and is non-null. The root field and getRoot refer to the same top-level
 * LinearLayout.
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

public final class ActivityTransactionBinding implements ViewBinding {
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
   * Not looked up by id: bind fills it by casting the tree's top view, so it is the same object
   * that getRoot returns.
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

  private ActivityTransactionBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionFilter,
      @NonNull Spinner coinMode, @NonNull EditText fromDate, @NonNull LinearLayout linearView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refresh,
      @NonNull LinearLayout root, @NonNull EditText toDate, @NonNull Toolbar toolbar,
      @NonNull TextView totalAmount, @NonNull TextView txtContentUnavailable) {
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
    // Returns the exact view that bind was given. For a tree built by inflate, this view is
    // attached to a parent only when attachToParent was true.
    return rootView;
  }

  @NonNull
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root belongs to no view tree until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the top view, but
    // attachment is always false here. Adding the view is left to the step below, so the root
    // enters the parent at most once.
    View root = inflater.inflate(R.layout.activity_transaction, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; with a null parent this throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Any failed lookup jumps straight to the error path after the block, with id still holding
    // the id being searched for. The only normal way out of the block is the return.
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

      // The top view itself is cast rather than searched for. If it is not a LinearLayout, this
      // throws ClassCastException, and the toDate, toolbar, totalAmount and
      // txt_content_unavailable lookups are never reached.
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

      return new ActivityTransactionBinding((LinearLayout) rootView, actionFilter, coinMode,
          fromDate, linearView, recyclerView, refresh, root, toDate, toolbar, totalAmount,
          txtContentUnavailable);
    }
    // Example: if only coin_mode is absent, the action_filter lookup succeeds and id still holds
    // R.id.coin_mode after the break. getResourceName then turns it into its full name, so the
    // message names that view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
