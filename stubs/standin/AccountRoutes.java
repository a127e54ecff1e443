/*
 * Stand-in for the app's API server (not to be had): accounts. Login, registration with a captcha
 * and an SMS code, the password reset, and the H5 site's treaty page. The SMS codes it "sends" are
 * kept in sms (by mobile), as they would reach the phone; the captchas it draws in captchas (by the
 * image address handed out, the code that the image shows).
 */
package standin;

import static standin.ApiServer.Reply.success;
import static standin.ApiServer.Reply.fail;

import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class AccountRoutes {
    /** The last SMS code sent to each mobile, until it is used. */
    public final Map<String, String> sms = new ConcurrentHashMap<>();
    /** The captchas handed out and not yet used: image address to the code it shows. */
    public final Map<String, String> captchas = new ConcurrentHashMap<>();
    /** The captcha addresses that passed the check, until a reset request uses one. */
    private final Set<String> checked = ConcurrentHashMap.newKeySet();
    /** The sign that forgot_password handed out, by user id, until the reset uses it. */
    private final Map<String, String> resetSigns = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private final ApiServer server;

    AccountRoutes(ApiServer server) {
        this.server = server;
        server.route("/", request -> new ApiServer.Reply(200, "text/html; charset=utf-8", PAGE.getBytes(StandardCharsets.UTF_8)));
        server.route("/api_comm/login", request -> {
            JSONObject user = userByMobile(request.field("mobile"));
            if (user == null) {
                return fail("手机号未注册");
            }
            if (!user.getString("password").equals(request.field("password"))) {
                return fail("密码错误");
            }
            return success(answer(user));
        });
        server.route("/api_comm/get_captcha", request -> {
            String code = digits(4);
            String url = server.url() + server.store("captcha", UUID.randomUUID() + ".png", drawCaptcha(code));
            captchas.put(url, code);
            return success(url);
        });
        server.route("/api_comm/check_captcha", request -> {
            String token = request.field("captcha_token");
            if (!captchas.containsKey(token) || !checked.add(token)) {
                return fail("图形验证码已失效");
            }
            return success("true");
        });
        server.route("/api_comm/get_user_verify", request -> {
            String mobile = request.field("mobile");
            if (mobile.isEmpty()) {
                return fail("请输入手机号");
            }
            if (request.field("type").equals("1")) {
                if (!captchas.values().remove(request.field("captcha"))) {
                    return fail("图形验证码错误");
                }
                if (userByMobile(mobile) != null) {
                    return fail("手机号已注册");
                }
            } else if (userByMobile(mobile) == null) {
                return fail("手机号未注册");
            }
            sms.put(mobile, digits(6));
            return success("验证码已发送");
        });
        server.route("/api_comm/register", request -> {
            String mobile = request.field("mobile");
            String password = request.field("password");
            if (request.field("sms_code").isEmpty() || !request.field("sms_code").equals(sms.get(mobile))) {
                return fail("短信验证码错误");
            }
            if (password.isEmpty()) {
                return fail("请输入密码");
            }
            if (!password.equals(request.field("confirm_password"))) {
                return fail("两次输入的密码不一致");
            }
            synchronized (server) {
                if (userByMobile(mobile) != null) {
                    return fail("手机号已注册");
                }
                sms.remove(mobile);
                return success(answer(server.addUser(mobile, password)));
            }
        });
        server.route("/api_comm/forgot_password", request -> {
            String mobile = request.field("mobile");
            String token = request.field("captcha_token");
            if (!checked.contains(token)) {
                return fail("图形验证码错误");
            }
            JSONObject user = userByMobile(mobile);
            if (user == null) {
                return fail("手机号未注册");
            }
            if (request.field("sms_code").isEmpty() || !request.field("sms_code").equals(sms.get(mobile))) {
                return fail("短信验证码错误");
            }
            checked.remove(token);
            captchas.remove(token);
            sms.remove(mobile);
            String sign = UUID.randomUUID().toString();
            resetSigns.put(user.getString("id"), sign);
            return success(new JSONObject().put("forgot_uid", user.getString("id")).put("forgot_sign", sign));
        });
        server.route("/api_comm/reset_password", request -> {
            String uid = request.field("forgot_uid");
            String password = request.field("password");
            if (!request.field("forgot_sign").equals(resetSigns.get(uid))) {
                return fail("重置链接已失效，请重新验证");
            }
            if (password.isEmpty()) {
                return fail("请输入新密码");
            }
            if (!password.equals(request.field("confirm_password"))) {
                return fail("两次输入的密码不一致");
            }
            synchronized (server) {
                server.users.get(uid).put("password", password);
            }
            resetSigns.remove(uid);
            return success("密码重置成功");
        });
    }

    private JSONObject userByMobile(String mobile) {
        synchronized (server) {
            for (JSONObject user : server.users.values()) {
                if (user.optString("mobile").equals(mobile)) {
                    return user;
                }
            }
            return null;
        }
    }

    /** The user as the app keeps it: everything but the password. */
    private static JSONObject answer(JSONObject user) throws Exception {
        JSONObject copy = new JSONObject(user.toString());
        copy.remove("password");
        return copy;
    }

    private String digits(int count) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < count; i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }

    /** Segments a to g of each digit, as bits 0 to 6. */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    /** The code as seven-segment digits on a light background, as a PNG. */
    private static byte[] drawCaptcha(String code) throws Exception {
        int w = 16, h = 28, t = 3;
        BufferedImage image = new BufferedImage(96, 36, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xEEEEEE));
        g.fillRect(0, 0, 96, 36);
        g.setColor(new Color(0x212121));
        for (int i = 0; i < code.length(); i++) {
            int x = 8 + i * 22, y = 4, bits = SEGMENTS[code.charAt(i) - '0'];
            int[][] rects = {{x + t, y, w - 2 * t, t}, {x + w - t, y + t, t, h / 2 - t}, {x + w - t, y + h / 2, t, h / 2 - t},
                    {x + t, y + h - t, w - 2 * t, t}, {x, y + h / 2, t, h / 2 - t}, {x, y + t, t, h / 2 - t},
                    {x + t, y + h / 2 - t / 2, w - 2 * t, t}};
            for (int s = 0; s < 7; s++) {
                if ((bits & (1 << s)) != 0) {
                    g.fillRect(rects[s][0], rects[s][1], rects[s][2], rects[s][3]);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The H5 site's page: its home, and the treaty under #/common/treaty, which asks the app for its sign and user. */
    private static final String PAGE = "<html><head><title>H5</title></head><body><h1>H5</h1>"
            + "<div id=\"treaty\" style=\"display:none\"><h2>用户协议</h2>"
            + "<p>使用本应用即表示您同意遵守本协议。请妥善保管您的账号和密码，不得发布违法内容。</p><p id=\"app\"></p></div>"
            + "<script>if (location.hash == '#/common/treaty') {"
            + "document.querySelector('h1').style.display = 'none';"
            + "document.getElementById('treaty').style.display = 'block';"
            + "if (window._dsbridge) {"
            + "var sign = JSON.parse(_dsbridge.call('getSignApp', JSON.stringify({data: null})));"
            + "window.treatyUser = function (info) { document.getElementById('app').textContent = sign.data + ' ' + info; };"
            + "_dsbridge.call('getUserInfoApp', JSON.stringify({data: null, _dscbstub: 'treatyUser'}));"
            + "}}</script></body></html>";
}
