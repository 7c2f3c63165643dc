/*
 * Holds typed references to the views of the activity_wallet layout, so callers do not have to
 * look each one up. Either inflate overload builds the layout and hands its root to bind. bind can
 * also be called directly on a view that is already inflated. It finds each required child by id
 * in a fixed order, then passes them all to the private constructor. An instance exists only after
 * every lookup has succeeded, so each field refers to a real view.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import fenretia.in.R;

public final class ActivityWalletBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast root view here and to the public root field, so
   * both refer to one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarlay;

  @NonNull
  public final CardView bankcardId;

  @NonNull
  public final TextView coins;

  @NonNull
  public final LinearLayout hedr;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not looked up by id: bind fills it with the layout's root view itself, so it duplicates what
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView walletBalance;

  private ActivityWalletBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbarlay,
      @NonNull CardView bankcardId, @NonNull TextView coins, @NonNull LinearLayout hedr,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout root, @NonNull Toolbar toolbar,
      @NonNull TextView walletBalance) {
    this.rootView = rootView;
    this.appbarlay = appbarlay;
    this.bankcardId = bankcardId;
    this.coins = coins;
    this.hedr = hedr;
    this.recyclerView = recyclerView;
    this.root = root;
    this.toolbar = toolbar;
    this.walletBalance = walletBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters from it, while false keeps the new
    // view detached. Attaching is done by hand below, so one bind path serves both cases.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id is reassigned just before each lookup, so the order of checks decides what is reported.
    // For example, with coins and walletBalance both absent, the break happens at coins and
    // walletBalance is never searched.
    missingId: {
      id = R.id.appbarlay;
      AppBarLayout appbarlay = rootView.findViewById(id);
      if (appbarlay == null) {
        break missingId;
      }

      id = R.id.bankcardId;
      CardView bankcardId = rootView.findViewById(id);
      if (bankcardId == null) {
        break missingId;
      }

      id = R.id.coins;
      TextView coins = rootView.findViewById(id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.hedr;
      LinearLayout hedr = rootView.findViewById(id);
      if (hedr == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // A cast, not a lookup. If the layout root is not a LinearLayout, this throws
      // ClassCastException instead of the missing-view error. It is reached only after
      // recyclerView was found.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.walletBalance;
      TextView walletBalance = rootView.findViewById(id);
      if (walletBalance == null) {
        break missingId;
      }

      return new ActivityWalletBinding((LinearLayout) rootView, appbarlay, bankcardId, coins, hedr,
          recyclerView, root, toolbar, walletBalance);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, such as
    // one ending in id/coins, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
