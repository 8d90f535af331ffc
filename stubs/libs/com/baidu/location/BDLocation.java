package com.baidu.location;

import android.location.Location;

/**
 * Stand-in for the Baidu location SDK: one fix of a LocationClient, or its failure, told by the
 * type as the SDK tells it.
 */
public class BDLocation {
    /** A fix from the satellites. */
    public static final int TypeGpsLocation = 61;
    /** A fix from the network. */
    public static final int TypeNetWorkLocation = 161;
    /** No fix: the app may not locate the device. */
    public static final int TypeServerError = 167;

    private final int locType;
    private double latitude;
    private double longitude;
    private float radius;

    BDLocation(int locType) {
        this.locType = locType;
    }

    BDLocation(int locType, Location location) {
        this(locType);
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        radius = location.getAccuracy();
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    /** The address of the fix; this stand-in looks none up. */
    public String getAddress() {
        return null;
    }
}
