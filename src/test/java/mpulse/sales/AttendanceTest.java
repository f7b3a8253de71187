/*
 * Robolectric tests of the Attendance screen, built on AppHarness. Each test stores a session with
 * signIn, opens ContainerActivity on CONTAINER_ATTENDANCE and acts on the check button. It then
 * calls settle so the backend's answers have landed before asserting on backend.attendance, the
 * dialogs shown or the screen's text. Locations come from the shadow LocationManager, so
 * GPSTracker sees whatever fix or provider state a test sets.
 */
package mpulse.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import cn.pedant.SweetAlert.SweetAlertDialog;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import mpulse.sales.activity.User.containers.Main.ContainerActivity;
import mpulse.sales.activity.User.frontend.SplashScreenActivity;
import mpulse.sales.util.Constants;
import mpulse.sales.util.Preference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J4: check in and out with the GPS position and locality, and the attendance history. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest extends AppHarness {

    private LocationManager locations() {
        return (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    @Test
    public void checkInThenOut() {
        signIn(101, "11", "USER");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.52);
        here.setLongitude(73.85);
        // A last known GPS fix is all GPSTracker needs, since getLocation reads it straight away.
        // The same numbers must come back in the posted record.
        shadowOf(locations()).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        ContainerActivity screen = open(Constants.CONTAINER_ATTENDANCE);
        Button check = screen.findViewById(R.id.check);
        assertEquals("Check In", check.getText().toString());

        check.performClick();
        settle();
        // One tap posts one record. AT_TYPE "I" marks the check-in, and "O" marks the check-out
        // further down.
        assertEquals(1, backend.attendance.size());
        Map<String, String> in = backend.attendance.get(0);
        String today = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(new Date());
        assertEquals("101", in.get("AT_US_ID"));
        assertEquals("11", in.get("AT_PS_ID"));
        assertEquals("I", in.get("AT_TYPE"));
        assertEquals(today, in.get("AT_DATE"));
        assertEquals("18.52", in.get("AT_LATITUDE"));
        assertEquals("73.85", in.get("AT_LONGITUDE"));
        assertEquals("no place is known for the position here", "", in.get("AT_LOCALITY"));
        assertEquals("Check Out", check.getText().toString());
        String history = text(screen.findViewById(R.id.attendanceList));
        String shown = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date());
        // text joins the visible texts with '|'. So the first history row must start with the
        // displayed date, then the time the backend stored, then the coordinates joined by a comma
        // and space.
        assertTrue(history, history.startsWith(shown + "|" + in.get("time") + "|18.52, 73.85|2|I|"));

        check.performClick();
        settle();
        assertEquals("O", backend.attendance.get(1).get("AT_TYPE"));
        assertEquals(View.GONE, check.getVisibility());
        assertEquals(2, ((android.support.v7.widget.RecyclerView) screen.findViewById(R.id.attendanceList)).getAdapter().getItemCount());

        // Delaying the backend's check-in answer makes it arrive after the other answers when the
        // screen reopens. The button must still be hidden, whatever order the answers come in.
        backend.checkInDelay = 300;
        assertEquals("the check-in answer lands last", View.GONE, open(Constants.CONTAINER_ATTENDANCE).findViewById(R.id.check).getVisibility());
    }

    @Test
    public void userWithoutPositionIsLoggedOut() {
        // The position id is the text "null", as String.valueOf writes for a null reference. The
        // check-in is then refused with the position-changed dialog, and nothing is posted.
        signIn(103, "null", "USER");
        ContainerActivity screen = open(Constants.CONTAINER_ATTENDANCE);
        screen.findViewById(R.id.check).performClick();
        settle();
        AlertDialog dialog = positionChangedDialog();
        assertTrue(backend.attendance.isEmpty());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // Confirming the dialog must leave the stored response message empty and start
        // SplashScreenActivity.
        assertEquals("", Preference.getSinglePreference(app, "login_data", "responseMessage"));
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gpsOffShowsTheGpsAlert() {
        signIn(101, "11", "USER");
        shadowOf(locations()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        open(Constants.CONTAINER_ATTENDANCE);
        // getShownDialogs lists every dialog shown, so the SweetAlertDialog is picked out by type.
        SweetAlertDialog alert = (SweetAlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog instanceof SweetAlertDialog).findFirst().get();
        assertEquals("GPS Alert", alert.getTitleText());
    }
}
