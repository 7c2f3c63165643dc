/*
 * Binds the bottom_sheet_infopage layout, whose LinearLayout root holds text fields, an image, a
 * card, two relative layouts, a close image button and a payment button. inflate creates the tree
 * and passes its root to bind. bind performs twelve id lookups in a fixed order and stops at the
 * first one that returns null. The bottomSheet field is not looked up; it refers to the same
 * object as the root.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

public final class BottomSheetInfopageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actualPrices;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout clickView;

  @NonNull
  public final AppCompatImageButton close;

  @NonNull
  public final TextView coins;

  @NonNull
  public final TextView finalPrices;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView likes;

  @NonNull
  public final TextView movieName;

  @NonNull
  public final Button payment;

  @NonNull
  public final RelativeLayout relay;

  @NonNull
  public final TextView viewss;

  private BottomSheetInfopageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actualPrices, @NonNull LinearLayout bottomSheet,
      @NonNull CardView cardView, @NonNull RelativeLayout clickView,
      @NonNull AppCompatImageButton close, @NonNull TextView coins, @NonNull TextView finalPrices,
      @NonNull ImageView imgView, @NonNull TextView likes, @NonNull TextView movieName,
      @NonNull Button payment, @NonNull RelativeLayout relay, @NonNull TextView viewss) {
    this.rootView = rootView;
    this.actualPrices = actualPrices;
    this.bottomSheet = bottomSheet;
    this.cardView = cardView;
    this.clickView = clickView;
    this.close = close;
    this.coins = coins;
    this.finalPrices = finalPrices;
    this.imgView = imgView;
    this.likes = likes;
    this.movieName = movieName;
    this.payment = payment;
    this.relay = relay;
    this.viewss = viewss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetInfopageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetInfopageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent supplies layout params without attaching. addView then attaches when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_infopage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetInfopageBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break names the first missing view. For example, if close
    // and likes are both absent, the message names close.
    missingId: {
      id = R.id.actualPrices;
      TextView actualPrices = rootView.findViewById(id);
      if (actualPrices == null) {
        break missingId;
      }

      // bottomSheet is the root itself cast, so it shares identity with getRoot() and never
      // triggers the missing-id path. A root that is not a LinearLayout fails here with
      // ClassCastException, after actualPrices is found but before any other lookup.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.click_view;
      RelativeLayout clickView = rootView.findViewById(id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.close;
      // The close control is typed as an AppCompatImageButton, so the view under this id must be
      // of that type or the assignment throws ClassCastException.
      AppCompatImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.coins;
      TextView coins = rootView.findViewById(id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.finalPrices;
      TextView finalPrices = rootView.findViewById(id);
      if (finalPrices == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.likes;
      TextView likes = rootView.findViewById(id);
      if (likes == null) {
        break missingId;
      }

      id = R.id.movieName;
      TextView movieName = rootView.findViewById(id);
      if (movieName == null) {
        break missingId;
      }

      id = R.id.payment;
      // payment is a Button, whereas clickView and relay are RelativeLayouts; each generic lookup
      // must match its declared type.
      Button payment = rootView.findViewById(id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.relay;
      RelativeLayout relay = rootView.findViewById(id);
      if (relay == null) {
        break missingId;
      }

      id = R.id.viewss;
      TextView viewss = rootView.findViewById(id);
      if (viewss == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as bottomSheet.
      return new BottomSheetInfopageBinding((LinearLayout) rootView, actualPrices, bottomSheet,
          cardView, clickView, close, coins, finalPrices, imgView, likes, movieName, payment, relay,
          viewss);
    }
    // getResourceName converts the id left by the failing lookup into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
