/*
 * Holds a base entity whose payload is a list of related companies that can be picked, each with
 * an id, display fields, a parent id and two flags.
 */
package com.telneria.xxf.mainFunctionModule.contracts.entry

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity

import java.io.Serializable

//相关主体选择
class ContractEditRelatedSubjectBean : BaseEntity<ArrayList<ContractEditRelatedSubjectBean.Bean>>() {
    /**
     * Implements Serializable so an item can go through Java serialization. Each field is
     * nullable, and any value left out falls back to an empty string or false.
     */
    class Bean(
        //相关公司的id
        var id: String? = "",
        //logo
        var companyLogo: String? = "",
        //公司名称
        var companyName: String? = "",
        //公司网址
        var companyWebsite: String? = "",
        //公司的父Id
        var parentId: String? = "",
        //是否是上次选择的
        var lastLogin: Boolean? = false,
        //是否选中适用
        var isSelect: Boolean? = false
    ) : Serializable
}
