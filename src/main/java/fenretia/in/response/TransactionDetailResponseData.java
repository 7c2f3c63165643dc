package fenretia.in.response;

/** The same fields as PayRefundResponseData. */
public class TransactionDetailResponseData extends PayRefundResponseData {
}
