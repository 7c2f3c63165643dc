/*
 * Binds the continue_watching_adapter layout, whose root is a LinearLayout, to typed references
 * for its seven child views. The inflate overloads inflate the layout and delegate to bind. bind
 * checks each child in a fixed order, and only when every one is present does it call the private
 * constructor. A missing view stops the process with a NullPointerException that carries that
 * view's resource name.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

public final class ContinueWatchingAdapterBinding implements ViewBinding {
    /**
     * This is the root handed to bind, cast to LinearLayout. getRoot returns it unchanged, and it
     * is not checked against an id.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like every public field here, this is non-null once the binding exists, because bind refuses
     * to construct the binding while any lookup result is null.
     */
    @NonNull
    public final CardView cvShort;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView paidBadge;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout shortLinear;

    @NonNull
    public final TextView tvName;

    private ContinueWatchingAdapterBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cvShort, @NonNull FrameLayout frame, @NonNull ImageView ivImage,
            @NonNull ImageView paidBadge, @NonNull ProgressBar progressBar,
            @NonNull LinearLayout shortLinear, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.cvShort = cvShort;
        this.frame = frame;
        this.ivImage = ivImage;
        this.paidBadge = paidBadge;
        this.progressBar = progressBar;
        this.shortLinear = shortLinear;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContinueWatchingAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload leaves the view unparented and without container layout params. The caller
        // must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContinueWatchingAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while requesting no attachment lets the inflater derive layout params
        // from the container. addView then attaches the view only on request, which requires a
        // non-null parent in that case.
        View root = inflater.inflate(R.layout.continue_watching_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContinueWatchingAdapterBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // The lookup order decides which id is reported when several views are missing. If both
        // frame and tvName are absent, the break happens at frame, so frame is the one named.
        missingId: {
            id = R.id.cvShort;
            CardView cvShort = rootView.findViewById(id);
            if (cvShort == null) {
                break missingId;
            }

            id = R.id.frame;
            FrameLayout frame = rootView.findViewById(id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.ivImage;
            ImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.paidBadge;
            ImageView paidBadge = rootView.findViewById(id);
            if (paidBadge == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // The id is short_linear, while the field is shortLinear. Renaming the id in the
            // layout breaks this lookup even though the field name stays the same.
            id = R.id.short_linear;
            LinearLayout shortLinear = rootView.findViewById(id);
            if (shortLinear == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all seven children are confirmed, so a
            // root of another type fails with ClassCastException at this point.
            return new ContinueWatchingAdapterBinding((LinearLayout) rootView, cvShort, frame,
                    ivImage, paidBadge, progressBar, shortLinear, tvName);
        }
        // This point is reached only through a break, and id still holds the value set just before
        // that break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
