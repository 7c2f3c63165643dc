/*
 * Checks every view-binding class. It lists the Java sources in the databinding directory and
 * loads the class of each file name. For each class whose name does not end in Impl, it calls the
 * static inflate(LayoutInflater) with an inflater themed by AppTheme and requires getRoot to be
 * non-null. An exception thrown inside inflate is recorded as the class name plus its cause, so
 * one run reports every failing binding.
 */
package fenretia.in;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every view-binding class finds all of its views, of their declared types, in the layout it inflates. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The path is resolved against the working directory. listFiles returns null when it is
        // not a directory, and the loop then throws a NullPointerException.
        File[] sources = new File("src/main/java/fenretia/in/databinding").listFiles();
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (File source : sources) {
            String name = source.getName().replace(".java", "");
            Class<?> type = Class.forName("fenretia.in.databinding." + name);
            if (name.endsWith("Impl")) {
                continue;
            }
            try {
                Object binding = type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                assertNotNull(type.getMethod("getRoot").invoke(binding));
                inflated++;
            } catch (InvocationTargetException e) {
                failures.add(name + ": " + e.getCause());
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // Requires exactly 118 inflated bindings, so adding or removing a binding source changes
        // this count.
        assertTrue(inflated == 118);
    }
}
