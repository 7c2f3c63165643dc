/*
 * Declares an empty type with no fields or methods, so an instance carries no data.
 */
package fenretia.in.response;

public class TransferAmounttoFriend {
}
