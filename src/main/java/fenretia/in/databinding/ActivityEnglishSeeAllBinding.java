/*
 * Binds a layout that shows a refreshable list and a text view for when there is no content.
 * inflate creates the layout and passes its root to bind. bind finds the three required views in
 * order and builds the object only if all exist; otherwise it throws a NullPointerException naming
 * the first missing ID.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

public final class ActivityEnglishSeeAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView txtContentUnavailable;

  /**
   * Private, so every instance comes from bind with all three fields non-null.
   */
  private ActivityEnglishSeeAllBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refresh,
      @NonNull TextView txtContentUnavailable) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.txtContentUnavailable = txtContentUnavailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnglishSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnglishSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. Attaching happens via addView so that bind gets
    // the layout's root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_english_see_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnglishSeeAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of checks fixes which ID is reported: recyclerView first, then refresh, then
      // txt_content_unavailable.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.txt_content_unavailable;
      TextView txtContentUnavailable = rootView.findViewById(id);
      if (txtContentUnavailable == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityEnglishSeeAllBinding((LinearLayout) rootView, recyclerView, refresh,
          txtContentUnavailable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
