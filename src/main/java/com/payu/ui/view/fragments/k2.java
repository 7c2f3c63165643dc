/*
 * Observes error responses: each change is cast to ErrorResponse, and its message, the card
 * drawable and the held fragment's activity are handed to a static helper.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.base.models.ErrorResponse;
import com.payu.ui.R;

public final class k2<T> implements Observer {
    public final w1 a;

    public k2(w1 fragment) {
        this.a = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        // Values must be non-null ErrorResponse objects, or the cast or getErrorMessage throws.
        ErrorResponse errorResponse = (ErrorResponse) obj;
        com.payu.ui.model.utils.d.g.a(errorResponse.getErrorMessage(), Integer.valueOf(R.drawable.payu_cards), this.a.getActivity());
    }
}
