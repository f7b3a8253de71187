/*
 * Robolectric tests cover the sales entry list and the three sales tabs, checking backend.sales,
 * the sales park table through Helper, toasts and the next screen. Each typed row also needs a
 * delivery type, chosen by clicking a view in the row, and the saved record carries its label. An
 * extra case signs in with position "null" and expects the position-changed dialog and no post.
 * Each test begins with signIn and opens a ContainerActivity on a sales screen id.
 */
package mpulse.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import mpulse.sales.activity.User.containers.Main.ContainerActivity;
import mpulse.sales.activity.User.database.Helper;
import mpulse.sales.activity.User.model.sales.AddSalesData;
import mpulse.sales.activity.User.sales.Tabs.AllSales;
import mpulse.sales.activity.User.sales.Tabs.ParkedSales;
import mpulse.sales.activity.User.sales.Tabs.SalesSubmitted;
import mpulse.sales.util.Constants;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J5 and J6: sales entry (submit and park) and the sales tabs. */
@RunWith(RobolectricTestRunner.class)
public class SalesTest extends AppHarness {

    /**
     * Fills quantity and price, then clicks the view with the given id inside the row to pick the
     * delivery type. The tests pass R.id.Dealer or R.id.warehouse and expect Dealer or WareHouse
     * in the record.
     */
    private static void type(View row, String quantity, String price, int deliveryType) {
        ((EditText) row.findViewById(R.id.list_quantity)).setText(quantity);
        ((EditText) row.findViewById(R.id.list_rsp)).setText(price);
        row.findViewById(deliveryType).performClick();
    }

    @Test
    public void entryFiltersAndSubmitsTheTypedRows() {
        signIn(101, "11", "USER");
        ContainerActivity entry = open(Constants.CONTAINER_SALESLIST);
        Spinner categories = entry.findViewById(R.id.categorySpinner);
        StringBuilder listed = new StringBuilder();
        // Joins every spinner entry with a trailing '|' so the whole list, ALL then three
        // categories, is checked in one comparison.
        for (int i = 0; i < categories.getAdapter().getCount(); i++) {
            listed.append(categories.getAdapter().getItem(i)).append('|');
        }
        assertEquals("ALL|Kits|Phones|Tablets|", listed.toString());
        View list = entry.findViewById(R.id.salesList);

        // Index 3 is Tablets: Tab S2 must head the list and no Nova row may remain.
        categories.setSelection(3);
        settle();
        assertTrue(text(list), text(list).startsWith("Tab S2|") && !text(list).contains("Nova"));
        ((EditText) entry.findViewById(R.id.searchProduct)).setText("Nova 7");
        // Searching Nova 7 must show Nova 7 Pro first and drop Nova 5, so a partial model name
        // finds the longer one.
        entry.findViewById(R.id.searchButton).performClick();
        settle();
        assertTrue(text(list), text(list).startsWith("Nova 7 Pro|") && !text(list).contains("Nova 5"));

        categories.setSelection(0);
        settle();
        // Back on ALL, the Nova 5 row gets quantity 2, price 14500 and Dealer delivery. One submit
        // must post exactly that sale for user 101.
        type(row(list, "Nova 5"), "2", "14500", R.id.Dealer);
        entry.findViewById(R.id.add_submit).performClick();
        settle();
        assertEquals(1, backend.sales.size());
        JsonObject sale = backend.sales.get(0);
        assertEquals("101", sale.get("SL_US_ID").getAsString());
        assertEquals("Nova 5", sale.get("SL_IT_ITEM_MODEL").getAsString());
        assertEquals("2", sale.get("SL_QUANTITY").getAsString());
        assertEquals("14500", sale.get("SL_SALE_PRICE").getAsString());
        assertEquals("Dealer", sale.get("SL_DELIVERY_TYPE").getAsString());
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        assertEquals(Constants.CONTAINER_SALESDETAILS, nextScreen());

        ContainerActivity again = open(Constants.CONTAINER_SALESLIST);
        list = again.findViewById(R.id.salesList);
        // A second visit must still list four rows, one per item.
        assertEquals("each item once", 4, ((android.support.v7.widget.RecyclerView) list).getAdapter().getItemCount());
        assertTrue("the kit query runs; kits are kept with the items", new Helper(app).GET_SALES_KIT().isEmpty());
        // Typing only Tab S2 on the fresh screen must add one more sale with WareHouse delivery;
        // the earlier Nova 5 row is not sent again.
        type(row(list, "Tab S2"), "1", "18000", R.id.warehouse);
        again.findViewById(R.id.add_submit).performClick();
        settle();
        assertEquals("only the new row is posted", 2, backend.sales.size());
        assertEquals("WareHouse", backend.sales.get(1).get("SL_DELIVERY_TYPE").getAsString());
    }

    @Test
    public void parkKeepsTheTypedRowsOnThePhone() {
        signIn(101, "11", "USER");
        ContainerActivity entry = open(Constants.CONTAINER_SALESLIST);
        // Parking must save the typed row with every field, including the delivery label, post
        // nothing and still move on to the sales details container.
        type(row(entry.findViewById(R.id.salesList), "Tab S2"), "1", "18000", R.id.warehouse);
        entry.findViewById(R.id.add_park).performClick();
        List<AddSalesData> parked = new Helper(app).GET_SALES_PARK_ITEMS();
        assertEquals(1, parked.size());
        assertEquals("Tab S2", parked.get(0).getSL_IT_ITEM_MODEL());
        assertEquals("1", parked.get(0).getSL_QUANTITY());
        assertEquals("18000", parked.get(0).getSL_SALE_PRICE());
        assertEquals("WareHouse", parked.get(0).getSL_DELIVERY_TYPE());
        assertTrue(backend.sales.isEmpty());
        assertEquals(Constants.CONTAINER_SALESDETAILS, nextScreen());
    }

    @Test
    public void nothingChosenSendsNothing() {
        // With no row typed, submit and park each show a toast, and the submit one reads No Data
        // Selected. Nothing is posted, parked or opened.
        signIn(101, "11", "USER");
        ContainerActivity entry = open(Constants.CONTAINER_SALESLIST);
        entry.findViewById(R.id.add_submit).performClick();
        settle();
        assertEquals("No Data Selected", ShadowToast.getTextOfLatestToast());
        entry.findViewById(R.id.add_park).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(backend.sales.isEmpty());
        assertTrue(new Helper(app).GET_SALES_PARK_ITEMS().isEmpty());
        assertEquals(null, nextScreen());
    }

    @Test
    public void positionGoneLogsOutInsteadOfSubmitting() {
        // Position id "null" means the session has no position. Submitting a typed row then shows
        // the position-changed dialog, and backend.sales stays empty.
        signIn(103, "null", "USER");
        ContainerActivity entry = open(Constants.CONTAINER_SALESLIST);
        type(row(entry.findViewById(R.id.salesList), "Nova 5"), "1", "15000", R.id.Dealer);
        entry.findViewById(R.id.add_submit).performClick();
        settle();
        positionChangedDialog();
        assertTrue(backend.sales.isEmpty());
    }

    @Test
    public void tabsListSubmittedAndParkedSalesAndSubmitCheckedOnes() {
        signIn(101, "11", "USER");
        // storeSale puts a submitted Nova 5 sale on the backend. The parked Tab S2 row gets a
        // fixed date string, so its tab text can be matched directly.
        storeSale("Nova 5", "2", "15000");
        Helper db = new Helper(app);
        AddSalesData parked = new AddSalesData();
        parked.setSL_DATE("01/12/26");
        parked.setSL_IT_ITEM_MODEL("Tab S2");
        parked.setSL_QUANTITY("1");
        parked.setSL_SALE_PRICE("18000");
        parked.setSL_DELIVERY_TYPE("WareHouse");
        db.INSERT_SALES_PARK_ITEM(parked);
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date());

        ContainerActivity tabs = open(Constants.CONTAINER_SALESDETAILS);
        String submitted = text(fragment(tabs, SalesSubmitted.class).getView());
        // Submitted rows show today's date with a four-digit year, while the parked row shows its
        // stored date text unchanged.
        assertTrue(submitted, submitted.contains(today + "|Nova 5|2|S|") && !submitted.contains("Tab S2"));
        String all = text(fragment(tabs, AllSales.class).getView());
        assertTrue(all, all.contains(today + "|Nova 5|2|S|01/12/26|Tab S2|1|P|"));

        ((ViewPager) tabs.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Page index 2 of the pager is the Parked tab.
        settle();
        View park = fragment(tabs, ParkedSales.class).getView();
        // The parked row is found by its date text. Ticking its status box and pressing submit
        // must post it under user 101 and empty the park table.
        row(park.findViewById(R.id.only_list), "01/12/26").findViewById(R.id.status).performClick();
        park.findViewById(R.id.submit).performClick();
        settle();
        assertEquals(2, backend.sales.size());
        assertEquals("Tab S2", backend.sales.get(1).get("SL_IT_ITEM_MODEL").getAsString());
        assertEquals("101", backend.sales.get(1).get("SL_US_ID").getAsString());
        assertTrue(db.GET_SALES_PARK_ITEMS().isEmpty());
        assertEquals(Constants.CONTAINER_SALESDETAILS, nextScreen());
    }

    @Test
    public void parkedChecksSurviveScrollingAndEachTapPostsThemOnce() {
        signIn(101, "11", "USER");
        Helper db = new Helper(app);
        // Twenty rows sharing one date make the park list long enough to scroll. Model 0 is the
        // first row and Model 19 the last, and both are handed to the helper.
        for (int i = 0; i < 20; i++) {
            AddSalesData parked = new AddSalesData();
            parked.setSL_DATE("01/12/26");
            parked.setSL_IT_ITEM_MODEL("Model " + i);
            parked.setSL_QUANTITY("1");
            db.INSERT_SALES_PARK_ITEM(parked);
        }
        checkParkedRowAndSubmitTwice(Constants.CONTAINER_SALESDETAILS, ParkedSales.class, "01/12/26|Model 0", "01/12/26|Model 19");
        // Two posts in all, with Model 0 second, so each of the two submit taps posted the one
        // checked row once.
        assertEquals(2, backend.sales.size());
        assertEquals("Model 0", backend.sales.get(1).get("SL_IT_ITEM_MODEL").getAsString());
    }

    @Test
    public void offlineTabsSayNoInternet() {
        signIn(101, "11", "USER");
        offline();
        // Offline, All and Submitted must show the no-internet text, and Submitted must show no
        // sale rows.
        ContainerActivity tabs = open(Constants.CONTAINER_SALESDETAILS);
        assertTrue(text(fragment(tabs, AllSales.class).getView()).contains("No Internet Available"));
        assertTrue(text(fragment(tabs, SalesSubmitted.class).getView()).contains("No Internet Available"));
        assertFalse(text(fragment(tabs, SalesSubmitted.class).getView()).contains("Nova"));
    }
}
