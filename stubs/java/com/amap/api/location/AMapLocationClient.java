// Stand-in for the AMap location SDK (com.amap.api.location, not served here): startLocation() reports the
// device's last known location (the newest over android.location.LocationManager's enabled providers,
// when ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION is granted) once, through the listener, on the main
// thread, unless stopLocation() came first; the address parts come from android.location.Geocoder when
// one is present.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private volatile boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * The option is kept but never read by locate(), so every start reports a single last-known
     * fix. The AMap SDK applies the mode and keeps reporting unless setOnceLocation(true) was set.
     */
    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Each call produces one lookup and one result. The real client positions the device itself,
     * by network or GPS, instead of reading LocationManager's last known locations.
     */
    public void startLocation() {
        started = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final AMapLocation result = locate();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (started && listener != null) {
                            listener.onLocationChanged(result);
                        }
                    }
                });
            }
        }, "AMapLocationClient").start();
    }

    public void stopLocation() {
        started = false;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION) && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return new AMapLocation(AMapLocation.ERROR_NO_PERMISSION);
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (lm != null) {
            for (String provider : lm.getProviders(true)) {
                Location l;
                try {
                    l = lm.getLastKnownLocation(provider);
                } catch (SecurityException e) {
                    continue;
                }
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
        }
        if (best == null) {
            return new AMapLocation(AMapLocation.ERROR_NO_FIX);
        }
        AMapLocation result = new AMapLocation(0);
        if (Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    result.province = orEmpty(a.getAdminArea());
                    result.city = orEmpty(a.getLocality());
                    result.district = orEmpty(a.getSubLocality());
                    result.street = orEmpty(a.getThoroughfare());
                    result.address = a.getMaxAddressLineIndex() >= 0 ? orEmpty(a.getAddressLine(0)) : "";
                }
            } catch (IOException | IllegalArgumentException e) {
                // the location stays without an address
            }
        }
        return result;
    }

    private boolean granted(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
