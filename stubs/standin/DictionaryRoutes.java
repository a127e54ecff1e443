/*
 * Stand-in for the app's API server (not to be had): the dictionary, the countries a user can
 * register from and the video settings (seconds) of the capture screens.
 */
package standin;

import static standin.ApiServer.Reply.success;

import org.json.JSONArray;
import org.json.JSONObject;

class DictionaryRoutes {
    /** id, name, telephone code of each country. */
    static final String[][] COUNTRIES = {
            {"1", "中国", "+86"},
            {"2", "中国香港", "+852"},
            {"3", "美国", "+1"},
            {"4", "日本", "+81"},
    };
    static final int VIDEO_MIN = 3;
    static final int VIDEO_MAX = 15;

    DictionaryRoutes(ApiServer server) {
        server.route("/api_comm/get_dictionary", request -> {
            JSONArray countries = new JSONArray();
            for (String[] country : COUNTRIES) {
                countries.put(new JSONObject().put("id", country[0]).put("name", country[1]).put("telephone_code", country[2]));
            }
            JSONArray videoSetting = new JSONArray().put(new JSONObject()
                    .put("video_min", String.valueOf(VIDEO_MIN)).put("video_max", String.valueOf(VIDEO_MAX)));
            return success(new JSONObject().put("country", countries).put("video_setting", videoSetting));
        });
    }
}
