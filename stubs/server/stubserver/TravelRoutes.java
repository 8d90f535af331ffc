/*
 * Serves the bus endpoints from the store's four bus tables, under host-qualified paths. The line
 * endpoint returns a line, the other lines of the same name and the line's stations sorted by
 * order. The station endpoint gives, for each line through the station, the distance in stations
 * to the nearest bus at or before it, times SECONDS_PER_STATION: a bus at order 3 and a station at
 * 5 give value 2 and travelTime 240; with no such bus, state is -1. The collect endpoints check a
 * user's line and station row, add it once, or remove it.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The travel part's bus server (com.garrenex.zhxl.common.utils.ServerAddress): lines with their
 * stations, the arrivals at a station computed from the stored buses' positions, and each user's
 * saved lines and stations. Tables: bus_lines, bus_stations (a line's stations by "order"),
 * bus_buses (the order of the station each bus has reached), bus_collects.
 */
final class TravelRoutes {
  /** Seconds a bus takes from one station to the next. */
  static final int SECONDS_PER_STATION = 120;

  private TravelRoutes() {
  }

  static void register(StubServer server) {
    Store store = server.store;
    server.route("bus.example/bus/line", request -> {
      Map<String, Object> line = store.first("bus_lines", Collections.singletonMap("lineId", request.param("lineId")));
      if (line == null) {
        throw new IllegalArgumentException("no line " + request.param("lineId"));
      }
      List<Map<String, Object>> others = new ArrayList<>();
      for (Map<String, Object> other : store.find("bus_lines", Collections.singletonMap("name", line.get("name")))) {
        if (other != line) {
          others.add(Collections.singletonMap("lineId", other.get("lineId")));
        }
      }
      Map<String, Object> data = new LinkedHashMap<>();
      data.put("line", line);
      data.put("otherlines", others);
      data.put("stations", stations(store, line.get("lineId")));
      return jsonr(data);
    });
    server.route("bus.example/bus/station", request -> {
      List<Map<String, Object>> lines = new ArrayList<>();
      for (Map<String, Object> station : store.find("bus_stations", Collections.singletonMap("sId", request.param("stationId")))) {
        Map<String, Object> line = store.first("bus_lines", Collections.singletonMap("lineId", station.get("lineId")));
        // the nearest bus that has not passed the station
        Integer nearest = null;
        for (Map<String, Object> bus : store.find("bus_buses", Collections.singletonMap("lineId", station.get("lineId")))) {
          int at = order(bus);
          if (at <= order(station) && (nearest == null || at > nearest)) {
            nearest = at;
          }
        }
        Map<String, Object> entry = new LinkedHashMap<>();
        Map<String, Object> lineInfo = new LinkedHashMap<>();
        lineInfo.put("lineId", line.get("lineId"));
        lineInfo.put("direction", Integer.valueOf(Store.text(line.get("direction"))));
        entry.put("line", lineInfo);
        entry.put("state", nearest == null ? -1 : 0);
        if (nearest != null) {
          Map<String, Object> stnState = new LinkedHashMap<>();
          stnState.put("value", order(station) - nearest);
          stnState.put("travelTime", (order(station) - nearest) * SECONDS_PER_STATION);
          entry.put("stnState", stnState);
        }
        lines.add(entry);
      }
      return jsonr(Collections.singletonMap("lines", lines));
    });
    server.route("bus.example/bus/collect/check",
        request -> reply(store.first("bus_collects", collect(request)) != null ? "在" : "不在", true));
    server.route("bus.example/bus/collect/save", request -> {
      if (store.first("bus_collects", collect(request)) == null) {
        store.insert("bus_collects", "collectId", collect(request));
      }
      return reply("保存成功", true);
    });
    server.route("bus.example/bus/collect/delete",
        request -> reply("取消成功", store.delete("bus_collects", collect(request)) > 0));
  }

  private static List<Map<String, Object>> stations(Store store, Object lineId) {
    List<Map<String, Object>> rows = store.find("bus_stations", Collections.singletonMap("lineId", lineId));
    rows.sort(Comparator.comparingInt(TravelRoutes::order));
    List<Map<String, Object>> stations = new ArrayList<>();
    for (Map<String, Object> station : rows) {
      Map<String, Object> item = new LinkedHashMap<>();
      item.put("sId", station.get("sId"));
      item.put("sn", station.get("sn"));
      stations.add(item);
    }
    return stations;
  }

  private static int order(Map<String, Object> row) {
    return Integer.parseInt(Store.text(row.get("order")));
  }

  private static Map<String, Object> jsonr(Object data) {
    return Collections.singletonMap("jsonr", Collections.singletonMap("data", data));
  }

  private static Map<String, String> collect(Request request) {
    Map<String, String> collect = new LinkedHashMap<>();
    collect.put("userId", request.param("userId"));
    collect.put("lineId", request.param("lineId"));
    collect.put("stationId", request.param("stationId"));
    return collect;
  }

  private static Map<String, Object> reply(String msg, boolean flag) {
    Map<String, Object> reply = new LinkedHashMap<>();
    reply.put("msg", msg);
    reply.put("flag", flag);
    return reply;
  }
}
