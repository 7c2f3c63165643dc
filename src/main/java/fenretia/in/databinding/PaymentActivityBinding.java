/*
 * Binds the payment_activity layout, a LinearLayout root with a toolbar and a circular profile
 * image, to typed fields. inflate passes the new root to bind. bind requires both children and
 * throws with the first missing id before any binding is created.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import fenretia.in.R;

public final class PaymentActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CircleImageView userProfilePhoto;

  private PaymentActivityBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull CircleImageView userProfilePhoto) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.userProfilePhoto = userProfilePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so bind receives the inflated root; when
    // attachToParent is true, it is added to parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The toolbar is checked before user_profile_photo, so if both are absent only the toolbar id
    // is reported.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_profile_photo;
      CircleImageView userProfilePhoto = (CircleImageView) rootView.findViewById(id);
      if (userProfilePhoto == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, and the profile image found above must be a
      // CircleImageView.
      return new PaymentActivityBinding((LinearLayout) rootView, toolbar, userProfilePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
