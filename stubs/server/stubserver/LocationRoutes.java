package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the location SDK's network-location server (http://loc.example:8082): it places a
 * device by the stored WGS-84 positions of the Wi-Fi access points (table loc_wifis) and cells
 * (loc_cells) that the device reports.
 */
final class LocationRoutes {
  private LocationRoutes() {
  }

  static void register(StubServer server) {
    server.route("loc.example/location/net", request -> locate(server.store, request));
  }

  /**
   * The mean position of the known access points, else the position of the first known cell, with
   * the largest radius among them as accuracy; errorCode 6 when none is known.
   */
  @SuppressWarnings("unchecked")
  private static Map<String, Object> locate(Store store, Request request) {
    Map<String, Object> netInfo = (Map<String, Object>) StubServer.GSON.fromJson(request.bodyText(), Map.class).get("netInfo");
    List<Map<String, Object>> known = new ArrayList<>();
    for (Map<String, Object> wifi : (List<Map<String, Object>>) netInfo.get("wifiItems")) {
      Map<String, Object> row = store.first("loc_wifis", Collections.singletonMap("bssid", wifi.get("bssid")));
      if (row != null) {
        known.add(row);
      }
    }
    for (Map<String, Object> cell : (List<Map<String, Object>>) netInfo.get("cellItems")) {
      Map<String, Object> row = store.first("loc_cells", cell);
      if (known.isEmpty() && row != null) {
        known.add(row);
      }
    }
    Map<String, Object> result = new LinkedHashMap<>();
    result.put("errorCode", known.isEmpty() ? 6 : 0);
    if (!known.isEmpty()) {
      double latitude = 0;
      double longitude = 0;
      double radius = 0;
      for (Map<String, Object> row : known) {
        latitude += (Double) row.get("latitude");
        longitude += (Double) row.get("longitude");
        radius = Math.max(radius, (Double) row.get("radius"));
      }
      result.put("latitude", latitude / known.size());
      result.put("longitude", longitude / known.size());
      result.put("accuracy", radius);
    }
    return result;
  }
}
