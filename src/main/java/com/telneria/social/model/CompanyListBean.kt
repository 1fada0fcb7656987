/*
 * Models a list of company entries in which each item carries company, department, position, user
 * and address fields.
 */
package com.telneria.social.model

/**
 * Extends ArrayList rather than wrapping one, so the bean itself is the list and can be used
 * wherever a list of items is expected.
 */
class CompanyListBean : ArrayList<CompanyListBean.CompanyListBeanItem>(){

    /**
     * Every field is nullable and defaults to null, so an item can be built with any subset of
     * values; positionCode is typed Any, so its values have no fixed type.
     */
    data class CompanyListBeanItem (
        val allAddress:String? = null,
        val areaCode:String? = null,
        val cityCode:String? = null,
        val companyCode:String? = null,
        val companyName:String? = null,
        val currentCompany:Boolean? = null,
        val deptCode:String? = null,
        val detailAddress:String? = null,
        val employeeCode:String? = null,
        val logo:String? = null,
        val positionCode:Any? = null,
        val positionName:String? = null,
        val provinceCode:String? = null,
        val userCode:String? = null,
        val userName:String? = null
    )
}
