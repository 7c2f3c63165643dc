/*
 * Binds the empty-state layout and exposes its two text views. inflate creates the layout and
 * hands its root to bind, which requires both IDs and throws a NullPointerException naming the
 * first one not found.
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

public final class ActivityEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfoo;

  /**
   * Private, so instances come only from bind once both views are found.
   */
  private ActivityEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInfo,
      @NonNull TextView tvInfoo) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
    this.tvInfoo = tvInfoo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView keeps the inflated root as the value passed to bind. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvInfo is checked before tvInfoo, so when both are missing only tvInfo is named in the
      // exception.
      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvInfoo;
      TextView tvInfoo = rootView.findViewById(id);
      if (tvInfoo == null) {
        break missingId;
      }

      return new ActivityEmptyBinding((LinearLayout) rootView, tvInfo, tvInfoo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
