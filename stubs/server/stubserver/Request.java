/*
 * Builds one request's view of an HttpExchange in the constructor, which reads the whole body
 * first and then fills params from the raw query and, by Content-Type, from a urlencoded or
 * multipart body, so a later field of the same name replaces an earlier one. Multipart file parts
 * go to files instead, and a repeated part name is keyed with the map's size added: a second "img"
 * part becomes "img1".
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request as the routes read it: the query, form and multipart fields all in {@link #params},
 * multipart files in {@link #files}, and the raw body.
 */
public final class Request {
  public final String method;
  public final String host;
  public final String path;
  public final Map<String, String> params = new LinkedHashMap<>();
  public final Map<String, byte[]> files = new LinkedHashMap<>();
  /** The original file name of each part in {@link #files}. */
  public final Map<String, String> fileNames = new LinkedHashMap<>();
  public final HttpExchange exchange;
  public final byte[] body;

  Request(HttpExchange exchange) throws IOException {
    this.exchange = exchange;
    method = exchange.getRequestMethod();
    String hostHeader = exchange.getRequestHeaders().getFirst("Host");
    host = hostHeader == null ? "" : hostHeader.replaceAll(":\\d+$", "");
    path = exchange.getRequestURI().getRawPath();
    body = readAll(exchange.getRequestBody());
    parseQuery(exchange.getRequestURI().getRawQuery());
    String type = exchange.getRequestHeaders().getFirst("Content-Type");
    if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
      parseQuery(new String(body, StandardCharsets.UTF_8));
    } else if (type != null && type.startsWith("multipart/")) {
      parseMultipart(type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
    }
  }

  public String param(String name) {
    return params.get(name);
  }

  public String param(String name, String otherwise) {
    String value = params.get(name);
    return value == null || value.isEmpty() ? otherwise : value;
  }

  public int intParam(String name, int otherwise) {
    String value = params.get(name);
    try {
      return value == null ? otherwise : Integer.parseInt(value.trim());
    } catch (NumberFormatException e) {
      return otherwise;
    }
  }

  public String bodyText() {
    return new String(body, StandardCharsets.UTF_8);
  }

  /** A header of the request, or null. */
  public String header(String name) {
    return exchange.getRequestHeaders().getFirst(name);
  }

  private void parseQuery(String query) throws IOException {
    if (query == null || query.isEmpty()) {
      return;
    }
    for (String pair : query.split("&")) {
      int eq = pair.indexOf('=');
      String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
      params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
    }
  }

  private void parseMultipart(String boundary) {
    String text = new String(body, StandardCharsets.ISO_8859_1);
    for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
      int split = part.indexOf("\r\n\r\n");
      if (split < 0) {
        continue;
      }
      String headers = part.substring(0, split);
      String content = part.substring(split + 4);
      if (content.endsWith("\r\n")) {
        content = content.substring(0, content.length() - 2);
      }
      String name = headers.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
      byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
      if (headers.contains("filename=\"")) {
        String key = files.containsKey(name) ? name + files.size() : name;
        files.put(key, bytes);
        fileNames.put(key, headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
      } else {
        params.put(name, new String(bytes, StandardCharsets.UTF_8));
      }
    }
  }

  private static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[8192];
    for (int n; (n = in.read(buffer)) > 0; ) {
      out.write(buffer, 0, n);
    }
    return out.toByteArray();
  }
}
