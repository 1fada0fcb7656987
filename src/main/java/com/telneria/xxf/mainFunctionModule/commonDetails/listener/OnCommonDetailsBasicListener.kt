/*
 * Click and long-click callbacks for basic detail rows; the click passes the same fields that
 * CommonDetailsBasicItem holds.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails.listener

interface OnCommonDetailsBasicListener {
    /**
     * name 字段名称
     * content 字段数据值
     * id : 客户details id
     * */
    fun onCommonDetailsBasicClick(type: Int?, name: String?, content: String?, code: String?, id: String?,idType: Int?,personInChargeId:String?)
    fun onCommonDetailsBasicLongClick(name: String?, content: String?)
}
