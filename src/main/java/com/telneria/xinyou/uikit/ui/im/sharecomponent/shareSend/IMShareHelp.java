package com.telneria.xinyou.uikit.ui.im.sharecomponent.shareSend;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.IMShareRoute;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.ImShareInfo;
import com.telneria.xinyoulib.common.utils.XYFileUtils;
import com.telneria.xinyoulib.network.download.XYIMDownLoadManager;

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
            String url = shareInfo.getMsgContent();
            XYIMDownLoadManager.INSTANCE.downloadFileWithTarget(activity, url, XYFileUtils.getAppVideoDir().getPath(),
                    XYFileUtils.getFileName(url), new XYIMDownLoadManager.SimpleDownloadListener() {
                        @Override
                        public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                            ToastUtils.showShort(cause == EndCause.COMPLETED ? "已保存到 " + task.getFile() : "保存失败");
                        }
                    });
        }).show();
    }
}
