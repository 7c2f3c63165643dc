// Stand-in for com.payu.ui.model.utils.d.g of the PayU CheckoutPro SDK (not served by any package
// registry; the names are the SDK's own), with only the call k2 makes: show an error message. The
// stand-in shows it as a toast and does not draw the icon.
package com.payu.ui.model.utils.d;

import android.app.Activity;
import android.widget.Toast;

public final class g {

    private g() {
    }

    public static void a(String message, Integer icon, Activity activity) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
