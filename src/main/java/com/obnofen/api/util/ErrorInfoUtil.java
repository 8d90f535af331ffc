/*
 * Maps location error codes to display text; unknown codes share one default text.
 */
package com.obnofen.api.util;

public class ErrorInfoUtil {

	/**
	 * Code 6 is the network-failure text and 15 the mock-location text.
	 */
	public static String codeToInfo(int code) {
		switch (code) {
		case 6:
			return "网络定位失败，请检查网络、基站和Wi-Fi";
		case 15:
			return "检测到模拟位置，定位失败";
		default:
			return "未知错误";
		}
	}
}
