/*
 * Runs the clock-in flow for the attendance screen. updateDaka screens a request with a
 * mock-location check, a coordinate check for location modes and a rejection of machine-only mode.
 * It then packs location, network and device details into an AppSignData and either opens the
 * camera screen with it or, when no verification is needed, submits it straight through appSign.
 * appSign sends the fields to AppSignModel and routes the reply to the view's success callback or
 * to handleSignFail. compareWifi and getFeatureCode are separate checks the screen can call: one
 * matches the current Wi-Fi address against configured ones, the other asks the server whether
 * face recognition may go ahead.
 */
package com.telneria.attendance.mvp.presenter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.telneria.attendance.ActivityLauncher;
import com.telneria.attendance.activity.CheckWorkAttendanceActivityLib;
import com.telneria.attendance.bean.AppSignData;
import com.telneria.attendance.bean.Daka;
import com.telneria.attendance.bean.WorkRecordDetail;
import com.telneria.attendance.model.AppSignModel;
import com.telneria.attendance.mvp.contract.IAppSignContract;
import com.telneria.attendance.mvp.contract.IUpLoaderContract;
import com.telneria.commonHrm.base.BaseApplication;
import com.telneria.commonHrm.base.BasePresenter;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.commonHrm.utils.DevicesUtils;
import com.telneria.commonHrm.utils.GsonUtils;
import com.telneria.commonHrm.utils.NetworkUtils;
import com.telneria.commonHrm.utils.ToastUtils;
import com.telneria.util.MockLocationCheckUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppSignPresenter extends BasePresenter<IAppSignContract.IView> implements IAppSignContract.IPresenter {
    private IUpLoaderContract.IPresenter mPresenter;
    private IAppSignContract.IModel model;


    public AppSignPresenter(IAppSignContract.IView mview) {
        super(mview);
        // The view passed in must also implement IUpLoaderContract.IView, or this cast throws
        // ClassCastException while the presenter is being built.
        mPresenter = new UpLoaderPresenter((IUpLoaderContract.IView) mview);
        model = new AppSignModel();
    }

    @Override
    public void updateDaka(AppCompatActivity activity, boolean isAutoRequest, String assessmentRecordCode, String support, String verify,
                           String address, int signType, double longitude, double latitude) {
        //检测模拟地理位置
        if (!MockLocationCheckUtil.check(activity)) {
            // A false result from the mock-location check ends the flow before any other check or
            // request.
            return;
        }
        // Only manual requests get the location check; automatic ones skip it and have signType
        // overridden below.
        if (!isAutoRequest) {
            Log.e("hrm_test", "curLongitude =  " + longitude + "    " + latitude + "   " + address);

            // The four location-based modes need both coordinates nonzero and a non-empty address,
            // and one zero is enough to reject: longitude 116.4 with latitude 0 shows the "failed
            // to get location, please retry" toast and returns.
            if (("LOCATION".equals(support) ||
                    "LOCATION_OR_ASSESSMENTMACHINE".equals(support) ||
                    "NOTFIXEDLOCATION".equals(support) ||
                    "NOTFIXEDLOCATIONORASSESSMENTMACHINE".equals(support))
                    && (longitude == 0 || latitude == 0 || TextUtils.isEmpty(address))) {
                ToastUtils.showCenterToast("获取位置信息失败，请稍后重试");
                return;
            }
        }
        if (isAutoRequest) {
            // Automatic requests always send signType 1, whatever the caller passed.
            signType = 1;
        }
        // This check comes after the location test, so machine-only mode is refused for manual and
        // automatic requests alike, with an "attendance machine cannot clock in" toast.
        if ("ASSESSMENTMACHINE".equals(support)) {
            ToastUtils.showCenterToast("考勤机无法打卡");
            return;
        }

        // An empty verify value ends the flow without feedback, and so does any value other than
        // the three handled below.
        if (!TextUtils.isEmpty(verify)) {
            AppSignData appSignData = new AppSignData();
            appSignData.setAssessmentRecordCode(assessmentRecordCode);
            // Coordinates go out as Java's double text, so 116.4 becomes "116.4"; address + ""
            // turns a null address into the text "null".
            appSignData.setSignLongitude(longitude + "");
            appSignData.setSignLatitude(latitude + "");
            appSignData.setSignAddress(address + "");
            // This is the same value that compareWifi treats as a colon-separated hardware
            // address.
            appSignData.setSignIp(NetworkUtils.getWifiMessage(activity, 1));
            appSignData.setIsSignScope(String.valueOf(signType));
            appSignData.setDeviceType(Build.MODEL);
            appSignData.setDeviceCode(DevicesUtils.getDeviceCode(BaseApplication.application));
            // Photo and face modes hand the prepared data to the camera screen instead of
            // submitting it here; NOTHING sets an empty photo URL and submits at once.
            if ("PHOTOGRAPH".equals(verify) || "FACEDISCERN".equals(verify)) {
                ActivityLauncher.viewXqfCameraActivity(activity, appSignData);
            } else if ("NOTHING".equals(verify)) {
                appSignData.setPhotoUrl("");
                appSign(appSignData);
            }
        }
    }

    private void dealFaceResult(Context context, String data, AppSignData appSignData) {
    }

    @Override
    public boolean compareWifi(Context mContext, List<WorkRecordDetail.WorkRecordDetailData.AssessmentSignTypeConfigDto.WifiConfigs> wifiConfigs) {
        String wifiMac = NetworkUtils.getWifiMessage(mContext, 1);
        // Without Wi-Fi information there is nothing to compare, so the result is false.
        if (TextUtils.isEmpty(wifiMac)) {
            return false;
        }
        // The last octet is dropped before comparing: "aa:bb:cc:dd:ee:ff" becomes
        // "aa:bb:cc:dd:ee", so any address sharing the first five octets matches.
        wifiMac = wifiMac.substring(0, wifiMac.lastIndexOf(":"));
        if (wifiConfigs != null && wifiConfigs.size() > 0) {
            for (WorkRecordDetail.WorkRecordDetailData.AssessmentSignTypeConfigDto.WifiConfigs wifiConfig : wifiConfigs) {
                // Entries with an empty address are skipped; a null or empty list falls through to
                // false.
                if (!TextUtils.isEmpty(wifiConfig.macAddress)) {
                    // Configured addresses may use dashes: "aa-bb-cc-dd-ee-01" becomes
                    // "aa:bb:cc:dd:ee" after the replace and trim, and then matches the example
                    // above by exact string equality.
                    String wifipMac = wifiConfig.macAddress.replaceAll("-", ":");
                    wifipMac = wifipMac.substring(0, wifipMac.lastIndexOf(":"));
                    if (wifiMac.equals(wifipMac)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The activity must be a CheckWorkAttendanceActivityLib, because both callbacks cast it to
     * dismiss its progress dialog.
     */
    public void getFeatureCode(String hostgateWay, AppCompatActivity activity, String assessmentRecordCode, AppSignData appSignData) {
        model.getFutureCode(assessmentRecordCode, new RxCallBack<Object>() {
            @Override
            public void onSucessed(Object result) {
                ((CheckWorkAttendanceActivityLib) activity).dissProgressDialog();
                // The reply is serialized back to JSON and read at value.code: 1 moves on to
                // faceDiscernMethod, 2 shows value.msg when it is non-empty, and any other code
                // does nothing.
                String data = GsonUtils.toJson(result);
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        JSONObject jsonObjectValue = jsonObject.getJSONObject("value");
                        int code = jsonObjectValue.getInt("code");
                        if (code == 1) {
                            faceDiscernMethod(hostgateWay, activity, appSignData);
                        } else if (code == 2) {
                            String msg = jsonObjectValue.getString("msg");
                            if (!TextUtils.isEmpty(msg)) {
                                ToastUtils.showCenterToast(msg);
                            }
                        }

                    } catch (JSONException e) {
                        // A missing "value", "code" or "msg" key raises JSONException, which is
                        // printed and otherwise ignored.
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                ((CheckWorkAttendanceActivityLib) activity).dissProgressDialog();
            }
        });
    }

    private void faceDiscernMethod(String hostgateWay, AppCompatActivity activity, AppSignData appSignData) {
    }

    @Override
    public void appSign(AppSignData appSignData) {
        // The arguments are positional, so their order has to match AppSignModel.appSign's
        // parameter list.
        model.appSign(appSignData.getIsSignScope(),
                appSignData.getSignLongitude(),
                appSignData.getSignLatitude(),
                appSignData.getSignAddress(),
                appSignData.getDeviceCode(),
                appSignData.getDeviceType(),
                appSignData.getSignIp(),
                appSignData.getPhotoUrl(),
                appSignData.getAssessmentRecordCode(),
                new RxCallBack<Daka>() {
                    @Override
                    public void onSucessed(Daka daka) {
                        // Success needs all four at once: an attached view, a non-null reply, code
                        // 200 and non-null data.
                        if (getView() == null || daka == null || daka.code != 200 || daka.data == null) {
                            handleSignFail();
                            return;
                        }
                        getView().appSignSuccess(daka.data);
                    }

                    @Override
                    public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                        handleSignFail();
                    }
                });
    }

    /**
     * The "clock-in failed" toast shows even after the view has detached; only the view callback
     * is guarded.
     */
    private void handleSignFail() {
        ToastUtils.showCenterToast("打卡失败");
        if (getView() != null) {
            getView().appSignFail();
        }
    }
}
