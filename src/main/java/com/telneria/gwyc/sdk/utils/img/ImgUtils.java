/*
 * Compresses, rotates and optionally uploads a batch of image files, then reports the outcome
 * through an ImgFilesIfc callback. dealwithCoss clears FileManager's store, then on an io thread
 * decodes each path, compresses it with ImageUtils, rotates it when a nonzero degree is reported,
 * and saves it through FileManager; the saved files are handled on the main thread. With t_upload
 * the files go to uploadImgs, which sends them through PublicModel and pairs each returned
 * DataBean with FileManager's base64 list by index; without it, beans are built locally from
 * FileManager's base64 strings and paths. A BaseActivity context also gets a progress dialog,
 * hidden before the callback is invoked.
 */
package com.telneria.gwyc.sdk.utils.img;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.telneria.gwyc.sdk.base.BaseActivity;
import com.telneria.gwyc.sdk.entity.DataUploadFiles;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.ui.pup.model.PublicModel;
import com.telneria.gwyc.sdk.utils.ImageUtils;
import com.telneria.gwyc.sdk.utils.file.FileManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片处理工具
 */
public class ImgUtils {
    /**
     * Result callback: a failure passes false, a message and null data; a success passes true with
     * the processed beans.
     */
    public interface ImgFilesIfc{
        /**
         * @param settag true 成功， false失败
         * @param msg 成功或失败时 提示
         * @param dataBeans 处理 和上传成功后的 数据
         */
        void dealwithImgs(boolean settag, String msg, List<DataUploadFiles.DataBean> dataBeans);
    }


    /**
     * 上传文件并回传结果
     */
    private static void uploadImgs(Context context, List<File> a_filelist, String water_type, ImgFilesIfc imgFilesIfc) {

        // Only a BaseActivity context gets a progress dialog; any other Context runs without one.
        BaseActivity activity = null;
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
        // Final copy so the anonymous RxCallBack can capture it.
        final BaseActivity finalActivity = activity;
        if (activity != null) {
            activity.showProgressDialog();
        }
        PublicModel model = new PublicModel();
        model.uploadFiles(a_filelist, water_type, new RxCallBack<DataUploadFiles>() {

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (finalActivity != null) {
                    finalActivity.hideProgressDialog();
                }
                if (imgFilesIfc != null) {
                    imgFilesIfc.dealwithImgs(false, throwable.getMessage(), null);
                }
            }

            @Override
            public void onSuccess(DataUploadFiles o) {
                // A response counts as success only when isSucc() holds and its data is non-null;
                // otherwise the server's message is passed on as a failure.
                if (o.isSucc() && o.getData() != null) {
                    if (imgFilesIfc != null) {
                        try {
                            // FileManager holds a base64 string per saved image in save order, so
                            // index i is paired with the i-th uploaded DataBean.
                            List<String> img64 = FileManager.getBase64s();
                            List<DataUploadFiles.DataBean> dataBeans = o.getData();
                            // The by-index pairing needs equal counts; for example 3 beans against
                            // 2 base64 strings yields false with a generic message rather than an
                            // out-of-range read.
                            if (dataBeans.size() != img64.size()) {
                                if (finalActivity != null) {
                                    finalActivity.hideProgressDialog();
                                }
                                imgFilesIfc.dealwithImgs(false, "执行异常", null);
                                return;
                            }
                            for (int i = 0; i < dataBeans.size(); i++) {
                                dataBeans.get(i).setBase64(img64.get(i));
                            }
                            if (finalActivity != null) {
                                finalActivity.hideProgressDialog();
                            }
                            imgFilesIfc.dealwithImgs(true, "成功", dataBeans);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (finalActivity != null) {
                                finalActivity.hideProgressDialog();
                            }
                            if (imgFilesIfc != null) {
                                imgFilesIfc.dealwithImgs(false, e.getMessage(), null);
                            }
                        }
                    }
                } else {
                    if (finalActivity != null) {
                        finalActivity.hideProgressDialog();
                    }
                    if (imgFilesIfc != null) {
                        imgFilesIfc.dealwithImgs(false, o.getMessage(), null);
                    }
                }
            }
        });
    }

    /**
     * 图片压缩和上传
     * @param context
     * @param t_upload 是否上传，若true则会使用water_type
     * @param a_list 原文件list
     * @param water_type 水印
     * @param imgFilesIfc 处理后回传
     */
    public static void dealwithCoss(final Context context, final boolean t_upload, final List<String> a_list, final String water_type, final ImgFilesIfc imgFilesIfc) {
        BaseActivity activity = null;
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
        // Clears FileManager's store first, so getFiles, getBase64s and getPath later return only
        // this batch's images.
        FileManager.deleteAllFile();
        final BaseActivity finalActivity = activity;
        // Decoding and compression run on the io scheduler; the resulting file list arrives on the
        // main thread, where the dialog and the callback are touched.
        Observable.just(a_list)
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> strings) throws Exception {
                        for (int i = 0; i < strings.size(); i++) {
                            String a_file = strings.get(i);
                            // The rotation is read from the source path; 0 saves the compressed
                            // bitmap as is, any other value rotates the compressed bitmap by that
                            // many degrees before saving.
                            int a_degree = ImageUtils.getBitmapDegree(a_file);
                            Bitmap a_bitmap = BitmapFactory.decodeFile(a_file);
                            if (a_degree != 0) {
                                a_bitmap = ImageUtils.rotateBitmap(ImageUtils.comp(a_bitmap), a_degree);
                                FileManager.saveMyBitmap(a_bitmap);
                            } else {
                                FileManager.saveMyBitmap(ImageUtils.comp(a_bitmap));
                            }
                        }
                        // Returns the files FileManager now holds, i.e. the saved compressed
                        // copies, not the input paths.
                        return FileManager.getFiles();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<File>>() {
                    // Called on the subscribing thread before the io work is scheduled, so the
                    // dialog appears before any decoding starts.
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (finalActivity != null) {
                            finalActivity.showProgressDialog("正在处理图片");
                        }
                    }

                    @Override
                    public void onNext(List<File> files) {
                        // A null or empty list means nothing was saved, which is reported as
                        // failure.
                        if (files == null || files.size() == 0) {
                            if (finalActivity != null) {
                                finalActivity.hideProgressDialog();
                            }
                            if (imgFilesIfc != null) {
                                imgFilesIfc.dealwithImgs(false, "失败！", null);
                            }
                        } else {
                            // The dialog is not hidden on this branch; uploadImgs shows its own
                            // and hides it when the upload answers.
                            if (t_upload) {
                                uploadImgs(context, files, water_type, imgFilesIfc);
                            } else {
                                List<String> base64s = FileManager.getBase64s();
                                List<String> paths = FileManager.getPath();

                                List<DataUploadFiles.DataBean> dataBeans = new ArrayList<>();
                                // Beans are built only when both lists are non-empty and of equal
                                // length; otherwise an empty list is still reported with true.
                                if (base64s.size() == paths.size() && base64s.size() != 0) {
                                    for (int i = 0; i < base64s.size(); i++) {
                                        dataBeans.add(new DataUploadFiles.DataBean(base64s.get(i), paths.get(i)));
                                    }
                                }
                                if (finalActivity != null) {
                                    finalActivity.hideProgressDialog();
                                }
                                // An exception thrown by the success callback is caught and
                                // reported again through the same callback as a failure.
                                try {
                                    if (imgFilesIfc != null) {
                                        imgFilesIfc.dealwithImgs(true, "成功！", dataBeans);
                                    }
                                } catch (Exception e) {
                                    if (imgFilesIfc != null) {
                                        imgFilesIfc.dealwithImgs(false, e.getMessage(), null);
                                    }
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (finalActivity != null) {
                            finalActivity.hideProgressDialog();
                        }
                        if (imgFilesIfc != null) {
                            imgFilesIfc.dealwithImgs(false, e.getMessage(), null);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
