/*
 * Holds a wallet payment reply as five plain text fields with getters and setters.
 */
package fenretia.in;

public class PayWalletResponse {
    private String is_success;

    private String result_code;

    private String payment_source;

    private String playing_status;

    private String msg;

    /**
     * Every field is a String, so callers must compare is_success as text rather than as a
     * boolean.
     */
    public String getIs_success(){
        return is_success;
    }
    public void setIs_success(String param){
        this.is_success = param;
    }

    public String getResult_code(){
        return result_code;
    }
    public void setResult_code(String param){
        this.result_code = param;
    }

    public String getPayment_source(){
        return payment_source;
    }
    public void setPayment_source(String param){
        this.payment_source = param;
    }

    public String getPlaying_status(){
        return playing_status;
    }
    public void setPlaying_status(String param){
        this.playing_status = param;
    }

    public String getMsg(){
        return msg;
    }
    public void setMsg(String param){
        this.msg = param;
    }
}
