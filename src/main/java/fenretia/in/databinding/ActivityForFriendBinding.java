/*
 * Holds typed references to the views of the activity_for_friend layout, all under a LinearLayout
 * root. These are two EditText inputs, two balance TextViews, a toolbar, four LinearLayout
 * containers and two plain View children. The inflate overloads create the layout and hand its
 * root to bind. bind looks up the eleven children in a fixed order and either returns a fully
 * populated instance or throws. As a result, every public field is non-null once an instance
 * exists.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

public final class ActivityForFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText amount;

  @NonNull
  public final TextView coinBalance;

  @NonNull
  public final LinearLayout coinwallet;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final LinearLayout proceed;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout useCoin;

  @NonNull
  public final LinearLayout useWallet;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final TextView walletBalance;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private ActivityForFriendBinding(@NonNull LinearLayout rootView, @NonNull EditText amount,
      @NonNull TextView coinBalance, @NonNull LinearLayout coinwallet,
      @NonNull EditText phoneNumber, @NonNull LinearLayout proceed, @NonNull Toolbar toolbar,
      @NonNull LinearLayout useCoin, @NonNull LinearLayout useWallet, @NonNull View view,
      @NonNull View view1, @NonNull TextView walletBalance) {
    this.rootView = rootView;
    this.amount = amount;
    this.coinBalance = coinBalance;
    this.coinwallet = coinwallet;
    this.phoneNumber = phoneNumber;
    this.proceed = proceed;
    this.toolbar = toolbar;
    this.useCoin = useCoin;
    this.useWallet = useWallet;
    this.view = view;
    this.view1 = view1;
    this.walletBalance = walletBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is never attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can supply layout params; adding the view is
    // left to the check below. That check calls addView on parent, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_for_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForFriendBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw below. id always holds the id of the lookup just
    // attempted, so the message names exactly the view that was missing.
    missingId: {
      id = R.id.amount;
      // findViewById returns a generic result that is cast to the declared type. A view with this
      // id but a different class throws ClassCastException instead of reaching the null check.
      EditText amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.coinBalance;
      TextView coinBalance = rootView.findViewById(id);
      if (coinBalance == null) {
        break missingId;
      }

      id = R.id.coinwallet;
      LinearLayout coinwallet = rootView.findViewById(id);
      if (coinwallet == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      EditText phoneNumber = rootView.findViewById(id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.proceed;
      LinearLayout proceed = rootView.findViewById(id);
      if (proceed == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.useCoin;
      LinearLayout useCoin = rootView.findViewById(id);
      if (useCoin == null) {
        break missingId;
      }

      id = R.id.useWallet;
      LinearLayout useWallet = rootView.findViewById(id);
      if (useWallet == null) {
        break missingId;
      }

      // view and view1 are fetched as plain View, so any widget class carrying these ids passes
      // the check.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.walletBalance;
      TextView walletBalance = rootView.findViewById(id);
      if (walletBalance == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Argument order must match the
      // constructor exactly; several neighbours share a type, so a swap would still compile.
      return new ActivityForFriendBinding((LinearLayout) rootView, amount, coinBalance, coinwallet,
          phoneNumber, proceed, toolbar, useCoin, useWallet, view, view1, walletBalance);
    }
    // getResourceName turns the last id tried into its resource name, so the exception message
    // identifies the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
