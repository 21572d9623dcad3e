/*
 * Looks up a last known device location, trying the network provider before GPS. Each successful
 * lookup also registers this object for location updates, but all listener callbacks are empty, so
 * lastLocation changes only when getLocation runs. The Context to query comes in through the
 * constructor, and onBind returns null, so binding is refused.
 */
package com.obmeno.albcupid.service;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

public class LocationService extends Service implements LocationListener {

    public Context context;
    public LocationManager locationManager;
    public Location lastLocation;

    public LocationService(Context context) {
        this.locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);
        this.context = context;
    }

    public Location getLocation() {
        // GPS is asked only when the network provider gives null, for example when that provider
        // is disabled or has no last known fix.
        Location location = getLocation(LocationManager.NETWORK_PROVIDER);
        if(location == null)
            location = getLocation(LocationManager.GPS_PROVIDER);
        return location;
    }

    public Location getLocation(String locationProvider) {
        boolean isProviderEnabled = locationManager.isProviderEnabled(locationProvider);
        if (isProviderEnabled) {
            // Either fine or coarse permission is enough; without both, or with the provider
            // disabled, the result is null and nothing is registered.
            if((ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) ||
                    (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                // Requests at most one update per 600000 ms (ten minutes) and only after a move of
                // 10 metres; onLocationChanged ignores these updates.
                locationManager.requestLocationUpdates(locationProvider, 600000, 10, this);
                if (locationManager != null) {
                    lastLocation = locationManager.getLastKnownLocation(locationProvider);
                    return lastLocation;
                }
                return null;
            }
        }
        return null;
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
