/*
 * Answers the camera endpoints from the store's video tables, with each result wrapped in a JSON
 * object whose status field is 200 with a body, or 500 with an exception text. Cameras are tree
 * nodes that have a SOURCE_TYPE, and a user may watch one when a video_roles row names it or any
 * ancestor reached through PCODE. Pan, tilt and zoom take two calls on a camera whose SOURCE_TYPE
 * is self: action 0 records the command as MOVING, and a later call with the same command moves
 * the axes by one speed step and clears it. Presets, history and collections delete any earlier
 * row with the same key before inserting, so each key holds one row.
 */
package stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The video server (com.garrenex.zhxl.videoplay.utils.ServerAddress, video.example:8082): the
 * camera tree, who may watch which camera, the cameras' streams, pan/tilt/zoom and presets, the
 * recently watched list and the favourites with their folders. Replies are
 * {"status":200,"body":{...}}, or another status with "exception".
 */
public final class VideoRoutes {
  static final String STREAM = "http://video.example:8082/jk/stream?code=";
  /** Each camera has this many preset slots. */
  static final int PRESETS = 8;

  private VideoRoutes() {
  }

  public static void register(StubServer server) {
    Store store = server.store;
    server.route("/jk/item/list", request -> {
      // A search by NAME gives the cameras of the whole tree that the user may watch whose names
      // hold it; otherwise the nodes under pcode.
      String name = request.param("NAME");
      String user = request.param("APP_USER_ID", "");
      List<Map<String, Object>> rows = name == null ? store.find("video_items", where("PCODE", request.param("pcode")))
          : store.select("video_items", row -> row.get("SOURCE_TYPE") != null && Store.text(row.get("NAME")).contains(name)
              && mayWatch(store, user, Store.text(row.get("CODE"))));
      List<Map<String, Object>> items = new ArrayList<>();
      for (Map<String, Object> row : rows) {
        items.add(item(store, row, user));
      }
      return reply("itemList", items);
    });
    server.route("/jk/camera/previewUrl", request -> {
      Map<String, Object> camera = camera(store, request.param("code"));
      return reply("PREVIEW_URL", camera == null ? "" : STREAM + request.param("code"));
    });
    server.route("/jk/camera/role", request ->
        reply("IS_CAN_LOOKJK", mayWatch(store, request.param("phone", ""), request.param("code"))));
    server.route("/jk/stream", request -> {
      Map<String, Object> camera = camera(store, request.param("code"));
      if (camera == null || !"Y".equals(camera.get("ONLINE"))) {
        throw new IllegalStateException("camera offline");
      }
      BufferedImage image = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
      java.awt.Graphics graphics = image.getGraphics();
      graphics.setColor(new Color(request.param("code").hashCode() & 0xffffff));
      graphics.fillRect(0, 0, 64, 36);
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      ImageIO.write(image, "png", out);
      return out.toByteArray();
    });
    server.route("/jk/camera/capture", request -> {
      Map<String, Object> camera = camera(store, request.param("code"));
      return reply("picUrl", camera == null ? "" : STREAM + request.param("code"));
    });
    server.route("/jk/camera/control", request -> {
      Map<String, Object> camera = camera(store, request.param("code"));
      if (camera == null || !"self".equals(camera.get("SOURCE_TYPE"))) {
        return failure("该设备不支持云台控制");
      }
      String command = request.param("command", "");
      if ("0".equals(request.param("action"))) {
        camera.put("MOVING", command);
      } else if (command.equals(camera.get("MOVING"))) {
        // One step of the movement that was started, at the given speed.
        int step = request.intParam("speed", 30);
        move(camera, "PAN", command.contains("LEFT") ? -step : command.contains("RIGHT") ? step : 0);
        move(camera, "TILT", command.contains("UP") ? step : command.contains("DOWN") ? -step : 0);
        move(camera, "ZOOM", "ZOOM_IN".equals(command) ? 1 : "ZOOM_OUT".equals(command) ? -1 : 0);
        camera.remove("MOVING");
      }
      return reply("success", "true");
    });
    server.route("/jk/camera/playbackUrl", request -> {
      Map<String, Object> camera = camera(store, request.param("code"));
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      Map<String, Object> body = new LinkedHashMap<>();
      try {
        if (camera == null || !"Y".equals(camera.get("RECORD"))) {
          body.put("message", "该摄像头没有录像");
        } else if (!format.parse(request.param("beginTime")).before(format.parse(request.param("endTime")))) {
          body.put("message", "回看时间段不正确");
        } else {
          body.put("PLAYBACK_URL", STREAM + request.param("code") + "&beginTime="
              + request.param("beginTime") + "&endTime=" + request.param("endTime"));
        }
      } catch (ParseException | NullPointerException e) {
        body.put("message", "回看时间段不正确");
      }
      body.put("success", String.valueOf(body.containsKey("PLAYBACK_URL")));
      return reply(body);
    });

    server.route("/jk/preset/list", request -> {
      List<Map<String, Object>> presets = new ArrayList<>();
      for (int i = 1; i <= PRESETS; i++) {
        Map<String, Object> row = store.first("video_presets", where("CODE", request.param("CODE"), "PRESET_INDEX", String.valueOf(i)));
        Map<String, Object> preset = new LinkedHashMap<>();
        preset.put("ID", row == null ? "0" : Store.text(row.get("ID")));
        preset.put("PRESET_NAME", row == null ? "预置点" + i : row.get("PRESET_NAME"));
        preset.put("IS_SAVEED", row == null ? "N" : "Y");
        preset.put("PRESET_INDEX", String.valueOf(i));
        presets.add(preset);
      }
      return reply("jkinfopresetList", presets);
    });
    server.route("/jk/preset/add", request -> {
      Map<String, Object> camera = camera(store, request.param("CODE"));
      int index = request.intParam("PRESET_INDEX", 0);
      Map<String, Object> body = new LinkedHashMap<>();
      if (camera == null || index < 1 || index > PRESETS || request.param("PRESET_NAME", "").isEmpty()) {
        body.put("success", "false");
        body.put("message", "预置点保存失败");
        return reply(body);
      }
      Map<String, Object> where = where("CODE", request.param("CODE"), "PRESET_INDEX", String.valueOf(index));
      store.delete("video_presets", where);
      Map<String, Object> preset = new LinkedHashMap<>(where);
      preset.put("PRESET_NAME", request.param("PRESET_NAME"));
      for (String axis : new String[] {"PAN", "TILT", "ZOOM"}) {
        preset.put(axis, camera.get(axis));
      }
      store.insert("video_presets", "ID", preset);
      body.put("success", "true");
      body.put("message", "保存成功");
      return reply(body);
    });
    server.route("/jk/preset/delete", request ->
        store.delete("video_presets", where("ID", request.param("PRESET_ID"))) == 0
            ? failure("预置点不存在") : reply("success", "true"));
    server.route("/jk/preset/goBack", request -> {
      Map<String, Object> preset = store.first("video_presets", where("ID", request.param("PRESET_ID")));
      if (preset == null) {
        return failure("预置点不存在");
      }
      Map<String, Object> camera = camera(store, Store.text(preset.get("CODE")));
      for (String axis : new String[] {"PAN", "TILT", "ZOOM"}) {
        camera.put(axis, preset.get(axis));
      }
      return reply("success", "true");
    });

    server.route("/jk/history/list", request -> {
      String user = request.param("APP_USER_ID", "");
      if (user.isEmpty()) {
        return failure("请先登录");
      }
      List<Map<String, Object>> history = new ArrayList<>();
      for (Map<String, Object> row : store.find("video_history", where("APP_USER_ID", user))) {
        Map<String, Object> camera = camera(store, Store.text(row.get("CODE")));
        if (camera != null) {
          history.add(0, item(store, camera, user));
        }
      }
      return reply("jkinfohistoryList", history);
    });
    StubServer.Route addHistory = request -> {
      String user = request.param("APP_USER_ID", "");
      if (user.isEmpty() || camera(store, request.param("CODE")) == null) {
        return failure("浏览记录保存失败");
      }
      Map<String, Object> where = where("APP_USER_ID", user, "CODE", request.param("CODE"));
      store.delete("video_history", where);
      Map<String, Object> row = new LinkedHashMap<>(where);
      row.put("NAME", request.param("NAME"));
      for (byte[] picture : request.files.values()) {
        row.put("PICTURE", picture);
      }
      store.insert("video_history", "ID", row);
      return reply("success", "true");
    };
    server.route("/jk/history/add", addHistory);
    server.route("/jk/history/addCascade", request ->
        request.files.isEmpty() ? failure("缺少图片") : addHistory.handle(request));

    server.route("/jk/collection/listPage", request -> {
      String user = request.param("APP_USER_ID", "");
      String type = request.param("TYPE", "");
      List<Map<String, Object>> list = new ArrayList<>();
      if (type.isEmpty()) {
        list.addAll(folders(store, user));
      }
      for (Map<String, Object> row : store.find("video_collections", where("APP_USER_ID", user, "TYPE", type))) {
        Map<String, Object> item = item(store, camera(store, Store.text(row.get("CODE"))), user);
        item.put("ID", Store.text(row.get("ID")));
        list.add(item);
      }
      return reply("jkinfocollectionList", Store.page(list, request.intParam("currentPage", 1),
          request.intParam("showCount", 10)));
    });
    server.route("/jk/collection/add", request -> {
      String user = request.param("APP_USER_ID", "");
      String type = request.param("TYPE", "");
      if (user.isEmpty() || camera(store, request.param("CODE")) == null) {
        return failure("收藏失败");
      }
      if (!type.isEmpty() && store.first("video_collection_types", where("ID", type, "APP_USER_ID", user)) == null) {
        return failure("收藏夹不存在");
      }
      Map<String, Object> where = where("APP_USER_ID", user, "CODE", request.param("CODE"));
      store.delete("video_collections", where);
      Map<String, Object> row = new LinkedHashMap<>(where);
      row.put("NAME", request.param("NAME"));
      row.put("TYPE", type);
      store.insert("video_collections", "ID", row);
      return reply("success", "true");
    });
    server.route("/jk/collection/delete", request ->
        store.delete("video_collections", where("APP_USER_ID", request.param("APP_USER_ID", ""),
            "CODE", request.param("CODE"))) == 0 ? failure("未收藏该视频") : reply("success", "true"));
    server.route("/jk/collectionType/list", request ->
        reply("jkinfocollectiontypeList", folders(store, request.param("APP_USER_ID", ""))));
    server.route("/jk/collectionType/add", request -> {
      Map<String, Object> folder = where("APP_USER_ID", request.param("APP_USER_ID", ""), "NAME", request.param("NAME", ""));
      if (folder.containsValue("") || store.first("video_collection_types", folder) != null) {
        return failure("文件夹名称不可用");
      }
      store.insert("video_collection_types", "ID", folder);
      return reply("success", "true");
    });
    server.route("/jk/collectionType/update", request ->
        request.param("NAME", "").isEmpty() || store.update("video_collection_types",
            where("ID", request.param("ID"), "APP_USER_ID", request.param("APP_USER_ID", "")),
            where("NAME", request.param("NAME"))) == 0 ? failure("文件夹不存在") : reply("success", "true"));
    server.route("/jk/collectionType/delete", request -> {
      String user = request.param("APP_USER_ID", "");
      if (store.delete("video_collection_types", where("ID", request.param("ID"), "APP_USER_ID", user)) == 0) {
        return failure("文件夹不存在");
      }
      store.delete("video_collections", where("APP_USER_ID", user, "TYPE", request.param("ID")));
      return reply("success", "true");
    });
  }

  /** A camera (a node with a SOURCE_TYPE), or null. */
  private static Map<String, Object> camera(Store store, String code) {
    Map<String, Object> node = store.first("video_items", where("CODE", code == null ? "" : code));
    return node == null || node.get("SOURCE_TYPE") == null ? null : node;
  }

  /** The user may watch a camera that a role names, or that lies in a folder a role names. */
  private static boolean mayWatch(Store store, String user, String code) {
    for (Map<String, Object> node = store.first("video_items", where("CODE", code == null ? "" : code)); node != null;
        node = store.first("video_items", where("CODE", Store.text(node.get("PCODE"))))) {
      if (store.first("video_roles", where("APP_USER_ID", user, "CODE", Store.text(node.get("CODE")))) != null) {
        return true;
      }
    }
    return false;
  }

  /** A node of the tree as the app reads it; a camera says whether the user collected it. */
  private static Map<String, Object> item(Store store, Map<String, Object> node, String user) {
    Map<String, Object> item = new LinkedHashMap<>();
    for (String column : new String[] {"CODE", "NAME", "SOURCE_TYPE", "CAMERA_TYPE_NAME"}) {
      item.put(column, node.get(column));
    }
    if (node.get("SOURCE_TYPE") != null) {
      item.put("IS_COLLECTION", store.first("video_collections",
          where("APP_USER_ID", user == null ? "" : user, "CODE", Store.text(node.get("CODE")))) == null ? "N" : "Y");
    }
    return item;
  }

  private static List<Map<String, Object>> folders(Store store, String user) {
    List<Map<String, Object>> folders = new ArrayList<>();
    for (Map<String, Object> row : store.find("video_collection_types", where("APP_USER_ID", user))) {
      folders.add(where("ID", Store.text(row.get("ID")), "NAME", row.get("NAME")));
    }
    return folders;
  }

  private static void move(Map<String, Object> camera, String axis, int by) {
    camera.put(axis, String.valueOf(Integer.parseInt(Store.text(camera.get(axis))) + by));
  }

  private static Map<String, Object> where(Object... pairs) {
    Map<String, Object> where = new LinkedHashMap<>();
    for (int i = 0; i < pairs.length; i += 2) {
      where.put((String) pairs[i], pairs[i + 1]);
    }
    return where;
  }

  private static Map<String, Object> reply(String key, Object value) {
    return reply(Collections.singletonMap(key, value));
  }

  private static Map<String, Object> reply(Map<String, ?> body) {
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
