package fenretia.in.payment;

import java.io.Serializable;

/**
 * Reply of inititate-payment. Serializable because PaymentActivity hands it to
 * PaymentHashLinkActivity as an Intent extra.
 */
public class PaymentUrlResponse implements Serializable {
    private Integer statusCode;
    private String message;
    private Data data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
