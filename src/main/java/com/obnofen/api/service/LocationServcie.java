package com.obnofen.api.service;

import com.google.gson.Gson;
import com.obnofen.api.bean.NetInfo;
import com.obnofen.api.location.option.NetOption;
import com.obnofen.api.requester.request.JsonHttpTask;

import java.util.HashMap;
import java.util.Map;

public class LocationServcie {
	// 网络定位服务
	private static final String NET_LOCATION_URL = "http://loc.example:8082/location/net";

	/** The network-location request: what the device sees, the device, and the option with its GPS seed. */
	public static JsonHttpTask netLocation(NetInfo netInfo, Map<String, String> deviceInfo, NetOption option, String mac) {
		Map<String, Object> body = new HashMap<>();
		body.put("netInfo", netInfo);
		body.put("device", deviceInfo);
		body.put("option", option);
		body.put("mac", mac);
		// Gson serializes the beans by field name, so renaming a field in NetInfo or the options
		// changes the request keys.
		return new JsonHttpTask(NET_LOCATION_URL, new Gson().toJson(body));
	}
}
