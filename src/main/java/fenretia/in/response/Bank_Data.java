package fenretia.in.response;

/**
 * Only a list of these is declared; no caller reads a member.
 */
public class Bank_Data {
}
