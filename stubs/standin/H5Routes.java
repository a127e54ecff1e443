/*
 * Stand-in for the app's API server (not to be had): the paths that the H5 shell calls natively.
 */
package standin;

import org.json.JSONObject;

class H5Routes {
    H5Routes(ApiServer server) {
        server.route("/project/upaudio", request -> {
            byte[] audio = request.files.get("up_audio");
            if (audio == null || audio.length == 0 || request.field("para_str").isEmpty()) {
                return ApiServer.Reply.json(new JSONObject().put("st", "failed").put("msg", "上传不完整").toString());
            }
            String path = server.store("audio", request.fileNames.get("up_audio"), audio);
            return ApiServer.Reply.json(new JSONObject().put("st", "success").put("url", server.url() + path)
                    .put("data", new JSONObject().put("path", path)).toString());
        });
    }
}
