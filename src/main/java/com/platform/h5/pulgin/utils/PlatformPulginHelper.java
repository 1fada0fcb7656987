/*
 * Downloads a remote file into external storage and opens it in FileDisplayActivity, showing a
 * percentage loading dialog while it downloads; it also starts the upload picker, the signature
 * pad, a group chat and a share for a host activity. One lazily created instance holds the single
 * loading dialog that showDialog creates or updates and dismissProgressView closes, both driven
 * from showFile's download callbacks. The download only starts once write-storage permission is
 * granted: a FragmentActivity is asked through ZtRxPermissions, and any other activity is only
 * checked, with no prompt.
 */
package com.platform.h5.pulgin.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.platform.h5.pulgin.dialog.LoadingDialog;
import com.platform.h5.pulgin.entity.PlatformShareInfo;
import com.platform.h5.pulgin.ui.SelectUploadFileActivity;
import com.platform.h5.pulgin.ui.SignPadActivity;
import com.platform.h5.pulgin.ui.officefile.FileDisplayActivity;
import com.platform.h5.pulgin.utils.permissions.ZtRxPermissions;

import com.telneria.common.utils.UMShareUtil;
import com.telneria.xinyou.uikit.ui.im.route.XYBusinessRouteManager;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.functions.Consumer;

/**
 * 文件预览
 */
public class PlatformPulginHelper {

    /**
     * The dialog showDialog is currently showing; null means the next showDialog builds and adds a
     * new one. Because the helper is a singleton, this one field is shared by every activity and
     * every download that uses it.
     */
    LoadingDialog mLoadingDialog;

    /**
     * SingletonHolder is only initialized on the first call, so class initialization creates the
     * instance lazily and exactly once.
     */
    public static PlatformPulginHelper getInstance() {
        return PlatformPulginHelper.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        public static PlatformPulginHelper INSTANCE = new PlatformPulginHelper();
    }

    /**
     * Private, so getInstance is the only way to obtain the helper.
     */
    private PlatformPulginHelper(){}



    /**
     h5文件预览
     */
    public void showFile(final Activity mActivity, final String mFileTitle, final String mFileUrl){

        // A null activity makes the call do nothing: no permission request, no download.
        if(mActivity==null){
            return;
        }

       // Receives the permission result either from the permission stream or from the direct check
       // below; when granted it starts the download, otherwise it shows a toast.
       final Consumer<Boolean> onPermission = new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    final String mFilePath =  Environment.getExternalStorageDirectory().getAbsolutePath() + "/file_documents/";
                    // The local path is kept in a final variable so that completed opens the same
                    // file the download wrote.
                    final String mFileLocalUrl = mFilePath + FileUtils.getFileName(mFileTitle,mFileUrl);
                    FileDownloader.getImpl().create(mFileUrl).setPath(mFileLocalUrl).setListener(new FileDownloadListener() {
                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            // The dialog first appears at 0% while the task is queued.
                            showDialog(mActivity,0);
                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            // The total can be unknown (not positive), in which case no percentage
                            // is shown; for example, 300 of 1200 bytes gives 0.25, which becomes
                            // 25 and then "25%".
                            if (totalBytes > 0 && soFarBytes > 0) {
                                float precent = (float) soFarBytes / totalBytes;
                                showDialog(mActivity,(int) (100 * precent));
                            }
                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            // The dialog is closed before the viewer opens, which also clears the
                            // shared field for the next download.
                            dismissProgressView(mActivity);
                            FileDisplayActivity.show(mActivity, mFileLocalUrl, mFileTitle);
                        }

                        // Neither paused nor warn changes the dialog.
                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            // On failure the dialog is closed first, then a long toast is shown.
                            dismissProgressView(mActivity);
                            Toast.makeText(mActivity, "下载失败", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {

                        }
                    }).start();
                }else{
                    Toast.makeText(mActivity,"权限被拒绝",Toast.LENGTH_LONG).show();
                }
            }
        };
        // Only a FragmentActivity can prompt the user; other activities just report whether the
        // permission is already granted.
        if (mActivity instanceof FragmentActivity) {
            new ZtRxPermissions(mActivity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(onPermission);
        } else {
            try {
                // accept is declared to throw Exception, so the direct call needs this catch;
                // failures are only printed.
                onPermission.accept(ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Acts only on a FragmentActivity that is not finishing. The first call adds a new
     * non-cancelable dialog, and later calls only update its text, so process 42 shows as "42%".
     */
    public void showDialog(Activity activity, int process){
        if(activity instanceof FragmentActivity&&!activity.isFinishing()){
            if(mLoadingDialog==null){
                FragmentManager fragmentManager = ((FragmentActivity)activity).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Any leftover fragment under the same tag is removed in the same transaction, so
                // at most one dialog with this tag is attached.
                if (((FragmentActivity)activity).getSupportFragmentManager().findFragmentByTag("mLoadingDailog") != null) {
                    fragmentTransaction.remove(((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("mLoadingDailog"));
                }
                mLoadingDialog = new LoadingDialog().setStatus(0,process+"%");
                mLoadingDialog.setCancelable(false);
                fragmentTransaction.add(mLoadingDialog,"mLoadingDailog");
                fragmentTransaction.show(mLoadingDialog);
                // commitAllowingStateLoss avoids an exception when the activity's state has
                // already been saved.
                fragmentTransaction.commitAllowingStateLoss();
            }else{
                mLoadingDialog.switchStatus(0,process+"%");
            }

        }
    }

    /**
     * The dialog is dismissed only while the activity is alive, but the field is cleared either
     * way so that the next showDialog builds a fresh dialog.
     */
    public void dismissProgressView(Activity activity) {
        if(!(activity).isFinishing()){
            if(mLoadingDialog!=null) {
                mLoadingDialog.dismissAllowingStateLoss();
            }
        }

        mLoadingDialog=null;
    }

    /**
     * Lets the user pick files to upload; the picks come back to the activity's onActivityResult
     * under request code 100, as FileUploadItems in the "selectUploadFiles" extra.
     */
    public void openXySelectFile2Upload(Activity activity) {
        // The result arrives in the activity's onActivityResult; a null activity is ignored.
        if (activity != null) {
            activity.startActivityForResult(new Intent(activity, SelectUploadFileActivity.class), 100);
        }
    }

    /** Opens the signature pad; the signature comes back under request code 500 ("strBase64"). */
    public void openSignActivity(Activity activity) {
        if (activity != null) {
            activity.startActivityForResult(new Intent(activity, SignPadActivity.class), 500);
        }
    }

    /** Opens the group chat with this id. */
    public void openChatActivity(Activity activity, String groupId) {
        try {
            // Builds {"groupId":[groupId]} and passes it as a string to the route manager; a
            // JSONException is only printed.
            String data = new JSONObject().put("groupId", new JSONArray().put(groupId)).toString();
            XYBusinessRouteManager.getInstance().go2GroupChat(activity, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Shares a link card to a WeChat chat (share 0) or the moments (share 1). */
    public void xyShare(Activity activity, PlatformShareInfo info) {
        // A null picture or message becomes an empty string, and any share value other than 1
        // picks SHARE_MEDIA.WEIXIN.
        UMShareUtil.Companion.getInstance().share(info.title, info.shareBusinessLineDesc,
                info.shareBusinessLinePic == null ? "" : info.shareBusinessLinePic,
                info.msgContent == null ? "" : info.msgContent, activity,
                info.share == 1 ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN, false, "", "");
    }
}
