package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The pay server's calls of the cashier's "forgot pay password" steps: each request is signed
 * with its agent's key (MD5 over the sorted non-empty parameters and "&key="); an SMS code goes to
 * the mobile, is checked, and with it a new six-digit pay password is set for the payer.
 */
public final class PayHandlers {

    private PayHandlers() {
    }

    /** The pay server's data: agents' sign keys and payers' pay passwords (hashed). */
    public static final class Data {
        public final Map<String, String> agentKeys = new HashMap<>();
        public final Map<String, String> payPasswords = new HashMap<>();

        Data() {
            agentKeys.put("AG001", "ag-sign-key-001");
        }
    }

    static void register(Backend b) {
        Store s = b.store;
        Data data = b.pay;

        b.on("POST", "pay/pwd/sendSms", r -> {
            if (!signed(data, r)) return Replies.fail(401, "签名错误");
            String mobile = r.param("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) return Replies.fail(400, "手机号格式不正确");
            s.sendCode(mobile, "paypwd");
            return Replies.ok(null);
        });

        b.on("POST", "pay/pwd/validSms", r -> {
            if (!signed(data, r)) return Replies.fail(401, "签名错误");
            return s.checkCode(r.param("mobile"), "paypwd", r.param("code")) ? Replies.ok(null) : Replies.fail(400, "验证码错误");
        });

        b.on("POST", "pay/pwd/set", r -> {
            if (!signed(data, r)) return Replies.fail(401, "签名错误");
            if (!s.checkCode(r.param("mobile"), "paypwd", r.param("code"))) return Replies.fail(400, "验证码错误");
            String pwd = r.param("payPwd");
            if (pwd == null || !pwd.matches("\\d{6}")) return Replies.fail(400, "支付密码须为6位数字");
            data.payPasswords.put(r.param("userOpenId"), Store.hash(pwd));
            return Replies.ok(null);
        });
    }

    /** Whether the request carries its agent's signature. */
    static boolean signed(Data data, Backend.Request r) throws Exception {
        String key = data.agentKeys.get(r.param("agentNo"));
        if (key == null || r.param("sign") == null) return false;
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(r.form).entrySet()) {
            if (!e.getValue().isEmpty() && !"sign".equals(e.getKey())) text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        text.append("key=").append(key);
        StringBuilder hex = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02X", x & 0xff));
        return hex.toString().equals(r.param("sign"));
    }
}
