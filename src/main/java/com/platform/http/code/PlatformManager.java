package com.platform.http.code;

import android.app.Application;
import android.text.TextUtils;

import com.platform.http.code.entity.User;

/**
 * Settings of the platform's HTTP layer, which the chat library's Retrofit client uses: the
 * environment (1 dev, 2 test, 3 beta, 4 online) and its server root, whether requests are logged,
 * the signed-in user and token that {@link HttpHeaderInterceptor} sends, and who is told when the
 * server refuses that token.
 */
public class PlatformManager {

    /** The backend stand-in sets this system property to its root URL; it wins over the built-in hosts. */
    public static final String SERVER_SETTING = "galaxy.backend";

    private static final String[] ROOTS = {
            "https://dev-gateway.example", "https://test-gateway.example",
            "https://beta-gateway.example", "https://gateway.example"};

    private static final PlatformManager INSTANCE = new PlatformManager();

    private Application application;
    private int environment = 4;
    private boolean openLog;
    private IPlatformManagerCallback callback;
    private User user;
    private String accessToken;
    private String openId;

    public static PlatformManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, int environment, boolean openLog, IPlatformManagerCallback callback) {
        this.application = application;
        this.environment = environment;
        this.openLog = openLog;
        this.callback = callback;
    }

    public int getEnvironment() {
        return environment;
    }

    public boolean isOpenLog() {
        return openLog;
    }

    /** The server root for the environment, without a trailing slash. */
    public String getServerRoot() {
        String root = System.getProperty(SERVER_SETTING);
        if (TextUtils.isEmpty(root)) {
            root = ROOTS[Math.max(1, Math.min(environment, ROOTS.length)) - 1];
        }
        return root.endsWith("/") ? root.substring(0, root.length() - 1) : root;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /** The open id the requests carry: the user's open id within the company when known, else their own. */
    public String getOpenId() {
        return openId;
    }

    /** Called after the user or their company changed: requests from now on speak for that company's user. */
    public void switchComUserOpenId() {
        if (user == null) {
            openId = null;
        } else {
            openId = TextUtils.isEmpty(user.getComUserOpenId()) ? user.getOpenId() : user.getComUserOpenId();
        }
    }

    void onInvalidToken() {
        if (callback != null) {
            callback.invalidToken();
        }
    }
}
