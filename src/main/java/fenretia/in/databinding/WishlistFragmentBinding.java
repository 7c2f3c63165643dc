package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

/**
 * The class is used to perform various view binding related operations on {@code wishlist_fragment.xml}.
 */
public final class WishlistFragmentBinding implements ViewBinding {
  /**
   * Holds the root {@link LinearLayout} item value inside {@code wishlist_fragment.xml}.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the {@link RecyclerView} item value inside {@code wishlist_fragment.xml}.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the {@link SwipeRefreshLayout} item value inside {@code wishlist_fragment.xml}.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Holds the {@link Toolbar} item value inside {@code wishlist_fragment.xml}.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the {@link TextView} item value inside {@code wishlist_fragment.xml}.
   */
  @NonNull
  public final TextView txtContentUnavailable;

  /**
   * Constructs an instance of {@link WishlistFragmentBinding} class using the provided parameters.
   *
   * @param rootView the root {@link LinearLayout} item of {@code wishlist_fragment.xml}.
   * @param recyclerView the {@link RecyclerView} item of {@code wishlist_fragment.xml}.
   * @param refresh the {@link SwipeRefreshLayout} item of {@code wishlist_fragment.xml}.
   * @param toolbar the {@link Toolbar} item of {@code wishlist_fragment.xml}.
   * @param txtContentUnavailable the {@link TextView} item of {@code wishlist_fragment.xml}.
   */
  private WishlistFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refresh,
      @NonNull Toolbar toolbar, @NonNull TextView txtContentUnavailable) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.toolbar = toolbar;
    this.txtContentUnavailable = txtContentUnavailable;
  }

  /**
   * Returns the root {@code View} exposed by this binding.
   *
   * @return The root {@code View} of this binding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates and returns an instance of {@code WishlistFragmentBinding} from the layout resource
   * file {@code wishlist_fragment.xml}.
   * <p>
   * This method provides a convenient way to inflate the view hierarchy represented by
   * {@code R.layout.wishlist_fragment} and obtain a {@link WishlistFragmentBinding} instance
   * for easier interaction with its UI components and triggering its corresponding operation.
   *
   * @param inflater The {@code LayoutInflater} used to inflate the layout resource.
   * @return A new {@link WishlistFragmentBinding} instance representing the inflated view hierarchy
   *         of {@code R.layout.wishlist_fragment}.
   */
  @NonNull
  public static WishlistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes declared on the root element of
    // wishlist_fragment.xml are not applied.
    return inflate(inflater, null, false);
  }


  /**
   * Inflates and returns an instance of {@code WishlistFragmentBinding} from the layout resource
   * file {@code wishlist_fragment.xml}. If requested, the view hierarchy represented by
   * {@code R.layout.wishlist_fragment} is attached to the provided parent view group.
   * <p>
   * This method provides a convenient way to inflate the view hierarchy represented by
   * {@code R.layout.wishlist_fragment} and obtain a {@link WishlistFragmentBinding} instance
   * for easier interaction with its UI components and triggering its corresponding operation.
   *
   * @param inflater The {@code LayoutInflater} used to inflate the layout resource.
   * @param parent The parent {@code ViewGroup} to which the inflated hierarchy should be attached,
   *               if attachRoot is true. If attachRoot is false, this parent is only used for
   *               generating correct layout params.
   * @param attachRoot Whether the inflated hierarchy should be attached to the parent parameter.
   *                   If false, the parent parameter is still used to generate correct layout
   *                   params for the root view of the inflated hierarchy.
   * @return A new {@link WishlistFragmentBinding} instance representing the inflated view hierarchy
   *         of {@code R.layout.wishlist_fragment}.
   */
  @NonNull
  public static WishlistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachRoot) {
    // Inflates without attaching so the returned view is the layout root itself and not the
    // parent. The parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.wishlist_fragment, parent, false);
    if (attachRoot) {
      // This is reached only when attachRoot is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView}, which represents the view hierarchy of
   * {@code R.layout.wishlist_fragment}, to a new instance of {@link WishlistFragmentBinding}.
   *
   * @param rootView The root {@code View} of the hierarchy {@code R.layout.wishlist_fragment}
   *                 to be bound.
   * @return A new {@link WishlistFragmentBinding} instance with the provided {@code rootView}
   *         bound to it.
   * @throws NullPointerException if a required child view is missing.
   */
  @NonNull
  public static WishlistFragmentBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the child that was not
    // found, and the error message below relies on that.
    int id;
    // Any missing child breaks out of this labelled block to the error path. The binding is
    // returned only when all four children are found.
    missingId: {
      // Lookups run in this order: recyclerView, refresh, toolbar, txt_content_unavailable. Only
      // the first missing one is reported.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_content_unavailable;
      TextView txtContentUnavailable = rootView.findViewById(id);
      if (txtContentUnavailable == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new WishlistFragmentBinding((LinearLayout) rootView, recyclerView, refresh, toolbar,
          txtContentUnavailable);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
