/*
 * Binds the activity_new_for_git layout, a RelativeLayout holding username and password fields, a
 * card, go and reset buttons, a floating action button and a forgotPassword text. inflate builds
 * the tree and defers to bind. bind resolves the seven children by id in a fixed order, throws on
 * the first one missing, and otherwise passes them all to the private constructor. Nothing is
 * looked up again afterwards, so the fields keep the references found when bind ran.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fenretia.in.R;

public final class ActivityNewForGitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btGo;

  @NonNull
  public final CardView cv;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final Button reset;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActivityNewForGitBinding(@NonNull RelativeLayout rootView, @NonNull Button btGo,
      @NonNull CardView cv, @NonNull EditText etPassword, @NonNull EditText etUsername,
      @NonNull FloatingActionButton fab, @NonNull TextView forgotPassword,
      @NonNull Button reset) {
    this.rootView = rootView;
    this.btGo = btGo;
    this.cv = cv;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.fab = fab;
    this.forgotPassword = forgotPassword;
    this.reset = reset;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewForGitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewForGitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than the parent, which bind needs. The
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_new_for_git, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewForGitBinding bind(@NonNull View rootView) {
    // Id of the view being looked up, reported if it is missing
    int id;
    // The labeled block turns each null result into a jump past the return, with id holding the
    // view that failed. For example, if et_username is missing, bt_go, cv and et_password are
    // found first, and the message names et_username.
    missingId: {
      id = R.id.bt_go;
      Button btGo = rootView.findViewById(R.id.bt_go);
      if (btGo == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = rootView.findViewById(R.id.cv);
      if (cv == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(R.id.et_password);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = rootView.findViewById(R.id.et_username);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.fab;
      // The entry with id fab must be a FloatingActionButton or a subclass. Otherwise the
      // assignment throws ClassCastException instead of reaching the null check.
      FloatingActionButton fab = rootView.findViewById(R.id.fab);
      if (fab == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      TextView forgotPassword = rootView.findViewById(R.id.forgotPassword);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.reset;
      Button reset = rootView.findViewById(R.id.reset);
      if (reset == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another root type fails here after
      // all lookups succeed.
      return new ActivityNewForGitBinding((RelativeLayout) rootView, btGo, cv, etPassword, etUsername,
          fab, forgotPassword, reset);
    }
    // Runs only after a break: getResourceName gives the full resource name of the id recorded
    // last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
