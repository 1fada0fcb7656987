/*
 * Wraps an approval status dropdown response, where BaseEntity carries a Bean holding dictionary
 * items and a total.
 */
package com.telneria.xxf.mainFunctionModule.currency.entry

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity
import com.telneria.xxf.mainFunctionModule.partner.entry.SystemDictGetItem

import java.io.Serializable
import java.util.ArrayList

/**
 * * 说明：审批状态下拉框返回的数据
 */
 class AppCustomerAgencyApprovalStatusItem : BaseEntity<AppCustomerAgencyApprovalStatusItem.Bean>() {

    class Bean :Serializable{

        /**
         * Reuses the dictionary item bean and stays null until it is filled.
         */
        var data: ArrayList<SystemDictGetItem.Bean>? = null

        var total: String? = null

    }
}
