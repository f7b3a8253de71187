package mpulse.sales;

import static org.junit.Assert.assertTrue;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import mpulse.sales.activity.User.containers.Main.ContainerActivity;
import mpulse.sales.activity.User.target.tab.BuTarget;
import mpulse.sales.activity.User.target.tab.ItemTarget;
import mpulse.sales.util.Constants;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J9: the BU and ITEM target tabs show what the stand-in computes from the user's sales. */
@RunWith(RobolectricTestRunner.class)
public class TargetTest extends AppHarness {

    @Before
    public void session() {
        signIn(101, "11", "USER");
    }

    @Test
    public void targetsShowTheUsersSales() {
        storeSale("Nova 5", "2", "15000");
        String month = DateTimeFormatter.ofPattern("MMM-yyyy", Locale.ENGLISH).format(Instant.now().atZone(ZoneOffset.UTC)).toUpperCase(Locale.ENGLISH);

        ContainerActivity targets = open(Constants.CONTAINER_TARGET);
        String bu = text(fragment(targets, BuTarget.class).getView());
        assertTrue(bu, bu.contains(month + "|100000|30000|30|600|"));
        String items = text(fragment(targets, ItemTarget.class).getView());
        assertTrue(items, items.contains(month + "|Nova 5|2|2|300|"));
        assertTrue(items, items.contains(month + "|Tab S2|1|0|0|"));
    }

    @Test
    public void offlineTargetsSayNoInternet() {
        offline();
        ContainerActivity targets = open(Constants.CONTAINER_TARGET);
        assertTrue(text(fragment(targets, BuTarget.class).getView()).contains("No Internet Available"));
        assertTrue(text(fragment(targets, ItemTarget.class).getView()).contains("No Internet Available"));
    }
}
