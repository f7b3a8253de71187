package mpulse.sales;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import cn.pedant.SweetAlert.SweetAlertDialog;
import mpulse.sales.activity.User.frontend.SplashScreenActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppHarness {

    @Test
    public void offlineSplashShowsTheNoNetworkAlert() {
        offline();
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("No Network", ((SweetAlertDialog) dialog).getTitleText());
    }
}
