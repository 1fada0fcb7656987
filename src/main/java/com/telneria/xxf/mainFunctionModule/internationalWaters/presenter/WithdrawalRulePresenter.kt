/*
 * Requests the recycle rule settings, parsed as FindPoolInfoItem. A non-empty id is formatted into
 * the pool-info URL. A null or empty id asks the other endpoint instead.
 */
package com.telneria.xxf.mainFunctionModule.internationalWaters.presenter

import android.text.TextUtils
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.mainFunctionModule.basics.FunctionBasePresenter
import com.telneria.xxf.mainFunctionModule.basics.FunctionBaseView
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.FindPoolInfoItem

class WithdrawalRulePresenter:FunctionBasePresenter<FunctionBaseView<*>>() {

    /**
     * 查询回收规则
     */
    fun findPoolInfo(id: String?){
        if (!TextUtils.isEmpty(id)){
            // The tag stays the unformatted template, so a reply handler can match it whatever id
            // was sent.
            getRequest(CRMApiUrl.CRM_APP_CUSTOMER_POOL_CONFIG_FIND_POOL_INFO,String.format(CRMApiUrl.CRM_APP_CUSTOMER_POOL_CONFIG_FIND_POOL_INFO,id),getNewMap(), FindPoolInfoItem::class.java)
        }else{
            getRequest(CRMApiUrl.CRM_APP_CUSTOMER_POOL_CONFIG_FIND_UN_POOL_INFO,CRMApiUrl.CRM_APP_CUSTOMER_POOL_CONFIG_FIND_UN_POOL_INFO,getNewMap(), FindPoolInfoItem::class.java)
        }
    }
}
