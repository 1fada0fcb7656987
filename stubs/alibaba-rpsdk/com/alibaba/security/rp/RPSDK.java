// Stand-in for Alibaba's real-person verification SDK (RPSDK, not served; a camera and a recognition
// service): nothing is filmed; the token is handed to the face check service at the server that the
// setting "galaxy.backend" names (`rpsdk/verify`, a path chosen here), whose verdict (AUDIT_PASS or
// AUDIT_FAIL) comes back on the main thread. With no server, or no verdict, it reports AUDIT_NOT.
package com.alibaba.security.rp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class RPSDK {
    public enum AUDIT { AUDIT_NOT, AUDIT_IN_AUDIT, AUDIT_PASS, AUDIT_FAIL, AUDIT_EXCEPTION }

    public interface RPCompletedListener {
        void onAuditResult(AUDIT audit, String code);
    }

    public static void start(String token, Context context, RPCompletedListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            AUDIT audit = verdict(token);
            if (listener != null) main.post(() -> listener.onAuditResult(audit, audit == AUDIT.AUDIT_PASS ? "1" : "-1"));
        }, "rpsdk").start();
    }

    private static AUDIT verdict(String token) {
        String server = System.getProperty("galaxy.backend");
        if (server == null || token == null) return AUDIT.AUDIT_NOT;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server + "rpsdk/verify").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(("token=" + URLEncoder.encode(token, "UTF-8")).getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            }
            String reply = body.toString("UTF-8");
            if (reply.contains("\"AUDIT_PASS\"")) return AUDIT.AUDIT_PASS;
            if (reply.contains("\"AUDIT_FAIL\"")) return AUDIT.AUDIT_FAIL;
        } catch (Exception e) {
            return AUDIT.AUDIT_EXCEPTION;
        }
        return AUDIT.AUDIT_NOT;
    }
}
