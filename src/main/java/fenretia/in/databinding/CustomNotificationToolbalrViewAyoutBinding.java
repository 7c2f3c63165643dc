/*
 * Binds the custom_notification_toolbalr_view_ayout layout to its LinearLayout root and two
 * children, an ImageView and a TextView. Both inflate overloads end in bind. bind looks up ivCoin
 * and then txcounter, building the binding only when both exist and otherwise throwing with the
 * missing id's name.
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

import fenretia.in.R;

public final class CustomNotificationToolbalrViewAyoutBinding implements ViewBinding {
    /**
     * getRoot returns this view. It is the view bind was given, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCoin;

    @NonNull
    public final TextView txcounter;

    private CustomNotificationToolbalrViewAyoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivCoin, @NonNull TextView txcounter) {
        this.rootView = rootView;
        this.ivCoin = ivCoin;
        this.txcounter = txcounter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomNotificationToolbalrViewAyoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the result carries no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomNotificationToolbalrViewAyoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater but attach is false, so only layout params come from
        // it. The later addView does the actual attaching and fails if parent is null while
        // attachToParent is true.
        View root = inflater.inflate(R.layout.custom_notification_toolbalr_view_ayout, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomNotificationToolbalrViewAyoutBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // ivCoin is checked first. If both views are missing, the message names ivCoin, because
        // the break happens before txcounter is looked up.
        missingId: {
            id = R.id.ivCoin;
            ImageView ivCoin = rootView.findViewById(id);
            if (ivCoin == null) {
                break missingId;
            }

            id = R.id.txcounter;
            TextView txcounter = rootView.findViewById(id);
            if (txcounter == null) {
                break missingId;
            }

            // This runs only when both lookups returned a view. The root cast throws
            // ClassCastException for a non-LinearLayout root.
            return new CustomNotificationToolbalrViewAyoutBinding((LinearLayout) rootView, ivCoin,
                    txcounter);
        }
        // The id kept from the failed step becomes a package:type/entry name in the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
