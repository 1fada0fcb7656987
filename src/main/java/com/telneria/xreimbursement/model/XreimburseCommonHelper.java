/*
 * Builds the relative request paths for the reimbursement backend and opens a local web page
 * through a browser-activity builder. One lazily created instance is shared. None of these methods
 * adds a host, so callers prefix their own base address. Query values are concatenated as given,
 * without encoding, so a null argument appears in the path as the text "null".
 */
package com.telneria.xreimbursement.model;

import android.content.Context;

import com.obrenex.slwebview.view.BrowserActivity;

public class XreimburseCommonHelper {


    private volatile static XreimburseCommonHelper sInstance;

    /**
     * Double-checked locking: the unsynchronized check avoids locking once the instance exists,
     * and the volatile field makes the fully built instance visible to other threads.
     */
    public static XreimburseCommonHelper getInstance() {
        if (sInstance == null) {
            synchronized (XreimburseCommonHelper.class) {
                if (sInstance == null) {
                    sInstance = new XreimburseCommonHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * 加载本地Web页面
     *
     * @param context                 Activity上下文
     * @param packageNameAndRouteParams 包名及路由参数
     */
    public void launchLocalWeb(Context context, String packageNameAndRouteParams) {
        // The URL is left empty and the load type, title status and status color are fixed; only
        // packageNameAndRouteParams varies between calls.
        new BrowserActivity.Builder()
                .setUrl("")
                .setLoadType(1)
                .setTitleStatus(0)
                .setStatusColor(0)
                .setFitsSystemWindows(true)
                .setPackageNameAndRouteParams(packageNameAndRouteParams)
                .launch(context);
    }

    //免登录获取token的url
    public String toTokenLogin(String token) {
        String ztokenUrl = "/api/reimbursement/notoken/tokenLogin?token=";
        return ztokenUrl + token;

    }

    public String getReimFormList(String templateGroupType,String businessType,String deleteFlag){

        return "/api/reimbursement/form/getReimFormList?templateGroupType="+templateGroupType+"&businessType="+businessType+"&deleteFlag="+deleteFlag;

    }
    public String getApprovalPageList(){
        return "/api/reimbursement/expense/appvocelCenter/getApprovalPageList";
    }
    public String getGeneralTicket() {
        return "/api/reimbursement/invoice/ocr_identification";
    }

    //报销模板
    public String getReimFormGroupList() {
        return "/api/reimbursement/form/getReimFormGroupList";
    }

    //获取文件上传STS token的url
    public String uploadToken() {
        return "/api/file/upload/sts/token";
    }


}
