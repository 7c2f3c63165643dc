// Stand-in for com.payu.checkoutpro.PayUCheckoutPro of the PayU CheckoutPro SDK (billing; not served
// by any package registry). No payment gateway is reachable from this build, so open() takes no
// payment. Like the SDK it first asks the app for the payment-details hash; then it shows a checkout
// dialog: "Pay" answers onPaymentFailure with a PayU-shaped response whose status is "failure", and
// "Cancel" (or backing out) answers onPaymentCancel. It never reports a payment as successful.
package com.payu.checkoutpro;

import android.app.Activity;
import android.app.AlertDialog;

import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;
import com.payu.ui.model.listeners.PayUCheckoutProListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class PayUCheckoutPro {

    private PayUCheckoutPro() {
    }

    public static void open(Activity activity, PayUPaymentParams params, PayUCheckoutProConfig config, PayUCheckoutProListener listener) {
        HashMap<String, String> hashRequest = new HashMap<>();
        hashRequest.put("hashName", "payment_related_details_for_mobile_sdk");
        hashRequest.put("hashString", params.getKey() + "|payment_related_details_for_mobile_sdk|default|");
        listener.generateHash(hashRequest, hashes -> {
            HashMap<String, Object> result = new HashMap<>();
            result.put("payuResponse", failureResponse(params).toString());
            result.put("merchantResponse", "{\"status\":\"failure\"}");
            new AlertDialog.Builder(activity)
                    .setTitle("Checkout")
                    .setMessage("Rs " + params.getAmount() + "\nNo payment gateway is reachable from this build; no payment can be made.")
                    .setPositiveButton("Pay", (dialog, which) -> listener.onPaymentFailure(result))
                    .setNegativeButton("Cancel", (dialog, which) -> listener.onPaymentCancel(false))
                    .setOnCancelListener(dialog -> listener.onPaymentCancel(false))
                    .show();
        });
    }

    /**
     * The fields of a PayU transaction response, as the app reads them, for a payment not made.
     */
    private static JSONObject failureResponse(PayUPaymentParams params) {
        JSONObject response = new JSONObject();
        try {
            response.put("id", "");
            response.put("mode", "");
            response.put("status", "failure");
            response.put("unmappedstatus", "failed");
            response.put("key", String.valueOf(params.getKey()));
            response.put("txnid", String.valueOf(params.getTransactionId()));
            response.put("transaction_fee", String.valueOf(params.getAmount()));
            response.put("amount", String.valueOf(params.getAmount()));
            response.put("discount", "0.00");
            response.put("addedon", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            response.put("productinfo", String.valueOf(params.getProductInfo()));
            response.put("firstname", String.valueOf(params.getFirstName()));
            response.put("email", String.valueOf(params.getEmail()));
            response.put("phone", String.valueOf(params.getPhone()));
            response.put("hash", "");
            response.put("payment_source", "payu");
            response.put("PG_TYPE", "");
            response.put("bank_ref_no", "");
            response.put("error_code", "E000");
            response.put("Error_Message", "Payment gateway not available");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return response;
    }
}
