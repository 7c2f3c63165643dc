/*
 * Binds the pay_activity layout, a LinearLayout root with price and wallet text views, payment
 * buttons, a card, a progress area, a toolbar and a circular profile image, to typed final fields.
 * inflate creates the tree and passes its root to bind. bind checks every required child in a
 * fixed order. It throws on the first one that is absent, and otherwise builds the binding through
 * the private constructor. A caller therefore gets either a binding with all views present or an
 * exception naming what is missing.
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

import de.hdodenhof.circleimageview.CircleImageView;

import fenretia.in.R;

public final class PayActivityBinding implements ViewBinding {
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
   * A RelativeLayout with its own id, separate from the progressBar field; the two are looked up
   * independently.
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

  /**
   * Typed as CircleImageView from the hdodenhof library, so the layout element with this id must
   * be that class or the cast in bind fails.
   */
  @NonNull
  public final CircleImageView userProfilePhoto;

  @NonNull
  public final TextView walletAmt;

  @NonNull
  public final TextView walletCoin;

  private PayActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView actualPrice,
      @NonNull Button cards, @NonNull TextView coins, @NonNull CardView cvOneLogin,
      @NonNull TextView finalPrice, @NonNull RelativeLayout llayoutProgress,
      @NonNull TextView movieName, @NonNull Button payCoin, @NonNull Button payWallet,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar, @NonNull TextView tvRetryLabel,
      @NonNull CircleImageView userProfilePhoto, @NonNull TextView walletAmt,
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
    this.userProfilePhoto = userProfilePhoto;
    this.walletAmt = walletAmt;
    this.walletCoin = walletCoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so bind gets the LinearLayout root and not the
    // parent; a true flag with a null parent cannot attach.
    View root = inflater.inflate(R.layout.pay_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Fifteen lookups run in sequence, each setting id before searching. A break skips the rest,
    // so the exception names only the earliest absent view, e.g. cards if both cards and walletAmt
    // are missing.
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

      // Ids with underscores such as cv_one_login, pay_coin and user_profile_photo become
      // camelCase fields, so the resource id and the field name must be changed together.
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
      // Uses the appcompat Toolbar type, so a layout element with this id of a different toolbar
      // class would fail this cast.
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvRetryLabel;
      TextView tvRetryLabel = (TextView) rootView.findViewById(id);
      if (tvRetryLabel == null) {
        break missingId;
      }

      id = R.id.user_profile_photo;
      CircleImageView userProfilePhoto = (CircleImageView) rootView.findViewById(id);
      if (userProfilePhoto == null) {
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

      // Many arguments share a type (TextView, Button), so their order must match the constructor
      // exactly, or views end up in the wrong fields without a compile error.
      return new PayActivityBinding((LinearLayout) rootView, actualPrice, cards, coins, cvOneLogin,
          finalPrice, llayoutProgress, movieName, payCoin, payWallet, progressBar, toolbar,
          tvRetryLabel, userProfilePhoto, walletAmt, walletCoin);
    }
    // Only a break reaches this point, so id is always the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
