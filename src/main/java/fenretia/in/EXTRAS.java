/*
 * Groups one string constant for intent extras inside a nested class.
 */
package fenretia.in;

import java.io.Serializable;

public final class EXTRAS implements Serializable {

    public static final class INTENT_EXTRAS{
        public static final String MOVFLEX="flex";
    }
}
