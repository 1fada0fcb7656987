/*
 * Declares click callbacks for a company-information row, and every parameter is nullable, so
 * implementations may receive nulls.
 */
package com.telneria.xxf.mainFunctionModule.view.listener

/**
 *  详情页共用 公司信息
 * */
interface OnCrmAdapterCommonDetailsBusinessInformationItemViewListener {
    /**
     * 公司信息详情跳转
     */
    fun onBusinessInformationItemClick(position: Int?, id: String?, customerCompanyId: String?)

    fun onBusinessInformationItemMoreClick(position: Int?, id: String?)
}
