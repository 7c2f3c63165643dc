/*
 * Shows the a_activity_three layout and sets one 500 ms Explode transition as both the window's
 * enter and exit transition.
 */
package fenretia.in;

import android.os.Bundle;
import android.transition.Explode;

import androidx.appcompat.app.AppCompatActivity;

public class Animation extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_three);

        Explode explode = new Explode();
        explode.setDuration(500);
        getWindow().setExitTransition(explode);
        getWindow().setEnterTransition(explode);
    }
}
