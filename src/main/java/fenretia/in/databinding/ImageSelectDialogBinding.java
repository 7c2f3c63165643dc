/*
 * Binds the image_select_dialog layout, whose root is a RelativeLayout, to fields for its camera
 * and gallery rows and its close icon. bind resolves camera_btn, gallery_btn and iv_close_btn in
 * that order and stops at the first null, reporting it by resource name in a NullPointerException.
 * Otherwise it builds the instance with the cast root.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

public final class ImageSelectDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cameraBtn;

  @NonNull
  public final LinearLayout galleryBtn;

  @NonNull
  public final ImageView ivCloseBtn;

  private ImageSelectDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cameraBtn, @NonNull LinearLayout galleryBtn,
      @NonNull ImageView ivCloseBtn) {
    this.rootView = rootView;
    this.cameraBtn = cameraBtn;
    this.galleryBtn = galleryBtn;
    this.ivCloseBtn = ivCloseBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent would call addView on null, so a parent is required in
   * that case.
   */
  @NonNull
  public static ImageSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSelectDialogBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // The block label lets any failed lookup jump to the shared throw below without nested ifs,
    // while id keeps the failed view's id.
    missingId: {
      id = R.id.camera_btn;
      LinearLayout cameraBtn = rootView.findViewById(id);
      if (cameraBtn == null) {
        break missingId;
      }

      id = R.id.gallery_btn;
      LinearLayout galleryBtn = rootView.findViewById(id);
      if (galleryBtn == null) {
        break missingId;
      }

      id = R.id.iv_close_btn;
      ImageView ivCloseBtn = rootView.findViewById(id);
      if (ivCloseBtn == null) {
        break missingId;
      }

      // A RelativeLayout root is assumed here; a root of another type throws ClassCastException.
      return new ImageSelectDialogBinding((RelativeLayout) rootView, cameraBtn, galleryBtn,
          ivCloseBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
