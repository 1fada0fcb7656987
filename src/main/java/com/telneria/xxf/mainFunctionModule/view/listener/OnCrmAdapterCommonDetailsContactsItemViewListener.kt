package com.telneria.xxf.mainFunctionModule.view.listener

/**
 *  详情页共用 联系人
 * */
interface OnCrmAdapterCommonDetailsContactsItemViewListener {
    /**
     * 联系人点击事件
     */
    fun onContactsItemClick(position: Int?, id: String?)

    /**
     * IM 通讯
     */
    fun onContactsItemImClick(position: Int?, id: String?)

    /**
     * 联系人电话点击事件
     */
    fun onContactsItemCallClick(
        position: Int?,
        id: String?,
        phoneNum: String?,
        fixPhoneNum: String?
    )

    /**
     * 联系人更多点击事件
     */
    fun onContactsItemMoreClick(position: Int?, userId: String?)
}
