package com.callano.taojiubao.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static com.callano.taojiubao.server.ShopServer.fail;
import static com.callano.taojiubao.server.ShopServer.ok;
import static com.callano.taojiubao.server.ShopServer.reply;

/**
 * Accounts: SMS codes (kept in the state, where a test reads them; nothing is texted), register,
 * login and logout, the forgotten password, the profile and its avatar upload.
 */
public class AccountApi implements Api {

    private final Random random = new Random();

    @Override
    public void register(ShopServer s) {
        s.route("user/sendMobileCode", req -> {
            if (s.state().userByMobile(req.get("mobile")) != null) {
                return fail("该手机号已注册");
            }
            return sendCode(s.state().regCodes, req.get("mobile"));
        });
        s.route("user/reg", req -> {
            ShopState state = s.state();
            String mobile = req.get("mobile");
            if (!req.get("code").equals(state.regCodes.get(mobile)) || req.get("code").isEmpty()) {
                return fail("验证码错误");
            }
            if (req.get("password").length() < 6) {
                return fail("密码至少6位");
            }
            state.regCodes.remove(mobile);
            User user = new User();
            user.id = state.nextId();
            user.mobile = mobile;
            user.password = req.get("password");
            user.nickname = mobile;
            user.email = "";
            user.avatar = "";
            user.sex = "0";
            state.users.add(user);
            return reply("200", "注册成功", null, null);
        });
        s.route("user/login", req -> {
            User user = s.state().userByMobile(req.get("mobile"));
            if (user == null) {
                return fail("该手机号未注册");
            }
            if (!user.password.equals(req.get("password"))) {
                return fail("密码错误");
            }
            return ok("response", info(user, s.state().login(user)));
        });
        s.route("user/logout", req -> {
            s.requireUser(req);
            s.state().tokens.remove(req.get("token"));
            return reply("200", "已退出", null, null);
        });

        s.route("user/sendMobileFindCode", req -> {
            if (s.state().userByMobile(req.get("mobile")) == null) {
                return fail("该手机号未注册");
            }
            return sendCode(s.state().findCodes, req.get("mobile"));
        });
        s.route("User/findForgetPassword", req -> {
            String mobile = req.get("mobile");
            if (req.get("code").isEmpty() || !req.get("code").equals(s.state().findCodes.remove(mobile))) {
                return fail("验证码错误");
            }
            String sign = UUID.randomUUID().toString().replace("-", "");
            s.state().authSigns.put(mobile, sign);
            return ok("response", sign);
        });
        s.route("User/updateForgetPassword", req -> {
            String mobile = req.get("mobile");
            User user = s.state().userByMobile(mobile);
            if (user == null || !req.get("auth_sign").equals(s.state().authSigns.get(mobile))) {
                return fail("验证已失效，请重新获取验证码");
            }
            if (req.get("password").length() < 6) {
                return fail("密码至少6位");
            }
            s.state().authSigns.remove(mobile);
            user.password = req.get("password");
            return reply("200", "密码已重置", null, null);
        });

        s.route("Users/updateUserNickName", req -> {
            User user = s.requireUser(req);
            if (req.get("nickname").trim().isEmpty()) {
                return fail("昵称不能为空");
            }
            user.nickname = req.get("nickname").trim();
            return reply("200", "修改成功", null, null);
        });
        // the app sends the address as "eamil"
        s.route("User/updateUserEmail", req -> {
            User user = s.requireUser(req);
            if (!req.get("eamil").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return fail("邮箱格式不正确");
            }
            user.email = req.get("eamil");
            return reply("200", "修改成功", null, null);
        });
        s.route("User/uploadImg", req -> {
            s.requireUser(req);
            byte[] image = req.files.get("image");
            if (image == null || image.length == 0) {
                return fail("请选择图片");
            }
            int id = s.state().nextId();
            s.state().uploads.put(id, image);
            Map<String, Object> uploaded = new LinkedHashMap<>();
            uploaded.put("id", id);
            return ok("response", uploaded);
        });
        s.route("Users/updateUserAvatar", req -> {
            User user = s.requireUser(req);
            int id = req.getInt("img_id", -1);
            if (!s.state().uploads.containsKey(id)) {
                return fail("图片不存在");
            }
            user.avatar = "http://api.shop.example/upload/avatar/" + id + ".png";
            Map<String, Object> head = new LinkedHashMap<>();
            head.put("logo", user.avatar);
            return ok("response", head);
        });
    }

    private String sendCode(Map<String, String> codes, String mobile) {
        if (!mobile.matches("1\\d{10}")) {
            return fail("请输入正确的手机号码");
        }
        codes.put(mobile, String.format("%06d", random.nextInt(1000000)));
        return reply("200", "验证码已发送", null, null);
    }

    /** The user as UserInfoGson.UserInfoDetail reads it; token_access is the session token. */
    static Map<String, Object> info(User user, String token) {
        Map<String, Object> member = new LinkedHashMap<>();
        member.put("email", user.email);
        member.put("mobile", user.mobile);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("uid", String.valueOf(user.id));
        info.put("nickname", user.nickname);
        info.put("sex", user.sex);
        info.put("logo", user.avatar);
        info.put("score", String.valueOf(user.score));
        info.put("vipscore", String.valueOf(user.vipscore));
        info.put("status", "1");
        info.put("token_access", token);
        info.put("uMember", member);
        info.put("usergrade", user.usergrade);
        info.put("upgrade_score", String.valueOf(PointsApi.UPGRADE_SCORE));
        info.put("overage", user.overage);
        return info;
    }
}
