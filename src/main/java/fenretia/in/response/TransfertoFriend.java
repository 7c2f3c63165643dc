/*
 * Maps a transfer reply from JSON through Gson. It holds a result code, message and success flag;
 * the user id and the amount and coin balances; a transfer_data string; and a list of
 * TransfertofriendData entries under the key data. Every value, balances included, is kept as a
 * string, so a caller must parse numbers itself and handle null when a key is missing.
 */
package fenretia.in.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TransfertoFriend {
    @SerializedName("result_code")
    private String result_code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("is_success")
    private String is_success;

    @SerializedName("user_id")
    private String user_id;

    @SerializedName("total_amount_balance")
    private String total_amount_balance;

    @SerializedName("total_coin_balance")
    private String total_coin_balance;

    /**
     * transfer_data is one string, separate from the list filled from the key data.
     */
    @SerializedName("transfer_data")
    private String transfer_data;
    /**
     * Filled from the key data, which differs from this field name. It starts empty, so it stays
     * non-null when that key is absent.
     */
    @SerializedName("data")
    ArrayList<TransfertofriendData> transactionDetailResponseData = new ArrayList<TransfertofriendData>();

    public String getIs_success() {
        return is_success;
    }

    public void setIs_success(String is_success) {
        this.is_success =is_success;
    }

    public String getResult_code() {
        return result_code;
    }

    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTotal_amount_balance() {
        return total_amount_balance;
    }

    public void setTotal_amount_balance(String total_amount_balance) {
        this.total_amount_balance = total_amount_balance;
    }

    public String getTotal_coin_balance() {
        return total_coin_balance;
    }

    public void setTotal_coin_balance(String total_coin_balance) {
        this.total_coin_balance = total_coin_balance;
    }

    public String getTransfer_data() {
        return transfer_data;
    }

    public void setTransfer_data(String transfer_data) {
        this.transfer_data = transfer_data;
    }

    /**
     * Returns the list itself, not a copy, so a caller's changes show up in this object.
     */
    public ArrayList<TransfertofriendData> getTransactionDetailResponseData() {
        return transactionDetailResponseData;
    }

    public void setTransactionDetailResponseData(ArrayList<TransfertofriendData> transactionDetailResponseData) {
        this.transactionDetailResponseData = transactionDetailResponseData;
    }
}
