/*
 * Stand-in for the app's API server (not to be had): publishing a post. add_blogs makes the post
 * and answers where its file goes (the OSS storage stand-in beside this server), get_sts_token
 * hands the signed-in user short-lived upload keys, and upload_callback, called by the storage
 * once a file is stored, ties the file to its post.
 */
package standin;

import static standin.ApiServer.Reply.success;
import static standin.ApiServer.Reply.fail;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class BlogRoutes {
    static final String BUCKET = "caikerr-blogs";
    static final long KEY_LIFETIME_MS = 60 * 60 * 1000;
    private final ApiServer server;
    /** The upload keys handed out, by access key id: secret, token, expiry (ms) and user id. */
    final Map<String, JSONObject> keys = new ConcurrentHashMap<>();
    /** Each post's file name prefix, and the post. */
    private final Map<String, JSONObject> postsByFileName = new HashMap<>();
    private final OssStorage storage;

    BlogRoutes(ApiServer server) throws IOException {
        this.server = server;
        storage = new OssStorage(server, this);
        server.onStop.add(storage::stop);
        server.route("/api_blogs/add_blogs", this::addBlog);
        server.route("/api_blogs/get_sts_token", this::stsToken);
        server.route("/api_blogs/upload_callback", this::uploadCallback);
    }

    private ApiServer.Reply addBlog(ApiServer.Request request) throws Exception {
        JSONObject user = server.user(request);
        if (user == null) {
            return fail("请先登录");
        }
        if (request.field("content").trim().isEmpty()) {
            return fail("请输入内容");
        }
        JSONObject post;
        String fileName;
        synchronized (server) {
            String id = String.valueOf(server.blogs.size() + 1);
            post = new JSONObject().put("id", id).put("uid", user.getString("id"))
                    .put("content", request.field("content")).put("type", "0")
                    .put("pic_num", request.field("pic_num")).put("longitude", request.field("longitude"))
                    .put("latitude", request.field("latitude")).put("city", request.field("city"))
                    .put("address", request.field("address"))
                    .put("create_time", String.valueOf(System.currentTimeMillis() / 1000))
                    .put("files", new JSONArray()).put("comments", new JSONArray()).put("praises", new JSONArray());
            server.blogs.add(post);
            fileName = "blog_" + id + "_" + UUID.randomUUID().toString().substring(0, 8);
            postsByFileName.put(fileName, post);
        }
        JSONObject info = new JSONObject().put("id", post.getString("id")).put("bucket", BUCKET)
                .put("file_name", fileName).put("upload_url", server.url() + "/api_blogs/upload_callback")
                .put("in_ip_address", storage.address()).put("endpoint", storage.endpoint());
        return success(info);
    }

    private ApiServer.Reply stsToken(ApiServer.Request request) throws Exception {
        JSONObject user = server.user(request);
        if (user == null) {
            return fail("请先登录");
        }
        String accessKeyId = "STS." + UUID.randomUUID().toString().replace("-", "");
        long expires = System.currentTimeMillis() + KEY_LIFETIME_MS;
        JSONObject key = new JSONObject().put("secret", UUID.randomUUID().toString().replace("-", ""))
                .put("token", UUID.randomUUID().toString()).put("expires", expires).put("uid", user.getString("id"));
        keys.put(accessKeyId, key);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        JSONObject info = new JSONObject().put("RequestId", UUID.randomUUID().toString())
                .put("AssumedRoleUser", new JSONObject().put("AssumedRoleId", "uploader:" + user.getString("id"))
                        .put("Arn", "acs:ram::standin:role/uploader/" + user.getString("id")))
                .put("Credentials", new JSONObject().put("AccessKeyId", accessKeyId)
                        .put("AccessKeySecret", key.getString("secret")).put("SecurityToken", key.getString("token"))
                        .put("Expiration", iso.format(new Date(expires))))
                .put("region_id", "standin").put("endpoint", storage.endpoint());
        return success(info);
    }

    private ApiServer.Reply uploadCallback(ApiServer.Request request) throws Exception {
        String object = request.field("object");
        if (!BUCKET.equals(request.field("bucket")) || object.contains("..")
                || !new File(new File(server.storage, BUCKET), object).isFile()) {
            return fail("no such object");
        }
        synchronized (server) {
            for (Map.Entry<String, JSONObject> entry : postsByFileName.entrySet()) {
                if (object.startsWith(entry.getKey())) {
                    String url = server.url() + "/files/" + BUCKET + "/" + object;
                    boolean video = request.field("mimeType").startsWith("video/")
                            || object.matches("(?i).*\\.(mp4|3gp|mov|avi|mkv|flv|rmvb|vob|mpg)$");
                    JSONObject post = entry.getValue();
                    JSONArray files = post.getJSONArray("files");
                    for (int i = 0; i < files.length(); i++) {
                        if (files.getJSONObject(i).getString("url").equals(url)) {
                            return success(new JSONObject().put("url", url));
                        }
                    }
                    files.put(new JSONObject().put("url", url).put("type", video ? "video" : "image"));
                    if (video) {
                        post.put("type", "1");
                    }
                    return success(new JSONObject().put("url", url));
                }
            }
        }
        return fail("no post for this file");
    }
}
