/*
 * Binds the views of the activity_payment_hash_link layout to typed final fields: two text views,
 * an inner container and a WebView. Both inflate methods funnel into bind, which looks up the four
 * children by id in a fixed order. It then either builds the instance or throws, naming the first
 * id it could not find.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

public final class ActivityPaymentHashLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView click;

  @NonNull
  public final AppCompatTextView clickHere;

  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final WebView webview;

  private ActivityPaymentHashLinkBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView click, @NonNull AppCompatTextView clickHere,
      @NonNull LinearLayoutCompat layout, @NonNull WebView webview) {
    this.rootView = rootView;
    this.click = click;
    this.clickHere = clickHere;
    this.layout = layout;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentHashLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentHashLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so bind always
    // receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_payment_hash_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentHashLinkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // Lookups run in field order, so when several views are missing, only the earliest in this
    // sequence is reported.
    missingId: {
      id = R.id.click;
      AppCompatTextView click = rootView.findViewById(id);
      if (click == null) {
        break missingId;
      }

      id = R.id.click_here;
      AppCompatTextView clickHere = rootView.findViewById(id);
      if (clickHere == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayoutCompat layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayoutCompat; otherwise it fails
      // with ClassCastException, not the missing-view exception.
      return new ActivityPaymentHashLinkBinding((LinearLayoutCompat) rootView, click, clickHere,
          layout, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
