package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

/**
 * The class is used to perform various view binding related operations on {@code welcome_slide5.xml}.
 */
public final class WelcomeSlide5Binding implements ViewBinding {
  /**
   * Holds the root {@link RelativeLayout} item value inside {@code welcome_slide5.xml}.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Constructs an instance of {@link WelcomeSlide5Binding} class using the provided parameter.
   *
   * @param rootView the root {@link RelativeLayout} item of {@code welcome_slide5.xml}.
   */
  private WelcomeSlide5Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * Returns the root {@code View} exposed by this binding.
   *
   * @return The root {@code View} of this binding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates and returns an instance of {@code WelcomeSlide5Binding} from the layout resource
   * file {@code welcome_slide5.xml}.
   * <p>
   * This method provides a convenient way to inflate the view hierarchy represented by
   * {@code R.layout.welcome_slide5} and obtain a {@link WelcomeSlide5Binding} instance
   * for easier interaction with its UI components and triggering its corresponding operation.
   *
   * @param inflater The {@code LayoutInflater} used to inflate the layout resource.
   * @return A new {@link WelcomeSlide5Binding} instance representing the inflated view hierarchy
   *         of {@code R.layout.welcome_slide5}.
   */
  @NonNull
  public static WelcomeSlide5Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes declared on the root element of welcome_slide5.xml
    // are not applied.
    return inflate(inflater, null, false);
  }


  /**
   * Inflates and returns an instance of {@code WelcomeSlide5Binding} from the layout resource
   * file {@code welcome_slide5.xml}. If requested, the view hierarchy represented by
   * {@code R.layout.welcome_slide5} is attached to the provided parent view group.
   * <p>
   * This method provides a convenient way to inflate the view hierarchy represented by
   * {@code R.layout.welcome_slide5} and obtain a {@link WelcomeSlide5Binding} instance
   * for easier interaction with its UI components and triggering its corresponding operation.
   *
   * @param inflater The {@code LayoutInflater} used to inflate the layout resource.
   * @param parent The parent {@code ViewGroup} to which the inflated hierarchy should be attached,
   *               if attachRoot is true. If attachRoot is false, this parent is only used for
   *               generating correct layout params.
   * @param attachRoot Whether the inflated hierarchy should be attached to the parent parameter.
   *                   If false, the parent parameter is still used to generate correct layout
   *                   params for the root view of the inflated hierarchy.
   * @return A new {@link WelcomeSlide5Binding} instance representing the inflated view hierarchy
   *         of {@code R.layout.welcome_slide5}.
   */
  @NonNull
  public static WelcomeSlide5Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachRoot) {
    // Inflates without attaching so the returned view is the layout root itself and not the
    // parent. The parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.welcome_slide5, parent, false);
    if (attachRoot) {
      // This is reached only when attachRoot is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView}, which represents the view hierarchy of
   * {@code R.layout.welcome_slide5}, to a new instance of {@link WelcomeSlide5Binding}.
   *
   * @param rootView The root {@code View} of the hierarchy {@code R.layout.welcome_slide5}
   *                 to be bound.
   * @return A new {@link WelcomeSlide5Binding} instance with the provided {@code rootView}
   *         bound to it.
   * @throws NullPointerException if the provided {@code rootView} is {@code null}.
   */
  @NonNull
  public static WelcomeSlide5Binding bind(@NonNull View rootView) {
    // Checks explicitly so a null root fails here with the message "rootView" rather than at a
    // later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root element to be a RelativeLayout. Any other view type
    // throws ClassCastException here.
    return new WelcomeSlide5Binding((RelativeLayout) rootView);
  }
}
