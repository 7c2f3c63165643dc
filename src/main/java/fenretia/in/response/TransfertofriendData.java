/*
 * Describes one entry of the data list in a TransfertoFriend reply: a transfer user's id, name,
 * mobile number and email, each mapped by Gson from the key of the same name. All four are strings
 * with plain accessors and no checks, so each is null when its key is absent.
 */
package fenretia.in.response;

import com.google.gson.annotations.SerializedName;

public class TransfertofriendData {

    @SerializedName("transfer_user_id")
    private String transfer_user_id;

    @SerializedName("transfer_user_name")
    private String transfer_user_name;

    @SerializedName("transfer_user_mobile")
    private String transfer_user_mobile;

    @SerializedName("transfer_email")
    private String transfer_email;

    public String getTransfer_user_id() {
        return transfer_user_id;
    }

    public void setTransfer_user_id(String transfer_user_id) {
        this.transfer_user_id = transfer_user_id;
    }

    public String getTransfer_user_name() {
        return transfer_user_name;
    }

    public void setTransfer_user_name(String transfer_user_name) {
        this.transfer_user_name = transfer_user_name;
    }

    public String getTransfer_email() {
        return transfer_email;
    }

    public void setTransfer_email(String transfer_email) {
        this.transfer_email = transfer_email;
    }

    public String getTransfer_user_mobile() {
        return transfer_user_mobile;
    }

    public void setTransfer_user_mobile(String transfer_user_mobile) {
        this.transfer_user_mobile = transfer_user_mobile;
    }
}
