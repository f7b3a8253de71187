/*
 * Position holder fed by LocationManager. getLocation registers this object for updates on each
 * enabled provider and seeds latitude and longitude from a last known fix. Later updates arrive
 * through onLocationChanged, which overwrites both values. The two getters return only what these
 * calls stored, so they read 0 until getLocation or an update has supplied a fix.
 */
package mpulse.sales.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Keeps the phone's position from the enabled providers: the last known one at first, then each
 * update. Latitude and longitude stay 0 while no position is known.
 */
public class GPSTracker implements LocationListener {

    /**
     * These are passed as minTime and minDistance, so updates are requested no more often than
     * every 60000 ms (one minute) and after moves of 10 m.
     */
    private static final long MIN_TIME_MS = 60000;
    private static final float MIN_DISTANCE_M = 10;

    private final LocationManager locationManager;
    private double latitude;
    private double longitude;

    public GPSTracker(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public Location getLocation() {
        Location location = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.isProviderEnabled(provider)) {
                locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this);
                // GPS is tried first, so its last fix wins even when the network one is newer. The
                // network fix is used only when GPS is off or has none. With neither provider on,
                // null is returned and the stored coordinates keep their old values.
                if (location == null) {
                    location = locationManager.getLastKnownLocation(provider);
                }
            }
        }
        if (location != null) {
            onLocationChanged(location);
        }
        return location;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public void onLocationChanged(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
