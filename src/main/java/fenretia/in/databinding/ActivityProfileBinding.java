/*
 * Gives typed access to the views of the activity_profile layout, so callers use fields instead of
 * repeated id lookups. Both inflate overloads inflate that layout and funnel into bind, and a
 * caller that already holds an inflated view can call bind directly. bind looks up each child by
 * id in a fixed order, stops at the first one it cannot find and throws NullPointerException
 * naming it. When every child is found, it passes them all, with the root cast to RelativeLayout,
 * to the private constructor. The resulting object only holds and hands out those views.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import fenretia.in.R;

/**
 * The constructor is private and bind checks every lookup, so each public field of an instance
 * refers to a view found under the root given to bind; being final, it never changes afterwards.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * The same object that bind received, kept private and exposed through getRoot; its static type
   * comes from bind's cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * address, city, country and state are EditTexts, so their contents can be edited and read back,
   * unlike the TextView fields.
   */
  @NonNull
  public final EditText address;

  @NonNull
  public final AppBarLayout appbarlay;

  @NonNull
  public final Button btUpdateInfo;

  @NonNull
  public final EditText city;

  @NonNull
  public final EditText country;

  /**
   * device, device2 and device3, like every other field with a 2 or 3 suffix, are separate views
   * found by their own ids; nothing in this class links a suffixed field to its unsuffixed one.
   */
  @NonNull
  public final LinearLayout device;

  @NonNull
  public final LinearLayout device2;

  @NonNull
  public final LinearLayout device3;

  @NonNull
  public final TextView deviceBrowser;

  @NonNull
  public final TextView deviceBrowser2;

  @NonNull
  public final TextView deviceBrowser3;

  @NonNull
  public final TextView deviceCity;

  @NonNull
  public final TextView deviceCity2;

  @NonNull
  public final TextView deviceCity3;

  @NonNull
  public final TextView deviceCookie;

  @NonNull
  public final TextView deviceCookie2;

  @NonNull
  public final TextView deviceCookie3;

  @NonNull
  public final TextView deviceCountry;

  @NonNull
  public final TextView deviceCountry2;

  @NonNull
  public final TextView deviceCountry3;

  @NonNull
  public final Button deviceInfo;

  /**
   * The three ExpandableRelativeLayout fields come from an external library; bind only checks that
   * they exist and sets no expanded or collapsed state on them.
   */
  @NonNull
  public final ExpandableRelativeLayout deviceInfoExpandableLayout;

  @NonNull
  public final TextView deviceLogin;

  @NonNull
  public final TextView deviceLogin2;

  @NonNull
  public final TextView deviceLogin3;

  @NonNull
  public final TextView deviceOs;

  @NonNull
  public final TextView deviceOs2;

  @NonNull
  public final TextView deviceOs3;

  @NonNull
  public final TextView deviceState;

  @NonNull
  public final TextView deviceState2;

  @NonNull
  public final TextView deviceState3;

  @NonNull
  public final ImageView dropDownOptionMenu;

  @NonNull
  public final ImageView headerCoverImage;

  @NonNull
  public final ImageView imageEmail;

  @NonNull
  public final ImageView imageMobile;

  @NonNull
  public final TextView ipaddress;

  @NonNull
  public final TextView ipaddress2;

  @NonNull
  public final TextView ipaddress3;

  @NonNull
  public final Button personalInfo;

  @NonNull
  public final ExpandableRelativeLayout personalInfoExpandableLayout;

  /**
   * profileLayout is found by id under the root; it is the root itself only if the root carries
   * the profile_layout id, because findViewById also checks rootView.
   */
  @NonNull
  public final RelativeLayout profileLayout;

  @NonNull
  public final Button reset;

  @NonNull
  public final Button reset2;

  @NonNull
  public final Button reset3;

  @NonNull
  public final ExpandableRelativeLayout settingsExpandableLayout;

  @NonNull
  public final EditText state;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userProfileEmail;

  @NonNull
  public final TextView userProfileMobile;

  @NonNull
  public final TextView userProfileName;

  @NonNull
  public final CircleImageView userProfilePhoto;

  /**
   * view through view3 are typed only as View, so using anything more specific needs a cast by the
   * caller.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private ActivityProfileBinding(@NonNull RelativeLayout rootView, @NonNull EditText address,
      @NonNull AppBarLayout appbarlay, @NonNull Button btUpdateInfo, @NonNull EditText city,
      @NonNull EditText country, @NonNull LinearLayout device, @NonNull LinearLayout device2,
      @NonNull LinearLayout device3, @NonNull TextView deviceBrowser,
      @NonNull TextView deviceBrowser2, @NonNull TextView deviceBrowser3,
      @NonNull TextView deviceCity, @NonNull TextView deviceCity2, @NonNull TextView deviceCity3,
      @NonNull TextView deviceCookie, @NonNull TextView deviceCookie2,
      @NonNull TextView deviceCookie3, @NonNull TextView deviceCountry,
      @NonNull TextView deviceCountry2, @NonNull TextView deviceCountry3,
      @NonNull Button deviceInfo, @NonNull ExpandableRelativeLayout deviceInfoExpandableLayout,
      @NonNull TextView deviceLogin, @NonNull TextView deviceLogin2,
      @NonNull TextView deviceLogin3, @NonNull TextView deviceOs, @NonNull TextView deviceOs2,
      @NonNull TextView deviceOs3, @NonNull TextView deviceState, @NonNull TextView deviceState2,
      @NonNull TextView deviceState3, @NonNull ImageView dropDownOptionMenu,
      @NonNull ImageView headerCoverImage, @NonNull ImageView imageEmail,
      @NonNull ImageView imageMobile, @NonNull TextView ipaddress, @NonNull TextView ipaddress2,
      @NonNull TextView ipaddress3, @NonNull Button personalInfo,
      @NonNull ExpandableRelativeLayout personalInfoExpandableLayout,
      @NonNull RelativeLayout profileLayout, @NonNull Button reset, @NonNull Button reset2,
      @NonNull Button reset3, @NonNull ExpandableRelativeLayout settingsExpandableLayout,
      @NonNull EditText state, @NonNull Toolbar toolbar, @NonNull TextView userProfileEmail,
      @NonNull TextView userProfileMobile, @NonNull TextView userProfileName,
      @NonNull CircleImageView userProfilePhoto, @NonNull View view, @NonNull View view1,
      @NonNull View view2, @NonNull View view3) {
    // Plain reference assignments: the fields share their objects with the view tree under
    // rootView, and nothing here changes those views.
    this.rootView = rootView;
    this.address = address;
    this.appbarlay = appbarlay;
    this.btUpdateInfo = btUpdateInfo;
    this.city = city;
    this.country = country;
    this.device = device;
    this.device2 = device2;
    this.device3 = device3;
    this.deviceBrowser = deviceBrowser;
    this.deviceBrowser2 = deviceBrowser2;
    this.deviceBrowser3 = deviceBrowser3;
    this.deviceCity = deviceCity;
    this.deviceCity2 = deviceCity2;
    this.deviceCity3 = deviceCity3;
    this.deviceCookie = deviceCookie;
    this.deviceCookie2 = deviceCookie2;
    this.deviceCookie3 = deviceCookie3;
    this.deviceCountry = deviceCountry;
    this.deviceCountry2 = deviceCountry2;
    this.deviceCountry3 = deviceCountry3;
    this.deviceInfo = deviceInfo;
    this.deviceInfoExpandableLayout = deviceInfoExpandableLayout;
    this.deviceLogin = deviceLogin;
    this.deviceLogin2 = deviceLogin2;
    this.deviceLogin3 = deviceLogin3;
    this.deviceOs = deviceOs;
    this.deviceOs2 = deviceOs2;
    this.deviceOs3 = deviceOs3;
    this.deviceState = deviceState;
    this.deviceState2 = deviceState2;
    this.deviceState3 = deviceState3;
    this.dropDownOptionMenu = dropDownOptionMenu;
    this.headerCoverImage = headerCoverImage;
    this.imageEmail = imageEmail;
    this.imageMobile = imageMobile;
    this.ipaddress = ipaddress;
    this.ipaddress2 = ipaddress2;
    this.ipaddress3 = ipaddress3;
    this.personalInfo = personalInfo;
    this.personalInfoExpandableLayout = personalInfoExpandableLayout;
    this.profileLayout = profileLayout;
    this.reset = reset;
    this.reset2 = reset2;
    this.reset3 = reset3;
    this.settingsExpandableLayout = settingsExpandableLayout;
    this.state = state;
    this.toolbar = toolbar;
    this.userProfileEmail = userProfileEmail;
    this.userProfileMobile = userProfileMobile;
    this.userProfileName = userProfileName;
    this.userProfilePhoto = userProfilePhoto;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Returns the RelativeLayout given to bind, typed as such so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing; without a parent, LayoutInflater cannot turn the
   * root's layout_ attributes into LayoutParams, so they are dropped.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing attachToParent false is what keeps the null parent from reaching addView in the
    // overload below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies the root's
    // LayoutParams. Attaching here instead would make inflate return the parent, and bind would
    // then search and cast the parent rather than the layout's own root.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly and a
    // null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception comes after the
    // root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so after a break it
    // still holds the id that failed. For example, if address is found but appbarlay is not, id is
    // R.id.appbarlay when the error is built.
    int id;
    // The labeled block acts as an early exit: each null check breaks to the error code after it,
    // and only the path where every view was found returns from inside.
    missingId: {
      // Lookups run in a fixed order, so when several ids are missing, only the first in this
      // sequence is reported and the later ones are never searched.
      id = R.id.address;
      // findViewById searches rootView itself and its descendants. Its result is cast to the
      // declared type on assignment, so a view with this id but of another class throws
      // ClassCastException instead of taking the missing-id path.
      EditText address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.appbarlay;
      AppBarLayout appbarlay = rootView.findViewById(id);
      if (appbarlay == null) {
        break missingId;
      }

      // The resource name is bt_update_Info exactly as written, while the field name drops the
      // underscores and changes case; renaming the id in the layout means changing this reference
      // too.
      id = R.id.bt_update_Info;
      Button btUpdateInfo = rootView.findViewById(id);
      if (btUpdateInfo == null) {
        break missingId;
      }

      id = R.id.city;
      EditText city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.country;
      EditText country = rootView.findViewById(id);
      if (country == null) {
        break missingId;
      }

      id = R.id.device;
      LinearLayout device = rootView.findViewById(id);
      if (device == null) {
        break missingId;
      }

      id = R.id.device2;
      LinearLayout device2 = rootView.findViewById(id);
      if (device2 == null) {
        break missingId;
      }

      id = R.id.device3;
      LinearLayout device3 = rootView.findViewById(id);
      if (device3 == null) {
        break missingId;
      }

      id = R.id.deviceBrowser;
      TextView deviceBrowser = rootView.findViewById(id);
      if (deviceBrowser == null) {
        break missingId;
      }

      id = R.id.deviceBrowser2;
      TextView deviceBrowser2 = rootView.findViewById(id);
      if (deviceBrowser2 == null) {
        break missingId;
      }

      id = R.id.deviceBrowser3;
      TextView deviceBrowser3 = rootView.findViewById(id);
      if (deviceBrowser3 == null) {
        break missingId;
      }

      id = R.id.deviceCity;
      TextView deviceCity = rootView.findViewById(id);
      if (deviceCity == null) {
        break missingId;
      }

      id = R.id.deviceCity2;
      TextView deviceCity2 = rootView.findViewById(id);
      if (deviceCity2 == null) {
        break missingId;
      }

      id = R.id.deviceCity3;
      TextView deviceCity3 = rootView.findViewById(id);
      if (deviceCity3 == null) {
        break missingId;
      }

      id = R.id.deviceCookie;
      TextView deviceCookie = rootView.findViewById(id);
      if (deviceCookie == null) {
        break missingId;
      }

      id = R.id.deviceCookie2;
      TextView deviceCookie2 = rootView.findViewById(id);
      if (deviceCookie2 == null) {
        break missingId;
      }

      id = R.id.deviceCookie3;
      TextView deviceCookie3 = rootView.findViewById(id);
      if (deviceCookie3 == null) {
        break missingId;
      }

      id = R.id.deviceCountry;
      TextView deviceCountry = rootView.findViewById(id);
      if (deviceCountry == null) {
        break missingId;
      }

      id = R.id.deviceCountry2;
      TextView deviceCountry2 = rootView.findViewById(id);
      if (deviceCountry2 == null) {
        break missingId;
      }

      id = R.id.deviceCountry3;
      TextView deviceCountry3 = rootView.findViewById(id);
      if (deviceCountry3 == null) {
        break missingId;
      }

      id = R.id.device_info;
      Button deviceInfo = rootView.findViewById(id);
      if (deviceInfo == null) {
        break missingId;
      }

      id = R.id.device_info_expandableLayout;
      ExpandableRelativeLayout deviceInfoExpandableLayout = rootView.findViewById(id);
      if (deviceInfoExpandableLayout == null) {
        break missingId;
      }

      id = R.id.deviceLogin;
      TextView deviceLogin = rootView.findViewById(id);
      if (deviceLogin == null) {
        break missingId;
      }

      id = R.id.deviceLogin2;
      TextView deviceLogin2 = rootView.findViewById(id);
      if (deviceLogin2 == null) {
        break missingId;
      }

      id = R.id.deviceLogin3;
      TextView deviceLogin3 = rootView.findViewById(id);
      if (deviceLogin3 == null) {
        break missingId;
      }

      id = R.id.deviceOs;
      TextView deviceOs = rootView.findViewById(id);
      if (deviceOs == null) {
        break missingId;
      }

      id = R.id.deviceOs2;
      TextView deviceOs2 = rootView.findViewById(id);
      if (deviceOs2 == null) {
        break missingId;
      }

      id = R.id.deviceOs3;
      TextView deviceOs3 = rootView.findViewById(id);
      if (deviceOs3 == null) {
        break missingId;
      }

      id = R.id.deviceState;
      TextView deviceState = rootView.findViewById(id);
      if (deviceState == null) {
        break missingId;
      }

      id = R.id.deviceState2;
      TextView deviceState2 = rootView.findViewById(id);
      if (deviceState2 == null) {
        break missingId;
      }

      id = R.id.deviceState3;
      TextView deviceState3 = rootView.findViewById(id);
      if (deviceState3 == null) {
        break missingId;
      }

      id = R.id.drop_down_option_menu;
      ImageView dropDownOptionMenu = rootView.findViewById(id);
      if (dropDownOptionMenu == null) {
        break missingId;
      }

      id = R.id.header_cover_image;
      ImageView headerCoverImage = rootView.findViewById(id);
      if (headerCoverImage == null) {
        break missingId;
      }

      id = R.id.imageEmail;
      ImageView imageEmail = rootView.findViewById(id);
      if (imageEmail == null) {
        break missingId;
      }

      id = R.id.imageMobile;
      ImageView imageMobile = rootView.findViewById(id);
      if (imageMobile == null) {
        break missingId;
      }

      id = R.id.ipaddress;
      TextView ipaddress = rootView.findViewById(id);
      if (ipaddress == null) {
        break missingId;
      }

      id = R.id.ipaddress2;
      TextView ipaddress2 = rootView.findViewById(id);
      if (ipaddress2 == null) {
        break missingId;
      }

      id = R.id.ipaddress3;
      TextView ipaddress3 = rootView.findViewById(id);
      if (ipaddress3 == null) {
        break missingId;
      }

      // personal_info and personal_info_expandableLayout, like device_info and
      // settings_expandableLayout, are distinct ids, so each Button and each expandable layout is
      // bound separately and nothing here pairs them.
      id = R.id.personal_info;
      Button personalInfo = rootView.findViewById(id);
      if (personalInfo == null) {
        break missingId;
      }

      id = R.id.personal_info_expandableLayout;
      ExpandableRelativeLayout personalInfoExpandableLayout = rootView.findViewById(id);
      if (personalInfoExpandableLayout == null) {
        break missingId;
      }

      id = R.id.profile_layout;
      RelativeLayout profileLayout = rootView.findViewById(id);
      if (profileLayout == null) {
        break missingId;
      }

      // reset, reset2 and reset3 are bound only as Buttons; this class sets no listeners on them
      // or on any other view.
      id = R.id.reset;
      Button reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.reset2;
      Button reset2 = rootView.findViewById(id);
      if (reset2 == null) {
        break missingId;
      }

      id = R.id.reset3;
      Button reset3 = rootView.findViewById(id);
      if (reset3 == null) {
        break missingId;
      }

      id = R.id.settings_expandableLayout;
      ExpandableRelativeLayout settingsExpandableLayout = rootView.findViewById(id);
      if (settingsExpandableLayout == null) {
        break missingId;
      }

      id = R.id.state;
      EditText state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      // toolbar is the androidx.appcompat Toolbar, not android.widget.Toolbar; the layout's view
      // must be that class, or the assignment throws ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_profile_email;
      TextView userProfileEmail = rootView.findViewById(id);
      if (userProfileEmail == null) {
        break missingId;
      }

      id = R.id.user_profile_mobile;
      TextView userProfileMobile = rootView.findViewById(id);
      if (userProfileMobile == null) {
        break missingId;
      }

      id = R.id.user_profile_name;
      TextView userProfileName = rootView.findViewById(id);
      if (userProfileName == null) {
        break missingId;
      }

      id = R.id.user_profile_photo;
      CircleImageView userProfilePhoto = rootView.findViewById(id);
      if (userProfilePhoto == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // This is the last of 55 lookups; getting past its check means every child was found and the
      // constructor can run.
      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all the children have already been found.
      return new ActivityProfileBinding((RelativeLayout) rootView, address, appbarlay, btUpdateInfo,
          city, country, device, device2, device3, deviceBrowser, deviceBrowser2, deviceBrowser3,
          deviceCity, deviceCity2, deviceCity3, deviceCookie, deviceCookie2, deviceCookie3,
          deviceCountry, deviceCountry2, deviceCountry3, deviceInfo, deviceInfoExpandableLayout,
          deviceLogin, deviceLogin2, deviceLogin3, deviceOs, deviceOs2, deviceOs3, deviceState,
          deviceState2, deviceState3, dropDownOptionMenu, headerCoverImage, imageEmail, imageMobile,
          ipaddress, ipaddress2, ipaddress3, personalInfo, personalInfoExpandableLayout,
          profileLayout, reset, reset2, reset3, settingsExpandableLayout, state, toolbar,
          userProfileEmail, userProfileMobile, userProfileName, userProfilePhoto, view, view1,
          view2, view3);
    }
    // getResourceName returns the full name, e.g. "fenretia.in:id/address" when the first lookup
    // fails, so the message shows package, type and entry. If the id is not known to rootView's
    // resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException whose message is the fixed prefix
    // joined with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
