/*
 * Compresses a local photo and uploads it, then reports the stored file's server address to the
 * view. uploaderFile runs Luban compression into the external storage root and, once a compressed
 * file comes back, passes its path to upload. upload sends that single file through
 * BinFileUploadModel. On every reply or failure it deletes the local file, calling the view first
 * whenever the view is still attached.
 */
package com.telneria.attendance.mvp.presenter;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.telneria.attendance.bean.DataBinFileUpload;
import com.telneria.attendance.model.BinFileUploadModel;
import com.telneria.attendance.mvp.contract.IUpLoaderContract;
import com.telneria.commonHrm.base.BasePresenter;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.commonHrm.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UpLoaderPresenter extends BasePresenter<IUpLoaderContract.IView> implements IUpLoaderContract.IPresenter {
    private BinFileUploadModel model = new BinFileUploadModel();

    public UpLoaderPresenter(IUpLoaderContract.IView mView) {
        super(mView);
    }

    @Override
    public void uploaderFile(Context context, String photoUrl, String userId) {
        // Compressed output is written to the root of external storage, so that location must be
        // writable.
        String mUploadPath = Environment.getExternalStorageDirectory()
                .getAbsolutePath();
        Luban.with(context)
                .load(photoUrl)
                .ignoreBy(100)
                .setTargetDir(mUploadPath)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs are excluded in any letter case, so both "a.gif"
                        // and "IMG.GIF" are rejected.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Only a successful compression leads to an upload; the path sent is the
                        // compressed file's.
                        upload(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            // Compression errors reach the view with the throwable's message, and
                            // nothing is uploaded.
                            getView().uploaderFileFail(e.getMessage());
                        }
                    }
                }).launch();
    }

    /**
     * Uploads a single file. The local file is deleted after either result.
     */
    private void upload(String photoUrl) {
        // The model takes a list, so the single file is wrapped in one.
        ArrayList<File> files = new ArrayList<>();
        files.add(new File(photoUrl));
        model.binFileUpload(files, new RxCallBack<DataBinFileUpload>() {
            @Override
            public void onSucessed(DataBinFileUpload dataBinFileUpload) {
                if (getView() == null) {
                    // When the view has detached, the local file is still deleted so that it does
                    // not pile up in storage.
                    if (!TextUtils.isEmpty(photoUrl)) {
                        FileUtils.deleteFile(photoUrl);
                    }
                    return;
                }
                if (dataBinFileUpload.isSucc()) {
                    // The view receives the server's full file address; the local file is deleted
                    // right after, so the view must not keep using the local path.
                    getView().uploaderFileSucc(dataBinFileUpload.getWholeFileAddr());
                } else {
                    getView().uploaderFileFail(dataBinFileUpload.getMsg());
                }
                if (!TextUtils.isEmpty(photoUrl)) {
                    FileUtils.deleteFile(photoUrl);
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() == null) {
                    if (!TextUtils.isEmpty(photoUrl)) {
                        FileUtils.deleteFile(photoUrl);
                    }
                    return;
                }
                // A transport failure gives the view a fixed "upload failed" text rather than the
                // throwable's message.
                getView().uploaderFileFail("上传失败");
                if (!TextUtils.isEmpty(photoUrl)) {
                    FileUtils.deleteFile(photoUrl);
                }
            }
        });
    }
}
