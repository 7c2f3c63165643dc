/*
 * Binds the activity_no_internet layout: a RelativeLayout with three TextViews and a GifImageView
 * from the pl.droidsonroids.gif library. inflate feeds the inflated root to bind. bind finds the
 * four children in order and throws a NullPointerException naming the first missing id.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityNoInternetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView angryBtn;

  @NonNull
  public final TextView canWe;

  /**
   * Typed as GifImageView, so the layout entry giffy must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GifImageView giffy;

  @NonNull
  public final TextView msg;

  private ActivityNoInternetBinding(@NonNull RelativeLayout rootView, @NonNull TextView angryBtn,
      @NonNull TextView canWe, @NonNull GifImageView giffy, @NonNull TextView msg) {
    this.rootView = rootView;
    this.angryBtn = angryBtn;
    this.canWe = canWe;
    this.giffy = giffy;
    this.msg = msg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root, not the parent, reaches bind. Passing attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoInternetBinding bind(@NonNull View rootView) {
    // Id of the view being looked up, reported if it is missing
    int id;
    // Lookups run in field order, and each sets id first. For example, if giffy is absent,
    // angry_btn and can_we succeed, the block breaks, and the message reports giffy.
    missingId: {
      id = R.id.angry_btn;
      TextView angryBtn = rootView.findViewById(R.id.angry_btn);
      if (angryBtn == null) {
        break missingId;
      }

      id = R.id.can_we;
      TextView canWe = rootView.findViewById(R.id.can_we);
      if (canWe == null) {
        break missingId;
      }

      id = R.id.giffy;
      GifImageView giffy = rootView.findViewById(R.id.giffy);
      if (giffy == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = rootView.findViewById(R.id.msg);
      if (msg == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root cast fails for any root that is not
      // a RelativeLayout.
      return new ActivityNoInternetBinding((RelativeLayout) rootView, angryBtn, canWe, giffy, msg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name from getResourceName rather than the bare
    // integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
