/*
 * Parses any object's String.valueOf text as a number.
 */
package fenretia.in.utility;

import java.text.ParseException;

public final class MathUtils {
    public static int getInt(Object number) throws ParseException {
        // Null becomes "null" and fails parsing, throwing NumberFormatException.
        return Integer.parseInt(String.valueOf(number));
    }
    public static Short getShort(Object number) throws ParseException {
        return Short.parseShort(String.valueOf(number));
    }

}
