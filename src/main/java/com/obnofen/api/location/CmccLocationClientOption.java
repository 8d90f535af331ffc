/*
 * Defines the location modes that LocationOption carries; Hight_Accuracy is the default.
 */
package com.obnofen.api.location;

public class CmccLocationClientOption {

	public enum CmccLocationMode {
		// 高精度定位模式：同时使用gps和network定位。
		Hight_Accuracy,
		// 仅用手机gps模块定位。
		Device_Sensors,
		// 省电模式：仅使用联网定位。
		Battery_Saving
	}
}
