package stubserver;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The home app's endpoints on https://app.example/stzdn: sign-in and user info against the stored
 * users ("maUser"), the generic CRUD actions, file upload, and the news pages ("pageNews").
 *
 * <p>The CRUD actions serve any table: {@code sortCode} names it and {@code mobileParm}
 * ("key:value$key:value") filters its rows (queries, deletes) or fills a row (inserts). An insert
 * answers the new row's id, kept in the table's key column: the "key" of its row in "crudKeys"
 * ({sortCode, key}), else "id"; the other columns of that row are what the server fills in itself
 * ("today": the day of the insert). An update sets the other pairs on the rows that match the first.
 * The news pages are filtered by the dataSource and weekday asked for.
 */
public final class HomeRoutes {
  private static final String BASE = "/stzdn";
  /** Uploaded files by fileId. */
  private static final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

  private HomeRoutes() {
  }

  public static void register(StubServer server) {
    Store store = server.store;
    server.route(BASE + "/mapp/loginByPwMobApp.do", r -> {
      Map<String, Object> where = new LinkedHashMap<>();
      where.put("phone", r.param("phone"));
      where.put("password", r.param("password"));
      Map<String, Object> user = store.first("maUser", where);
      return user == null ? StubServer.result(false, "手机号或密码错误", null)
          : StubServer.result(true, "登录成功", user.get("userId"));
    });
    server.route(BASE + "/mapp/loadUserMaUser.do", r -> {
      Map<String, Object> user = store.first("maUser", Collections.singletonMap("userId", r.param("userId")));
      if (user == null) {
        return StubServer.result(false, "用户不存在", null);
      }
      Map<String, Object> info = new LinkedHashMap<>(user);
      info.remove("password");
      return StubServer.result(true, "", info);
    });

    for (String action : new String[] {"query", "queryRel"}) {
      server.route(BASE + "/base/" + action + "HTMLCmCustomCRUDAction.do", r -> StubServer.result(true, "",
          "cardQrCode".equals(r.param("sortCode")) ? cardQrFiles(store, mobileParm(r))
          : "appMenuList".equals(r.param("sortCode")) ? menuGroups(store)
          : store.find(r.param("sortCode"), mobileParm(r))));
    }
    server.route(BASE + "/base/insertHTMLBackCmCustomCRUDAction.do", r -> {
      Map<String, Object> keyRow = store.first("crudKeys", Collections.singletonMap("sortCode", r.param("sortCode")));
      String key = keyRow == null ? "id" : Store.text(keyRow.get("key"));
      Map<String, Object> values = new LinkedHashMap<>();
      if (keyRow != null) {
        keyRow.forEach((column, value) -> values.put(column, "today".equals(value) ? LocalDate.now().toString() : value));
        values.keySet().removeAll(Arrays.asList("sortCode", "key"));
      }
      values.putAll(mobileParm(r));
      return StubServer.result(true, "保存成功", store.insert(r.param("sortCode"), key, values).get(key));
    });
    server.route(BASE + "/base/updateHTMLCmCustomCRUDAction.do", r -> {
      Map<String, Object> values = mobileParm(r);
      String key = values.keySet().iterator().next();
      Map<String, Object> where = Collections.singletonMap(key, values.remove(key));
      int count = store.update(r.param("sortCode"), where, values);
      return count == 0 ? StubServer.result(false, "没有找到要修改的数据", null) : StubServer.result(true, "修改成功", count);
    });
    server.route(BASE + "/base/deleteHTMLCmCustomCRUDAction.do", r ->
        StubServer.result(true, "删除成功", store.delete(r.param("sortCode"), mobileParm(r))));

    // Each uploaded file becomes a "taskFiles" row of the record it belongs to (refId), which the
    // CRUD query reads back by taskId.
    server.route(BASE + "/base/mappUpLoadFileFileCommon.action", r -> {
      List<Map<String, Object>> saved = new ArrayList<>();
      for (Map.Entry<String, byte[]> file : r.files.entrySet()) {
        Map<String, Object> values = new LinkedHashMap<>(r.params);
        values.put("taskId", r.param("refId"));
        values.put("fileName", r.fileNames.get(file.getKey()));
        Map<String, Object> row = store.insert("taskFiles", "fileId", values);
        String path = "https://app.example" + BASE + "/base/downloadFileCommon.do?fileId=" + row.get("fileId");
        row.put("filePath", path);
        row.put("minFilePath", path);
        uploads.put(Store.text(row.get("fileId")), file.getValue());
        saved.add(row);
      }
      return StubServer.result(!saved.isEmpty(), saved.isEmpty() ? "没有上传文件" : "上传成功", saved);
    });
    // Files of the seed ("commonFiles" rows) are served from their text.
    server.route(BASE + "/base/downloadFileCommon.do", r -> {
      Map<String, Object> file = store.first("commonFiles", Collections.singletonMap("fileId", r.param("fileId")));
      return file == null ? uploads.get(r.param("fileId")) : Store.text(file.get("content")).getBytes(StandardCharsets.UTF_8);
    });

    server.route(BASE + "/mapp/getPageNewsMaUser.do", r -> {
      Map<String, Object> where = new LinkedHashMap<>();
      for (String column : new String[] {"dataSource", "weekday"}) {
        if (r.param(column) != null) {
          where.put(column, r.param(column));
        }
      }
      List<Map<String, Object>> pages = store.find("pageNews", where);
      int from = Math.min(pages.size(), r.intParam("offset", 0));
      int to = Math.min(pages.size(), from + r.intParam("count", pages.size()));
      return StubServer.result(true, "", new ArrayList<>(pages.subList(from, to)));
    });
  }

  /**
   * A card's payment QR codes, asked for by cardId: the files uploaded against its "cardQrCode"
   * records, which name the card in refCardId.
   */
  private static List<Map<String, Object>> cardQrFiles(Store store, Map<String, Object> where) {
    List<Map<String, Object>> files = new ArrayList<>();
    for (Map<String, Object> qrCode : store.find("cardQrCode", Collections.singletonMap("refCardId", where.get("cardId")))) {
      files.addAll(store.find("taskFiles", Collections.singletonMap("taskId", qrCode.get("id"))));
    }
    return files;
  }

  /**
   * The groups of the full menu, each entry marked isMine "Y" when the user's menu ("appComMenus")
   * holds its muCode.
   */
  @SuppressWarnings("unchecked")
  private static List<Map<String, Object>> menuGroups(Store store) {
    List<Map<String, Object>> groups = new ArrayList<>();
    for (Map<String, Object> row : store.rows("appMenuList")) {
      Map<String, Object> group = new LinkedHashMap<>(row);
      List<Map<String, Object>> entries = new ArrayList<>();
      for (Map<String, Object> entry : (List<Map<String, Object>>) row.get("addList")) {
        Map<String, Object> marked = new LinkedHashMap<>(entry);
        marked.put("isMine", store.first("appComMenus", Collections.singletonMap("muCode", entry.get("muCode"))) == null ? "N" : "Y");
        entries.add(marked);
      }
      group.put("addList", entries);
      groups.add(group);
    }
    return groups;
  }

  /** The "key:value$key:value" pairs of mobileParm, in order. */
  private static Map<String, Object> mobileParm(Request request) {
    Map<String, Object> values = new LinkedHashMap<>();
    for (String pair : request.param("mobileParm", "").split("\\$")) {
      int colon = pair.indexOf(':');
      if (colon > 0) {
        values.put(pair.substring(0, colon), pair.substring(colon + 1));
      }
    }
    return values;
  }
}
