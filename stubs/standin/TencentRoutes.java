/*
 * Stand-in for the app's API server (not to be had): the records of the files that the IM test
 * screens send. A signed-in user saves a record (file name and path) and gets its id; updating the
 * record sets the file's size and the seconds its sending took. The IM cloud stand-in starts empty
 * with the server, whose users are its accounts.
 */
package standin;

import static standin.ApiServer.Reply.success;
import static standin.ApiServer.Reply.fail;

import com.tencent.imsdk.ImCloud;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class TencentRoutes {
    /** The file records by id: id, user_id, file_name, file_path, file_size, time. */
    public final Map<String, JSONObject> files = new LinkedHashMap<>();

    TencentRoutes(ApiServer server) {
        ImCloud.reset();
        server.route("/api_tencent/save_tencent_file", request -> {
            JSONObject user = server.user(request);
            if (user == null) {
                return fail("请先登录");
            }
            synchronized (files) {
                String id = String.valueOf(files.size() + 1);
                files.put(id, new JSONObject().put("id", id).put("user_id", user.getString("id"))
                        .put("file_name", request.field("file_name")).put("file_path", request.field("file_path"))
                        .put("file_size", 0).put("time", 0));
                return success(id);
            }
        });
        server.route("/api_tencent/update_tencent_file", request -> {
            JSONObject user = server.user(request);
            synchronized (files) {
                JSONObject file = files.get(request.field("id"));
                if (user == null || file == null || !file.getString("user_id").equals(user.getString("id"))) {
                    return fail("文件记录不存在");
                }
                file.put("file_size", Long.parseLong(request.field("file_size")))
                        .put("time", Integer.parseInt(request.field("time")));
                return success(file);
            }
        });
    }
}
