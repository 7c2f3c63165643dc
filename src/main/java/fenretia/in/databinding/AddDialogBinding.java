/*
 * Binds the add_dialog layout: a FrameLayout root with a CardView, a txtclose TextView and a
 * nested section with id root_add. bind finds the direct views by id. For root_add it hands the
 * found view to AddLayoutBinding.bind, so the field holds that nested binding rather than the raw
 * view. The inflate overloads just create the layout and call bind.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

public final class AddDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Holds a binding object, not a View; the views inside root_add are reached through it.
   */
  @NonNull
  public final AddLayoutBinding rootAdd;

  @NonNull
  public final TextView txtclose;

  private AddDialogBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull AddLayoutBinding rootAdd, @NonNull TextView txtclose) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.rootAdd = rootAdd;
    this.txtclose = txtclose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDialogBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.root_add;
      // Looked up as a plain View because it is only passed on to AddLayoutBinding.bind. The null
      // check reports root_add here, before that call could receive null.
      View rootAdd = rootView.findViewById(id);
      if (rootAdd == null) {
        break missingId;
      }
      // Called before txtclose is looked up, so whatever this call throws comes ahead of the
      // txtclose check.
      AddLayoutBinding bindingRootAdd = AddLayoutBinding.bind(rootAdd);

      id = R.id.txtclose;
      TextView txtclose = rootView.findViewById(id);
      if (txtclose == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, after the nested binding has been built.
      return new AddDialogBinding((FrameLayout) rootView, cardView, bindingRootAdd, txtclose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
