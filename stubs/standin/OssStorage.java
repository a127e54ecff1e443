/*
 * Stand-in for the OSS storage endpoint (not to be had): a second small HTTP server on loopback
 * that the real OSS SDK uploads a post's file to. It serves the one bucket of the posts as its
 * custom domain (CNAME): the SDK puts the bucket in the host name only for OSS's own domains, and
 * sends to an endpoint of another name /object. (For an IP endpoint it would want a Host header
 * set in the client's configuration, which the app does not set.) Each request must be signed
 * with upload keys that the API server handed out and that have not expired. Objects put whole or
 * in parts (multipart, and the resumable upload that lists the parts it has) are kept in the API
 * server's storage: objects under /files/, the parts of uploads not yet completed under
 * multipart-uploads/. It sends the upload's callback and gives back its answer, as OSS does.
 */
package standin;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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
    /**
     * Only these three query parameters go into the signed resource here, while OSS signs a longer
     * list of subresources (acl, append, position, response-content-type and others), so a request
     * signed with one of those fails here though OSS would take it.
     */
    private static final String[] SIGNED_SUBRESOURCES = {"partNumber", "uploadId", "uploads"};
    /** Under the API server's storage: the parts of the multipart uploads not yet completed. */
    static final String MULTIPART_FOLDER = "multipart-uploads";
    private static final Pattern PART = Pattern.compile("<PartNumber>(\\d+)</PartNumber>\\s*<ETag>([^<]*)</ETag>");

    /** A multipart upload under way: its object, content type and the folder of its parts, one file each. */
    private static class Upload {
        final String key;
        final String contentType;
        final File parts;

        Upload(String key, String contentType, File parts) {
            this.key = key;
            this.contentType = contentType;
            this.parts = parts;
            parts.mkdirs();
        }

        File part(int number) {
            return new File(parts, String.valueOf(number));
        }
    }

    private final ApiServer server;
    private final BlogRoutes routes;
    private final ServerSocket socket;
    private final ExecutorService executor;
    private final Map<String, Upload> uploads = new ConcurrentHashMap<>();

    OssStorage(ApiServer server, BlogRoutes routes) throws IOException {
        this.server = server;
        this.routes = routes;
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        executor = Executors.newCachedThreadPool();
        executor.execute(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket connection = socket.accept();
                    executor.execute(() -> serve(connection));
                } catch (IOException e) {
                    // closed
                }
            }
        });
    }

    /** The address the server listens on, the loopback address. */
    String address() {
        return socket.getInetAddress().getHostAddress();
    }

    /** By name, as a custom domain of the bucket. */
    String endpoint() {
        return "http://localhost:" + socket.getLocalPort();
    }

    void stop() {
        try {
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        executor.shutdownNow();
    }

    /**
     * HTTP/1.1 on one connection, request after request. Its own rather than the JDK's server,
     * which writes header names in its own case: the SDK looks its headers up by their exact name
     * ("ETag").
     */
    private void serve(Socket connection) {
        try (Socket open = connection; InputStream in = new BufferedInputStream(open.getInputStream());
             OutputStream out = open.getOutputStream()) {
            for (String requestLine; (requestLine = readLine(in)) != null && !requestLine.isEmpty(); ) {
                String[] request = requestLine.split(" ");
                Map<String, String> headers = new TreeMap<>();
                for (String line; !(line = readLine(in)).isEmpty(); ) {
                    int colon = line.indexOf(':');
                    headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
                    for (int size; (size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) {
                        body.write(in.readNBytes(size));
                    }
                    readLine(in);
                } else {
                    body.write(in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0"))));
                }
                Map<String, String> replyHeaders = new TreeMap<>();
                int[] status = {200};
                byte[] reply = exchange(request[0], URI.create(request[1]), headers, body.toByteArray(), replyHeaders, status);
                StringBuilder head = new StringBuilder("HTTP/1.1 ").append(status[0]).append(status[0] < 300 ? " OK" : " Error").append("\r\n");
                replyHeaders.forEach((name, value) -> head.append(name).append(": ").append(value).append("\r\n"));
                head.append("Content-Length: ").append(reply.length).append("\r\n\r\n");
                out.write(head.toString().getBytes(StandardCharsets.UTF_8));
                out.write(reply);
                out.flush();
                if ("close".equalsIgnoreCase(headers.get("connection"))) {
                    return;
                }
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != '\n'; ) {
            if (b < 0) {
                return line.size() == 0 ? null : line.toString(StandardCharsets.UTF_8);
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(StandardCharsets.UTF_8);
    }

    /** Answers one request: gives the body of the reply, and fills in its headers and status. */
    private byte[] exchange(String method, URI uri, Map<String, String> headers, byte[] body,
                            Map<String, String> replyHeaders, int[] replyStatus) throws IOException {
        Map<String, String> query = new TreeMap<>();
        String rawQuery = uri.getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String bucket = BlogRoutes.BUCKET;
        String key = uri.getPath().substring(1);
        int status = 200;
        String type = "application/xml";
        byte[] reply = new byte[0];
        try {
            String denied = checkSignature(method, headers, "/" + bucket + "/" + key, query);
            if (denied != null) {
                throw new OssError(403, denied.endsWith("access key") ? "InvalidAccessKeyId" : "SignatureDoesNotMatch", denied);
            }
            if (key.isEmpty() || key.contains("..")) {
                throw new OssError(400, "InvalidObjectName", "The object name is not valid.");
            }
            String uploadId = query.get("uploadId");
            if (method.equals("POST") && query.containsKey("uploads")) {
                String id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
                uploads.put(id, new Upload(key, headers.getOrDefault("content-type", "application/octet-stream"),
                        new File(server.storage, MULTIPART_FOLDER + "/" + id)));
                reply = xml("InitiateMultipartUploadResult", "<Bucket>" + bucket + "</Bucket><Key>" + escape(key)
                        + "</Key><UploadId>" + id + "</UploadId>");
            } else if (uploadId != null) {
                Upload upload = uploads.get(uploadId);
                if (upload == null || !upload.key.equals(key)) {
                    throw new OssError(404, "NoSuchUpload", "The specified upload does not exist.");
                }
                if (method.equals("PUT") && query.containsKey("partNumber")) {
                    Files.write(upload.part(Integer.parseInt(query.get("partNumber"))).toPath(), body);
                    replyHeaders.put("ETag", etag(body));
                } else if (method.equals("GET")) {
                    StringBuilder parts = new StringBuilder();
                    Map<Integer, byte[]> stored = new TreeMap<>();
                    for (File part : upload.parts.listFiles()) {
                        stored.put(Integer.parseInt(part.getName()), Files.readAllBytes(part.toPath()));
                    }
                    for (Map.Entry<Integer, byte[]> part : stored.entrySet()) {
                        // Every part gives the same fixed LastModified here, where OSS gives the
                        // time that part was uploaded.
                        parts.append("<Part><PartNumber>").append(part.getKey())
                                .append("</PartNumber><LastModified>2020-01-01T00:00:00.000Z</LastModified><ETag>")
                                .append(etag(part.getValue())).append("</ETag><Size>").append(part.getValue().length)
                                .append("</Size></Part>");
                    }
                    // All stored parts are listed in one reply here, and max-parts and
                    // part-number-marker in the query are ignored, unlike OSS, which pages the
                    // list by them.
                    reply = xml("ListPartsResult", "<Bucket>" + bucket + "</Bucket><Key>" + escape(key) + "</Key><UploadId>"
                            + uploadId + "</UploadId><PartNumberMarker>0</PartNumberMarker><MaxParts>1000</MaxParts>"
                            + "<IsTruncated>false</IsTruncated>" + parts);
                } else if (method.equals("DELETE")) {
                    uploads.remove(uploadId);
                    delete(upload.parts);
                    status = 204;
                } else if (method.equals("POST")) {
                    ByteArrayOutputStream whole = new ByteArrayOutputStream();
                    Matcher listed = PART.matcher(new String(body, StandardCharsets.UTF_8));
                    while (listed.find()) {
                        File part = upload.part(Integer.parseInt(listed.group(1)));
                        byte[] bytes = part.isFile() ? Files.readAllBytes(part.toPath()) : null;
                        // Only each listed part's presence and ETag are checked here; OSS also
                        // refuses parts listed out of ascending order (InvalidPartOrder) and parts
                        // other than the last that are under 100 KB (EntityTooSmall).
                        if (bytes == null || !etag(bytes).equals("\"" + listed.group(2).replace("&quot;", "").replace("\"", "") + "\"")) {
                            throw new OssError(400, "InvalidPart", "Part " + listed.group(1) + " was not uploaded.");
                        }
                        whole.write(bytes);
                    }
                    uploads.remove(uploadId);
                    delete(upload.parts);
                    byte[] object = whole.toByteArray();
                    server.store(bucket, key, object);
                    // The ETag of the completed object here is the MD5 of its whole content, while
                    // OSS gives a multipart object an ETag that is not the MD5 of its content.
                    replyHeaders.put("ETag", etag(object));
                    reply = xml("CompleteMultipartUploadResult", "<Location>" + endpoint() + "/" + escape(key)
                            + "</Location><Bucket>" + bucket + "</Bucket><Key>" + escape(key) + "</Key><ETag>"
                            + etag(object) + "</ETag>");
                    if (headers.containsKey("x-oss-callback")) {
                        status = callback(headers, bucket, key, object, upload.contentType, replyHeaders);
                        reply = replyHeaders.remove("body").getBytes(StandardCharsets.UTF_8);
                        type = status == 200 ? "application/json" : type;
                    }
                } else {
                    // Only uploading is served here: a GET, HEAD or DELETE of an object ends in
                    // 405 MethodNotAllowed, where OSS reads, inspects or removes the object, and
                    // the content type of a PUT is not kept.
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
            // The error XML here has only Code and Message, where OSS also gives RequestId and
            // HostId.
            reply = xml("Error", "<Code>" + e.code + "</Code><Message>" + escape(e.getMessage()) + "</Message>");
        }
        replyHeaders.put("x-oss-request-id", UUID.randomUUID().toString());
        replyHeaders.put("Content-Type", type);
        replyStatus[0] = status;
        return reply;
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
        // Neither the Date header's age nor Content-MD5 against the body is checked here, while
        // OSS refuses a Date more than 15 minutes off (RequestTimeTooSkewed) and a body that does
        // not match its Content-MD5 (InvalidDigest).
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
            // Every custom variable is taken here, where OSS accepts only custom variable names
            // that begin with "x:".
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
            // The callback is posted here without the authorization and x-oss-pub-key-url headers
            // that OSS signs its callback requests with, and with no time limit.
            HttpURLConnection connection = (HttpURLConnection) new URL(callback.getString("callbackUrl")).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", bodyType);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            String answer = new String((status < 400 ? connection.getInputStream() : connection.getErrorStream()).readAllBytes(), StandardCharsets.UTF_8);
            // Any 200 answer is passed on here as the body, while OSS also requires the callback's
            // answer to be valid JSON and gives CallbackFailed when it is not.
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

    private static void delete(File folder) {
        File[] files = folder.listFiles();
        for (File file : files == null ? new File[0] : files) {
            file.delete();
        }
        folder.delete();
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
