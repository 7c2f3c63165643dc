/*
 * Binds the dialog_add_payment_mode layout, whose root is a RelativeLayout, to five child views:
 * two ImageViews, a Button, a TextView and a LinearLayout. inflate builds the view tree and passes
 * its root to bind. bind resolves the five children in order and constructs the binding only when
 * all are present. One child has the id root, and it is kept apart from the true root view.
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

public final class DialogAddPaymentModeBinding implements ViewBinding {
    /**
     * rootView is the top-level RelativeLayout returned by getRoot. It is not the same thing as
     * the root field, which is a child LinearLayout found by id.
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
     * This is the LinearLayout whose id is root, located inside rootView. Code that needs the
     * dialog's top-level view should use getRoot rather than this field.
     */
    @NonNull
    public final LinearLayout root;

    private DialogAddPaymentModeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancel,
            @NonNull Button dialogProceed, @NonNull TextView dialogTitle,
            @NonNull ImageView imageView, @NonNull LinearLayout root) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.dialogProceed = dialogProceed;
        this.dialogTitle = dialogTitle;
        this.imageView = imageView;
        this.root = root;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddPaymentModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddPaymentModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The local variable root here is the inflated top-level view, not the root field. The
        // parent supplies only layout params, and attaching happens through addView, which needs a
        // non-null parent when requested.
        View root = inflater.inflate(R.layout.dialog_add_payment_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddPaymentModeBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // The order is cancel, dialog_proceed, dialog_title, imageView, root. The first id in that
        // order that resolves to null is the one reported.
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

            // This search can match only a descendant with this id, since findViewById also
            // compares the view it is called on. The top-level view is not reached here unless it
            // carries the same id.
            id = R.id.root;
            LinearLayout root = rootView.findViewById(id);
            if (root == null) {
                break missingId;
            }

            // The binding exists only after all five lookups succeed. The root is cast to
            // RelativeLayout, which throws if the layout's top-level type differs.
            return new DialogAddPaymentModeBinding((RelativeLayout) rootView, cancel, dialogProceed,
                    dialogTitle, imageView, root);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
