package stubserver;

import static stubserver.GridRoutes.map;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The grid app's data-collection servers. The household server
 * (http://api.example:8888/csHouseholdController.do?action): the neighbourhoods of a grid or of a
 * user with their buildings, the people of a building, a person's change. The venues server
 * (http://venues.example:8082/xly/app/): the grid id mapping, a grid's counts, its small venues and
 * their order, one venue, the option lists, and a venue's save with its picture. Tables:
 * grid_wg_xly, grid_neighbourhoods, grid_buildings, grid_households, grid_venues,
 * grid_venue_items; grid_venue_pics fills as pictures are saved.
 */
public final class CollectRoutes {
  private static final String XLY = "/xly/app/";

  private CollectRoutes() {
  }

  public static void register(StubServer server) {
    Store store = server.store;
    server.route("/csHouseholdController.do", request -> {
      if (request.params.containsKey("getPersonFirst")) {
        List<Map<String, Object>> neighbourhoods = request.param("userId") != null
            ? store.find("grid_neighbourhoods", map("userId", request.param("userId")))
            : store.find("grid_neighbourhoods", map("gridId", request.param("gridId")));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> nei : neighbourhoods) {
          data.add(map("comName", nei.get("comName"), "neiName", nei.get("neiName"), "neiId", nei.get("neiId"),
              "buildingList", store.find("grid_buildings", map("neiId", nei.get("neiId")))));
        }
        return household(true, null, data);
      }
      if (request.params.containsKey("getPersonList")) {
        List<Map<String, Object>> people = store.find("grid_households", map("buildingId", request.param("buildingId")));
        Map<String, Object> reply = household(true, null, Store.page(people, request.intParam("page", 1), request.intParam("rows", 10)));
        reply.put("total", people.size());
        return reply;
      }
      if (request.params.containsKey("savePerson")) {
        boolean saved = store.update("grid_households", map("id", request.param("id")),
            map("xm", request.param("xm"), "lxdh", request.param("lxdh"), "jtdz", request.param("jtdz"))) > 0;
        return household(saved, saved ? "保存成功" : "人员不存在", null);
      }
      return household(false, "未知请求", null);
    });

    server.route(XLY + "wg/wgIdToXlyId.html", request -> {
      Map<String, Object> row = store.first("grid_wg_xly", map("wg_id", request.param("wg_id")));
      return venues(200, null, map("success", row != null, "wg_id_xly", row == null ? null : row.get("wg_id_xly"),
          "message", row == null ? "该网格未关联信息化网格" : null));
    });
    server.route(XLY + "dysj/getFirstPageList.html", request -> {
      int people = 0;
      Map<String, Object> xly = store.first("grid_wg_xly", map("wg_id", request.param("wg_id")));
      for (Map<String, Object> nei : store.find("grid_neighbourhoods", map("gridId", xly == null ? "" : xly.get("wg_id_xly")))) {
        for (Map<String, Object> building : store.find("grid_buildings", map("neiId", nei.get("neiId")))) {
          people += store.find("grid_households", map("buildingId", building.get("buildingId"))).size();
        }
      }
      List<Map<String, Object>> places = store.find("grid_venues", map("WG_ID", request.param("wg_id")));
      Set<Object> kinds = new HashSet<>();
      places.forEach(place -> kinds.add(place.get("TYPE")));
      return venues(200, null, map("list", Arrays.asList(map("TYPE", "01", "NAME", "实有人口", "NUMBER", people),
          map("TYPE", "", "NAME", "九小场所", "NUMBER", kinds.size(), "DATA_NUMBER", places.size()))));
    });
    server.route(XLY + "dysj/getList.html", request -> {
      String keyword = request.param("NAME", "");
      List<Map<String, Object>> places = store.select("grid_venues", place -> Store.matches(place, map("WG_ID", request.param("WG_ID")))
          && String.valueOf(place.get("NAME")).contains(keyword));
      places.sort(Comparator.comparingDouble(place -> Double.parseDouble(Store.text(place.get("SORT")))));
      return venues(200, null, map("list", Store.page(places, request.intParam("page", 1), request.intParam("rows", 10)), "total", places.size()));
    });
    server.route(XLY + "dysj/saveSort.html", request -> {
      // the listed places take the positions they held among themselves, in the order sent
      List<Map<String, Object>> places = new ArrayList<>();
      for (String id : request.param("IDS", "").split(",")) {
        Map<String, Object> place = store.first("grid_venues", map("ID", id));
        if (place == null) {
          return venues(500, "场所不存在", null);
        }
        places.add(place);
      }
      List<Double> sorts = new ArrayList<>();
      places.forEach(place -> sorts.add(Double.parseDouble(Store.text(place.get("SORT")))));
      sorts.sort(null);
      for (int i = 0; i < places.size(); i++) {
        places.get(i).put("SORT", sorts.get(i));
      }
      return venues(200, null, null);
    });
    server.route(XLY + "dysj/getDysjById.html", request -> {
      Map<String, Object> place = store.first("grid_venues", map("ID", request.param("ID")));
      if (place == null) {
        return venues(500, "场所不存在", null);
      }
      Map<String, Object> dysj = new LinkedHashMap<>(place);
      dysj.put("PTYPE_NAME", itemName(store, "DYSJLX", place.get("PTYPE")));
      dysj.put("TYPE_NAME", itemName(store, place.get("PTYPE"), place.get("TYPE")));
      dysj.put("JYXZ_NAME", itemName(store, "DYSJJYXZ", place.get("JYXZ")));
      return venues(200, null, map("dysj", dysj));
    });
    server.route(XLY + "sysparam/getItemList.html", request -> {
      List<Map<String, Object>> items = new ArrayList<>();
      for (Map<String, Object> item : store.find("grid_venue_items", map("pcode", request.param("pcode")))) {
        items.add(map("NAME", item.get("NAME"), "BIANMA", item.get("BIANMA")));
      }
      return venues(200, null, map("itemList", items));
    });
    server.route(XLY + "dysj/save.html", request -> {
      if (request.param("NAME", "").trim().isEmpty()) {
        return venues(500, "请填写场所名称", null);
      }
      Map<String, Object> values = new LinkedHashMap<>(request.params);
      values.remove("PIC_OLD");
      Map<String, Object> place = values.get("ID") == null ? null : store.first("grid_venues", map("ID", values.get("ID")));
      if (place == null && values.get("ID") != null) {
        return venues(500, "场所不存在", null);
      }
      if (place == null) {
        double sort = store.rows("grid_venues").stream().mapToDouble(row -> Double.parseDouble(Store.text(row.get("SORT")))).max().orElse(0);
        place = store.insert("grid_venues", "ID", values);
        place.put("SORT", sort + 1);
      } else {
        place.putAll(values);
      }
      // the app sends the picture, when one was taken, before a second file of its own
      if (request.files.size() > 1) {
        store.delete("grid_venue_pics", map("ID", place.get("ID")));
        store.insert("grid_venue_pics", "ID", map("ID", place.get("ID"), "image", request.files.get("file")));
        place.put("PIC", "http://venues.example:8082" + XLY + "dysj/pic.html?ID=" + place.get("ID"));
      }
      return venues(200, null, null);
    });
    server.route(XLY + "dysj/pic.html", request -> {
      Map<String, Object> pic = store.first("grid_venue_pics", map("ID", request.param("ID")));
      return pic == null ? new byte[0] : pic.get("image");
    });
  }

  private static Object itemName(Store store, Object pcode, Object code) {
    Map<String, Object> item = store.first("grid_venue_items", map("pcode", pcode, "BIANMA", code));
    return item == null ? null : item.get("NAME");
  }

  /** {"flag":..., "msg":..., "data":...}: the household server's reply. */
  private static Map<String, Object> household(boolean flag, String msg, Object data) {
    return map("flag", flag, "msg", msg, "data", data);
  }

  /** {"status":..., "exception":..., "body":...}: the venues server's reply. */
  private static Map<String, Object> venues(int status, String exception, Object body) {
    return map("status", status, "exception", exception, "body", body);
  }
}
