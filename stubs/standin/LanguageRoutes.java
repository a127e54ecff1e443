/*
 * Stand-in for the app's API server (not to be had): the language data, the labels that the
 * native screens show, by the keys of the app's language bean.
 */
package standin;

import static standin.ApiServer.Reply.success;

import org.json.JSONObject;

class LanguageRoutes {
    private static final String[] LABELS = {
            "agree", "我已阅读并同意",
            "app_check_storage_card", "请检查存储卡",
            "app_comment", "评论",
            "app_complete", "完成",
            "app_detail_ablum", "详情",
            "app_input_comment_content", "请输入评论内容",
            "app_input_content", "请输入内容",
            "app_publish_blog", "发布动态",
            "app_publish_video", "发布视频",
            "app_record_time_short", "录制时间太短",
            "app_save_to_ablum", "保存到相册",
            "app_send", "发送",
            "app_share_current_mood", "分享此刻的心情",
            "app_share_new_msg", "分享新鲜事",
            "app_shot", "拍摄",
            "app_today", "今天",
            "input_mobile", "请输入手机号",
            "lead_welcome", "欢迎",
            "login", "登录",
            "mobile", "手机号",
            "need_agreed", "请先同意用户协议",
            "password", "密码",
            "public_audio_collection_next", "下一步",
            "public_cancle", "取消",
            "public_captcha", "图形验证码",
            "public_choose_country", "选择国家",
            "public_choose_photo", "相册",
            "public_confirm", "确定",
            "public_forget_passwd", "忘记密码",
            "public_get_smscode", "获取验证码",
            "public_header_release", "发布",
            "public_input_captcha", "请输入图形验证码",
            "public_input_confirm_new_passwd", "请再次输入新密码",
            "public_input_confirm_passwd", "请再次输入密码",
            "public_input_new_passwd", "请输入新密码",
            "public_input_passwd", "请输入密码",
            "public_input_register_mobile", "请输入注册手机号",
            "public_input_smscode", "请输入短信验证码",
            "public_passwod_rule", "密码为6-16位字母或数字",
            "public_regsiter", "注册",
            "public_reset_password", "重置密码",
            "public_show_password", "显示密码",
            "public_smscode", "短信验证码",
            "public_user_info_input_pwd_differ", "两次输入的密码不一致",
            "start_now", "立即开始",
            "sys_describe_1", "记录",
            "sys_describe_2", "每一刻",
            "user_treaty", "用户协议",
            "web_personal_home_album", "我的相册",
            "web_user_register", "用户注册",
    };

    LanguageRoutes(ApiServer server) {
        server.route("/api_comm/get_language", request -> {
            JSONObject labels = new JSONObject();
            for (int i = 0; i < LABELS.length; i += 2) {
                labels.put(LABELS[i], LABELS[i + 1]);
            }
            return success(labels);
        });
    }
}
