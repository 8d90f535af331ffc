/*
 * Holds the shared count of visible GPS satellites as a static field.
 */
package com.loc.fence;

public class GeoFenceConstant {
	// 当前可见的gps卫星数，由GPSProvider更新
	public static int GPSCount = 0;
}
