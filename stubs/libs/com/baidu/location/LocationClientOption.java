package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK: how a LocationClient locates the device. A scan span under
 * 1000 ms asks for one fix only. The stand-in reports the device's own coordinates, whatever the
 * coordinate type.
 */
public class LocationClientOption {
    /** Hight_Accuracy: the network, and the satellites when GPS is open. */
    public enum LocationMode {
        Hight_Accuracy
    }

    private int scanSpan;
    private boolean openGps;

    /**
     * Ignored here; the Baidu SDK converts to it.
     */
    public void setCoorType(String coorType) {
    }

    public void setLocationMode(LocationMode locationMode) {
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    boolean isOpenGps() {
        return openGps;
    }
}
