/*
 * Stand-in for the OSS storage endpoint (not to be had): a second small HTTP server on loopback
 * that the real OSS SDK uploads a post's file to. The SDK addresses an endpoint given by IP
 * path-style, /bucket/object. Each request must be signed with upload keys that the API server
 * handed out and that have not expired. It keeps objects put whole or in parts (multipart, and
 * the resumable upload that lists the parts it has) in the API server's /files/, and sends the
 * upload's callback, whose answer it gives back as OSS does.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

class OssStorage {
    private static final String[] SIGNED_SUBRESOURCES = {"partNumber", "uploadId", "uploads"};
    private static final Pattern PART = Pattern.compile("<PartNumber>(\\d+)</PartNumber>\\s*<ETag>([^<]*)</ETag>");

    /** A multipart upload under way: its object, content type and parts by number. */
    private static class Upload {
        final String key;
        final String contentType;
        final Map<Integer, byte[]> parts = new TreeMap<>();

        Upload(String key, String contentType) {
            this.key = key;
            this.contentType = contentType;
        }
    }

    private final ApiServer server;
    private final BlogRoutes routes;
    private final HttpServer http;
    private final ExecutorService executor;
    private final Map<String, Upload> uploads = new ConcurrentHashMap<>();

    OssStorage(ApiServer server, BlogRoutes routes) throws IOException {
        this.server = server;
        this.routes = routes;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.start();
    }

    /** The address the server listens on, the loopback address. */
    String address() {
        return http.getAddress().getAddress().getHostAddress();
    }

    String endpoint() {
        return "http://" + address() + ":" + http.getAddress().getPort();
    }

    void stop() {
        http.stop(0);
        executor.shutdown();
    }

    private void exchange(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/", 2);
        Map<String, String> query = new TreeMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        Map<String, String> headers = new TreeMap<>();
        exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(), values.get(0)));
        byte[] body = readAll(exchange.getRequestBody());
        String bucket = path[0];
        String key = path.length > 1 ? path[1] : "";
        int status = 200;
        String type = "application/xml";
        byte[] reply = new byte[0];
        Map<String, String> replyHeaders = new TreeMap<>();
        try {
            String denied = checkSignature(method, headers, "/" + bucket + "/" + key, query);
            if (denied != null) {
                throw new OssError(403, denied.startsWith("expired") ? "InvalidAccessKeyId" : "SignatureDoesNotMatch", denied);
            }
            if (!BlogRoutes.BUCKET.equals(bucket)) {
                throw new OssError(404, "NoSuchBucket", "The specified bucket does not exist.");
            }
            if (key.isEmpty() || key.contains("..")) {
                throw new OssError(400, "InvalidObjectName", "The object name is not valid.");
            }
            String uploadId = query.get("uploadId");
            if (method.equals("POST") && query.containsKey("uploads")) {
                String id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
                uploads.put(id, new Upload(key, headers.getOrDefault("content-type", "application/octet-stream")));
                reply = xml("InitiateMultipartUploadResult", "<Bucket>" + bucket + "</Bucket><Key>" + escape(key)
                        + "</Key><UploadId>" + id + "</UploadId>");
            } else if (uploadId != null) {
                Upload upload = uploads.get(uploadId);
                if (upload == null || !upload.key.equals(key)) {
                    throw new OssError(404, "NoSuchUpload", "The specified upload does not exist.");
                }
                if (method.equals("PUT") && query.containsKey("partNumber")) {
                    synchronized (upload) {
                        upload.parts.put(Integer.parseInt(query.get("partNumber")), body);
                    }
                    replyHeaders.put("ETag", etag(body));
                } else if (method.equals("GET")) {
                    StringBuilder parts = new StringBuilder();
                    synchronized (upload) {
                        for (Map.Entry<Integer, byte[]> part : upload.parts.entrySet()) {
                            parts.append("<Part><PartNumber>").append(part.getKey())
                                    .append("</PartNumber><LastModified>2020-01-01T00:00:00.000Z</LastModified><ETag>")
                                    .append(etag(part.getValue())).append("</ETag><Size>").append(part.getValue().length)
                                    .append("</Size></Part>");
                        }
                    }
                    reply = xml("ListPartsResult", "<Bucket>" + bucket + "</Bucket><Key>" + escape(key) + "</Key><UploadId>"
                            + uploadId + "</UploadId><PartNumberMarker>0</PartNumberMarker><MaxParts>1000</MaxParts>"
                            + "<IsTruncated>false</IsTruncated>" + parts);
                } else if (method.equals("DELETE")) {
                    uploads.remove(uploadId);
                    status = 204;
                } else if (method.equals("POST")) {
                    ByteArrayOutputStream whole = new ByteArrayOutputStream();
                    Matcher listed = PART.matcher(new String(body, StandardCharsets.UTF_8));
                    synchronized (upload) {
                        while (listed.find()) {
                            byte[] part = upload.parts.get(Integer.parseInt(listed.group(1)));
                            if (part == null || !etag(part).equals(listed.group(2).replace("&quot;", "\""))) {
                                throw new OssError(400, "InvalidPart", "Part " + listed.group(1) + " was not uploaded.");
                            }
                            whole.write(part);
                        }
                    }
                    uploads.remove(uploadId);
                    byte[] object = whole.toByteArray();
                    server.store(bucket, key, object);
                    replyHeaders.put("ETag", etag(object));
                    reply = xml("CompleteMultipartUploadResult", "<Location>" + endpoint() + "/" + bucket + "/" + escape(key)
                            + "</Location><Bucket>" + bucket + "</Bucket><Key>" + escape(key) + "</Key><ETag>"
                            + etag(object) + "</ETag>");
                    if (headers.containsKey("x-oss-callback")) {
                        status = callback(headers, bucket, key, object, upload.contentType, replyHeaders);
                        reply = replyHeaders.remove("body").getBytes(StandardCharsets.UTF_8);
                        type = status == 200 ? "application/json" : type;
                    }
                } else {
                    throw new OssError(405, "MethodNotAllowed", "The specified method is not allowed.");
                }
            } else if (method.equals("PUT")) {
                server.store(bucket, key, body);
                replyHeaders.put("ETag", etag(body));
                if (headers.containsKey("x-oss-callback")) {
                    status = callback(headers, bucket, key, body,
                            headers.getOrDefault("content-type", "application/octet-stream"), replyHeaders);
                    reply = replyHeaders.remove("body").getBytes(StandardCharsets.UTF_8);
                    type = status == 200 ? "application/json" : type;
                }
            } else {
                throw new OssError(405, "MethodNotAllowed", "The specified method is not allowed.");
            }
        } catch (OssError e) {
            status = e.status;
            reply = xml("Error", "<Code>" + e.code + "</Code><Message>" + escape(e.getMessage()) + "</Message>");
        }
        replyHeaders.put("x-oss-request-id", UUID.randomUUID().toString());
        replyHeaders.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /**
     * Checks the OSS signature: HMAC-SHA1, under the key's secret, of the verb, Content-MD5,
     * Content-Type, Date, the x-oss- headers and the resource. Gives why it fails, or null.
     */
    private String checkSignature(String method, Map<String, String> headers, String resource, Map<String, String> query) throws IOException {
        String authorization = headers.getOrDefault("authorization", "");
        int colon = authorization.lastIndexOf(':');
        if (!authorization.startsWith("OSS ") || colon < 0) {
            return "no signature";
        }
        JSONObject key = routes.keys.get(authorization.substring(4, colon));
        if (key == null) {
            return "unknown access key";
        }
        if (key.optLong("expires") < System.currentTimeMillis()) {
            return "expired access key";
        }
        if (!key.optString("token").equals(headers.get("x-oss-security-token"))) {
            return "wrong security token";
        }
        StringBuilder canonical = new StringBuilder(method).append('\n')
                .append(headers.getOrDefault("content-md5", "")).append('\n')
                .append(headers.getOrDefault("content-type", "")).append('\n')
                .append(headers.getOrDefault("date", "")).append('\n');
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (header.getKey().startsWith("x-oss-")) {
                canonical.append(header.getKey()).append(':').append(header.getValue().trim()).append('\n');
            }
        }
        canonical.append(resource);
        char separator = '?';
        for (String name : SIGNED_SUBRESOURCES) {
            if (query.containsKey(name)) {
                canonical.append(separator).append(name);
                if (!query.get(name).isEmpty()) {
                    canonical.append('=').append(query.get(name));
                }
                separator = '&';
            }
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.optString("secret").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String expected = Base64.getEncoder().encodeToString(mac.doFinal(canonical.toString().getBytes(StandardCharsets.UTF_8)));
            return expected.equals(authorization.substring(colon + 1)) ? null : "signature does not match";
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /**
     * Posts the callback body, its variables filled in, to the callback URL. Gives 200 with the
     * callback's answer as "body", or 203 with a CallbackFailed error.
     */
    private int callback(Map<String, String> headers, String bucket, String key, byte[] object, String mimeType,
                         Map<String, String> replyHeaders) throws IOException {
        try {
            JSONObject callback = new JSONObject(new String(Base64.getDecoder().decode(headers.get("x-oss-callback")), StandardCharsets.UTF_8));
            Map<String, String> values = new TreeMap<>();
            values.put("bucket", bucket);
            values.put("object", key);
            values.put("etag", etag(object).replace("\"", ""));
            values.put("size", String.valueOf(object.length));
            values.put("mimeType", mimeType);
            if (headers.containsKey("x-oss-callback-var")) {
                JSONObject vars = new JSONObject(new String(Base64.getDecoder().decode(headers.get("x-oss-callback-var")), StandardCharsets.UTF_8));
                for (Iterator<String> names = vars.keys(); names.hasNext(); ) {
                    String name = names.next();
                    values.put(name, vars.getString(name));
                }
            }
            String bodyType = callback.optString("callbackBodyType", "application/x-www-form-urlencoded");
            String text = callback.getString("callbackBody");
            for (Map.Entry<String, String> value : values.entrySet()) {
                text = text.replace("${" + value.getKey() + "}", bodyType.startsWith("application/x-www-form-urlencoded")
                        ? URLEncoder.encode(value.getValue(), StandardCharsets.UTF_8) : value.getValue());
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(callback.getString("callbackUrl")).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", bodyType);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            String answer = new String(readAll(status < 400 ? connection.getInputStream() : connection.getErrorStream()), StandardCharsets.UTF_8);
            if (status == 200) {
                replyHeaders.put("body", answer);
                return 200;
            }
            replyHeaders.put("body", new String(xml("Error", "<Code>CallbackFailed</Code><Message>Response body is not valid json format.</Message>"), StandardCharsets.UTF_8));
        } catch (Exception e) {
            replyHeaders.put("body", new String(xml("Error", "<Code>CallbackFailed</Code><Message>" + escape(String.valueOf(e.getMessage())) + "</Message>"), StandardCharsets.UTF_8));
        }
        return 203;
    }

    private static String etag(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder("\"");
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02X", b));
            }
            return hex.append('"').toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] xml(String root, String content) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<" + root + ">" + content + "</" + root + ">").getBytes(StandardCharsets.UTF_8);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static class OssError extends Exception {
        final int status;
        final String code;

        OssError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }
}
