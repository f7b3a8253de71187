/*
 * Splash screen that decides whether and where the app may start. On create it checks the network,
 * fetches a version record from the server, and only when that version equals 3 goes on to the
 * runtime permission request; any other version is handed to Methods.update instead. Once every
 * listed permission is held, OpenApp waits Constants.SPLASH_TIME_OUT and routes by the stored
 * login_data preferences: a successful USER login opens ContainerActivity, no successful login
 * opens LoginActivity, and other roles only get a toast. A failed network check at any step shows
 * the AlertUtils network error instead of moving on.
 */
package mpulse.sales.activity.User.frontend;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.List;

import mpulse.sales.R;
import mpulse.sales.activity.User.containers.Main.ContainerActivity;
import mpulse.sales.activity.User.model.Model;
import mpulse.sales.ion.ApiInterface;
import mpulse.sales.ion.ResultCallBack;
import mpulse.sales.util.AlertUtils;
import mpulse.sales.util.Constants;
import mpulse.sales.util.Methods;
import mpulse.sales.util.Preference;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class SplashScreenActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    private final int PERM =109;
    /**
     * Server version parsed in the network callback; it stays 0 until that callback runs.
     */
    private int version = 0 ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView below, because Android refuses window features once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // setStatusBarColor exists only from Lollipop, so older devices get a fullscreen window
        // instead of a tinted status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.themeColor));
        } else
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // Without a network the version request is never sent, so the screen stays on the error
        // alert and goes no further.
        if (Methods.INSTANCE.hasNetwork(SplashScreenActivity.this)) {
            updateVersion();
        } else {
           AlertUtils.ErrorMessageForNetwork(this, getString(R.string.check_internets), this);
        }

    }

    private  void updateVersion() {
        ApiInterface.GET_DATA_BACKGROUND(SplashScreenActivity.this, "http://203.0.113.10:8182/ords/demoprojects/app/mpulsesalesversion/", new ResultCallBack.single() {
            @Override
            public void onSuccess(@NonNull Model result, int res) {
                // A missing or non-numeric version string makes parseInt throw
                // NumberFormatException inside this callback.
                version = Integer.parseInt(result.getVersion());
                // For example, a reply of "3" leads to the permission step, while "4" calls
                // Methods.update(this, 4) and the app is not opened from here.
                if(version == 3) {
                    permissonDialog();
                } else {
                    Methods.INSTANCE.update(SplashScreenActivity.this, version);
                }
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to EasyPermissions lets it fire onPermissionsGranted/Denied and rerun
        // the @AfterPermissionGranted(PERM) method once all are granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Runs first from the version check and again through EasyPermissions after a grant; on that
     * second run hasPermissions is true, so the app opens.
     */
    @AfterPermissionGranted(PERM)
    private void permissonDialog() {
        String[] params = {
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.GET_ACCOUNTS

        };
        if (EasyPermissions.hasPermissions(this, params)) {
            System.out.println("hasPermission = hasPermission");
            OpenApp();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.ratonale),
                    PERM, params);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only logs; moving on comes from the annotated permissonDialog, which runs once every
        // requested permission is granted.
        Log.d("onPermissionsGranted:",requestCode + ":" + perms.size());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denial only logs, so the splash screen stays and the app is not opened.
        Log.d("onPermissionsDenied:",requestCode + ":" + perms.size());
    }

    private void OpenApp() {
        if (Methods.INSTANCE.hasNetwork(getApplicationContext())) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Network is checked again after the delay because connectivity can change
                        // during the wait.
                        if (Methods.INSTANCE.hasNetwork(getApplicationContext()))
                        {
                            // A null preference value would throw NullPointerException on equals,
                            // which the catch below absorbs.
                            if(Preference.getSinglePreference(SplashScreenActivity.this, "login_data","responseMessage").equals("SUCCESS")){
                                if (Preference.getSinglePreference(SplashScreenActivity.this, "login_data","ROLE").equals("USER")) {
                                    Methods.INSTANCE.toNewActivity(SplashScreenActivity.this, ContainerActivity.class);
                                } else {
                                    Toast.makeText(SplashScreenActivity.this, "Login Using Gtm App", Toast.LENGTH_SHORT).show();
                                }

                                finish();
                            } else {
                                Methods.INSTANCE.toNewActivity(SplashScreenActivity.this, LoginActivity.class);
                            }
                        }
                        else {
                            AlertUtils.ErrorMessageForNetwork(SplashScreenActivity.this, getString(R.string.check_internets),SplashScreenActivity.this);
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    // Runs for every outcome of the try block, including the network alert and a
                    // caught exception.
                    finish();
                }
            }, Constants.SPLASH_TIME_OUT);
        } else {
            AlertUtils.ErrorMessageForNetwork(this, getString(R.string.check_internets),this);
        }

    }

}
