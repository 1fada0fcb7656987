/*
 * Wraps a business type dropdown response whose Bean holds code and name pairs plus a total.
 */
package com.telneria.xxf.mainFunctionModule.currency.entry

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity

import java.io.Serializable
import java.util.ArrayList

/**
 * * 说明：业务类型下拉框的bean
 */
 class AppCustomerContractListBusinessTypeItem : BaseEntity<AppCustomerContractListBusinessTypeItem.Bean>() {

    class Bean :Serializable{

        var data: ArrayList<DataBean>? = null

        var total: String? = null

        /**
         * Each option pairs a business type code with its display name, and either may be null.
         */
        class DataBean(var businessTypeCode: String?,
                       var businessTypeName: String?) : Serializable {
        }
    }
}
