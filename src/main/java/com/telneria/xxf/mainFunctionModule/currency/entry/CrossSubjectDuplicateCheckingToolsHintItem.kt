/*
 * Carries the hints shown for the cross-subject duplicate-check tool: an id, a group id, the
 * business types and the checked field entries.
 */
package com.telneria.xxf.mainFunctionModule.currency.entry

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity

import java.io.Serializable
import java.util.ArrayList

/**
 * * 说明：跨主体查重工具主界面提示的查询内容，包括业务类型和查重字段
 */
 class CrossSubjectDuplicateCheckingToolsHintItem : BaseEntity<CrossSubjectDuplicateCheckingToolsHintItem.Bean>() {

    class Bean :Serializable{
        var id: String? = ""
        var groupId: String? = ""
        var listFieldName : ArrayList<listFieldNameBean>?= null//查重字段名称集合
        var listBusinessType  : ArrayList<String>?= null//业务类型集合


        class listFieldNameBean : Serializable{
            var fieldName: String? = ""//字段名称
            var fieldValue : String?  = ""//类型与内容
            /**
             * Kept as a nullable string rather than a Boolean, starting empty.
             */
            var exactMatch: String? = ""
        }
    }
}
