package com.obnofen.api.util;

import com.obnofen.api.location.CmccLocation;

import org.json.JSONObject;

public class ResultConverter {

	/** The server's answer into the location: its WGS-84 position, or its error code. */
	public static void netResultToCmccLocation(JSONObject result, CmccLocation location) {
		// A missing errorCode counts as 6, a network failure, so an answer without one never reads
		// as a fix.
		int code = result.optInt("errorCode", 6);
		location.setErrorCode(code);
		if (code != 0) {
			location.setErrorInfo(ErrorInfoUtil.codeToInfo(code));
			return;
		}
		// A missing key gives NaN, as optDouble does.
		location.setLatitude(result.optDouble("latitude"));
		location.setLongitude(result.optDouble("longitude"));
		location.setAccuracy((float) result.optDouble("accuracy"));
	}
}
