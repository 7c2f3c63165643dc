/*
 * Binds the dashboard navigation header: a LinearLayout root holding email, mobileNo and name
 * TextViews, a CircleImageView, a signin Button and an AppCompatTextView named version. inflate
 * loads R.layout.nav_header_dash_board, adds the root to a parent only when asked, and returns
 * bind's result. bind checks the six children in declaration order. It builds the holder only if
 * all six exist; otherwise it throws with the first missing id.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import fenretia.in.R;

public final class NavHeaderDashBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView email;

  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final TextView mobileNo;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button signin;

  @NonNull
  public final AppCompatTextView version;

  private NavHeaderDashBoardBinding(@NonNull LinearLayout rootView, @NonNull TextView email,
      @NonNull CircleImageView imageView, @NonNull TextView mobileNo, @NonNull TextView name,
      @NonNull Button signin, @NonNull AppCompatTextView version) {
    this.rootView = rootView;
    this.email = email;
    this.imageView = imageView;
    this.mobileNo = mobileNo;
    this.name = name;
    this.signin = signin;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind received.
    return rootView;
  }

  @NonNull
  public static NavHeaderDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are ignored and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, so the returned view is the header root itself.
    // The caller's attach request is handled by addView below.
    View root = inflater.inflate(R.layout.nav_header_dash_board, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderDashBoardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.email;
      TextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.imageView;
      // findViewById is generic, so each assignment casts to the declared type. A view whose class
      // does not match, for example a plain ImageView under imageView's id, throws
      // ClassCastException instead of breaking to the missing-id path.
      CircleImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mobileNo;
      TextView mobileNo = rootView.findViewById(id);
      if (mobileNo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.signin;
      Button signin = rootView.findViewById(id);
      if (signin == null) {
        break missingId;
      }

      id = R.id.version;
      AppCompatTextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // The cast needs the root of the inflated layout to be a LinearLayout.
      return new NavHeaderDashBoardBinding((LinearLayout) rootView, email, imageView, mobileNo,
          name, signin, version);
    }
    // id is the last id assigned before the break. If email, imageView and mobileNo are found but
    // name is not, the message names the name entry and signin and version are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
