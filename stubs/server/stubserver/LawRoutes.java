package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The law server (com.garrenex.law.utils.ServerAddress, law.example:8082): service channels,
 * lawyers and their favourites, and the pool of meeting accounts. Replies are
 * {"status":200,"body":{...}}, or another status with "exception".
 */
public final class LawRoutes {
  private LawRoutes() {
  }

  public static void register(StubServer server) {
    Store store = server.store;
    server.route("/law/channel/home", request ->
        reply("channelList", channels(store, request)));
    server.route("/law/channel/list", request -> {
      List<Map<String, Object>> items = new ArrayList<>();
      for (Map<String, Object> row : channels(store, request)) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", Store.text(row.get("ID")));
        item.put("name", row.get("NAME"));
        item.put("code", row.get("CODE"));
        item.put("sort", Store.text(row.get("SORT")));
        items.add(item);
      }
      return reply("channelList", items);
    });
    server.route("/law/lawyer/home", request ->
        reply("lawyerList", store.find("law_lawyers", Collections.singletonMap("IS_RECOMMEND", "Y"))));
    server.route("/law/lawyer/list", request -> {
      String type = request.param("FW_TYPE", null);
      boolean collection = "Y".equals(request.param("IS_COLLECTION"));
      List<Object> collected = new ArrayList<>();
      for (Map<String, Object> row : store.find("law_collections",
          Collections.singletonMap("APPUSER_ID", request.param("APPUSER_ID", "")))) {
        collected.add(Store.text(row.get("LAWYER_ID")));
      }
      List<Map<String, Object>> lawyers = store.select("law_lawyers", row ->
          (type == null || type.equals(Store.text(row.get("FW_TYPE"))))
              && (!collection || collected.contains(Store.text(row.get("ID")))));
      return reply("lawyerList", Store.page(lawyers, request.intParam("currentPage", 1),
          request.intParam("showCount", 10)));
    });
    server.route("/law/lawyer/consult", request -> {
      Map<String, Object> lawyer = store.first("law_lawyers", Collections.singletonMap("ID", request.param("ID")));
      if (lawyer == null) {
        return failure("律师不存在");
      }
      long count = Long.parseLong(Store.text(lawyer.get("CONSULT_COUNT")));
      store.update("law_lawyers", Collections.singletonMap("ID", request.param("ID")),
          Collections.singletonMap("CONSULT_COUNT", count + 1));
      return reply("message", "ok");
    });
    server.route("/law/hst/free", request -> {
      Map<String, Object> account = store.first("law_hst_users", Collections.singletonMap("STATUS", "free"));
      Map<String, Object> body = new LinkedHashMap<>();
      body.put("have_free", account != null);
      if (account == null) {
        body.put("message", "当前没有空闲的会议账号，请稍后再试");
      } else {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("USER_NAME", account.get("USER_NAME"));
        user.put("PASSWORD", account.get("PASSWORD"));
        body.put("lawyerhstuser", user);
      }
      return reply(body);
    });
    server.route("/law/hst/status", request -> {
      int changed = store.update("law_hst_users", Collections.singletonMap("USER_NAME", request.param("USER_NAME")),
          Collections.singletonMap("STATUS", request.param("STATUS")));
      return changed == 0 ? failure("会议账号不存在") : reply("message", "ok");
    });
  }

  private static List<Map<String, Object>> channels(Store store, Request request) {
    return store.find("law_channels", Collections.singletonMap("SERVICE_TYPE", request.param("SERVICE_TYPE", "")));
  }

  private static Map<String, Object> reply(String key, Object value) {
    return reply(Collections.singletonMap(key, value));
  }

  private static Map<String, Object> reply(Map<String, Object> body) {
    Map<String, Object> reply = new LinkedHashMap<>();
    reply.put("status", 200);
    reply.put("body", body);
    return reply;
  }

  private static Map<String, Object> failure(String exception) {
    Map<String, Object> reply = new LinkedHashMap<>();
    reply.put("status", 500);
    reply.put("exception", exception);
    return reply;
  }
}
