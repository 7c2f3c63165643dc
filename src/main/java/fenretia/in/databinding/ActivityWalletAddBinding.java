/*
 * Gives typed access to the views of the activity_wallet_add layout, whose top view is a
 * RelativeLayout holding an app bar, an amount EditText, a balance TextView and a Button. inflate
 * creates the tree and passes it to bind. bind looks up seven children by id in a fixed order and
 * builds the binding only when all are present. The first missing child ends bind with a
 * NullPointerException that names it. The top view is reached only through getRoot.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import fenretia.in.R;

public final class ActivityWalletAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText amountid;

  @NonNull
  public final AppBarLayout appbarlay;

  @NonNull
  public final TextView currentBalance;

  @NonNull
  public final LinearLayout layAmount;

  @NonNull
  public final Button startTransaction;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Declared as a plain View, so any view type with this id satisfies bind; callers must cast it
   * for anything more specific.
   */
  @NonNull
  public final View view;

  private ActivityWalletAddBinding(@NonNull RelativeLayout rootView, @NonNull EditText amountid,
      @NonNull AppBarLayout appbarlay, @NonNull TextView currentBalance,
      @NonNull LinearLayout layAmount, @NonNull Button startTransaction, @NonNull Toolbar toolbar,
      @NonNull View view) {
    this.rootView = rootView;
    this.amountid = amountid;
    this.appbarlay = appbarlay;
    this.currentBalance = currentBalance;
    this.layAmount = layAmount;
    this.startTransaction = startTransaction;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that bind was given, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityWalletAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; whether the root is added to it is decided below.
    View root = inflater.inflate(R.layout.activity_wallet_add, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletAddBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A null lookup breaks to the error path with id set to that lookup's id. Success leaves only
    // through the return.
    missingId: {
      id = R.id.amountid;
      EditText amountid = rootView.findViewById(id);
      if (amountid == null) {
        break missingId;
      }

      id = R.id.appbarlay;
      AppBarLayout appbarlay = rootView.findViewById(id);
      if (appbarlay == null) {
        break missingId;
      }

      id = R.id.current_balance;
      TextView currentBalance = rootView.findViewById(id);
      if (currentBalance == null) {
        break missingId;
      }

      id = R.id.lay_amount;
      LinearLayout layAmount = rootView.findViewById(id);
      if (layAmount == null) {
        break missingId;
      }

      id = R.id.start_transaction;
      Button startTransaction = rootView.findViewById(id);
      if (startTransaction == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view;
      // Unlike the other lookups, no specific subclass is required here; only the id has to be
      // present somewhere in the tree.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view is not a RelativeLayout; this happens only after
      // all seven lookups pass.
      return new ActivityWalletAddBinding((RelativeLayout) rootView, amountid, appbarlay,
          currentBalance, layAmount, startTransaction, toolbar, view);
    }
    // Example: if amountid and appbarlay are found but current_balance is not, id holds
    // R.id.current_balance and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
