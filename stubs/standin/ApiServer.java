/*
 * Stand-in for the app's API server and H5 site (not to be had): a small HTTP server on loopback
 * with real state. It serves the H5 page at its root, the stored files under /files/, and the API
 * paths that the app calls; each group of paths registers itself in the constructor.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiServer {
    public interface Route {
        Reply handle(Request request) throws Exception;
    }

    public static class Request {
        public final String path;
        public final Map<String, String> fields = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public byte[] body;

        Request(String path) {
            this.path = path;
        }

        public String field(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }
    }

    public static class Reply {
        final int status;
        final String type;
        final byte[] body;

        public Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Reply json(String json) {
            return new Reply(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        /** The app's answer to a call that succeeded: re_st "success" with re_info. */
        public static Reply success(Object info) throws JSONException {
            return json(new JSONObject().put("re_st", "success").put("re_info", info).toString());
        }

        /** The app's answer to a call that is refused: re_st "fail" with the message. */
        public static Reply fail(String message) throws JSONException {
            return json(new JSONObject().put("re_st", "fail").put("re_info", message).toString());
        }
    }

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    public final File storage;
    /** The users by id, each as the app reads it: id, nickname, avatar, cover_url, login_token, im_accid, im_token, and the mobile and password they signed up with. */
    public final Map<String, JSONObject> users = new LinkedHashMap<>();
    /** The posts in the order they were made. */
    public final List<JSONObject> blogs = new ArrayList<>();
    /** The records of the files that the IM test screens send. */
    public final TencentRoutes tencent;
    /** The account paths, with the SMS codes and captchas they handed out. */
    public final AccountRoutes accounts;

    public ApiServer() throws IOException {
        storage = Files.createTempDirectory("api-server").toFile();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::exchange);
        route("/", request -> new Reply(200, "text/html; charset=utf-8",
                "<html><head><title>H5</title></head><body><h1>H5</h1></body></html>".getBytes(StandardCharsets.UTF_8)));
        new H5Routes(this);
        new LanguageRoutes(this);
        new DictionaryRoutes(this);
        tencent = new TencentRoutes(this);
        new AlbumRoutes(this);
        accounts = new AccountRoutes(this);
        new BlogRoutes(this);
    }

    public ApiServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        onStop.forEach(Runnable::run);
    }

    /** The address that the app's server setting points at. */
    public String url() {
        return "http://localhost:" + http.getAddress().getPort();
    }

    /** Signs up a user and gives it, as registration does. */
    public synchronized JSONObject addUser(String mobile, String password) throws JSONException {
        String id = String.valueOf(users.size() + 1);
        JSONObject user = new JSONObject().put("id", id).put("mobile", mobile).put("password", password)
                .put("nickname", "user" + id).put("avatar", "").put("cover_url", "")
                .put("login_token", UUID.randomUUID().toString()).put("im_accid", "im" + id)
                .put("im_token", UUID.randomUUID().toString());
        users.put(id, user);
        com.tencent.imsdk.ImCloud.addAccount(user.getString("im_accid"), user.getString("im_token"));
        return user;
    }

    /** The user whose login_token the request carries, or null. */
    public synchronized JSONObject user(Request request) {
        for (JSONObject user : users.values()) {
            if (user.optString("login_token").equals(request.field("login_token"))) {
                return user;
            }
        }
        return null;
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Keeps the bytes under /files/ and gives their path there. */
    public String store(String folder, String name, byte[] bytes) throws IOException {
        File file = new File(new File(storage, folder), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
        return "/files/" + folder + "/" + name;
    }

    private void exchange(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Request request = new Request(path);
        exchange.getRequestHeaders().forEach((name, values) -> request.headers.put(name.toLowerCase(), values.get(0)));
        request.body = exchange.getRequestBody().readAllBytes();
        parseForm(exchange.getRequestURI().getRawQuery(), request);
        String type = request.headers.getOrDefault("content-type", "");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(request.body, StandardCharsets.UTF_8), request);
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(type.substring(type.indexOf("boundary=") + 9), request);
        }
        Reply reply;
        Route route = routes.get(path);
        File file = new File(storage, path.replaceFirst("^/files/", ""));
        if (route != null) {
            try {
                reply = route.handle(request);
            } catch (Exception e) {
                reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        } else if (path.startsWith("/files/") && !path.contains("..") && file.isFile()) {
            reply = new Reply(200, "application/octet-stream", Files.readAllBytes(file.toPath()));
        } else {
            reply = new Reply(404, "text/plain", ("no " + path).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static void parseForm(String form, Request request) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            request.fields.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(String boundary, Request request) {
        String body = new String(request.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + boundary.replace("\"", ""))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            byte[] content = part.substring(headerEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName == null) {
                request.fields.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                request.files.put(name, content);
                request.fileNames.put(name, fileName);
            }
        }
    }

    private static String attribute(String headers, String key) {
        int at = headers.indexOf(" " + key + "=\"");
        if (at < 0) {
            return null;
        }
        int start = at + key.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    // Publishing: what stops with this server (the OSS storage stand-in beside it).
    final List<Runnable> onStop = new ArrayList<>();
}
