// Stand-in for com.payu.ui.view.fragments.KeyboardFragment of the PayU CheckoutPro SDK (not served
// by any package registry), with only what KeyboardVisibilityObserver uses: the view that has the
// focus in the fragment's activity.
package com.payu.ui.view.fragments;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class KeyboardFragment extends Fragment {

    @Nullable
    public View getFocusedView() {
        return getActivity() == null ? null : getActivity().getCurrentFocus();
    }
}
