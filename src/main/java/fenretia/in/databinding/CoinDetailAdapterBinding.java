/*
 * Binds the coin_detail_adapter layout: four text views and a circular image under a LinearLayout
 * root. Both inflate overloads lead to bind. bind resolves coin_mode, date, image, movieName and
 * total_coin in that order and builds the holder only when all five are found.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import fenretia.in.R;

public final class CoinDetailAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coinMode;

  @NonNull
  public final TextView date;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextView movieName;

  @NonNull
  public final TextView totalCoin;

  private CoinDetailAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView coinMode,
      @NonNull TextView date, @NonNull CircleImageView image, @NonNull TextView movieName,
      @NonNull TextView totalCoin) {
    this.rootView = rootView;
    this.coinMode = coinMode;
    this.date = date;
    this.image = image;
    this.movieName = movieName;
    this.totalCoin = totalCoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinDetailAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root gets no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinDetailAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // addView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.coin_detail_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinDetailAdapterBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failing lookup. With date and movieName both missing, the message
    // names date, because date is checked first.
    missingId: {
      id = R.id.coin_mode;
      TextView coinMode = rootView.findViewById(id);
      if (coinMode == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      // The image must be a CircleImageView from the circleimageview library. A plain ImageView
      // under this id fails the generic assignment with ClassCastException.
      CircleImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.movieName;
      TextView movieName = rootView.findViewById(id);
      if (movieName == null) {
        break missingId;
      }

      id = R.id.total_coin;
      TextView totalCoin = rootView.findViewById(id);
      if (totalCoin == null) {
        break missingId;
      }

      // The root's LinearLayout type is checked only by this cast, after all five lookups have
      // passed.
      return new CoinDetailAdapterBinding((LinearLayout) rootView, coinMode, date, image, movieName,
          totalCoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of the failing id goes into the message so the absent view can be found in
    // the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
