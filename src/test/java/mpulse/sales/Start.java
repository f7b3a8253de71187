package mpulse.sales;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): launches the manifest's launcher activity with the backend stand-in, lets it
 * route, logs in when -Demail and -Dpassword are given, prints which screen shows and writes a PNG
 * of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppHarness {

    @Test
    public void launch() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        shadowOf(app).clearNextStartedActivities();
        app.startActivity(launcher);
        Activity screen = follow();
        System.out.println("Launched " + screen.getClass().getSimpleName());
        pumpUntil("the splash to route", () -> shadowOf(app).peekNextStartedActivity() != null);
        screen = follow();
        String email = System.getProperty("email");
        if (email != null) {
            ((EditText) screen.findViewById(R.id.email)).setText(email);
            ((EditText) screen.findViewById(R.id.password)).setText(System.getProperty("password", ""));
            screen.findViewById(R.id.login).performClick();
            pumpUntil("the login to route", () -> shadowOf(app).peekNextStartedActivity() != null);
            screen = follow();
        }
        String name = screen.getClass().getSimpleName();
        if (screen instanceof FragmentActivity) {
            Fragment fragment = shown((FragmentActivity) screen);
            name += fragment == null ? "" : " showing " + fragment.getClass().getSimpleName();
        }
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target", "screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + name + " (picture: " + png.getAbsolutePath() + ")");
    }
}
