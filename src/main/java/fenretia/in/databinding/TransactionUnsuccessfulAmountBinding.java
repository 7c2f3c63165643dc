/*
 * Binds the transaction_unsuccessful_amount layout: a RelativeLayout root holding the views with
 * ids cv_add and fab, which bind finds and stores in final fields. inflate creates the tree and
 * hands it to bind. bind can also be called on a tree built elsewhere, and either way it returns
 * only when both views exist.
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

public final class TransactionUnsuccessfulAmountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvAdd;

  @NonNull
  public final FloatingActionButton fab;

  private TransactionUnsuccessfulAmountBinding(@NonNull RelativeLayout rootView,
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
  public static TransactionUnsuccessfulAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionUnsuccessfulAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards gives bind the same root in both cases.
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.transaction_unsuccessful_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionUnsuccessfulAmountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // cv_add is checked before fab, so when both are absent the error names cv_add.
      id = R.id.cv_add;
      CardView cvAdd = rootView.findViewById(id);
      if (cvAdd == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view error.
      return new TransactionUnsuccessfulAmountBinding((RelativeLayout) rootView, cvAdd, fab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
