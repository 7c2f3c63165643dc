/*
 * Keeps direct references to the views of the continue_see_all_item layout, whose root is a
 * CardView. Both inflate overloads inflate that layout and pass its root to bind. bind finds each
 * of the seven child views by id and either builds an immutable binding or throws, naming the
 * first id it could not find. Callers then use getRoot and the public final fields instead of
 * calling findViewById again.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

public final class ContinueSeeAllItemBinding implements ViewBinding {
    /**
     * This is the exact view that bind received, cast to CardView. It is never looked up by id, so
     * bind does no null check on it.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Each public field is assigned once, in the private constructor. bind calls that constructor
     * only after every lookup has returned non-null, so no field is null on a binding that was
     * built.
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

    @NonNull
    public final ProgressBar progressBar;

    private ContinueSeeAllItemBinding(@NonNull CardView rootView, @NonNull TextView desc,
            @NonNull ImageView icDelete, @NonNull ImageView image1, @NonNull LinearLayout llayout,
            @NonNull TextView movieName, @NonNull ImageView paidBadge,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.desc = desc;
        this.icDelete = icDelete;
        this.image1 = image1;
        this.llayout = llayout;
        this.movieName = movieName;
        this.paidBadge = paidBadge;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ContinueSeeAllItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the inflated root gets no layout params from a container and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContinueSeeAllItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed here with attach set to false so the inflater can still build
        // layout params from it. Attaching happens afterwards through addView. When attachToParent
        // is true, parent must be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.continue_see_all_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContinueSeeAllItemBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // id is declared outside the labelled block, so after any break it still holds the id of
        // the failed lookup. For example, if desc is found but ic_delete is not, the block is left
        // with id equal to R.id.ic_delete, and that name goes into the exception.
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

            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // This line is reached only when all seven lookups succeeded. The cast throws
            // ClassCastException if the view passed in is not a CardView.
            return new ContinueSeeAllItemBinding((CardView) rootView, desc, icDelete, image1,
                    llayout, movieName, paidBadge, progressBar);
        }
        // getResourceName returns the full package:type/entry form, so the message ends with id/
        // followed by the entry name, such as id/ic_delete.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
