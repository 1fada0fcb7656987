package com.telneria.model.home.utils

import com.telneria.lib.common.module_base.approval.response.XszQueryProcessInfoResponse
import com.telneria.lib.common.module_base.bean.request.XszGoOutApplyRequestBean

/** Fills a go-out application with the approvers and copied employees of its approval process. */
class XszSubmitTripRegisterUtils private constructor() {

    fun setApproverParams(response: XszQueryProcessInfoResponse?, bean: XszGoOutApplyRequestBean) {
        bean.approvalNodes = response?.approvalNodes
        bean.copytoUser = response?.copytoUser
    }

    fun setCopytoUserParams(response: XszQueryProcessInfoResponse?, bean: XszGoOutApplyRequestBean) {
        bean.copytoUser = response?.copytoUser
    }

    /** A city of a go-out record ("city code,province") as its code (id) and province. */
    fun getCityCodeAndProvince(city: String?): CityCode {
        val parts = city.orEmpty().split(",")
        return CityCode(parts[0].trim(), parts.getOrNull(1)?.trim().orEmpty())
    }

    class CityCode(val id: String, val province: String)

    companion object {
        private val INSTANCE = XszSubmitTripRegisterUtils()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
