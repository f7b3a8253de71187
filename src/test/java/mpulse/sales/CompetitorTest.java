/*
 * Robolectric tests drive the competitor screens through helpers inherited from AppHarness. Each
 * test signs in a session, opens a ContainerActivity on a screen id, acts on its views and calls
 * settle. It then checks what reached backend.competitorSales, the rows parked through Helper, the
 * latest toast and the next screen requested. The entry tests cover category and search filtering,
 * submitting and parking typed rows, and the case where no row is typed. The tab tests seed
 * submitted and parked sales and check how the three tabs list and submit them.
 */
package mpulse.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import mpulse.sales.activity.User.competitor.tabs.AllCompetitor;
import mpulse.sales.activity.User.competitor.tabs.ParkedCompetitor;
import mpulse.sales.activity.User.competitor.tabs.SubmittedCompetitor;
import mpulse.sales.activity.User.containers.Main.ContainerActivity;
import mpulse.sales.activity.User.database.Helper;
import mpulse.sales.activity.User.model.competitor.AddCompetitorData;
import mpulse.sales.util.Constants;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J7 and J8: competitor entry (submit and park) and the competitor tabs. */
@RunWith(RobolectricTestRunner.class)
public class CompetitorTest extends AppHarness {

    /**
     * Fills the quantity and RSP boxes of one list row found by row(). The tests expect only rows
     * typed this way to be sent or parked, as nothingChosenSendsNothing shows when no row is
     * typed.
     */
    private static void type(View row, String quantity, String rsp) {
        ((EditText) row.findViewById(R.id.list_quantity)).setText(quantity);
        ((EditText) row.findViewById(R.id.list_rsp)).setText(rsp);
    }

    @Test
    public void entryFiltersSubmitsAndParksTheTypedRows() {
        signIn(101, "11", "USER");
        ContainerActivity entry = open(Constants.CONTAINER_COMPETITORLIST);
        Spinner categories = entry.findViewById(R.id.categorySpinner);
        // The spinner holds three entries, and index 2 is Tablets; selecting that index next
        // should filter the list to that category.
        assertEquals(3, categories.getAdapter().getCount());
        assertEquals("Tablets", categories.getAdapter().getItem(2));
        View list = entry.findViewById(R.id.salesList);
        categories.setSelection(2);
        settle();
        // The joined row text must begin with the Orbit Pad tablet row and hold no Phones row, so
        // the filter replaced the list rather than adding to it.
        assertTrue(text(list), text(list).startsWith("Orbit|Tablets|Orbit Pad|") && !text(list).contains("Phones"));
        ((EditText) entry.findViewById(R.id.searchProduct)).setText("Z9");
        // Searching for Z9 while Tablets is still selected must list the Zenit Z9 phone and no
        // Orbit row, so the search term wins over the selected category.
        entry.findViewById(R.id.searchButton).performClick();
        settle();
        assertTrue(text(list), text(list).startsWith("Zenit|Phones|Zenit Z9|") && !text(list).contains("Orbit"));

        // Index 0 brings the phone rows back, so the Orbit phone row can be found by its
        // "Orbit|Phones" text.
        categories.setSelection(0);
        settle();
        // Only this row gets quantity 3 and RSP 9999. The asserts below expect exactly one posted
        // sale carrying those values, user id 101 from signIn and sale id C-1.
        type(row(list, "Orbit|Phones"), "3", "9999");
        entry.findViewById(R.id.add_submit).performClick();
        settle();
        assertEquals(1, backend.competitorSales.size());
        JsonObject sale = backend.competitorSales.get(0);
        assertEquals("101", sale.get("CM_US_ID").getAsString());
        assertEquals("Orbit X1", sale.get("CM_IC_ITEM_MODEL").getAsString());
        assertEquals("3", sale.get("CM_QUANTITY").getAsString());
        assertEquals("9999", sale.get("CM_IC_RSP").getAsString());
        assertEquals("C-1", sale.get("SALE_ID").getAsString());
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        // After a successful submit the app asks to open the competitor details container.
        assertEquals(Constants.CONTAINER_COMPDETAILS, nextScreen());

        // A fresh entry screen starts with empty boxes, so parking the typed Zenit row must store
        // that row alone and not the Orbit row submitted before.
        ContainerActivity again = open(Constants.CONTAINER_COMPETITORLIST);
        type(row(again.findViewById(R.id.salesList), "Zenit"), "1", "12000");
        again.findViewById(R.id.add_park).performClick();
        List<AddCompetitorData> parked = new Helper(app).GET_COMPETITOR_PARK_ITEMS();
        assertEquals("only the new row is parked", 1, parked.size());
        assertEquals("Zenit Z9", parked.get(0).getCM_IC_ITEM_MODEL());
        assertEquals("1", parked.get(0).getCM_QUANTITY());
        assertEquals("12000", parked.get(0).getCM_IC_RSP());
        assertEquals(Constants.CONTAINER_COMPDETAILS, nextScreen());
    }

    /**
     * Submit and then park are pressed with no row typed. Each must show a toast, giving two in
     * all with the last reading No Data Selected, and neither the backend list nor the park table
     * may gain a row.
     */
    @Test
    public void nothingChosenSendsNothing() {
        signIn(101, "11", "USER");
        ContainerActivity entry = open(Constants.CONTAINER_COMPETITORLIST);
        entry.findViewById(R.id.add_submit).performClick();
        settle();
        entry.findViewById(R.id.add_park).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("No Data Selected", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.competitorSales.isEmpty());
        assertTrue(new Helper(app).GET_COMPETITOR_PARK_ITEMS().isEmpty());
    }

    @Test
    public void tabsListSubmittedAndParkedSalesAndSubmitCheckedOnes() {
        signIn(101, "11", "USER");
        // Seeds one submitted sale on the backend and one parked row in the database, so the tabs
        // have one of each to list.
        JsonObject sale = new JsonObject();
        sale.addProperty("CM_US_ID", "101");
        sale.addProperty("CM_IC_ITEM_MODEL", "Orbit X1");
        sale.addProperty("CM_QUANTITY", "3");
        sale.addProperty("CM_IC_RSP", "9999");
        sale.addProperty("SALE_ID", "C-1");
        // Truncating to whole seconds gives an ISO-8601 instant without a fraction, for the tab to
        // parse and show as a date.
        sale.addProperty("date", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        backend.competitorSales.add(sale);
        Helper db = new Helper(app);
        AddCompetitorData parked = new AddCompetitorData();
        parked.setCM_IC_ITEM_MODEL("Zenit Z9");
        parked.setCM_QUANTITY("1");
        parked.setCM_IC_RSP("12000");
        parked.setSALE_ID("C-3");
        db.INSERT_COMPETITOR_PARK_ITEM(parked);
        Date now = new Date();
        // The submitted row is expected under a four-digit-year date and the parked row under a
        // two-digit-year date, so both formats are built from the same moment.
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(now);
        String parkedOn = new SimpleDateFormat("dd/MM/yy", Locale.ENGLISH).format(now);

        ContainerActivity tabs = open(Constants.CONTAINER_COMPDETAILS);
        String submitted = text(fragment(tabs, SubmittedCompetitor.class).getView());
        // Rows flatten as date|model|quantity|status, with S for submitted and P for parked. The
        // Submitted tab must hold only the Orbit sale.
        assertTrue(submitted, submitted.contains(today + "|Orbit X1|3|S|") && !submitted.contains("Zenit"));
        String all = text(fragment(tabs, AllCompetitor.class).getView());
        // The All tab lists the submitted sale first and the parked one right after it, in one run
        // of text.
        assertTrue(all, all.contains(today + "|Orbit X1|3|S|" + parkedOn + "|Zenit Z9|1|P|"));

        ((ViewPager) tabs.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Page index 2 of the pager is the Parked tab; settle runs before its views are read.
        settle();
        ParkedCompetitor parkTab = fragment(tabs, ParkedCompetitor.class);
        SwipeRefreshLayout pull = parkTab.getView().findViewById(R.id.swipe_refresh_layout);
        // Refreshing is forced on and onRefresh is called directly, as a pull would. The spinner
        // must be off afterwards.
        pull.setRefreshing(true);
        parkTab.onRefresh();
        assertFalse("pulling the list to refresh stops spinning", pull.isRefreshing());

        // The parked row is found by its date text and its status box is ticked. Submit must then
        // post it, bringing the backend list to two with the Zenit values, and empty the park
        // table.
        row(parkTab.getView().findViewById(R.id.only_list), parkedOn).findViewById(R.id.status).performClick();
        parkTab.getView().findViewById(R.id.submit).performClick();
        settle();
        assertEquals(2, backend.competitorSales.size());
        assertEquals("Zenit Z9", backend.competitorSales.get(1).get("CM_IC_ITEM_MODEL").getAsString());
        assertEquals("12000", backend.competitorSales.get(1).get("CM_IC_RSP").getAsString());
        assertTrue(db.GET_COMPETITOR_PARK_ITEMS().isEmpty());
        assertEquals(Constants.CONTAINER_COMPDETAILS, nextScreen());
    }

    @Test
    public void parkedChecksSurviveScrollingAndEachTapPostsThemOnce() {
        // Twenty parked rows give a list long enough to scroll. No date is set on them, yet they
        // are expected under today's two-digit-year date.
        signIn(101, "11", "USER");
        Helper db = new Helper(app);
        for (int i = 0; i < 20; i++) {
            AddCompetitorData parked = new AddCompetitorData();
            parked.setCM_IC_ITEM_MODEL("Model " + i);
            parked.setCM_QUANTITY("1");
            db.INSERT_COMPETITOR_PARK_ITEM(parked);
        }
        String parkedOn = new SimpleDateFormat("dd/MM/yy", Locale.ENGLISH).format(new Date());
        // The helper gets the text of the first and last rows. Afterwards the backend must hold
        // exactly two sales with Model 0 second, so each of the two submit taps posted the one
        // checked row once.
        checkParkedRowAndSubmitTwice(Constants.CONTAINER_COMPDETAILS, ParkedCompetitor.class, parkedOn + "|Model 0", parkedOn + "|Model 19");
        assertEquals(2, backend.competitorSales.size());
        assertEquals("Model 0", backend.competitorSales.get(1).get("CM_IC_ITEM_MODEL").getAsString());
    }

    @Test
    public void buttonOpensTheEntryAfterThePositionCheck() {
        // User 101 with position 11 gets the competitor entry as next screen. User 103 with
        // position "null" gets the position-changed dialog instead, and no next screen.
        signIn(101, "11", "USER");
        open(Constants.CONTAINER_COMPDETAILS).findViewById(R.id.fab).performClick();
        settle();
        assertEquals(Constants.CONTAINER_COMPETITORLIST, nextScreen());

        signIn(103, "null", "USER");
        open(Constants.CONTAINER_COMPDETAILS).findViewById(R.id.fab).performClick();
        settle();
        positionChangedDialog();
        assertEquals(null, nextScreen());
    }

    @Test
    public void offlineTabsSayNoInternet() {
        // With the network off, the All and Submitted tabs must both show the no-internet text.
        signIn(101, "11", "USER");
        offline();
        ContainerActivity tabs = open(Constants.CONTAINER_COMPDETAILS);
        assertTrue(text(fragment(tabs, AllCompetitor.class).getView()).contains("No Internet Available"));
        assertTrue(text(fragment(tabs, SubmittedCompetitor.class).getView()).contains("No Internet Available"));
    }
}
