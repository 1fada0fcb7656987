package com.telneria.xinyou.uikit.ui.im.sharecomponent.bean;

/** Whether a share reached its conversations (posted on the chat kit's RxBus). */
public class SendShareResult {

    private final boolean success;

    public SendShareResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
