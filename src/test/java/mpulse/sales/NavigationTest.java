/*
 * Robolectric tests check ContainerActivity's routing. Each FRAGMENT_ID must show its fragment,
 * and no id must fall back to attendance. Each drawer item must restart the container with its
 * section id, and logout must clear the saved session and open the splash. The @Before hook signs
 * in user 101 with position 11 before every test.
 */
package mpulse.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import java.util.LinkedHashMap;
import java.util.Map;
import mpulse.sales.activity.User.attendance.AttendanceFragment;
import mpulse.sales.activity.User.competitor.CompetitorDetails;
import mpulse.sales.activity.User.competitor.CompetitorFragment;
import mpulse.sales.activity.User.competitor.CompetitorItemDetailFragment;
import mpulse.sales.activity.User.containers.Main.ContainerActivity;
import mpulse.sales.activity.User.frontend.SplashScreenActivity;
import mpulse.sales.activity.User.sales.SalesDetails;
import mpulse.sales.activity.User.sales.fragment.SalesItemDetailFragment;
import mpulse.sales.activity.User.sales.fragment.SalesItemsFragment;
import mpulse.sales.activity.User.target.TargetDetails;
import mpulse.sales.util.Constants;
import mpulse.sales.util.Preference;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J3 and J10: the container shows the screen its FRAGMENT_ID names; the drawer reaches each section and logs out. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest extends AppHarness {

    @Before
    public void session() {
        signIn(101, "11", "USER");
    }

    @Test
    public void eachFragmentIdShowsItsScreen() {
        // LinkedHashMap keeps insertion order, so screens open in this order. The id is the assert
        // message, so a failure names the screen.
        Map<String, Class<? extends Fragment>> screens = new LinkedHashMap<>();
        screens.put(Constants.CONTAINER_ATTENDANCE, AttendanceFragment.class);
        screens.put(Constants.CONTAINER_SALESDETAILS, SalesDetails.class);
        screens.put(Constants.CONTAINER_SALESLIST, SalesItemsFragment.class);
        screens.put(Constants.CONTAINER_SALESITEM, SalesItemDetailFragment.class);
        screens.put(Constants.CONTAINER_COMPDETAILS, CompetitorDetails.class);
        screens.put(Constants.CONTAINER_COMPETITORLIST, CompetitorFragment.class);
        screens.put(Constants.CONTAINER_COMPETITORITEM, CompetitorItemDetailFragment.class);
        screens.put(Constants.CONTAINER_TARGET, TargetDetails.class);
        for (Map.Entry<String, Class<? extends Fragment>> screen : screens.entrySet()) {
            assertEquals(screen.getKey(), screen.getValue(), shown(open(screen.getKey())).getClass());
        }
        // Built with no extras, the container must default to AttendanceFragment.
        ContainerActivity plain = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        assertEquals(AttendanceFragment.class, shown(plain).getClass());
    }

    @Test
    public void itemFormsOpenThroughTheirContainerIds() {
        // Both item forms must show Submit and Park and an item_model field; each check opens a
        // fresh container.
        for (String id : new String[]{Constants.CONTAINER_SALESITEM, Constants.CONTAINER_COMPETITORITEM}) {
            String form = text(shown(open(id)).getView());
            assertTrue(form, form.contains("Submit|Park|"));
            assertNotNull(shown(open(id)).getView().findViewById(R.id.item_model));
        }
    }

    @Test
    public void drawerReachesEachSection() {
        // items and ids are parallel arrays: menu entry i must lead to container id i.
        int[] items = {R.id.nav_attendance, R.id.nav_sales, R.id.nav_competitor, R.id.nav_target};
        String[] ids = {Constants.CONTAINER_ATTENDANCE, Constants.CONTAINER_SALESDETAILS, Constants.CONTAINER_COMPDETAILS, Constants.CONTAINER_TARGET};
        for (int i = 0; i < items.length; i++) {
            // A new container is opened for each item because choosing a drawer entry finishes the
            // current one.
            ContainerActivity container = open(Constants.CONTAINER_ATTENDANCE);
            NavigationView drawer = container.findViewById(R.id.nav_view);
            // performIdentifierAction runs the menu item as a tap would. The result must be a new
            // ContainerActivity intent whose FRAGMENT_ID extra names the section.
            drawer.getMenu().performIdentifierAction(items[i], 0);
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(ContainerActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(ids[i], next.getStringExtra(Constants.FRAGMENT_ID));
            assertTrue(container.isFinishing());
        }
    }

    @Test
    public void logoutClearsTheSessionAndOpensTheSplash() {
        ContainerActivity container = open(Constants.CONTAINER_SALESDETAILS);
        ((NavigationView) container.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        // Logout must blank both the login reply and the saved user id, start the splash and
        // finish the container.
        assertEquals("", Preference.getSinglePreference(app, "login_data", "responseMessage"));
        assertEquals("", Preference.getSinglePreference(app, "LOGIN_DETAILS", "userId"));
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(container.isFinishing());
    }
}
