/*
 * Stand-in for the app's API server (not to be had): the album and post details over the posts
 * that publishing keeps in ApiServer.blogs. A post's comments are {"id", "uid", "comment_info",
 * "comment_time" (unix seconds), "to_uid"} and its praises {"uid"}; names and avatars are read
 * from the users when answering.
 */
package standin;

import static standin.ApiServer.Reply.success;
import static standin.ApiServer.Reply.fail;

import org.json.JSONArray;
import org.json.JSONObject;

class AlbumRoutes {
    static final int PAGE_SIZE = 10;

    private final ApiServer server;

    AlbumRoutes(ApiServer server) {
        this.server = server;
        server.route("/api_blogs/blogs", request -> {
            synchronized (server) {
                String type = request.field("type");
                String uid = request.field("uid");
                JSONObject user = server.user(request);
                if (type.equals("1") && (user == null || !user.getString("id").equals(uid))) {
                    return fail("请先登录");
                }
                if (!type.equals("1") && !type.equals("3")) {
                    return fail("不支持的类型");
                }
                if (!server.users.containsKey(uid)) {
                    return fail("用户不存在");
                }
                int first = Integer.parseInt(request.field("page").isEmpty() ? "0" : request.field("page")) * PAGE_SIZE;
                JSONArray page = new JSONArray();
                int found = 0;
                for (int i = server.blogs.size() - 1; i >= 0 && page.length() < PAGE_SIZE; i--) {
                    JSONObject blog = server.blogs.get(i);
                    if (blog.getString("uid").equals(uid) && blog.optString("content").contains(request.field("keyword"))
                            && found++ >= first) {
                        page.put(new JSONObject().put("id", blog.getString("id")).put("content", blog.optString("content"))
                                .put("type", blog.getString("type")).put("pic_num", blog.optString("pic_num"))
                                .put("create_time", blog.getString("create_time")).put("path", paths(blog)));
                    }
                }
                return success(page);
            }
        });
        server.route("/api_blogs/blogs_detail", request -> {
            synchronized (server) {
                JSONObject blog = blog(request.field("blog_id"));
                if (blog == null) {
                    return fail("动态不存在");
                }
                JSONObject user = server.user(request);
                JSONArray praiseList = new JSONArray();
                JSONArray praises = blog.getJSONArray("praises");
                for (int i = 0; i < praises.length(); i++) {
                    praiseList.put(new JSONObject().put("avatar", userField(praises.getJSONObject(i), "avatar")));
                }
                JSONArray criticismList = new JSONArray();
                JSONArray comments = blog.getJSONArray("comments");
                for (int i = comments.length() - 1; i >= 0; i--) {
                    JSONObject comment = comments.getJSONObject(i);
                    criticismList.put(new JSONObject().put("name", userField(comment, "nickname"))
                            .put("avatar", userField(comment, "avatar")).put("comment_info", comment.getString("comment_info"))
                            .put("comment_time", comment.getString("comment_time")));
                }
                return success(new JSONObject().put("id", blog.getString("id")).put("content", blog.optString("content"))
                        .put("file_type", Integer.parseInt(blog.getString("type"))).put("path", paths(blog))
                        .put("release_time", blog.getString("create_time"))
                        .put("is_praise", user != null && praiseOf(blog, user) >= 0 ? 1 : 2)
                        .put("praise_list", praiseList).put("criticism_list", criticismList));
            }
        });
        onPost("/api_blogs/add_blogs_comment", (request, user, blog) -> {
            if (request.field("comment_info").trim().isEmpty()) {
                return fail("评论内容不能为空");
            }
            JSONArray comments = blog.getJSONArray("comments");
            JSONObject comment = new JSONObject().put("id", String.valueOf(comments.length() + 1))
                    .put("uid", user.getString("id")).put("comment_info", request.field("comment_info"))
                    .put("comment_time", String.valueOf(System.currentTimeMillis() / 1000))
                    .put("to_uid", request.field("to_uid"));
            comments.put(comment);
            return success(comment);
        });
        onPost("/api_blogs/praise", (request, user, blog) -> {
            if (praiseOf(blog, user) >= 0) {
                return fail("已经赞过了");
            }
            blog.getJSONArray("praises").put(new JSONObject().put("uid", user.getString("id")));
            return success("点赞成功");
        });
        onPost("/api_blogs/unpraise", (request, user, blog) -> {
            int praise = praiseOf(blog, user);
            if (praise < 0) {
                return fail("还没有赞过");
            }
            blog.getJSONArray("praises").remove(praise);
            return success("已取消点赞");
        });
    }

    interface PostAction {
        ApiServer.Reply act(ApiServer.Request request, JSONObject user, JSONObject blog) throws Exception;
    }

    /** A path that acts on a post for the signed-in user: both must exist. */
    private void onPost(String path, PostAction action) {
        server.route(path, request -> {
            synchronized (server) {
                JSONObject user = server.user(request);
                JSONObject blog = blog(request.field("blog_id"));
                if (user == null) {
                    return fail("请先登录");
                }
                if (blog == null) {
                    return fail("动态不存在");
                }
                return action.act(request, user, blog);
            }
        });
    }

    private JSONObject blog(String id) {
        for (JSONObject blog : server.blogs) {
            if (blog.optString("id").equals(id)) {
                return blog;
            }
        }
        return null;
    }

    /** Where in the post's praises the user's is, or -1. */
    private static int praiseOf(JSONObject blog, JSONObject user) throws Exception {
        JSONArray praises = blog.getJSONArray("praises");
        for (int i = 0; i < praises.length(); i++) {
            if (praises.getJSONObject(i).getString("uid").equals(user.getString("id"))) {
                return i;
            }
        }
        return -1;
    }

    /** The field of the user that a comment or praise names, "" once that user is gone. */
    private String userField(JSONObject entry, String name) {
        JSONObject user = server.users.get(entry.optString("uid"));
        return user == null ? "" : user.optString(name);
    }

    /** The post's file addresses, in full. */
    private JSONArray paths(JSONObject blog) throws Exception {
        JSONArray paths = new JSONArray();
        JSONArray files = blog.getJSONArray("files");
        for (int i = 0; i < files.length(); i++) {
            String url = files.getJSONObject(i).getString("url");
            paths.put(url.startsWith("/") ? server.url() + url : url);
        }
        return paths;
    }
}
