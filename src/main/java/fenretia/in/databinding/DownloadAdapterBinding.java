/*
 * Keeps typed references to the views of the download_adapter layout, whose root is a CardView.
 * The layout has six children: two TextViews, three ImageViews and a LinearLayout. inflate creates
 * the view tree and passes the root to bind. bind confirms each child by id before constructing
 * the binding and throws with the resource name of the first one it cannot find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

public final class DownloadAdapterBinding implements ViewBinding {
    /**
     * This is the root passed to bind, cast to CardView. getRoot returns it, and no lookup checks
     * it.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Every public field is set only by the private constructor, which bind calls after all six
     * lookups return non-null, so these fields are never null on a built binding.
     */
    @NonNull
    public final TextView desc;

    @NonNull
    public final ImageView icDelete;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final LinearLayout llayout;

    @NonNull
    public final TextView movieName;

    @NonNull
    public final ImageView paidBadge;

    private DownloadAdapterBinding(@NonNull CardView rootView, @NonNull TextView desc,
            @NonNull ImageView icDelete, @NonNull ImageView image1, @NonNull LinearLayout llayout,
            @NonNull TextView movieName, @NonNull ImageView paidBadge) {
        this.rootView = rootView;
        this.desc = desc;
        this.icDelete = icDelete;
        this.image1 = image1;
        this.llayout = llayout;
        this.movieName = movieName;
        this.paidBadge = paidBadge;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // The result has no parent and no container layout params until the caller adds it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater takes the parent only to build layout params. The optional addView then
        // attaches the view and needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.download_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadAdapterBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // Lookups go desc, ic_delete, image1, llayout, movieName, paidBadge. If image1 and
        // paidBadge are both missing, the break occurs at image1, so that id is reported.
        missingId: {
            id = R.id.desc;
            TextView desc = rootView.findViewById(id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.ic_delete;
            ImageView icDelete = rootView.findViewById(id);
            if (icDelete == null) {
                break missingId;
            }

            id = R.id.image1;
            ImageView image1 = rootView.findViewById(id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.llayout;
            LinearLayout llayout = rootView.findViewById(id);
            if (llayout == null) {
                break missingId;
            }

            id = R.id.movieName;
            TextView movieName = rootView.findViewById(id);
            if (movieName == null) {
                break missingId;
            }

            id = R.id.paidBadge;
            ImageView paidBadge = rootView.findViewById(id);
            if (paidBadge == null) {
                break missingId;
            }

            // Reaching this line means all six children exist. The cast throws ClassCastException
            // when the root is not a CardView.
            return new DownloadAdapterBinding((CardView) rootView, desc, icDelete, image1, llayout,
                    movieName, paidBadge);
        }
        // getResourceName turns the id held at the break into a package:type/entry string, which
        // is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
