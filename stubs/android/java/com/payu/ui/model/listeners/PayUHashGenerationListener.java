// Stand-in for com.payu.ui.model.listeners.PayUHashGenerationListener of the PayU CheckoutPro SDK
// (not served by any package registry): how the app hands a hash it generated back to the checkout.
package com.payu.ui.model.listeners;

import java.util.HashMap;

public interface PayUHashGenerationListener {
    void onHashGenerated(HashMap<String, String> map);
}
