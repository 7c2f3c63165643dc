package fenretia.in.response;

/**
 * Reply of get-kyc; its caller reads no member.
 */
public class TransferToBankResponse {
}
