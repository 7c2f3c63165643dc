/*
 * Binds the dialog_conversion_rate layout to its RelativeLayout root and six children: two
 * ImageViews, two Buttons, a TextView and a LinearLayout with the id root. Both inflate overloads
 * feed bind. bind checks every child in a fixed sequence and builds an immutable binding, or
 * throws a NullPointerException naming the first missing id.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

public final class DialogConversionRateBinding implements ViewBinding {
    /**
     * getRoot returns this top-level RelativeLayout. It is the view given to bind, not the child
     * field named root.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView cancel;

    @NonNull
    public final Button dialogProceed;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final ImageView imageView;

    /**
     * refresh and dialogProceed are both Buttons, so each is matched by its own id rather than by
     * type.
     */
    @NonNull
    public final Button refresh;

    /**
     * This is a child LinearLayout found through R.id.root, separate from rootView.
     */
    @NonNull
    public final LinearLayout root;

    private DialogConversionRateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancel,
            @NonNull Button dialogProceed, @NonNull TextView dialogTitle,
            @NonNull ImageView imageView, @NonNull Button refresh, @NonNull LinearLayout root) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.dialogProceed = dialogProceed;
        this.dialogTitle = dialogTitle;
        this.imageView = imageView;
        this.refresh = refresh;
        this.root = root;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConversionRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConversionRateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false yields layout params without attaching. The addView
        // call attaches on request and requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_conversion_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConversionRateBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // Six lookups run in declaration order. For example, if the first four succeed but refresh
        // is missing, id is R.id.refresh when the break leaves the block, and refresh is named in
        // the exception.
        missingId: {
            id = R.id.cancel;
            ImageView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.dialog_proceed;
            Button dialogProceed = rootView.findViewById(id);
            if (dialogProceed == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            TextView dialogTitle = rootView.findViewById(id);
            if (dialogTitle == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.refresh;
            Button refresh = rootView.findViewById(id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.root;
            LinearLayout root = rootView.findViewById(id);
            if (root == null) {
                break missingId;
            }

            // The constructor receives the six children only once all of them are non-null, and
            // the root is cast to RelativeLayout at this point.
            return new DialogConversionRateBinding((RelativeLayout) rootView, cancel, dialogProceed,
                    dialogTitle, imageView, refresh, root);
        }
        // This maps the id left by the failed step to its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
