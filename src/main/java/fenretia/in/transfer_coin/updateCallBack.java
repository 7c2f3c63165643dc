/*
 * Lets the coin conversion screen tell its host that a reimbursement succeeded.
 */
package fenretia.in.transfer_coin;

public interface updateCallBack {
    public void updateText(int pos);
}
