/*
 * Binds the bottom_sheet layout: a heading, a RadioGroup and six radio buttons whose ids carry the
 * numbers 144, 240, 360, 480, 720 and 1080, all under a LinearLayout root. Both inflate overloads
 * funnel into bind. bind resolves the eight children by id and either returns a holder with every
 * field set or throws an exception naming the missing id.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

public final class BottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup quality;

  @NonNull
  public final TextView tvBottomSheetHeading;

  @NonNull
  public final RadioButton url1080;

  @NonNull
  public final RadioButton url144;

  @NonNull
  public final RadioButton url240;

  @NonNull
  public final RadioButton url360;

  @NonNull
  public final RadioButton url480;

  @NonNull
  public final RadioButton url720;

  private BottomSheetBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup quality,
      @NonNull TextView tvBottomSheetHeading, @NonNull RadioButton url1080,
      @NonNull RadioButton url144, @NonNull RadioButton url240, @NonNull RadioButton url360,
      @NonNull RadioButton url480, @NonNull RadioButton url720) {
    this.rootView = rootView;
    this.quality = quality;
    this.tvBottomSheetHeading = tvBottomSheetHeading;
    this.url1080 = url1080;
    this.url144 = url144;
    this.url240 = url240;
    this.url360 = url360;
    this.url480 = url480;
    this.url720 = url720;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given. Attachment is a separate addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is quality, the heading, then url1080 before url144 through url720, the same
    // order as the constructor's arguments. With url1080 and url144 both missing, the exception
    // names url1080, because that is the value id holds when the block is left.
    missingId: {
      id = R.id.quality;
      RadioGroup quality = rootView.findViewById(id);
      if (quality == null) {
        break missingId;
      }

      id = R.id.tv_bottom_sheet_heading;
      TextView tvBottomSheetHeading = rootView.findViewById(id);
      if (tvBottomSheetHeading == null) {
        break missingId;
      }

      id = R.id.url1080;
      // Each RadioButton lookup uses the generic findViewById. A view found under this id that is
      // not a RadioButton throws ClassCastException on assignment instead of taking the missing-id
      // path.
      RadioButton url1080 = rootView.findViewById(id);
      if (url1080 == null) {
        break missingId;
      }

      id = R.id.url144;
      RadioButton url144 = rootView.findViewById(id);
      if (url144 == null) {
        break missingId;
      }

      id = R.id.url240;
      RadioButton url240 = rootView.findViewById(id);
      if (url240 == null) {
        break missingId;
      }

      id = R.id.url360;
      RadioButton url360 = rootView.findViewById(id);
      if (url360 == null) {
        break missingId;
      }

      id = R.id.url480;
      RadioButton url480 = rootView.findViewById(id);
      if (url480 == null) {
        break missingId;
      }

      id = R.id.url720;
      RadioButton url720 = rootView.findViewById(id);
      if (url720 == null) {
        break missingId;
      }

      // The root's type is first checked by this cast, after all eight lookups have succeeded.
      return new BottomSheetBinding((LinearLayout) rootView, quality, tvBottomSheetHeading,
          url1080, url144, url240, url360, url480, url720);
    }
    // id still holds the lookup that returned null, and getResourceName gives its readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
