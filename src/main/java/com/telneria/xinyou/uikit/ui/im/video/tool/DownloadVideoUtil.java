/*
 * Saves a remote video into the app's video directory and can record the saved file name on a
 * stored chat message. Glide first downloads the url into a cached File, and the FileTarget
 * callback then builds a file name from the url and copies the cached file into the directory. If
 * the copy succeeds, the file is handed to a media scan and a success tip dialog is shown for one
 * second. When source is 10 and msid is not empty, the matching message's body JSON also gets the
 * local file name, and that name is stored in MMKV under msid. A failed download, a failed copy or
 * an exception while starting the request each end in the same short toast.
 */
package com.telneria.xinyou.uikit.ui.im.video.tool;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.ui.im.imagepreview.glide.FileTarget;
import com.telneria.xinyou.uikit.ui.im.imagepreview.tool.file.FileUtil;
import com.telneria.xinyou.uikit.ui.im.imagepreview.tool.file.SingleMediaScanner;
import com.telneria.xinyou.uikit.ui.im.imagepreview.tool.text.MD5Util;
import com.telneria.xinyoulib.chat.bean.XYFileMessage;
import com.telneria.xinyoulib.common.utils.MmkvUtil;
import com.telneria.xinyoulib.common.utils.XYFileUtils;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.db.entity.update.MessageField;
import com.telneria.xinyoulib.repository.XYMessageRepository;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.File;
import java.lang.reflect.Type;

/**
 * Stateless holder for the static download method; every value it uses comes from the arguments or
 * from the Glide callback.
 */
public class DownloadVideoUtil {
    /**
     * msid must be a decimal long when it is used, because it is parsed with Long.parseLong. Only
     * a source of exactly 10 lets the message record be updated.
     */
    public static void downloadVideo(Context context, String url, String msid,int source) {
        try {
            // This try catches exceptions thrown while the Glide request is built and started, for
            // example Glide.with refusing a destroyed activity.
            Glide.with(context)
                    .downloadOnly()
                    .load(url)
                    .into(new FileTarget() {
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            ToastUtils.showShort("保存失败");
                        }

                        @Override
                        public void onResourceReady(File resource, Transition<? super File> transition) {
                            super.onResourceReady(resource, transition);
                            // The trailing slash lets path + fileName form a full file path below.
                            String path = XYFileUtils.getAppVideoDir().getPath() + "/";
                            String name, hz;
                            //如果解析失败，生成新的名字
                            try {
                                // For a url ending in ".../a/clip.mov" this gives fileName
                                // "clip.mov", hz "mov" and nameNo "clip". With no dot, lastIndexOf
                                // returns -1, so hz becomes the whole name ("clip") and the file
                                // ends up as md5("clip") + ".clip". With no slash, the whole url
                                // is used as the name.
                                String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
                                hz = fileName.substring(fileName.lastIndexOf(".") + 1);
                                String nameNo = fileName.contains(".") ? fileName.substring(0, fileName.lastIndexOf(".")) : fileName;
                                // Hashing the base name keeps url characters out of the file name.
                                // The same url always maps to the same name, so saving it again
                                // replaces the earlier copy.
                                name = MD5Util.md5Encode(nameNo);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // The fallback name uses the current time in milliseconds with an
                                // mp4 extension, so it is unique per save.
                                name = System.currentTimeMillis() + "";
                                hz = "mp4";
                            }
                            String fileName = name + "." + hz;
                            // Any file already at the target path is deleted and an empty one is
                            // created, so the copy never appends to an older file.
                            FileUtils.createFileByDeleteOldFile(path + fileName);
                            boolean success = FileUtil.copyFile(resource, path, fileName);
                            // Only source 10 asks for the stored message to be updated; every
                            // other source just saves the file.
                            boolean updateMsg = (source == 10);
                            if (success && updateMsg && !TextUtils.isEmpty(msid)) {
                                XYChatMessage xyChatMessage = XYMessageRepository.getInstance()
                                        .obtainXYChatMessage(Long.parseLong(msid));
                                // If no message exists for msid, the record update is skipped, but
                                // the scan and the success dialog below still run.
                                if (xyChatMessage != null) {
                                    Type type = new TypeToken<XYFileMessage>() {
                                    }.getType();
                                    // The body is parsed as an XYFileMessage. localUrl receives
                                    // only the bare file name, not the directory path.
                                    XYFileMessage xyFileMessage = GsonUtils.fromJson(xyChatMessage.getBody(), type);
                                    xyFileMessage.setLocalUrl(fileName);
                                    xyChatMessage.setXyMessage(xyFileMessage);
                                    //更新消息
                                    MessageField messageField = new MessageField();
                                    messageField.msid = Long.valueOf(msid);
                                    messageField.body = GsonUtils.toJson(xyFileMessage);
                                    XYMessageRepository.getInstance().updateMessageField(messageField);//更新data及消息
                                    // MMKV keeps a second mapping from msid to the saved file
                                    // name.
                                    MmkvUtil.getInstance().putString(msid + "", fileName);
                                }
                                // The media scan makes the new file visible to gallery apps. Its
                                // finish listener does nothing.
                                new SingleMediaScanner(context, path + fileName, new SingleMediaScanner.ScanListener() {
                                    @Override
                                    public void onScanFinish() {
                                    }
                                });
                                // The success dialog is dismissed 1000 ms later on the UI thread.
                                QMUITipDialog successDialog = new QMUITipDialog.Builder(context)
                                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                                        .setTipWord("\u4fdd\u5b58\u6210\u529f")
                                        .create();
                                successDialog.show();
                                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        successDialog.dismiss();
                                    }
                                },1000);
                            } else if (success && (!updateMsg || TextUtils.isEmpty(msid))) {
                                // This branch covers a successful copy when no message update
                                // applies. It runs the same scan and dialog but leaves the message
                                // untouched.
                                new SingleMediaScanner(context, path + fileName, new SingleMediaScanner.ScanListener() {
                                    @Override
                                    public void onScanFinish() {
                                    }
                                });
                                QMUITipDialog successDialog = new QMUITipDialog.Builder(context)
                                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                                        .setTipWord("\u4fdd\u5b58\u6210\u529f")
                                        .create();
                                successDialog.show();
                                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        successDialog.dismiss();
                                    }
                                },1000);
                            } else {
                                // Reached when the copy failed.
                                ToastUtils.showShort("保存失败");
                            }
                        }
                    });
        } catch (Exception e) {
            // This catch covers only failures while starting the request, and it shows the same
            // toast as a failed load.
            ToastUtils.showShort("保存失败");
        }

    }

}
