/*
 * Robolectric tests start SplashScreenActivity and follow what it does next: the permissions it
 * requests, the dialogs it shows and the activity it starts. launch builds and sets up the
 * activity and then waits out the splash. routedTo pops the next started intent, so a second call
 * returning null shows a screen was opened only once. The tests cover the permission prompt,
 * routing by the saved role, the update prompt when the backend reports another version, and the
 * offline alert.
 */
package mpulse.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;
import cn.pedant.SweetAlert.SweetAlertDialog;
import java.time.Duration;
import mpulse.sales.activity.User.containers.Main.ContainerActivity;
import mpulse.sales.activity.User.frontend.LoginActivity;
import mpulse.sales.activity.User.frontend.SplashScreenActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J1: the splash checks the version, the permissions, then routes by the saved session. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppHarness {

    /**
     * Builds the splash through create, start and resume, then waits so its version check and
     * delayed routing have run before the test looks.
     */
    private SplashScreenActivity launch() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        waitOutTheSplash();
        return splash;
    }

    /** Lets the version check land, then the splash's 3 s delay pass. */
    private void waitOutTheSplash() {
        settle();
        // idleFor moves the paused main looper's clock forward 3 s and runs the tasks that fall
        // due, so the delayed routing runs inside the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private String routedTo() {
        // getNextStartedActivity removes the intent it returns, so each call sees the next one;
        // null means nothing was started.
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void withoutSessionAsksForPermissionsThenOpensLogin() {
        // All splash permissions start denied, so the splash must ask for them with request code
        // 109 and start only the system prompt.
        shadowOf(app).denyPermissions(SPLASH_PERMISSIONS);
        SplashScreenActivity splash = launch();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(109, request.requestCode);
        assertEquals("only the system's permission prompt opens", "android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(app).getNextStartedActivity().getAction());

        // A new int array is all zero, which equals PERMISSION_GRANTED, so only the first answer
        // has to be set to denied.
        int[] answers = new int[request.requestedPermissions.length];
        answers[0] = PackageManager.PERMISSION_DENIED;
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, answers);
        waitOutTheSplash();
        assertNull("one permission refused: the app does not open", routedTo());

        // Permissions are granted both in the shadow app and in the answers passed back, then the
        // wait runs again. Login must start exactly once and the splash must finish.
        shadowOf(app).grantPermissions(SPLASH_PERMISSIONS);
        java.util.Arrays.fill(answers, PackageManager.PERMISSION_GRANTED);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, answers);
        waitOutTheSplash();
        assertEquals(LoginActivity.class.getName(), routedTo());
        assertNull("the login screen opens once", routedTo());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void savedSessionRoutesByRole() {
        // A USER session sends the splash to ContainerActivity. A MANAGER session starts nothing,
        // shows the Gtm toast and finishes the splash.
        signIn(101, "11", "USER");
        launch();
        assertEquals(ContainerActivity.class.getName(), routedTo());

        signIn(102, "12", "MANAGER");
        SplashScreenActivity splash = launch();
        assertNull(routedTo());
        assertEquals("Login Using Gtm App", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anotherVersionAsksForTheUpdate() {
        // Version 4 in the backend data makes the splash show an update dialog naming Version 4
        // and hold back routing. Its positive button must start a VIEW intent on the market
        // details URI for this package.
        backend.data.addProperty("version", "4");
        launch();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) prompt.findViewById(android.R.id.message)).getText().toString().contains("Version 4"));
        assertNull("the app does not open", routedTo());

        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=mpulse.sales", store.getDataString());
    }

    @Test
    public void offlineSplashShowsTheNoNetworkAlert() {
        // Offline, setup alone must already show the SweetAlert dialog titled No Network, with no
        // waiting.
        offline();
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        assertEquals("No Network", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
    }
}
