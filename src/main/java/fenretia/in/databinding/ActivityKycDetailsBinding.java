/*
 * Holds typed references to every view of the activity_kyc_details layout: two text input sections
 * with image rows, a toolbar and submit texts. inflate builds the view tree and hands its root to
 * bind. bind looks up each child by id in a fixed order and stops at the first one missing,
 * reporting its resource name. The fields are final and set once in the private constructor, so a
 * binding either holds every view or is never created.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fenretia.in.R;

public final class ActivityKycDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. The parent field refers to the same LinearLayout, because bind
   * fills both from one cast of the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aadharLayout;

  @NonNull
  public final TextInputEditText edAadharNumber;

  @NonNull
  public final TextInputEditText edPanNumber;

  @NonNull
  public final TextInputLayout ilAadharNumber;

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
  public final TextInputLayout llPanNumber;

  @NonNull
  public final LinearLayout panLayout;

  /**
   * Not a child lookup: bind assigns the root view itself here, so this field and getRoot() return
   * the same object.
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
   * Private so that instances come only from bind, which passes in views that have already passed
   * their null checks.
   */
  private ActivityKycDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aadharLayout, @NonNull TextInputEditText edAadharNumber,
      @NonNull TextInputEditText edPanNumber, @NonNull TextInputLayout ilAadharNumber,
      @NonNull ImageView ivAddharBack, @NonNull ImageView ivAddharFront, @NonNull ImageView ivImage,
      @NonNull ImageView ivImagePan, @NonNull LinearLayout llAddharBack,
      @NonNull LinearLayout llAddharFront, @NonNull LinearLayout llPan,
      @NonNull TextInputLayout llPanNumber, @NonNull LinearLayout panLayout,
      @NonNull LinearLayout parent, @NonNull Toolbar toolbar, @NonNull TextView tvSubmit,
      @NonNull TextView tvSubmitPan, @NonNull TextView tvText) {
    this.rootView = rootView;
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
  public static ActivityKycDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root instead of the parent, which bind expects. The
    // parent, when given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_kyc_details, parent, false);
    if (attachToParent) {
      // Attaching here, after a detached inflate, adds the same root that bind receives.
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycDetailsBinding bind(@NonNull View rootView) {
    // Id of the view being looked up, reported if it is missing
    int id;
    // The labeled block lets any failed lookup break straight to the error code below while id
    // still names that view. Success returns from inside the block, so the code after it runs only
    // on a miss. For example, if ll_pan is absent, the ten lookups before it succeed, the block
    // exits with id equal to R.id.ll_pan, and the message names that resource.
    missingId: {
      id = R.id.aadhar_layout;
      // findViewById searches the root and all of its descendants, so each view may sit at any
      // depth in the layout.
      LinearLayout aadharLayout = rootView.findViewById(R.id.aadhar_layout);
      if (aadharLayout == null) {
        break missingId;
      }

      id = R.id.ed_aadhar_number;
      TextInputEditText edAadharNumber = rootView.findViewById(R.id.ed_aadhar_number);
      if (edAadharNumber == null) {
        break missingId;
      }

      id = R.id.ed_pan_number;
      TextInputEditText edPanNumber = rootView.findViewById(R.id.ed_pan_number);
      if (edPanNumber == null) {
        break missingId;
      }

      id = R.id.il_aadhar_number;
      TextInputLayout ilAadharNumber = rootView.findViewById(R.id.il_aadhar_number);
      if (ilAadharNumber == null) {
        break missingId;
      }

      id = R.id.iv_addhar_back;
      ImageView ivAddharBack = rootView.findViewById(R.id.iv_addhar_back);
      if (ivAddharBack == null) {
        break missingId;
      }

      id = R.id.iv_addhar_front;
      ImageView ivAddharFront = rootView.findViewById(R.id.iv_addhar_front);
      if (ivAddharFront == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image_pan;
      ImageView ivImagePan = rootView.findViewById(R.id.iv_image_pan);
      if (ivImagePan == null) {
        break missingId;
      }

      id = R.id.ll_addhar_back;
      LinearLayout llAddharBack = rootView.findViewById(R.id.ll_addhar_back);
      if (llAddharBack == null) {
        break missingId;
      }

      id = R.id.ll_addhar_front;
      LinearLayout llAddharFront = rootView.findViewById(R.id.ll_addhar_front);
      if (llAddharFront == null) {
        break missingId;
      }

      id = R.id.ll_pan;
      LinearLayout llPan = rootView.findViewById(R.id.ll_pan);
      if (llPan == null) {
        break missingId;
      }

      id = R.id.ll_pan_number;
      TextInputLayout llPanNumber = rootView.findViewById(R.id.ll_pan_number);
      if (llPanNumber == null) {
        break missingId;
      }

      id = R.id.pan_layout;
      LinearLayout panLayout = rootView.findViewById(R.id.pan_layout);
      if (panLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and id is left unchanged, so this step never
      // breaks out of the block. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(R.id.tv_submit);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_submit_pan;
      TextView tvSubmitPan = rootView.findViewById(R.id.tv_submit_pan);
      if (tvSubmitPan == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(R.id.tv_text);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root is cast again to fill the
      // rootView field.
      return new ActivityKycDetailsBinding((LinearLayout) rootView, aadharLayout, edAadharNumber,
          edPanNumber, ilAadharNumber, ivAddharBack, ivAddharFront, ivImage, ivImagePan,
          llAddharBack, llAddharFront, llPan, llPanNumber, panLayout, parent, toolbar, tvSubmit,
          tvSubmitPan, tvText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message identifies the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
