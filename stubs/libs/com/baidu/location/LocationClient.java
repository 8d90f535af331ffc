package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Baidu location SDK's client (not served by any registry): hands the request on
 * to Android's LocationManager (GPS and network, as the option says) and tells the listeners each
 * fix on the main thread; after one fix it stops when the option's scan span asks for one only.
 * Without the location permission the listeners get a TypeServerError.
 */
public class LocationClient {
    private final LocationManager manager;
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();

    private final LocationListener fixes = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (option.getScanSpan() < 1000) {
                stop();
            }
            report(new BDLocation(LocationManager.GPS_PROVIDER.equals(location.getProvider())
                    ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation, location));
        }
    };

    public LocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        stop();
        try {
            if (option.isOpenGps()) {
                request(LocationManager.GPS_PROVIDER);
            }
            request(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            report(new BDLocation(BDLocation.TypeServerError));
        }
    }

    public void stop() {
        manager.removeUpdates(fixes);
    }

    private void request(String provider) {
        if (manager.getAllProviders().contains(provider)) {
            manager.requestLocationUpdates(provider, Math.max(0, option.getScanSpan()), 0, fixes, Looper.getMainLooper());
        }
    }

    private void report(BDLocation location) {
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
        }
    }
}
