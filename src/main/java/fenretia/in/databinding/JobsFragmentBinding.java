/*
 * Binds a fragment screen laid out in a CoordinatorLayout, holding a category spinner, several
 * text inputs, a save button and a toolbar, and exposes each as a public final field. Callers
 * reach it through the inflate overloads or by passing an existing view to bind, which resolves
 * fifteen views by id inside the root and takes the root itself as the sixteenth. A lookup that
 * returns null stops the search and leads to a NullPointerException naming that view's resource.
 * The binding holds only view references and no other state.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

public final class JobsFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final TextView other;

  @NonNull
  public final EditText otherDesc;

  @NonNull
  public final RelativeLayout relOther;

  /**
   * Not looked up by id: it is the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Spinner spinCategory;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which supplies views that were all found.
   */
  private JobsFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView desc,
      @NonNull EditText email, @NonNull EditText etContact, @NonNull EditText etDesc,
      @NonNull EditText etUsername, @NonNull TextView other, @NonNull EditText otherDesc,
      @NonNull RelativeLayout relOther, @NonNull CoordinatorLayout root, @NonNull Button saveButton,
      @NonNull Spinner spinCategory, @NonNull TextView textView10, @NonNull TextView textView2,
      @NonNull TextView textView4, @NonNull TextView textView6, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.desc = desc;
    this.email = email;
    this.etContact = etContact;
    this.etDesc = etDesc;
    this.etUsername = etUsername;
    this.other = other;
    this.otherDesc = otherDesc;
    this.relOther = relOther;
    this.root = root;
    this.saveButton = saveButton;
    this.spinCategory = spinCategory;
    this.textView10 = textView10;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done separately below, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.jobs_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobsFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so that the code after the labelled block can report
    // which view was missing.
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.et_contact;
      EditText etContact = rootView.findViewById(id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_desc;
      EditText etDesc = rootView.findViewById(id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.other;
      TextView other = rootView.findViewById(id);
      if (other == null) {
        break missingId;
      }

      id = R.id.other_desc;
      EditText otherDesc = rootView.findViewById(id);
      if (otherDesc == null) {
        break missingId;
      }

      id = R.id.rel_other;
      RelativeLayout relOther = rootView.findViewById(id);
      if (relOther == null) {
        break missingId;
      }

      // Cast once here rather than searched for, because the root of the layout itself fills this
      // role; a root of another type throws ClassCastException at this point, before the remaining
      // lookups run.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.save_button;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.spin_category;
      Spinner spinCategory = rootView.findViewById(id);
      if (spinCategory == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      // Last lookup; the order of these searches sets which id is reported when more than one view
      // is missing, so with both save_button and toolbar absent the message names save_button.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The instance is built only after every lookup has succeeded, so no field is ever null.
      return new JobsFragmentBinding((CoordinatorLayout) rootView, desc, email, etContact, etDesc,
          etUsername, other, otherDesc, relOther, root, saveButton, spinCategory, textView10,
          textView2, textView4, textView6, toolbar);
    }
    // Turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
