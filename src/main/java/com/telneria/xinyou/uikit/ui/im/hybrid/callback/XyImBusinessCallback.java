package com.telneria.xinyou.uikit.ui.im.hybrid.callback;

/** What the chat home tells its host: the unread count, a sign-out, a tap on "refresh". */
public interface XyImBusinessCallback {

    void msgNeverReadCounts(int msgCount);

    void logout();

    void refreshImOnClick();
}
