/*
 * Robolectric tests type credentials into LoginActivity, press login, settle, and then read the
 * saved preferences, toasts and the next started activity. A valid user login must save reply
 * fields under login_data and session fields under LOGIN_DETAILS, then start ContainerActivity. A
 * wrong password or an empty field must start nothing, and the other account is turned away with a
 * toast.
 */
package mpulse.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import mpulse.sales.activity.User.containers.Main.ContainerActivity;
import mpulse.sales.activity.User.frontend.LoginActivity;
import mpulse.sales.util.Preference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J2: login through the stand-in stores the session where the rest of the app reads it. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppHarness {

    /**
     * Builds a fresh LoginActivity on each call and fills both boxes before the tap. It returns
     * the activity so a test can check whether it finished.
     */
    private LoginActivity logIn(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        settle();
        return login;
    }

    private String stored(String preference, String key) {
        // The failure tests expect an empty string for a key that no login has saved.
        return Preference.getSinglePreference(app, preference, key);
    }

    @Test
    public void userLogsInAndOpensTheContainer() {
        // userId 101 and positionId 11 match what the other tests pass to signIn for the USER
        // session.
        logIn("asha@mpulse.test", "asha123");
        assertEquals("SUCCESS", stored("login_data", "responseMessage"));
        assertEquals("USER", stored("login_data", "ROLE"));
        assertEquals("101", stored("LOGIN_DETAILS", "userId"));
        assertEquals("11", stored("LOGIN_DETAILS", "positionId"));
        assertEquals("501", stored("LOGIN_DETAILS", "shopId"));
        assertEquals("City Mall", stored("LOGIN_DETAILS", "shopName"));
        assertEquals("N", stored("LOGIN_DETAILS", "restrictRate"));
        assertEquals(ContainerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordStoresNothing() {
        // A wrong password shows Incorrect Details, leaves the reply field unset and opens
        // nothing.
        logIn("asha@mpulse.test", "wrong");
        assertEquals("Incorrect Details", ShadowToast.getTextOfLatestToast());
        assertEquals("", stored("login_data", "responseMessage"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void emptyFieldSendsNothing() {
        // An empty password is stopped with one toast only, and no activity starts.
        logIn("asha@mpulse.test", "");
        assertEquals("Enter email and password", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void otherRoleIsSentToTheGtmApp() {
        // This account gets the same Gtm toast a MANAGER session gets at launch. Nothing opens and
        // the login activity finishes.
        LoginActivity login = logIn("ravi@mpulse.test", "ravi123");
        assertEquals("Login Using Gtm App", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(true, login.isFinishing());
    }
}
