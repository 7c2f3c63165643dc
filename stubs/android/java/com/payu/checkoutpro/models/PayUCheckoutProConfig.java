// Stand-in for com.payu.checkoutpro.models.PayUCheckoutProConfig of the PayU CheckoutPro SDK (not
// served by any package registry): the look of the checkout screen, with only the setters the app
// calls. The stand-in checkout shows no screen, so nothing reads them.
package com.payu.checkoutpro.models;

public class PayUCheckoutProConfig {
    private String merchantName;
    private int merchantLogo;
    private boolean merchantSmsPermission;
    private boolean autoApprove;

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantLogo(int merchantLogo) {
        this.merchantLogo = merchantLogo;
    }

    public void setMerchantSmsPermission(boolean merchantSmsPermission) {
        this.merchantSmsPermission = merchantSmsPermission;
    }

    public void setAutoApprove(boolean autoApprove) {
        this.autoApprove = autoApprove;
    }
}
