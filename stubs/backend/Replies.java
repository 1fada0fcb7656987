package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The two envelopes the app reads: workflow calls ({status, code, msg, message, data}, success 200)
 * and oauth2-zt calls ({code, message, data, timestamp, isSuccess}, login success 10200).
 */
public final class Replies {

    /** Token expired / refresh token expired, as the app's converter checks them. */
    public static final int TOKEN_EXPIRED = 10025;
    public static final int REFRESH_TOKEN_EXPIRED = 10024;
    public static final int ZT_LOGIN_OK = 10200;

    private Replies() {
    }

    public static Map<String, Object> ok(Object data) {
        return envelope(200, "success", data);
    }

    public static Map<String, Object> fail(int status, String msg) {
        return envelope(status, msg, null);
    }

    private static Map<String, Object> envelope(int status, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("code", status);
        m.put("msg", msg);
        m.put("message", msg);
        m.put("data", data);
        return m;
    }

    public static Map<String, Object> zt(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        m.put("timestamp", System.currentTimeMillis());
        m.put("isSuccess", code == 200 || code == ZT_LOGIN_OK);
        return m;
    }
}
