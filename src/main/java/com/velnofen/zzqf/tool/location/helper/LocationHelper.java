/*
 * Obtains one device location through the platform LocationManager and reports it to a
 * CommonCallback on the main thread. startLocation checks permission, then reuses the newest
 * cached fix among enabled providers. Only if there is none does it register a listener on the
 * network provider (or GPS when network is off), raced against a 10-second timeout. Whichever path
 * wins, onLocated stores latitude and longitude in Constant at once, reverse-geocodes on a worker
 * thread, and posts back to write city and address before onSuccess. Every callback is posted
 * through the shared main-looper handler, so none runs synchronously inside startLocation.
 */
package com.velnofen.zzqf.tool.location.helper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.velnofen.zzqf.common.callback.CommonCallback;
import com.velnofen.zzqf.main.App;
import com.velnofen.zzqf.main.Constant;

import java.util.List;
import java.util.Locale;

/**
 * Describe：定位（系统定位服务）。定位成功写入 Constant 的经纬度、城市、地址后回调 onSuccess，
 * 无权限、定位关闭或超时回调 onFailed
 */
public class LocationHelper {

    /**
     * Ten seconds in milliseconds (10 * 1000 = 10000): the wait for a fresh fix before updates are
     * removed and onFailed fires.
     */
    private static final long TIMEOUT = 10 * 1000;

    /**
     * Bound to the main looper, so the timeout, every callback and the writes of CITY and ADDRESS
     * run on the main thread, whichever thread called startLocation or finished geocoding.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static LocationHelper getInstance() {
        return SingletonInstance.INSTANCE;
    }

    private LocationHelper() {

    }

    private static class SingletonInstance {
        private static final LocationHelper INSTANCE = new LocationHelper();
    }

    /**
     * Lint's permission check is suppressed because the method checks fine or coarse permission
     * itself and wraps requestLocationUpdates in a SecurityException catch.
     */
    @SuppressLint("MissingPermission")
    public void startLocation(CommonCallback callback) {
        Context context = App.getAppContext();
        boolean granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Failure is posted rather than called directly, so onFailed arrives on the main thread
        // after startLocation returns, as on the other paths.
        if (!granted || locationManager == null) {
            handler.post(callback::onFailed);
            return;
        }
        // 先用最近一次的定位
        Location best = null;
        // getProviders(true) lists only enabled providers. The loop keeps the fix with the largest
        // getTime, so a network fix at time 2000 beats a GPS fix at 1500 regardless of accuracy.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        // A cached fix of any age is used as is, so no live request or timeout is started.
        if (best != null) {
            onLocated(context, best, callback);
            return;
        }
        // Network is preferred over GPS. With both disabled there is nothing to wait on, so the
        // call fails.
        String provider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER
                : locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : null;
        if (provider == null) {
            handler.post(callback::onFailed);
            return;
        }
        // 等待一次定位，超时则失败
        final boolean[] done = {false};
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Updates are removed before the done check, so the zero-interval, zero-distance
                // request yields one fix, and a late update after the timeout also stops further
                // updates.
                locationManager.removeUpdates(this);
                if (!done[0]) {
                    done[0] = true;
                    onLocated(context, location, callback);
                }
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
        };
        try {
            // Updates are delivered on the main looper, the same thread as the timeout runnable,
            // which keeps reads and writes of done on one thread.
            locationManager.requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
        } catch (SecurityException e) {
            handler.post(callback::onFailed);
            return;
        }
        // The timeout is scheduled only after the request was accepted. If no update claims done
        // within TIMEOUT, the listener is removed and onFailed runs.
        handler.postDelayed(() -> {
            if (!done[0]) {
                done[0] = true;
                locationManager.removeUpdates(listener);
                callback.onFailed();
            }
        }, TIMEOUT);
    }

    /**
     * 写入经纬度，在后台线程反查城市和地址后回到主线程回调
     */
    private void onLocated(Context context, Location location, CommonCallback callback) {
        // Coordinates are written as strings before geocoding, so they are stored even when the
        // reverse lookup fails. NewsHelper's community requests read these fields.
        Constant.LATITUDE = String.valueOf(location.getLatitude());
        Constant.LONGITUDE = String.valueOf(location.getLongitude());
        // Geocoder.getFromLocation can block on network I/O, so it runs on a new plain thread
        // rather than the main thread.
        new Thread(() -> {
            String city = null;
            String address = null;
            try {
                List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address a = addresses.get(0);
                    // Falls back from locality to admin area, so a result with no city-level field
                    // still yields a province-level name.
                    city = a.getLocality() != null ? a.getLocality() : a.getAdminArea();
                    // getMaxAddressLineIndex is -1 when the address has no lines, so address stays
                    // null in that case.
                    address = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
                }
            } catch (Exception ignored) {
                // 反查失败时只保留经纬度
            }
            String finalCity = city;
            String finalAddress = address;
            // Results go back to the main thread. A null city or address leaves the previous
            // Constant value in place, and onSuccess fires even when geocoding failed.
            handler.post(() -> {
                if (finalCity != null) {
                    Constant.CITY = finalCity;
                }
                if (finalAddress != null) {
                    Constant.ADDRESS = finalAddress;
                }
                callback.onSuccess();
            });
        }).start();
    }
}
