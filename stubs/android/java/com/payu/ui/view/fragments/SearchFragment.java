// Stand-in for com.payu.ui.view.fragments.SearchFragment of the PayU CheckoutPro SDK (not served by
// any package registry), with only what SearchHintObserver uses: the search field, which this
// stand-in never creates, so it stays null.
package com.payu.ui.view.fragments;

import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class SearchFragment extends Fragment {
    private EditText searchField;

    @Nullable
    public EditText getSearchField() {
        return searchField;
    }
}
