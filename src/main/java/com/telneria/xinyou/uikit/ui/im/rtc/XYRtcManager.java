/*
 * Shares a video meeting's invitation text into chat through one shared instance: the text becomes
 * the title and body of a text-type share handed to the chat share route.
 */
package com.telneria.xinyou.uikit.ui.im.rtc;

import android.app.Activity;
import android.content.Context;

import com.telneria.xinyou.uikit.ui.im.sharecomponent.IMShareRoute;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.ImShareInfo;
import com.telneria.xinyoulib.db.entity.XYChatMessage;

/** The chat side of video meetings: shares a meeting's invitation text with contacts. */
public class XYRtcManager {

    private static final XYRtcManager INSTANCE = new XYRtcManager();

    public static XYRtcManager getInstance() {
        return INSTANCE;
    }

    public void shareVideoConference2Contacts(Context context, String shareText) {
        // The share route starts a screen from an Activity, so any other context drops the share
        // without a word.
        if (!(context instanceof Activity)) {
            return;
        }
        ImShareInfo info = new ImShareInfo();
        info.setTitle(shareText);
        info.setMsgContent(shareText);
        info.setMsgType(XYChatMessage.TYPE_TEXT);
        IMShareRoute.share2Im((Activity) context, info);
    }
}
