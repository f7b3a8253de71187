package mpulse.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.koushikdutta.ion.Ion;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.function.BooleanSupplier;
import mpulse.sales.activity.User.containers.Main.ContainerActivity;
import mpulse.sales.backend.Backend;
import mpulse.sales.util.Constants;
import mpulse.sales.util.Preference;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Shared set-up of the tests and the start: the backend stand-in on a free port with Ion's default
 * instance pointed at it as its proxy (as a phone's network settings would), the permissions the
 * splash asks for, and a main looper pumped until Ion's callbacks have run.
 */
public abstract class AppHarness {

    /**
     * Granted up front, so the splash's permission request has nothing left to ask for.
     */
    static final String[] SPLASH_PERMISSIONS = {
            Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.GET_ACCOUNTS};

    protected Backend backend;
    protected Application app;

    @Before
    public void startBackend() throws Exception {
        backend = new Backend();
        app = RuntimeEnvironment.getApplication();
        // Set again for every test, because each Backend gets its own port.
        Ion.getDefault(app).configure().proxy("127.0.0.1", backend.port());
        shadowOf(app).grantPermissions(SPLASH_PERMISSIONS);
    }

    @After
    public void stopBackend() {
        // Runs after every test, failed ones too, so no server outlives its test.
        backend.stop();
    }

    /** Runs the main looper, moving its clock on, until the condition holds; fails after 15 s. */
    protected static void pumpUntil(String what, BooleanSupplier condition) {
        // 15000 ms of wall clock. The condition is checked first, so one that already holds
        // returns without pumping.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // idleFor moves the looper clock on 100 ms and runs any work that falls due. The 10 ms
            // real sleep gives Ion's threads time to deliver.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(10);
        }
    }

    /** Runs the main looper until the app has not called the stand-in for a while, so its answers have landed. */
    protected void settle() {
        long end = System.currentTimeMillis() + 15000;
        // At least 20 rounds, about 2 s of looper time. It then keeps going while the last
        // exchange was under 1000 ms ago.
        for (int round = 0; round < 20 || System.currentTimeMillis() - backend.lastExchange < 1000; round++) {
            assertTrue("the app kept calling the stand-in", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(10);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Rethrown unchecked, so the helpers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** Stores a session as login does, for a user of the stand-in's data file. */
    protected void signIn(int userId, String positionId, String role) {
        // Fills only four of the keys that LoginActivity.saveSession writes; the rest stay unset.
        // positionId is text, so a test can store "null".
        Preference.putLoginDetails(app, Constants.RESPONSEMESSAGE, "SUCCESS", Constants.PROFILE_PREF);
        Preference.putLoginDetails(app, Constants.ROLE, role, Constants.PROFILE_PREF);
        Preference.putLoginDetails(app, Constants.USER_ID, String.valueOf(userId), Constants.LOGIN_DETAILS);
        Preference.putLoginDetails(app, Constants.POSITION_ID, positionId, Constants.LOGIN_DETAILS);
    }

    protected void offline() {
        // With no active network, Methods.hasNetwork returns false.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Opens the container on the screen that FRAGMENT_ID names, as the app's own code does. */
    protected ContainerActivity open(String fragmentId) {
        Intent intent = new Intent(app, ContainerActivity.class).putExtra(Constants.FRAGMENT_ID, fragmentId);
        // setup() takes the activity through create, start, resume and visible.
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /** Starts the activity that the app asked for last, as the system would. */
    protected Activity follow() throws ClassNotFoundException {
        // getNextStartedActivity removes the intent it returns, so each start can be followed only
        // once.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertTrue("no activity was started", intent != null);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    protected static Fragment shown(FragmentActivity activity) {
        // Null when nothing is in R.id.container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The container screen that the app opened last (its FRAGMENT_ID), or null when it opened none. */
    protected String nextScreen() {
        // Also removes the intent, so follow() and nextScreen() cannot both read the same start.
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getStringExtra(Constants.FRAGMENT_ID);
    }

    /** The dialog shown when the stand-in answers that the user's position has gone. */
    protected static AlertDialog positionChangedDialog() {
        // The latest dialog shown; the assertion fails when it is any other dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Your position has been changed. You will be logged out of the app",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    /** A sale of user 101 that the stand-in holds as submitted now. */
    protected void storeSale(String model, String quantity, String price) {
        JsonObject sale = new JsonObject();
        sale.addProperty("SL_US_ID", "101");
        sale.addProperty("SL_IT_ITEM_MODEL", model);
        sale.addProperty("SL_QUANTITY", quantity);
        sale.addProperty("SL_SALE_PRICE", price);
        sale.addProperty("SL_DELIVERY_TYPE", "Dealer");
        // Now, cut to whole seconds, in ISO-8601 UTC form.
        sale.addProperty("date", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        backend.sales.add(sale);
    }

    /** The fragment of that class among those the activity holds (tabs included). */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        T found = find(activity.getSupportFragmentManager(), type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName() + " shown");
        }
        return found;
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            // Depth first: a fragment of the type wins over those nested in it, and its child
            // manager is searched before the next sibling.
            T found = type.isInstance(fragment) ? type.cast(fragment) : find(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * On the PARK tab of that host: checks the row that starts with first, scrolls to last and back,
     * sees the check kept, then taps submit twice and lets the answers land.
     */
    protected void checkParkedRowAndSubmitTwice(String host, Class<? extends Fragment> parkTab, String first, String last) {
        ContainerActivity tabs = open(host);
        ((ViewPager) tabs.findViewById(R.id.viewpager)).setCurrentItem(2);
        settle();
        View park = fragment(tabs, parkTab).getView();
        View list = park.findViewById(R.id.only_list);
        row(list, first).findViewById(R.id.status).performClick();
        // Scrolling to the last row recycles the first row's view. The check surviving that shows
        // it is kept in the data, not the view.
        row(list, last);
        assertTrue(((CheckBox) row(list, first).findViewById(R.id.status)).isChecked());

        // Two taps in a row, before any answer lands.
        park.findViewById(R.id.submit).performClick();
        park.findViewById(R.id.submit).performClick();
        settle();
    }

    /** The row of a list whose texts start with that text, scrolled into view; fails when none does. */
    protected static View row(View list, String start) {
        RecyclerView rows = (RecyclerView) list;
        // Goes row by row because RecyclerView binds only rows near the viewport;
        // findViewHolderForAdapterPosition gives null for the others.
        for (int position = 0; position < rows.getAdapter().getItemCount(); position++) {
            rows.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View row = rows.findViewHolderForAdapterPosition(position).itemView;
            // The '|' after start stops "A" from matching a row that starts "AB".
            if (text(row).startsWith(start + "|")) {
                return row;
            }
        }
        throw new AssertionError(start + " is not listed: " + text(list));
    }

    /** The texts that a view shows, in order, each followed by '|'. */
    protected static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Hidden and gone views are skipped with their children, so the text matches what is on
        // screen.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Buttons and CheckBoxes are TextViews as well, so their labels count.
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
