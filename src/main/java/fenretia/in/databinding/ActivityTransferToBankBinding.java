/*
 * Gives typed access to the views of the activity_transfer_to_bank layout, which include two
 * TabLayout fields and two ViewPager fields. inflate creates the tree and delegates to bind. bind
 * resolves all ten required children by id before calling the private constructor, so a returned
 * binding has every field non-null. The first child that cannot be found ends bind with a
 * NullPointerException naming it. No field repeats the top view; the LinearLayout at the top is
 * reached only through getRoot.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import fenretia.in.R;

public final class ActivityTransferToBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout coin;

  @NonNull
  public final TextView earned;

  @NonNull
  public final LinearLayout linrearWallet;

  @NonNull
  public final TextView switchClick;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TabLayout tabsWallet;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final ViewPager viewpager2;

  private ActivityTransferToBankBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout coin, @NonNull TextView earned, @NonNull LinearLayout linrearWallet,
      @NonNull TextView switchClick, @NonNull TabLayout tabs, @NonNull TabLayout tabsWallet,
      @NonNull TextView textTitle, @NonNull Toolbar toolbar, @NonNull ViewPager viewpager,
      @NonNull ViewPager viewpager2) {
    this.rootView = rootView;
    this.coin = coin;
    this.earned = earned;
    this.linrearWallet = linrearWallet;
    this.switchClick = switchClick;
    this.tabs = tabs;
    this.tabsWallet = tabsWallet;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, cast to LinearLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityTransferToBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferToBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the top view during inflation; attachment is
    // handled separately below.
    View root = inflater.inflate(R.layout.activity_transfer_to_bank, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and throws NullPointerException if parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferToBankBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Each null result breaks out of this block with id left at the failing lookup; success leaves
    // only through the return at its end.
    missingId: {
      id = R.id.coin;
      LinearLayout coin = rootView.findViewById(id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.earned;
      TextView earned = rootView.findViewById(id);
      if (earned == null) {
        break missingId;
      }

      id = R.id.linrear_wallet;
      LinearLayout linrearWallet = rootView.findViewById(id);
      if (linrearWallet == null) {
        break missingId;
      }

      id = R.id.switch_click;
      TextView switchClick = rootView.findViewById(id);
      if (switchClick == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tabs_wallet;
      TabLayout tabsWallet = rootView.findViewById(id);
      if (tabsWallet == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager viewpager2 = rootView.findViewById(id);
      if (viewpager2 == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all ten lookups succeed. A missing child is
      // therefore reported before a wrong root type can raise ClassCastException.
      return new ActivityTransferToBankBinding((LinearLayout) rootView, coin, earned, linrearWallet,
          switchClick, tabs, tabsWallet, textTitle, toolbar, viewpager, viewpager2);
    }
    // Example: if only viewpager2 is missing, the nine earlier lookups succeed and id ends as
    // R.id.viewpager2. The message then carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
