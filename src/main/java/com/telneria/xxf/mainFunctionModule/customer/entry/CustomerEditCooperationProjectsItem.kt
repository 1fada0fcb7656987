package com.telneria.xxf.mainFunctionModule.customer.entry

import java.io.Serializable

/**
 * Description:设置跟单客户合作意向数据
 */
class CustomerEditCooperationProjectsItem(
        /**
         * 合作意向名称
         */
        var name: String = "",
        /**
         * 是否删除
         */
        var isDelete: Boolean = false) : Serializable
