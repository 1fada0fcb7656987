package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The start and login calls: login by password or SMS code, register, password, session, tickets, tabs, version and its package. */
final class ShellHandlers {

    private ShellHandlers() {
    }

    static void register(Backend b) {
        Store s = b.store;

        b.on("POST", "oauth2-zt/oauth/login", r -> {
            Store.User u = s.users.get(r.param("username"));
            String hash = s.keys.decrypt(r.param("password"));
            if (u == null || hash == null || !s.checkHash(u, hash)) {
                return Replies.zt(10401, "用户名或密码错误", null);
            }
            return Replies.zt(Replies.ZT_LOGIN_OK, "success", loginModel(s.login(u), r.param("clientId")));
        });

        b.on("POST", "oauth2-zt/mobile/token", r -> {
            Store.User u = s.users.get(r.param("mobile"));
            if (u == null || !s.checkCode(u.phone, null, r.param("code"))) {
                return Replies.zt(10401, "验证码错误", null);
            }
            return Replies.zt(Replies.ZT_LOGIN_OK, "success", loginModel(s.login(u), r.param("clientId")));
        });

        b.on("POST", "oauth2-zt/oauth/expireTime", r -> {
            Store.Session session = s.session(r.token);
            if (session == null) return Replies.zt(401, "未登录", null);
            if (s.expired(session)) return Replies.zt(Replies.TOKEN_EXPIRED, "登录已过期", null);
            return Replies.zt(200, "success", s.secondsLeft(session));
        });

        b.on("POST", "workflow/v2/auth/refresh", r -> {
            Store.Session session = s.refresh(r.param("refreshToken"));
            if (session == null) return Replies.fail(Replies.REFRESH_TOKEN_EXPIRED, "登录已过期，请重新登录");
            Map<String, Object> token = new LinkedHashMap<>();
            token.put("token", session.token);
            token.put("refreshToken", session.refreshToken);
            return Replies.ok(token);
        });

        b.on("POST", "workflow/v2/auth/sendVerifyCode", r -> {
            String phone = r.param("phone");
            if (phone == null || !phone.matches("1\\d{10}")) return Replies.fail(400, "手机号格式不正确");
            s.sendCode(phone, r.param("verifyCodeType"));
            return Replies.ok("");
        });

        b.on("POST", "workflow/v2/auth/checkVerifyCode", r -> Replies.ok(String.valueOf(
                s.checkCode(r.param("phone"), r.param("verifyCodeType"), r.param("inputVerifyCode")))));

        // An unknown phone is refused with the message the login and register screens route on.
        b.on("POST", "workflow/v2/auth/checkUserExist", r -> s.users.containsKey(r.param("keyword"))
                ? Replies.ok("true") : Replies.fail(400, "此手机账号未开通"));

        b.on("POST", "workflow/v2/auth/register", r -> {
            String phone = r.param("loginName");
            String password = s.keys.decrypt(r.param("password"));
            if (phone == null || !phone.matches("1\\d{10}")) return Replies.fail(400, "手机号格式不正确");
            if (s.users.containsKey(phone)) return Replies.fail(400, "该手机号已注册");
            if (password == null || password.length() < 6) return Replies.fail(400, "密码格式不正确");
            s.user(phone, r.param("username"), password);
            return Replies.ok("");
        });

        b.on("PUT", "workflow/v2/auth/updatePassword", r -> {
            Store.User u = s.users.get(r.param("phone"));
            String password = s.keys.decrypt(r.param("newPassword"));
            if (u == null) return Replies.fail(400, "用户不存在");
            if (password == null || password.length() < 6) return Replies.fail(400, "密码格式不正确");
            if ("1".equals(r.param("updateType"))) {
                if (!s.checkCode(u.phone, null, r.param("verifyCode"))) return Replies.fail(400, "验证码错误");
            } else {
                Store.Session session = s.session(r.token);
                if (session == null || session.user != u) return Replies.fail(401, "未登录");
                if (s.expired(session)) return Replies.fail(Replies.TOKEN_EXPIRED, "登录已过期");
                String original = s.keys.decrypt(r.param("originalPassword"));
                if (original == null || !s.checkHash(u, Store.hash(original))) return Replies.fail(400, "原密码错误");
            }
            s.setPassword(u, password);
            return Replies.ok(null);
        });

        b.on("GET", "workflow/v2/auth/getLoginInfo", r -> authed(s, r, u -> Replies.ok(loginInfo(u))));

        b.on("POST", "workflow/v2/center/getTicket", r -> authed(s, r, u -> {
            int type = r.json != null && r.json.has("galaxyType") ? r.json.get("galaxyType").getAsInt() : 1;
            return Replies.ok(s.ticket(u, type));
        }));

        b.on("GET", "workflow/v2/user/getUserBottomFunctions", r -> authed(s, r, u -> {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < u.bottom.size(); i++) list.add(function(s.functions.get(u.bottom.get(i)), i + 1));
            return Replies.ok(list);
        }));

        b.on("GET", "workflow/v2/user/diyUserBottomFunction", r -> authed(s, r, u -> {
            List<Integer> ids = new ArrayList<>();
            for (String id : String.valueOf(r.param("resourceIdSequence")).split(",")) {
                Store.Function f = id.matches("\\d+") ? s.functions.get(Integer.parseInt(id)) : null;
                if (f == null) return Replies.fail(400, "功能不存在: " + id);
                ids.add(f.id);
            }
            for (int i = 0; i < u.bottom.size(); i++) {
                Store.Function old = s.functions.get(u.bottom.get(i));
                if (old.fixed && (i >= ids.size() || ids.get(i) != old.id)) return Replies.fail(400, old.name + "不可更换");
            }
            u.bottom = ids;
            List<String> out = new ArrayList<>();
            for (Integer id : ids) out.add(String.valueOf(id));
            return Replies.ok(out);
        }));

        b.on("GET", "workflow/v2/user/detectionVersion_v2", r -> {
            String current = String.valueOf(r.param("version"));
            Store.Release latest = null;
            for (Store.Release rel : s.releases) {
                if (compareVersions(rel.version, current) > 0 && (latest == null || compareVersions(rel.version, latest.version) > 0)) latest = rel;
            }
            return Replies.ok(latest == null ? null : version(latest, r.param("versionType"), b.url()));
        });

        // A release's package, at the address its version answer gives.
        b.on("GET", "app/package/*", r -> {
            for (Store.Release rel : s.releases) {
                if (r.path.endsWith("/" + packageName(rel))) return new Backend.Bytes("application/vnd.android.package-archive", packageOf(rel));
            }
            return new Backend.Status(404, Replies.fail(404, "安装包不存在"));
        });

        // The tracker's uploads (trackersdk): a batch of events is kept when each names its event;
        // the answer tells the app whether the batch was taken.
        List<com.google.gson.JsonObject> tracked = new ArrayList<>();
        b.on("POST", "Analytics/buriedPoints", r -> {
            com.google.gson.JsonArray batch = com.google.gson.JsonParser.parseString(r.body).getAsJsonArray();
            boolean taken = batch.size() > 0;
            for (com.google.gson.JsonElement e : batch) {
                taken &= e.isJsonObject() && e.getAsJsonObject().has("eventId") && !e.getAsJsonObject().get("eventId").getAsString().isEmpty();
            }
            if (taken) for (com.google.gson.JsonElement e : batch) tracked.add(e.getAsJsonObject());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("data", taken);
            m.put("httpCode", taken ? 200 : 400);
            m.put("msg", taken ? "success" : "事件不完整");
            m.put("timestamp", s.now());
            return m;
        });

        b.on("GET", "workflow/v2/auth/bindDevice", r -> authed(s, r, u -> Replies.ok(null)));
        b.on("POST", "workflow/v2/user/addNewEdition", r -> authed(s, r, u -> Replies.ok("")));
    }

    interface UserCall {
        Object call(Store.User user) throws Exception;
    }

    /** Runs the call for the token's user; no or unknown token 401, expired token 10025. */
    static Object authed(Store s, Backend.Request r, UserCall call) throws Exception {
        Store.Session session = s.session(r.token);
        if (session == null) return Replies.fail(401, "未登录");
        if (s.expired(session)) return Replies.fail(Replies.TOKEN_EXPIRED, "登录已过期");
        return call.call(session.user);
    }

    private static Map<String, Object> loginModel(Store.Session session, String clientId) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("gender", session.user.gender);
        info.put("openId", session.user.id);
        info.put("channel", "mobile");
        info.put("mobile", session.user.phone);
        info.put("newOpenId", session.user.id);
        info.put("avatar", "");
        info.put("sys", "xqc");
        info.put("userName", session.user.name);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("access_token", session.token);
        m.put("token_type", "bearer");
        m.put("refresh_token", session.refreshToken);
        m.put("userInfo", info);
        m.put("userKey", session.user.id);
        m.put("clientId", clientId);
        m.put("jti", session.token);
        return m;
    }

    static Map<String, Object> loginInfo(Store.User u) {
        List<Object> staff = new ArrayList<>();
        Object main = null;
        for (Store.Company c : u.companies) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("companyId", c.id);
            m.put("companyName", c.name);
            m.put("staffId", u.id + "-" + c.id);
            m.put("companyOpenId", c.id);
            m.put("isMainCompany", c.id.equals(u.mainCompanyId) ? 1 : 0);
            m.put("status", 1);
            staff.add(m);
            if (c.id.equals(u.mainCompanyId)) main = m;
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", u.id);
        user.put("username", u.name);
        user.put("avatar", "");
        user.put("gender", u.gender);
        user.put("phoneNumber", u.phone);
        user.put("staffVos", staff);
        user.put("staffInfoVo", main);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("shareUrl", "");
        m.put("userId", u.id);
        m.put("userInfo", user);
        return m;
    }

    private static Map<String, Object> function(Store.Function f, int sequence) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", f.id);
        m.put("name", f.name);
        m.put("title", f.name);
        m.put("requestUrl", f.requestUrl);
        m.put("requestType", 1);
        m.put("clientType", 1);
        m.put("iconType", 2);
        m.put("icon", "");
        m.put("icon2", "");
        m.put("description", "底部-" + f.name);
        m.put("sequence", sequence);
        return m;
    }

    private static Map<String, Object> version(Store.Release rel, String versionType, String root) throws Exception {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", rel.id);
        m.put("version", rel.version);
        m.put("systemType", versionType == null ? 4 : Integer.parseInt(versionType));
        m.put("createTime", "");
        m.put("packageUrl", root + "app/package/" + packageName(rel));
        m.put("updateType", rel.updateType);
        m.put("updateContent", rel.content);
        m.put("versionName", rel.version);
        m.put("fullMd5", md5(packageOf(rel)));
        m.put("incrVersionDetailList", new ArrayList<>());
        return m;
    }

    static String packageName(Store.Release rel) {
        return "galaxy-" + rel.version + ".apk";
    }

    /** A release's package: a zip (as an APK is) holding the release's version and notes. */
    static byte[] packageOf(Store.Release rel) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            java.util.zip.ZipEntry entry = new java.util.zip.ZipEntry("release.txt");
            entry.setTime(0);
            zip.putNextEntry(entry);
            zip.write((rel.version + "\n" + rel.content + "\n").getBytes(java.nio.charset.StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    static String md5(byte[] bytes) throws java.security.NoSuchAlgorithmException {
        return String.format("%032x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(bytes)));
    }

    /** Dotted numeric versions: "5.15.0" > "5.14.23". */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}
