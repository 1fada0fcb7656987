/*
 * Declares the MVP roles for uploading a file to a given URL, with the result reported to the view
 * as a String or an error message.
 */
package com.telneria.attendance.mvp.contract;

import android.content.Context;

import com.telneria.attendance.bean.AttendanceImageFileUploadData;
import com.telneria.commonHrm.base.IBasePresenter;
import com.telneria.commonHrm.base.IBaseView;
import com.telneria.commonHrm.network.rx.RxCallBack;

/**
 * 类描述：上传
 */
public interface IUpLoaderContract {

    interface IModel{
        /**
         * Both the target URL and the file are passed as Strings; the presenter additionally takes
         * a Context, which the model does not.
         */
        void uploaderFile(String url, String file, RxCallBack<AttendanceImageFileUploadData> callBack);
    }

    interface IPresenter extends IBasePresenter {
        void uploaderFile(Context context, String url, String file);
    }

    interface IView extends IBaseView{
        void uploaderFileSucc(String data);
        void uploaderFileFail(String errorMsg);
    }
}
