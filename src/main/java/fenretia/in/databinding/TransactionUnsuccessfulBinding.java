/*
 * Wraps the transaction_unsuccessful layout, whose RelativeLayout root must contain views with ids
 * cv_add and fab. Every instance comes from bind, either through inflate or by a direct call. bind
 * passes the root and both children to the private constructor only after both are found, so the
 * fields are never null.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fenretia.in.R;

public final class TransactionUnsuccessfulBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvAdd;

  @NonNull
  public final FloatingActionButton fab;

  private TransactionUnsuccessfulBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvAdd, @NonNull FloatingActionButton fab) {
    this.rootView = rootView;
    this.cvAdd = cvAdd;
    this.fab = fab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionUnsuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionUnsuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation even though attach is false here. The
    // root is added only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.transaction_unsuccessful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionUnsuccessfulBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.cv_add;
      CardView cvAdd = rootView.findViewById(id);
      if (cvAdd == null) {
        break missingId;
      }

      // If cv_add is present but fab is absent, id holds fab's id when the block is left, so the
      // thrown message names fab.
      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      return new TransactionUnsuccessfulBinding((RelativeLayout) rootView, cvAdd, fab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
