package fenretia.in.payment;

/**
 * JSON body of inititate-payment; Gson writes each field under its own name.
 */
public class InitiatePaymentRequest {
    private String movieId;
    private String userId;
    private String productionId;
    private String name;
    private String email;
    private String phone;
    private String amount;
    private String productinfo;
    private String source;

    public void setMovieId(String movieId) {
        this.movieId = movieId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setProductionId(String productionId) {
        this.productionId = productionId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setProductinfo(String productinfo) {
        this.productinfo = productinfo;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
