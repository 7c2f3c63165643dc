/*
 * Gives typed access to the custom_layout views: a LinearLayout root holding a Lottie animation
 * view, an ImageView and a counter TextView. Inflation and binding run in one direction. inflate
 * produces the root, and bind resolves the three children by id before building the object. If any
 * child is absent, bind throws instead of returning a partial binding.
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
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import fenretia.in.R;

public final class CustomLayoutBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to LinearLayout and returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * animationView uses the LottieAnimationView class from the Lottie library, so the layout must
     * declare that exact type under this id.
     */
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ImageView ivCoin;

    @NonNull
    public final TextView textViewCounter;

    private CustomLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LottieAnimationView animationView, @NonNull ImageView ivCoin,
            @NonNull TextView textViewCounter) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.ivCoin = ivCoin;
        this.textViewCounter = textViewCounter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attachment is a separate addView call,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.custom_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // The three lookups run in the order animationView, ivCoin, textViewCounter. The first
        // null result breaks out with id still set to the id that was missing.
        missingId: {
            id = R.id.animationView;
            LottieAnimationView animationView = rootView.findViewById(id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.ivCoin;
            ImageView ivCoin = rootView.findViewById(id);
            if (ivCoin == null) {
                break missingId;
            }

            id = R.id.textViewCounter;
            TextView textViewCounter = rootView.findViewById(id);
            if (textViewCounter == null) {
                break missingId;
            }

            // The binding is created only after all three children resolve to non-null. The cast
            // fails if the root is not a LinearLayout.
            return new CustomLayoutBinding((LinearLayout) rootView, animationView, ivCoin,
                    textViewCounter);
        }
        // This turns the numeric id left by the break into its full resource name for the
        // exception message, for example one ending in id/ivCoin.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
