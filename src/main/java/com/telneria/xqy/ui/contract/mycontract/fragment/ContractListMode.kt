/*
 * Builds one contract page request. The access token goes into a header map and ReqPersonalData
 * fields are copied into a body map; post sends both to the contract page URL and maps the reply
 * to DataPersonalData.
 */
package com.telneria.xqy.ui.contract.mycontract.fragment

import com.telneria.xqy.SignSDK
import com.telneria.xqy.base.mvp.post
import com.telneria.xqy.models.jsondata.allfiles.ReqPersonalData
import com.telneria.xqy.models.jsondata.main.DataPersonalData
import com.telneria.xqy.network.config.APIConfig

import io.reactivex.Flowable

class ContractListMode : ContractListContract.Model {
    override fun getData(reqData: ReqPersonalData): Flowable<DataPersonalData> {
        //header
        val headParams = HashMap<String, String?>()
        headParams["access_token"] = SignSDK.getProvider().accessToken
        //body
        val bodyParams = HashMap<String, Any?>()
        bodyParams["page"] = reqData.page
        bodyParams["rows"] = reqData.rows
        bodyParams["queryType"] = reqData.queryType
        bodyParams["contractStatus"] = reqData.contractStatus
        bodyParams["searchText"] = reqData.searchText
        // The request's startDate and endDate are sent under the issue-date keys.
        bodyParams["issueStartDate"] = reqData.startDate
        bodyParams["issueEndDate"] = reqData.endDate
        bodyParams["belongStatus"] = reqData.belongStatus
        bodyParams["companyId"] = reqData.companyId
        // A fixed value sent on every request, whatever reqData holds.
        bodyParams["dealSignatoryName"] = "1"

        return post(
            DataPersonalData::class.java,
            APIConfig.RequestUrl.getContractDataPage(),
            bodyParams,
            headParams
        )
    }
}
