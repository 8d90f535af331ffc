package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's servers, which can't be had here: one small backend on the JDK's
 * HttpServer. It serves every endpoint the app calls from an in-memory {@link Store} seeded from
 * seed.json beside this file. The hosts the app names (*.example) resolve to this machine through
 * the hosts file beside this file; https://app.example is served with the key that the build makes
 * with keytool (target/stub-tls.p12).
 *
 * <p>Each part registers its endpoints in a class of its own (see {@link #routes()}). Tests and the
 * start runner call {@link #start()}, which also puts the store back to the seed.
 */
public final class StubServer {
  /** Plain HTTP ports the app's addresses name. */
  static final int[] HTTP_PORTS = {8082, 8888};
  static final int HTTPS_PORT = 443;
  static final String KEYSTORE = System.getProperty("stub.keystore", "target/stub-tls.p12");
  static final String SEED = "stubs/server/seed.json";

  public static final Gson GSON = new GsonBuilder().serializeNulls().create();

  private static StubServer instance;

  public final Store store = new Store();
  /** "/path" or "host/path" to its handler. */
  private final Map<String, Route> routes = new ConcurrentHashMap<>();

  /** One endpoint: answers a request with a String, bytes, or an object sent as JSON. */
  public interface Route {
    Object handle(Request request) throws Exception;
  }

  /** Starts the server once, and puts its store back to the seed. */
  public static synchronized StubServer start() {
    try {
      if (instance == null) {
        StubServer server = new StubServer();
        server.listen();
        instance = server;
      }
      instance.store.load(seed());
      return instance;
    } catch (Exception e) {
      throw new IllegalStateException("stub server failed to start", e);
    }
  }

  public static StubServer get() {
    return instance;
  }

  private StubServer() {
    routes();
  }

  /** Each part's endpoints. */
  private void routes() {
    LocationRoutes.register(this);
    HomeRoutes.register(this);
    GridRoutes.register(this);
    CasesRoutes.register(this);
    CollectRoutes.register(this);
    LawRoutes.register(this);
    JobsRoutes.register(this);
    TravelRoutes.register(this);
    VideoRoutes.register(this);
  }

  public void route(String path, Route route) {
    routes.put(path, route);
  }

  private void listen() throws Exception {
    for (int port : HTTP_PORTS) {
      HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
      http.createContext("/", this::serve);
      http.setExecutor(Executors.newCachedThreadPool());
      http.start();
    }
    KeyStore keyStore = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(KEYSTORE)) {
      keyStore.load(in, "changeit".toCharArray());
    }
    KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    keys.init(keyStore, "changeit".toCharArray());
    SSLContext ssl = SSLContext.getInstance("TLS");
    ssl.init(keys.getKeyManagers(), null, null);
    HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", HTTPS_PORT), 0);
    https.setHttpsConfigurator(new HttpsConfigurator(ssl));
    https.createContext("/", this::serve);
    https.setExecutor(Executors.newCachedThreadPool());
    https.start();
  }

  private static Map<String, List<Map<String, Object>>> seed() throws IOException {
    try (Reader reader = Files.newBufferedReader(Paths.get(SEED), StandardCharsets.UTF_8)) {
      return GSON.fromJson(reader, new TypeToken<LinkedHashMap<String, List<Map<String, Object>>>>() {}.getType());
    }
  }

  private void serve(HttpExchange exchange) throws IOException {
    int status = 200;
    byte[] body;
    String type = "application/json;charset=utf-8";
    try {
      Request request = new Request(exchange);
      Route route = routes.get(request.host + request.path);
      if (route == null) {
        route = routes.get(request.path);
      }
      Object answer = route == null ? null : route.handle(request);
      if (route == null) {
        status = 404;
        body = ("no endpoint " + request.path).getBytes(StandardCharsets.UTF_8);
      } else if (answer instanceof byte[]) {
        body = (byte[]) answer;
        type = "application/octet-stream";
      } else if (answer instanceof String) {
        body = ((String) answer).getBytes(StandardCharsets.UTF_8);
      } else {
        body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
      }
    } catch (Exception e) {
      status = 500;
      body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
    }
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(status, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  /** {"success":..., "message":..., "data":...}: the reply shape of the home app's server. */
  public static Map<String, Object> result(boolean success, String message, Object data) {
    Map<String, Object> result = new LinkedHashMap<>();
    result.put("success", success);
    result.put("message", message);
    result.put("data", data);
    return result;
  }

  static List<Map<String, Object>> copy(List<Map<String, Object>> rows) {
    List<Map<String, Object>> copy = new ArrayList<>();
    for (Map<String, Object> row : rows) {
      copy.add(new LinkedHashMap<>(row));
    }
    return copy;
  }
}
