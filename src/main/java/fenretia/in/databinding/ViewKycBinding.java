/*
 * Binds the view_kyc layout: inflate builds its tree, and bind checks that the root is a
 * LinearLayout and that a text view with id tx_kyc_view exists, throwing with that id's name when
 * it does not.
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

import fenretia.in.R;

public final class ViewKycBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView txKycView;

  private ViewKycBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView txKycView) {
    this.rootView = rootView;
    this.layout = layout;
    this.txKycView = txKycView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKycBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root; attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKycBinding bind(@NonNull View rootView) {
    // layout is the root itself, cast before the lookup block, so a root of another type throws
    // ClassCastException before any id is checked, and layout and getRoot return the same object.
    LinearLayout layout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tx_kyc_view;
      TextView txKycView = (TextView) rootView.findViewById(id);
      if (txKycView == null) {
        break missingId;
      }

      return new ViewKycBinding((LinearLayout) rootView, layout, txKycView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
