/*
 * Builds the two HTTP calls the contract screen makes against HttpConfig.BASE_URL and defines the
 * response shapes they map onto. Both go through RetrofitClient and report to the caller's
 * RxCallBack through RxUtils' default subscriber.
 */
package com.telneria.module_hrm.main.contract;

import com.telneria.commonHrm.network.config.HttpConfig;
import com.telneria.commonHrm.network.rx.RetrofitClient;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.commonHrm.network.rx.RxMapBuild2;
import com.telneria.commonHrm.network.rx.RxUtils;

import java.io.Serializable;
import java.util.ArrayList;

import okhttp3.RequestBody;

public class XqyModel {
    
    private static String REQUEST_BASE_URL = HttpConfig.BASE_URL;
    /**
     * Ends with a slash because the contract number is appended as the last path segment; for
     * example, contract "C1" gives ".../getTokenByContractNo/C1".
     */
    private static String getTokenByContractNo = "api/hrm-foundation/xqyClient/v1.0/getTokenByContractNo/";
    private static String getContractDataByUserCode = "api/hrm-foundation/xqyUser/v1.0/getContractDataByUserCode";

    /**
     * 跳转 电子签 根据合同编号 获取Token
     */
        public static class GetTokenByContractNoResult implements Serializable {
        public int code;
        public String message;
        /**
         * Token string that ContractListAct passes to SignSDK.startSign when code is 200.
         */
        public String data;
        public String type;
    }

    public static void getTokenByContractNo(String xqyContractNo, RxCallBack<GetTokenByContractNoResult> rxCallBack) {
        // A GET with no body: the contract number travels only in the URL.
        RetrofitClient.getInstance().getAsync( GetTokenByContractNoResult.class,
                        (REQUEST_BASE_URL + getTokenByContractNo + xqyContractNo))
                .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }
    
    public static class GetContractDataByUserCodeResult implements Serializable {
        public int code;
        public String message;
        /**
         * ContractListAct treats null and empty alike and shows its empty view for both.
         */
        public ArrayList<ContractDetail> data;
        public String type;
    }
    
    public static class ContractDetail implements Serializable {
        public String xqyContractNo;
        public String contractType;
        public String createTime;
    }

    public static void getContractDataByUserCode(String userCode, RxCallBack<GetContractDataByUserCodeResult> rxCallBack) {
        // The POST body filters on the status WAIT_USER_SIGN only, together with the user code.
        ArrayList<String> contractStatusList = new ArrayList<>();
        contractStatusList.add("WAIT_USER_SIGN");

        RequestBody requestBody = RxMapBuild2.created().put("contractStatusList",contractStatusList)
                .put("userCode",userCode).buildRequestBody("getContractDataByUserCode");
        RetrofitClient.getInstance().postAsync( GetContractDataByUserCodeResult.class,
                        (REQUEST_BASE_URL + getContractDataByUserCode),requestBody)
                .subscribe(RxUtils.getDefaultSubscriber(rxCallBack));
    }
}
