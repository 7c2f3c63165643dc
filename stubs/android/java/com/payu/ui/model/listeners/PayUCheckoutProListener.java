// Stand-in for com.payu.ui.model.listeners.PayUCheckoutProListener of the PayU CheckoutPro SDK (not
// served by any package registry): the callbacks the app implements for PayUCheckoutPro.open.
package com.payu.ui.model.listeners;

import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.payu.base.models.ErrorResponse;

import java.util.HashMap;

public interface PayUCheckoutProListener {
    void onPaymentSuccess(Object response);

    void onPaymentFailure(Object response);

    void onPaymentCancel(boolean isTxnInitiated);

    void onError(ErrorResponse errorResponse);

    void setWebViewProperties(@Nullable WebView webView, @Nullable Object bank);

    void generateHash(HashMap<String, String> valueMap, PayUHashGenerationListener hashGenerationListener);
}
