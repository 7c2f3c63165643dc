// Stand-in for com.payu.base.models.ErrorResponse of the PayU CheckoutPro SDK (not served by any
// package registry): an error the checkout reports, with only the member the app reads.
package com.payu.base.models;

public class ErrorResponse {
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
