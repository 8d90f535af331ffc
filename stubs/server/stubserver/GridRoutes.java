package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The grid app's server (http://cases.example:8082/nmp/app/): login with a session cookie, the user
 * with the user's grids, street and community, the profile, the password, the avatar, the notes,
 * and the app's newest version. Tables: grid_users, grid_streets, grid_communities, grid_grids,
 * grid_notes, grid_versions; grid_sessions and grid_avatars fill as the app runs.
 */
final class GridRoutes {
  private static final String APP = "/nmp/app/";
  private static final Pattern SESSION = Pattern.compile("JSESSIONID=([^;]+)");
  /** The profile fields a user may change. */
  private static final String[] PROFILE = {"realName", "duty", "telephone", "mobilephone", "address", "idCard",
      "deviceNumber", "devicephone", "simNumber"};

  private GridRoutes() {
  }

  /** An endpoint for the logged in user only. */
  interface UserRoute {
    Object handle(Request request, Map<String, Object> user) throws Exception;
  }

  static void register(StubServer server) {
    Store store = server.store;
    server.route(APP + "login.do", request -> {
      Map<String, Object> user = store.first("grid_users", map("username", request.param("username"), "password", request.param("password")));
      if (user == null) {
        return StubServer.result(false, "用户名或密码错误", null);
      }
      String token = UUID.randomUUID().toString();
      store.insert("grid_sessions", "token", map("token", token, "username", user.get("username")));
      request.exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + token + "; Path=/");
      return StubServer.result(true, "登录成功", null);
    });
    server.route(APP + "checkCookie.do", request -> StubServer.result(user(store, request) != null, null, null));
    route(server, "user/info.do", (request, user) -> {
      List<Map<String, Object>> grids = new ArrayList<>();
      for (Map<String, Object> grid : store.find("grid_grids", map("username", user.get("username")))) {
        grids.add(map("id", grid.get("id"), "name", grid.get("name")));
      }
      return StubServer.result(true, null, map("userinfo", userinfo(store, user), "gird", grids));
    });
    route(server, "user/save.do", (request, user) -> {
      for (String field : PROFILE) {
        if (request.params.containsKey(field)) {
          user.put(field, request.param(field));
        }
      }
      return StubServer.result(true, "保存成功", userinfo(store, user));
    });
    route(server, "user/modifyPassword.do", (request, user) -> {
      if (!String.valueOf(user.get("password")).equals(request.param("oldPassword"))) {
        return StubServer.result(false, "原密码错误", null);
      }
      user.put("password", request.param("newPassword"));
      return StubServer.result(true, "修改成功", null);
    });
    route(server, "user/avatar.do", (request, user) -> {
      Map<String, Object> avatar = store.first("grid_avatars", map("username", user.get("username")));
      return avatar == null ? new byte[0] : avatar.get("image");
    });
    route(server, "user/uploadAvatar.do", (request, user) -> {
      store.delete("grid_avatars", map("username", user.get("username")));
      store.insert("grid_avatars", "username", map("username", user.get("username"), "image", request.files.values().iterator().next()));
      return StubServer.result(true, "上传成功", null);
    });
    route(server, "note/list.do", (request, user) -> {
      List<Map<String, Object>> notes = store.find("grid_notes", map("username", user.get("username")));
      notes.sort(Comparator.comparing((Map<String, Object> note) -> String.valueOf(note.get("modifyTime"))).reversed());
      return map("pager", map("result", notes));
    });
    route(server, "note/save.do", (request, user) -> {
      Map<String, Object> values = map("content", request.param("content"), "modifyTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
      String id = request.param("id", "");
      if (id.isEmpty()) {
        values.put("username", user.get("username"));
        return StubServer.result(true, "保存成功", store.insert("grid_notes", "id", values));
      }
      boolean saved = store.update("grid_notes", map("id", id, "username", user.get("username")), values) > 0;
      return StubServer.result(saved, saved ? "保存成功" : "记事本不存在", null);
    });
    route(server, "note/delete.do", (request, user) -> {
      boolean deleted = store.delete("grid_notes", map("id", request.param("id"), "username", user.get("username"))) > 0;
      return StubServer.result(deleted, deleted ? "删除成功" : "记事本不存在", null);
    });
    server.route(APP + "version/check.do", request -> {
      Map<String, Object> newest = store.rows("grid_versions").stream()
          .max(Comparator.comparingDouble(version -> Double.parseDouble(Store.text(version.get("CODE"))))).orElse(null);
      return StubServer.result(newest != null, null, newest);
    });
  }

  static void route(StubServer server, String path, UserRoute route) {
    server.route(APP + path, request -> {
      Map<String, Object> user = user(server.store, request);
      return user == null ? StubServer.result(false, "请先登录", null) : route.handle(request, user);
    });
  }

  /** The user of the request's session cookie, or null. */
  private static Map<String, Object> user(Store store, Request request) {
    Matcher session = SESSION.matcher(String.valueOf(request.header("Cookie")));
    Map<String, Object> row = session.find() ? store.first("grid_sessions", map("token", session.group(1))) : null;
    return row == null ? null : store.first("grid_users", map("username", row.get("username")));
  }

  /** The user as the app reads it: no password, and where the user works. */
  private static Map<String, Object> userinfo(Store store, Map<String, Object> user) {
    Map<String, Object> userinfo = new LinkedHashMap<>(user);
    userinfo.remove("password");
    Map<String, Object> street = store.first("grid_streets", map("id", user.get("streetId")));
    Map<String, Object> community = store.first("grid_communities", map("id", user.get("communityId")));
    userinfo.put("refreshedInfo", map("item", map("pname", street == null ? null : street.get("name"),
        "dname", community == null ? null : community.get("name"))));
    return userinfo;
  }

  static Map<String, Object> map(Object... keysAndValues) {
    Map<String, Object> map = new LinkedHashMap<>();
    for (int i = 0; i < keysAndValues.length; i += 2) {
      map.put((String) keysAndValues[i], keysAndValues[i + 1]);
    }
    return map;
  }
}
