package stubserver;

import static stubserver.GridRoutes.map;
import static stubserver.GridRoutes.route;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * The cases of the grid app's server (http://cases.example:8082/nmp/app/, with GridRoutes' login):
 * the support staff of a grid, the cases of the user's grids waiting at each workflow node, the
 * case search, the reported cases, the case properties and categories, the streets, communities and
 * grids, the user's stored cases, and the progress of the user's tasks; and the home page's banner
 * pictures (banner.example). Tables: grid_staff, grid_cases, grid_case_attrs, grid_case_categories,
 * grid_temp_cases, grid_progress, grid_progress_users, grid_pictures, and GridRoutes' grid_streets,
 * grid_communities and grid_grids.
 */
final class CasesRoutes {
  private static final String[] FILTERS = {"caseProperty", "casePrimaryCategory", "caseSecondaryCategory", "caseChildCategory"};

  private CasesRoutes() {
  }

  static void register(StubServer server) {
    Store store = server.store;
    route(server, "grid/staff.do", (request, user) -> {
      Map<Object, List<Map<String, Object>>> groups = new LinkedHashMap<>();
      for (Map<String, Object> staff : store.find("grid_staff", map("gridId", request.param("gridId")))) {
        groups.computeIfAbsent(staff.get("title"), title -> new ArrayList<>()).add(map("USER_ID", staff.get("USER_ID"), "MOBILE", staff.get("MOBILE")));
      }
      List<Map<String, Object>> d = new ArrayList<>();
      groups.forEach((title, content) -> d.add(map("title", title, "content", content)));
      return map("d", d);
    });
    // the cases of the user's grids waiting at a node, newest first, in the reply shape of each list
    list(server, "reHandle", page -> map("pager", map("result", page)));
    list(server, "verify", page -> map("list", page));
    list(server, "handle", page -> map("result", page));
    list(server, "check", page -> map("pager", map("result", page)));
    list(server, "superiorFaction", page -> map("result", page));
    route(server, "case/search.do", (request, user) -> search(request, store.select("grid_cases", row -> grids(store, user).contains(row.get("manageNetwork")))));
    // the user's own self-handled (workflow 102) cases
    route(server, "case/searchSelf.do", (request, user) -> search(request, store.find("grid_cases", map("username", user.get("username"), "workflowId", "102"))));
    // a reported case, numbered in its month, at the node its workflow starts at: the reporter
    // handles a self-handled (102) case, another one (101) is verified first
    route(server, "case/report.do", (request, user) -> {
      boolean self = "102".equals(request.param("workflowId"));
      String month = "AJ" + new SimpleDateFormat("yyyyMM").format(new Date());
      int number = store.select("grid_cases", row -> Store.text(row.get("caseNumber")).startsWith(month)).size() + 1;
      Map<String, Object> row = new LinkedHashMap<>(request.params);
      row.putAll(map("caseNumber", month + String.format("%04d", number), "node", self ? "handle" : "verify",
          "status", self ? "3" : "2", "username", user.get("username")));
      store.insert("grid_cases", "id", row);
      return StubServer.result(true, "上报成功", null);
    });
    route(server, "case/attributes.do", (request, user) -> StubServer.result(true, null, store.rows("grid_case_attrs")));
    route(server, "case/categories.do", (request, user) ->
        StubServer.result(true, null, store.find("grid_case_categories", map("parentCode", request.param("parentCode")))));
    route(server, "region/streets.do", (request, user) -> {
      List<Map<String, Object>> streets = new ArrayList<>();
      for (Map<String, Object> street : store.rows("grid_streets")) {
        streets.add(map("code", street.get("id"), "text", street.get("name")));
      }
      return StubServer.result(true, null, streets);
    });
    route(server, "region/communities.do", (request, user) ->
        StubServer.result(true, null, regions(store.find("grid_communities", map("streetId", request.param("streetCode"))))));
    route(server, "region/grids.do", (request, user) ->
        StubServer.result(true, null, regions(store.find("grid_grids", map("communityId", request.param("communityId"))))));
    route(server, "case/tempList.do", (request, user) ->
        map("pager", map("result", store.find("grid_temp_cases", map("username", user.get("username"))))));
    route(server, "case/tempInfo.do", (request, user) -> {
      Map<String, Object> stored = store.first("grid_temp_cases", map("id", request.param("id"), "username", user.get("username")));
      if (stored == null) {
        return StubServer.result(false, "案件不存在", null);
      }
      Map<String, Object> names = map(
          "belongToStreetName", name(store, "grid_streets", "id", stored.get("belongToStreet"), "name"),
          "belongToCommunityName", name(store, "grid_communities", "id", stored.get("belongToCommunity"), "name"),
          "manageNetworkName", name(store, "grid_grids", "id", stored.get("manageNetwork"), "name"),
          "casePropertyName", name(store, "grid_case_attrs", "code", stored.get("caseProperty"), "codeName"));
      String[] levels = {"casePrimaryCategory", "caseSecondaryCategory", "caseChildCategory"};
      for (String level : levels) {
        names.put(level + "Name", name(store, "grid_case_categories", "code", stored.get(level), "text"));
      }
      List<Map<String, Object>> temporaryCase = new ArrayList<>();
      temporaryCase.add(names);
      return StubServer.result(true, null, map("temporaryCase", temporaryCase));
    });
    route(server, "progress/list.do", (request, user) -> {
      List<Map<String, Object>> progress = new ArrayList<>();
      for (Map<String, Object> task : store.find("grid_progress", map("username", user.get("username")))) {
        List<Map<String, Object>> people = store.find("grid_progress_users", map("progressId", task.get("id")));
        long done = people.stream().filter(person -> Double.parseDouble(Store.text(person.get("DONE"))) > 0).count();
        progress.add(map("id", task.get("id"), "title", task.get("title"), "color", task.get("color"), "total", people.size(), "done", done));
      }
      return StubServer.result(true, null, progress);
    });
    route(server, "progress/detail.do", (request, user) -> {
      boolean own = store.first("grid_progress", map("id", request.param("id"), "username", user.get("username"))) != null;
      return StubServer.result(own, own ? null : "任务不存在", own ? store.find("grid_progress_users", map("progressId", request.param("id"))) : null);
    });
    for (int i = 1; i <= 3; i++) {
      String path = "/nmp/common/images/district/xinglongtai/lunbo0" + i + ".jpg";
      server.route("banner.example" + path, request -> picture(store.first("grid_pictures", map("path", path))));
    }
  }

  private static void list(StubServer server, String node, Function<List<Map<String, Object>>, Map<String, Object>> reply) {
    route(server, "case/" + node + "List.do", (request, user) -> {
      List<Map<String, Object>> cases = server.store.select("grid_cases",
          row -> node.equals(row.get("node")) && grids(server.store, user).contains(row.get("manageNetwork")));
      cases.sort(Comparator.comparing((Map<String, Object> row) -> Store.text(row.get("occurTime"))).reversed());
      return reply.apply(page(request, cases));
    });
  }

  /** The cases matching the request's filters, case number and days (yyyy-MM-dd, both included). */
  private static Map<String, Object> search(Request request, List<Map<String, Object>> cases) {
    Predicate<Map<String, Object>> matches = row -> {
      for (String filter : FILTERS) {
        if (request.param(filter) != null && !request.param(filter).equals(row.get(filter))) {
          return false;
        }
      }
      String day = Store.text(row.get("occurTime")).substring(0, 10);
      return String.valueOf(row.get("caseNumber")).contains(request.param("caseNumber", ""))
          && day.compareTo(request.param("startTime", day)) >= 0 && day.compareTo(request.param("endTime", day)) <= 0;
    };
    List<Map<String, Object>> found = new ArrayList<>();
    for (Map<String, Object> row : cases) {
      if (matches.test(row)) {
        found.add(row);
      }
    }
    found.sort(Comparator.comparing((Map<String, Object> row) -> Store.text(row.get("occurTime"))).reversed());
    return map("pager", map("result", page(request, found)));
  }

  /** Rows start to start + count of the list. */
  private static List<Map<String, Object>> page(Request request, List<Map<String, Object>> rows) {
    int count = Math.max(1, request.intParam("count", 10));
    return Store.page(rows, request.intParam("start", 0) / count + 1, count);
  }

  /** The ids of the user's grids. */
  private static List<Object> grids(Store store, Map<String, Object> user) {
    List<Object> ids = new ArrayList<>();
    for (Map<String, Object> grid : store.find("grid_grids", map("username", user.get("username")))) {
      ids.add(grid.get("id"));
    }
    return ids;
  }

  /** Communities or grids as a pick list reads them. */
  private static List<Map<String, Object>> regions(List<Map<String, Object>> rows) {
    List<Map<String, Object>> regions = new ArrayList<>();
    for (Map<String, Object> row : rows) {
      regions.add(map("ID", row.get("id"), "DESCRIPTION", row.get("name")));
    }
    return regions;
  }

  /** The column of the row whose key column holds the value, or null. */
  private static Object name(Store store, String table, String key, Object value, String column) {
    Map<String, Object> row = store.first(table, map(key, value));
    return row == null ? null : row.get(column);
  }

  /** A picture of the row's colour, as JPEG. */
  private static byte[] picture(Map<String, Object> row) throws Exception {
    BufferedImage image = new BufferedImage(320, 150, BufferedImage.TYPE_INT_RGB);
    java.awt.Graphics graphics = image.getGraphics();
    graphics.setColor(Color.decode(Store.text(row.get("color"))));
    graphics.fillRect(0, 0, 320, 150);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ImageIO.write(image, "jpg", out);
    return out.toByteArray();
  }
}
