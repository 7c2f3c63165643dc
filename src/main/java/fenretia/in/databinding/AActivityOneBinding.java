/*
 * Binds the a_activity_one layout to typed view references. inflate builds the view tree and hands
 * the root to bind. bind looks up each of the seven required children by ID in a fixed order. It
 * either returns a binding holding them all or throws a NullPointerException naming the first
 * missing ID, and the root must be a RelativeLayout because bind casts it.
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

public final class AActivityOneBinding implements ViewBinding {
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
   * Private, so instances come only from bind, which passes in views it has already checked to be
   * non-null.
   */
  private AActivityOneBinding(@NonNull RelativeLayout rootView, @NonNull Button btGo,
      @NonNull CardView cv, @NonNull EditText etPassword, @NonNull EditText etUsername,
      @NonNull FloatingActionButton fab, @NonNull TextView forgotPassword, @NonNull Button reset) {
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
  public static AActivityOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
    // until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AActivityOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachment happens below, so attachToParent
    // true with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.a_activity_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AActivityOneBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the ID that was not found.
    int id;
    // Lookups run in declaration order and the first null leaves the block. If et_password is
    // absent, the message reads "Missing required view with ID: " followed by its resource name,
    // such as fenretia.in:id/et_password, and the later IDs are not checked.
    missingId: {
      id = R.id.bt_go;
      Button btGo = rootView.findViewById(id);
      if (btGo == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = rootView.findViewById(id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      TextView forgotPassword = rootView.findViewById(id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.reset;
      Button reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new AActivityOneBinding((RelativeLayout) rootView, btGo, cv, etPassword, etUsername,
          fab, forgotPassword, reset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
