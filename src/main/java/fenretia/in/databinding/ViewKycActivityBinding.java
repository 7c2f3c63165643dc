/*
 * Gives typed, null-checked access to the views of the view_kyc_activity layout. inflate builds
 * the view tree from that layout and passes its root to bind. bind looks up each required child by
 * id, stops at the first one not found and throws with that id's resource name. Otherwise it
 * passes every view to the private constructor, whose final fields then expose them to the caller,
 * with getRoot returning the top LinearLayout.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

public final class ViewKycActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aadharBackValid;

  @NonNull
  public final TextView aadharFrontValid;

  @NonNull
  public final LinearLayout aadharLayout;

  @NonNull
  public final TextView edAadharNumber;

  @NonNull
  public final TextView edPanNumber;

  @NonNull
  public final TextView ilAadharNumber;

  @NonNull
  public final ImageView ivAddharBack;

  @NonNull
  public final ImageView ivAddharFront;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImagePan;

  @NonNull
  public final LinearLayout llAddharBack;

  @NonNull
  public final LinearLayout llAddharFront;

  @NonNull
  public final LinearLayout llPan;

  @NonNull
  public final TextView llPanNumber;

  @NonNull
  public final LinearLayout panLayout;

  @NonNull
  public final TextView panValid;

  /**
   * Same object as rootView, not a separate child: bind fills it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSubmitPan;

  @NonNull
  public final TextView tvText;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field receives a
   * non-null view; the arguments follow the field order with rootView first.
   */
  private ViewKycActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView aadharBackValid,
      @NonNull TextView aadharFrontValid, @NonNull LinearLayout aadharLayout,
      @NonNull TextView edAadharNumber, @NonNull TextView edPanNumber,
      @NonNull TextView ilAadharNumber, @NonNull ImageView ivAddharBack,
      @NonNull ImageView ivAddharFront, @NonNull ImageView ivImage, @NonNull ImageView ivImagePan,
      @NonNull LinearLayout llAddharBack, @NonNull LinearLayout llAddharFront,
      @NonNull LinearLayout llPan, @NonNull TextView llPanNumber, @NonNull LinearLayout panLayout,
      @NonNull TextView panValid, @NonNull LinearLayout parent, @NonNull Toolbar toolbar,
      @NonNull TextView tvSubmit, @NonNull TextView tvSubmitPan, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.aadharBackValid = aadharBackValid;
    this.aadharFrontValid = aadharFrontValid;
    this.aadharLayout = aadharLayout;
    this.edAadharNumber = edAadharNumber;
    this.edPanNumber = edPanNumber;
    this.ilAadharNumber = ilAadharNumber;
    this.ivAddharBack = ivAddharBack;
    this.ivAddharFront = ivAddharFront;
    this.ivImage = ivImage;
    this.ivImagePan = ivImagePan;
    this.llAddharBack = llAddharBack;
    this.llAddharFront = llAddharFront;
    this.llPan = llPan;
    this.llPanNumber = llPanNumber;
    this.panLayout = panLayout;
    this.panValid = panValid;
    this.parent = parent;
    this.toolbar = toolbar;
    this.tvSubmit = tvSubmit;
    this.tvSubmitPan = tvSubmitPan;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKycActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKycActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not the
    // parent; the parent, when given, only supplies LayoutParams for that root, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.view_kyc_activity, parent, false);
    // With attachToParent true the parent must be non-null, or addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKycActivityBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the first view that was not found;
    // e.g. if aadhar_back_valid is found but aadhar_front_valid is not, id holds
    // R.id.aadhar_front_valid and the message names it.
    int id;
    // Each lookup breaks out of this labeled block on null; reaching the return inside means all
    // views were found, and falling past the block means one was missing.
    missingId: {
      id = R.id.aadhar_back_valid;
      // findViewById searches rootView and all its descendants; a view with this id but of another
      // class fails the cast with ClassCastException instead of reaching the null check.
      TextView aadharBackValid = (TextView) rootView.findViewById(id);
      if (aadharBackValid == null) {
        break missingId;
      }

      id = R.id.aadhar_front_valid;
      TextView aadharFrontValid = (TextView) rootView.findViewById(id);
      if (aadharFrontValid == null) {
        break missingId;
      }

      id = R.id.aadhar_layout;
      LinearLayout aadharLayout = (LinearLayout) rootView.findViewById(id);
      if (aadharLayout == null) {
        break missingId;
      }

      id = R.id.ed_aadhar_number;
      TextView edAadharNumber = (TextView) rootView.findViewById(id);
      if (edAadharNumber == null) {
        break missingId;
      }

      id = R.id.ed_pan_number;
      TextView edPanNumber = (TextView) rootView.findViewById(id);
      if (edPanNumber == null) {
        break missingId;
      }

      id = R.id.il_aadhar_number;
      TextView ilAadharNumber = (TextView) rootView.findViewById(id);
      if (ilAadharNumber == null) {
        break missingId;
      }

      id = R.id.iv_addhar_back;
      ImageView ivAddharBack = (ImageView) rootView.findViewById(id);
      if (ivAddharBack == null) {
        break missingId;
      }

      id = R.id.iv_addhar_front;
      ImageView ivAddharFront = (ImageView) rootView.findViewById(id);
      if (ivAddharFront == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image_pan;
      ImageView ivImagePan = (ImageView) rootView.findViewById(id);
      if (ivImagePan == null) {
        break missingId;
      }

      id = R.id.ll_addhar_back;
      LinearLayout llAddharBack = (LinearLayout) rootView.findViewById(id);
      if (llAddharBack == null) {
        break missingId;
      }

      id = R.id.ll_addhar_front;
      LinearLayout llAddharFront = (LinearLayout) rootView.findViewById(id);
      if (llAddharFront == null) {
        break missingId;
      }

      id = R.id.ll_pan;
      LinearLayout llPan = (LinearLayout) rootView.findViewById(id);
      if (llPan == null) {
        break missingId;
      }

      id = R.id.ll_pan_number;
      TextView llPanNumber = (TextView) rootView.findViewById(id);
      if (llPanNumber == null) {
        break missingId;
      }

      id = R.id.pan_layout;
      LinearLayout panLayout = (LinearLayout) rootView.findViewById(id);
      if (panLayout == null) {
        break missingId;
      }

      id = R.id.pan_valid;
      TextView panValid = (TextView) rootView.findViewById(id);
      if (panValid == null) {
        break missingId;
      }

      // The root itself serves as parent, so no id is set before this line, and a root that is not
      // a LinearLayout throws ClassCastException here, not the missing-view error.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_submit_pan;
      TextView tvSubmitPan = (TextView) rootView.findViewById(id);
      if (tvSubmitPan == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = (TextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; rootView is cast again to fill the root
      // field.
      return new ViewKycActivityBinding((LinearLayout) rootView, aadharBackValid, aadharFrontValid,
          aadharLayout, edAadharNumber, edPanNumber, ilAadharNumber, ivAddharBack, ivAddharFront,
          ivImage, ivImagePan, llAddharBack, llAddharFront, llPan, llPanNumber, panLayout,
          panValid, parent, toolbar, tvSubmit, tvSubmitPan, tvText);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
