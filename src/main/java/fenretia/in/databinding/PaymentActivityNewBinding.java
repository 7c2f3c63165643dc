/*
 * Binds the payment_activity_new layout to typed fields: price and wallet text views, payment
 * buttons, a card, a progress area and a toolbar under a LinearLayout root. Unlike
 * PayActivityBinding, it has no profile image field. Both inflate overloads lead to bind, which
 * resolves each child by id in a fixed order. bind throws on the first missing one and otherwise
 * fills the final fields through the private constructor, so every field of a returned binding is
 * non-null.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

public final class PaymentActivityNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actualPrice;

  @NonNull
  public final Button cards;

  @NonNull
  public final TextView coins;

  @NonNull
  public final CardView cvOneLogin;

  @NonNull
  public final TextView finalPrice;

  /**
   * A RelativeLayout looked up by its own id, apart from progressBar; bind requires both to exist.
   */
  @NonNull
  public final RelativeLayout llayoutProgress;

  @NonNull
  public final TextView movieName;

  @NonNull
  public final Button payCoin;

  @NonNull
  public final Button payWallet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRetryLabel;

  @NonNull
  public final TextView walletAmt;

  @NonNull
  public final TextView walletCoin;

  private PaymentActivityNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actualPrice, @NonNull Button cards, @NonNull TextView coins,
      @NonNull CardView cvOneLogin, @NonNull TextView finalPrice,
      @NonNull RelativeLayout llayoutProgress, @NonNull TextView movieName,
      @NonNull Button payCoin, @NonNull Button payWallet, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar, @NonNull TextView tvRetryLabel, @NonNull TextView walletAmt,
      @NonNull TextView walletCoin) {
    this.rootView = rootView;
    this.actualPrice = actualPrice;
    this.cards = cards;
    this.coins = coins;
    this.cvOneLogin = cvOneLogin;
    this.finalPrice = finalPrice;
    this.llayoutProgress = llayoutProgress;
    this.movieName = movieName;
    this.payCoin = payCoin;
    this.payWallet = payWallet;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvRetryLabel = tvRetryLabel;
    this.walletAmt = walletAmt;
    this.walletCoin = walletCoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved against a container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and attaching separately keeps the inflated root as the value
    // bind works on; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.payment_activity_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentActivityNewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The fourteen children are checked from actualPrice through walletCoin, and each sets id
    // before its lookup. For example, if coins and toolbar are both absent, the break at coins
    // means only coins is reported.
    missingId: {
      id = R.id.actualPrice;
      TextView actualPrice = (TextView) rootView.findViewById(id);
      if (actualPrice == null) {
        break missingId;
      }

      id = R.id.cards;
      Button cards = (Button) rootView.findViewById(id);
      if (cards == null) {
        break missingId;
      }

      id = R.id.coins;
      TextView coins = (TextView) rootView.findViewById(id);
      if (coins == null) {
        break missingId;
      }

      // Ids such as cv_one_login, pay_coin and pay_wallet use underscores, while their fields are
      // camelCase; both must be kept in step when the layout changes.
      id = R.id.cv_one_login;
      CardView cvOneLogin = (CardView) rootView.findViewById(id);
      if (cvOneLogin == null) {
        break missingId;
      }

      id = R.id.finalPrice;
      TextView finalPrice = (TextView) rootView.findViewById(id);
      if (finalPrice == null) {
        break missingId;
      }

      id = R.id.llayoutProgress;
      RelativeLayout llayoutProgress = (RelativeLayout) rootView.findViewById(id);
      if (llayoutProgress == null) {
        break missingId;
      }

      id = R.id.movieName;
      TextView movieName = (TextView) rootView.findViewById(id);
      if (movieName == null) {
        break missingId;
      }

      id = R.id.pay_coin;
      Button payCoin = (Button) rootView.findViewById(id);
      if (payCoin == null) {
        break missingId;
      }

      id = R.id.pay_wallet;
      Button payWallet = (Button) rootView.findViewById(id);
      if (payWallet == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvRetryLabel;
      TextView tvRetryLabel = (TextView) rootView.findViewById(id);
      if (tvRetryLabel == null) {
        break missingId;
      }

      id = R.id.walletAmt;
      TextView walletAmt = (TextView) rootView.findViewById(id);
      if (walletAmt == null) {
        break missingId;
      }

      id = R.id.walletCoin;
      TextView walletCoin = (TextView) rootView.findViewById(id);
      if (walletCoin == null) {
        break missingId;
      }

      // Several arguments share a type, e.g. five TextViews in a row, so the order must match the
      // constructor's parameters or views land in the wrong fields silently.
      return new PaymentActivityNewBinding((LinearLayout) rootView, actualPrice, cards, coins,
          cvOneLogin, finalPrice, llayoutProgress, movieName, payCoin, payWallet, progressBar,
          toolbar, tvRetryLabel, walletAmt, walletCoin);
    }
    // The resource name for the failed id makes the message readable; the NullPointerException is
    // thrown instead of returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
