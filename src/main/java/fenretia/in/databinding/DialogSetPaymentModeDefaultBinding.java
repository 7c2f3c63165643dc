/*
 * Binds the dialog_set_payment_mode_default layout, a RelativeLayout root, to eight children: a
 * RadioGroup, three RadioButtons, a Button, two ImageViews and a LinearLayout with the id root.
 * inflate produces the view tree and bind resolves each child. The RadioGroup and each RadioButton
 * are looked up and null-checked separately. The binding is built only when all eight exist, and
 * otherwise the first missing id is thrown.
 */
package fenretia.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fenretia.in.R;

public final class DialogSetPaymentModeDefaultBinding implements ViewBinding {
    /**
     * getRoot returns this top-level RelativeLayout. The child field named root is a different
     * view.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView cancel;

    @NonNull
    public final RadioButton dgBank;

    /**
     * The group is held next to the three buttons as its own field, so callers can reach the group
     * and each button directly.
     */
    @NonNull
    public final RadioGroup dgPaymentmodegroup;

    @NonNull
    public final RadioButton dgPaytm;

    @NonNull
    public final RadioButton dgUpi;

    @NonNull
    public final Button dialogProceed;

    @NonNull
    public final ImageView imageView;

    /**
     * This is a LinearLayout found through R.id.root inside the top-level view. It is not what
     * getRoot returns.
     */
    @NonNull
    public final LinearLayout root;

    private DialogSetPaymentModeDefaultBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView cancel, @NonNull RadioButton dgBank,
            @NonNull RadioGroup dgPaymentmodegroup, @NonNull RadioButton dgPaytm,
            @NonNull RadioButton dgUpi, @NonNull Button dialogProceed,
            @NonNull ImageView imageView, @NonNull LinearLayout root) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.dgBank = dgBank;
        this.dgPaymentmodegroup = dgPaymentmodegroup;
        this.dgPaytm = dgPaytm;
        this.dgUpi = dgUpi;
        this.dialogProceed = dialogProceed;
        this.imageView = imageView;
        this.root = root;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSetPaymentModeDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSetPaymentModeDefaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attachment is a separate addView call and needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_set_payment_mode_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSetPaymentModeDefaultBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // The lookup order is cancel, dg_bank, dg_paymentmodegroup, dg_paytm, dg_upi,
        // dialog_proceed, imageView, root. Because dg_bank comes before the group, a layout
        // missing both reports dg_bank.
        missingId: {
            id = R.id.cancel;
            ImageView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.dg_bank;
            RadioButton dgBank = rootView.findViewById(id);
            if (dgBank == null) {
                break missingId;
            }

            // The group is found by its own id and checked independently of the buttons, so a
            // layout that keeps the buttons but drops the group still fails here.
            id = R.id.dg_paymentmodegroup;
            RadioGroup dgPaymentmodegroup = rootView.findViewById(id);
            if (dgPaymentmodegroup == null) {
                break missingId;
            }

            id = R.id.dg_paytm;
            RadioButton dgPaytm = rootView.findViewById(id);
            if (dgPaytm == null) {
                break missingId;
            }

            id = R.id.dg_upi;
            RadioButton dgUpi = rootView.findViewById(id);
            if (dgUpi == null) {
                break missingId;
            }

            id = R.id.dialog_proceed;
            Button dialogProceed = rootView.findViewById(id);
            if (dialogProceed == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.root;
            LinearLayout root = rootView.findViewById(id);
            if (root == null) {
                break missingId;
            }

            // All eight children are confirmed non-null before the constructor runs. The root cast
            // throws if the top-level view is not a RelativeLayout.
            return new DialogSetPaymentModeDefaultBinding((RelativeLayout) rootView, cancel, dgBank,
                    dgPaymentmodegroup, dgPaytm, dgUpi, dialogProceed, imageView, root);
        }
        // The numeric id from the failed lookup becomes a readable resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
