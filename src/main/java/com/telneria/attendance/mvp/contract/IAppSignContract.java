/*
 * Declares the MVP roles for signing attendance from the app: the presenter takes the sign data,
 * the model posts it with a RxCallBack of Daka, and the view hears either success with the
 * returned DakaData or a failure with no details.
 */
package com.telneria.attendance.mvp.contract;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.telneria.attendance.bean.AppSignData;
import com.telneria.attendance.bean.Daka;
import com.telneria.attendance.bean.WorkRecordDetail;
import com.telneria.commonHrm.base.IBasePresenter;
import com.telneria.commonHrm.base.IBaseView;
import com.telneria.commonHrm.network.rx.RxCallBack;

import java.util.List;

public interface IAppSignContract {

    interface IView extends IBaseView {
        void appSignSuccess(Daka.DakaData dakaData);
        void appSignFail();
    }

    interface IModel  {
        /**
         * Every value, the time and coordinates included, is a String here, whereas the
         * presenter's updateDaka takes longitude and latitude as doubles.
         */
        void appSign( final String code, final String companyCode, final String dateStr,
                      final String localTime, final String longitude, final String latitude, final String address,
                      final String wifiAddress, final String locationMode, final RxCallBack<Daka> callBack);
        void getFutureCode(String data, RxCallBack<Object> callBack);
    }


    interface IPresenter extends IBasePresenter {
        void appSign(AppSignData appSignData);
        /**
         * Returns a boolean computed from a Context and the WiFi configurations attached to a
         * WorkRecordDetail, answering directly instead of through a callback.
         */
        boolean compareWifi(Context context, List<WorkRecordDetail.WorkRecordDetailData.AssessmentSignTypeConfigDto.WifiConfigs> bean_wifi);
        void updateDaka(AppCompatActivity activity,boolean isWifiConfigured,String dateStr, String address, String addressCode, String code,int signType, double longitude, double latitude);
    }
}
