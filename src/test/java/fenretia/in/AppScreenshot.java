package fenretia.in;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import fenretia.in.webservice.ServiceConnectionNewURL;

/**
 * Not part of the suite (run by name, see README): starts the app from its launcher against the
 * backend that the app's setting names (the one started by the README's command), walks past the
 * intro slides and saves what the dashboard shows to target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppScreenshot extends AppTestCase {

    @Test
    public void saveScreen() throws Exception {
        ServiceConnectionNewURL.setBaseUrl(context.getString(R.string.backend_url));
        MainActivity main = start(MainActivity.class, new Intent(context, MainActivity.class));
        await(() -> main.findViewById(R.id.btn_skip) != null);
        main.findViewById(R.id.btn_skip).performClick();
        DashBoardActivity dashboard = start(DashBoardActivity.class, nextStarted(main));
        View root = dashboard.getWindow().getDecorView();
        await(() -> shows(root, "Movies") && !session().getString("cookie", "").isEmpty());
        for (int i = 0; i < 50; i++) {
            await(() -> true);
            Thread.sleep(20);
        }
        int width = 1080, height = 2280;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Saved " + out.getAbsolutePath());
    }
}
