// Stand-in for Alibaba Baichuan trade login (not served; a sign-in service): nobody can sign in here,
// so isLogin() is false and showLogin reports a failure.
package com.alibaba.baichuan.trade.biz.login;

public class AlibcLogin {
    public static class Session {
        public String topAccessToken, openId, userid, nick;
    }

    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private final Session session = new Session();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return false;
    }

    public Session getSession() {
        return session;
    }

    public void showLogin(AlibcLoginCallback callback) {
        if (callback != null) callback.onFailure(-1, "Taobao sign-in is not available");
    }
}
