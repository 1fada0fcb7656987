/*
 * Fetches the server's desensitization settings and loads them into XYGlobalVariables: the enable
 * flag, the type (OFFSET or RSA) and the set of enabled URLs. obtainDataDesensitization sends the
 * request on an IO thread, then parses the result and notifies the listener on the main thread.
 * Separate helpers save the settings as Gson JSON in SPUtils and restore them through the same
 * parser, so stored and fetched data set the globals identically.
 */
package com.telneria.xinyoulib.common.api;

import com.blankj.utilcode.util.SPUtils;
import com.telneria.xinyoulib.api.DesensitizeInterceptor;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.DesensitizeData;
import com.telneria.xinyoulib.common.bean.DesensitizeInfo;
import com.telneria.xinyoulib.common.utils.XYLogUtils;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DesensitizeCreator {

    public static final String TAG = DesensitizeCreator.class.getSimpleName();
    /**
     * SPUtils key under which saveDesensitizeData writes the JSON and restoreDesensitizeData reads
     * it.
     */
    public static final String SP_DESENSITIZE_DATA = "SP_DESENSITIZE_DATA";

    /**
     * 获取 脱敏接口地址
     */
    public static void obtainDataDesensitization(DesensitizeCreatorListener desensitizeCreatorListener) {
        // The request runs on Schedulers.io, and both callbacks are delivered on the Android main
        // thread.
        XYRetrofitApi.getXYApiService().getDataDesensitization()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<DesensitizeData>() {
                    @Override
                    public void doSuccess(DesensitizeData desensitizeData) {
                        // Parsing comes before the success callback, so the listener already sees
                        // the updated globals.
                        parseDesensitizeData(desensitizeData);
                        XYLogUtils.d(TAG, "请求获取脱敏接口列表成功~");
                        // The listener is optional; with null the settings are still applied, and
                        // no one is told.
                        if (desensitizeCreatorListener != null) {
                            desensitizeCreatorListener.success("请求获取脱敏接口列表成功");
                        }
                    }

                    @Override
                    public void doError(ApiException exception) {
                        XYLogUtils.d(TAG, "请求获取脱敏接口列表失败~");
                        if (desensitizeCreatorListener != null) {
                            desensitizeCreatorListener.error("请求获取脱敏接口列表失败");
                        }
                    }
                });
    }

    /**
     * 解析脱敏接口地址
     */
    private static void parseDesensitizeData(DesensitizeData desensitizeData) {
        if (desensitizeData != null) {
            XYGlobalVariables.share().setDesensitizeEnable(desensitizeData.isEnable());
            // Comparing from the literal avoids a NullPointerException on a null type. Any other
            // value, including null, leaves the earlier stored type as it was.
            if ("OFFSET".equals(desensitizeData.getType())) {
                XYGlobalVariables.share().setDesensitizeType(DesensitizeInterceptor.DesensitizeType.OFFSET);
            } else if("RSA".equals(desensitizeData.getType())) {
                XYGlobalVariables.share().setDesensitizeType(DesensitizeInterceptor.DesensitizeType.RSA);
            }
            // Clearing first replaces the URL set instead of merging it. Example: a list of [a
            // enabled, b disabled] leaves only a.
            XYGlobalVariables.share().clearDesensitizedUrl();
            for (DesensitizeInfo urlBean : desensitizeData.getList()) {
                if (urlBean.isEnable()) {
                    XYGlobalVariables.share().addDesensitizedUrl(urlBean.getUrl());
                }
            }
        }
    }

    // 保存脱敏接口数据至本地
    private static void saveDesensitizeData(DesensitizeData desensitizeData) {
        if (desensitizeData != null) {
            // A null argument writes nothing, so any earlier saved JSON stays.
            SPUtils.getInstance().put(SP_DESENSITIZE_DATA, new Gson().toJson(desensitizeData));
        }
    }


    // 还原脱敏接口数据
    private static void restoreDesensitizeData() {
        try {
            String desensitizeData = SPUtils.getInstance().getString(SP_DESENSITIZE_DATA);
            // Treats a missing or empty stored string as nothing saved and changes no globals.
            if (desensitizeData == null || desensitizeData.length() == 0) {
                return;
            }
            // A malformed JSON string or a parse exception is caught and printed, so the restore
            // fails quietly.
            parseDesensitizeData(new Gson().fromJson(desensitizeData, DesensitizeData.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both callbacks receive fixed status texts from this class, not server messages.
     */
    public interface DesensitizeCreatorListener {

        void success(String message);

        void error(String message);
    }

}
