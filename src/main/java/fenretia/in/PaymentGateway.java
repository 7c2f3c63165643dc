/*
 * Declares an empty activity with no layout or behaviour of its own.
 */
package fenretia.in;

import android.app.Activity;

public class PaymentGateway extends Activity {
}
