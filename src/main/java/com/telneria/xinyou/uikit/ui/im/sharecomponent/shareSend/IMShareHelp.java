package com.telneria.xinyou.uikit.ui.im.sharecomponent.shareSend;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.telneria.xinyou.uikit.ui.im.sharecomponent.IMShareRoute;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.ImShareInfo;
import com.telneria.xinyou.uikit.ui.im.video.tool.DownloadVideoUtil;

/** The share board of a chat video: send it to a chat, and for a remote one also save it to the phone. */
public class IMShareHelp {

    public static void displayImShareBordDialog(Activity activity, ImShareInfo shareInfo) {
        show(activity, shareInfo, new String[]{"发送给朋友"});
    }

    public static void displayImShareSaveBordDialog(Activity activity, ImShareInfo shareInfo) {
        show(activity, shareInfo, new String[]{"发送给朋友", "保存到手机"});
    }

    private static void show(Activity activity, ImShareInfo shareInfo, String[] items) {
        new AlertDialog.Builder(activity).setItems(items, (dialog, which) -> {
            if (which == 0) {
                IMShareRoute.share2Im(activity, shareInfo);
                return;
            }
            // Saved under the message's id (source 10), a later opening plays the saved copy.
            DownloadVideoUtil.downloadVideo(activity, shareInfo.getMsgContent(), shareInfo.getForwardId(), shareInfo.getSource());
        }).show();
    }
}
