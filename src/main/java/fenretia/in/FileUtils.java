package fenretia.in;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Hides the soft keyboard of the window the given view belongs to.
     */
    public static void HideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
