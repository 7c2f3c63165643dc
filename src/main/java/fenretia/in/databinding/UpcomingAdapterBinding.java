/*
 * Binds the upcoming_adapter layout: a CoordinatorLayout root containing an ImageView, a
 * LinearLayout and five TextViews, held in public final fields. Both inflate overloads end in
 * bind, which looks the seven ids up one after another under the root. The private constructor is
 * reached only when all seven are found, so a binding never carries a null view.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

public final class UpcomingAdapterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout layUpcoming;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRelease;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvType;

  private UpcomingAdapterBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout layUpcoming, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvRelease, @NonNull TextView tvTag, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.layUpcoming = layUpcoming;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvRelease = tvRelease;
    this.tvTag = tvTag;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpcomingAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpcomingAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is added afterwards when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.upcoming_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpcomingAdapterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookup order is ivImage, lay_upcoming, tvDesc, tvName, tvRelease, tvTag, tvType, and id is
      // overwritten before each one. So a layout lacking both tvName and tvTag fails naming
      // tvName, and tvTag is never tried.
      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.lay_upcoming;
      LinearLayout layUpcoming = rootView.findViewById(id);
      if (layUpcoming == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRelease;
      TextView tvRelease = rootView.findViewById(id);
      if (tvRelease == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens after all seven lookups, so a root of another type
      // throws ClassCastException even when every child is present.
      return new UpcomingAdapterBinding((CoordinatorLayout) rootView, ivImage, layUpcoming, tvDesc,
          tvName, tvRelease, tvTag, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
