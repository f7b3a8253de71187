/*
 * Single host activity for the signed-in screens. onCreate wires the drawer to this class and, on
 * first creation only, puts the fragment chosen by fragmentFor into R.id.container. Switching
 * sections never swaps fragments in place. onNavigationItemSelected calls open, which starts a new
 * ContainerActivity carrying the section's FRAGMENT_ID and finishes this one, so each switch runs
 * onCreate again. Logout clears the PROFILE_PREF and LOGIN_DETAILS preferences that
 * LoginActivity.saveSession fills, then starts SplashScreenActivity.
 */
package mpulse.sales.activity.User.containers.Main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import mpulse.sales.R;
import mpulse.sales.activity.User.attendance.AttendanceFragment;
import mpulse.sales.activity.User.competitor.CompetitorDetails;
import mpulse.sales.activity.User.competitor.CompetitorFragment;
import mpulse.sales.activity.User.competitor.CompetitorItemDetailFragment;
import mpulse.sales.activity.User.frontend.SplashScreenActivity;
import mpulse.sales.activity.User.sales.SalesDetails;
import mpulse.sales.activity.User.sales.fragment.SalesItemDetailFragment;
import mpulse.sales.activity.User.sales.fragment.SalesItemsFragment;
import mpulse.sales.activity.User.target.TargetDetails;
import mpulse.sales.util.Constants;
import mpulse.sales.util.Preference;

/**
 * Hosts every screen after login: shows the fragment that the FRAGMENT_ID extra names (Attendance
 * when there is none); the drawer reaches each section and logs out.
 */
public class ContainerActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);
        // After a rotation or process restore, the fragment manager brings back the fragment it
        // held, so replacing it here again would throw away that restored instance and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragmentFor(getIntent().getStringExtra(Constants.FRAGMENT_ID)))
                    .commit();
        }
    }

    private Fragment fragmentFor(String fragmentId) {
        if (fragmentId == null) {
            return new AttendanceFragment();
        }
        // A String switch compares with equals, so any id that no case names lands in default and
        // gets AttendanceFragment, just like a null id. That includes CONTAINER_ATTENDANCE, which
        // the drawer's default branch sends.
        switch (fragmentId) {
            case Constants.CONTAINER_SALESDETAILS:
                return new SalesDetails();
            case Constants.CONTAINER_SALESLIST:
                return new SalesItemsFragment();
            case Constants.CONTAINER_SALESITEM:
                return new SalesItemDetailFragment();
            case Constants.CONTAINER_COMPDETAILS:
                return new CompetitorDetails();
            case Constants.CONTAINER_COMPETITORLIST:
                return new CompetitorFragment();
            case Constants.CONTAINER_COMPETITORITEM:
                return new CompetitorItemDetailFragment();
            case Constants.CONTAINER_TARGET:
                return new TargetDetails();
            default:
                return new AttendanceFragment();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning true below marks the tapped item as selected. Any item id not listed here
        // opens Attendance.
        switch (item.getItemId()) {
            case R.id.nav_sales:
                open(Constants.CONTAINER_SALESDETAILS);
                break;
            case R.id.nav_competitor:
                open(Constants.CONTAINER_COMPDETAILS);
                break;
            case R.id.nav_target:
                open(Constants.CONTAINER_TARGET);
                break;
            case R.id.nav_logout:
                Preference.ClearSharedPreference(this, Constants.PROFILE_PREF);
                Preference.ClearSharedPreference(this, Constants.LOGIN_DETAILS);
                // Finishing before starting the splash still works, because the Intent is sent
                // from this context. The splash then starts with both preference files cleared.
                finish();
                startActivity(new Intent(this, SplashScreenActivity.class));
                break;
            default:
                open(Constants.CONTAINER_ATTENDANCE);
                break;
        }
        return true;
    }

    private void open(String fragmentId) {
        Intent intent = new Intent(this, ContainerActivity.class);
        intent.putExtra(Constants.FRAGMENT_ID, fragmentId);
        startActivity(intent);
        finish();
    }
}
