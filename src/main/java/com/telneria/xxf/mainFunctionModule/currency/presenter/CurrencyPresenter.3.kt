package com.telneria.xxf.mainFunctionModule.currency.presenter

import android.text.TextUtils
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.mainFunctionModule.basics.FunctionBasePresenter
import com.telneria.xxf.mainFunctionModule.basics.FunctionBaseView
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonItem

/**
 * Builds request maps for invoicing save and update and for related select lists, and posts them
 * through postStirngRequest, with the reply parsed as CommonItem.
 */
class CurrencyPresenter : FunctionBasePresenter<FunctionBaseView<*>>(){
    /**
     * Saves partner invoicing data. A value that is null or has length 0 is left out, because
     * TextUtils.isEmpty is true for both, but a whitespace-only string is still sent.
     */
    fun getAppPartnerInvoicingSavePartnerInvoicing(
        tag: String,
        bankAccount: String,
        bankAccountName: String,
        contactNumber: String,
        invoicingAddress: String,
        invoicingSubject: String,
        partnerId: String,
        taxpayerId: String,
        localAddress: String,
        invoicingVoucher: String,
        signedBy: String,
        signedPhone: String,
        mailingAddress: String,
        email: String,
        teamId: String
    ) {
        val params = newMap
        if (!TextUtils.isEmpty(bankAccount)) {
            params["bankAccount"] = bankAccount
        }
        if (!TextUtils.isEmpty(bankAccountName)) {
            params["bankAccountName"] = bankAccountName
        }
        if (!TextUtils.isEmpty(contactNumber)) {
            params["contactNumber"] = contactNumber
        }
        if (!TextUtils.isEmpty(invoicingAddress)) {
            params["invoicingAddress"] = invoicingAddress
        }
        // invoicingSubject is always sent, even when empty, while the customer save leaves it out
        // when empty.
        params["invoicingSubject"] = invoicingSubject
        if (!TextUtils.isEmpty(partnerId)) {
            params["partnerId"] = partnerId
        }
        // partnerId is sent again as id, so both keys are present or neither is.
        if (!TextUtils.isEmpty(partnerId)) {
            params["id"] = partnerId
        }
        // taxpayerId is always sent, even when empty, unlike the customer save.
        params["taxpayerId"] = taxpayerId
        // From here, each value that is set goes under two keys: localAddress and area,
        // invoicingVoucher and stub, signedBy and receiver, signedPhone and receiverTelphone,
        // mailingAddress and receiverAddress, email and receiverEmail. Removing one key of a pair
        // changes what the request carries.
        if (!TextUtils.isEmpty(localAddress)) {
            params["localAddress"] = localAddress
        }
        if (!TextUtils.isEmpty(localAddress)) {
            params["area"] = localAddress
        }
        if (!TextUtils.isEmpty(invoicingVoucher)) {
            params["invoicingVoucher"] = invoicingVoucher
        }
        if (!TextUtils.isEmpty(invoicingVoucher)) {
            params["stub"] = invoicingVoucher
        }
        if (!TextUtils.isEmpty(signedBy)) {
            params["signedBy"] = signedBy
        }
        if (!TextUtils.isEmpty(signedBy)) {
            params["receiver"] = signedBy
        }
        if (!TextUtils.isEmpty(signedPhone)) {
            params["signedPhone"] = signedPhone
        }
        if (!TextUtils.isEmpty(signedPhone)) {
            params["receiverTelphone"] = signedPhone
        }
        if (!TextUtils.isEmpty(mailingAddress)) {
            params["mailingAddress"] = mailingAddress
        }
        if (!TextUtils.isEmpty(mailingAddress)) {
            params["receiverAddress"] = mailingAddress
        }
        if (!TextUtils.isEmpty(email)) {
            params["email"] = email
        }
        if (!TextUtils.isEmpty(email)) {
            params["receiverEmail"] = email
        }
        if (!TextUtils.isEmpty(teamId)) {
            params["teamId"] = teamId
        }
        postStirngRequest(
            tag,
            "",
            CRMApiUrl.CRM_APP_PARTNER_INVOICING_SAVE_PARTNER_INVOICING,
            params,
            CommonItem::class.java
        )
    }

    /**
     * Saves customer invoicing data. Every field, including invoicingSubject and taxpayerId, is
     * left out when it is null or has length 0.
     */
    fun getAppCustomerInvoicingSavePartnerInvoicing(
        tag: String,
        bankAccount: String,
        bankAccountName: String,
        contactNumber: String,
        invoicingAddress: String,
        invoicingSubject: String,
        customerId: String,
        taxpayerId: String,
        localAddress: String,
        invoicingVoucher: String,
        signedBy: String,
        signedPhone: String,
        mailingAddress: String,
        email: String,
        teamId: String
    ) {
        val params = newMap
        if (!TextUtils.isEmpty(bankAccount)) {
            params["bankAccount"] = bankAccount
        }
        if (!TextUtils.isEmpty(bankAccountName)) {
            params["bankAccountName"] = bankAccountName
        }
        if (!TextUtils.isEmpty(contactNumber)) {
            params["contactNumber"] = contactNumber
        }
        if (!TextUtils.isEmpty(invoicingAddress)) {
            params["invoicingAddress"] = invoicingAddress
        }
        if (!TextUtils.isEmpty(invoicingSubject)) {
            params["invoicingSubject"] = invoicingSubject
        }
        if (!TextUtils.isEmpty(customerId)) {
            params["customerId"] = customerId
        }
        // customerId is sent again as id, so both keys are present or neither is.
        if (!TextUtils.isEmpty(customerId)) {
            params["id"] = customerId
        }
        if (!TextUtils.isEmpty(taxpayerId)) {
            params["taxpayerId"] = taxpayerId
        }
        if (!TextUtils.isEmpty(localAddress)) {
            params["localAddress"] = localAddress
        }
        if (!TextUtils.isEmpty(localAddress)) {
            params["area"] = localAddress
        }
        if (!TextUtils.isEmpty(invoicingVoucher)) {
            params["invoicingVoucher"] = invoicingVoucher
        }
        if (!TextUtils.isEmpty(invoicingVoucher)) {
            params["stub"] = invoicingVoucher
        }
        if (!TextUtils.isEmpty(signedBy)) {
            params["signedBy"] = signedBy
        }
        if (!TextUtils.isEmpty(signedBy)) {
            params["receiver"] = signedBy
        }
        if (!TextUtils.isEmpty(signedPhone)) {
            params["signedPhone"] = signedPhone
        }
        if (!TextUtils.isEmpty(signedPhone)) {
            params["receiverTelphone"] = signedPhone
        }
        if (!TextUtils.isEmpty(mailingAddress)) {
            params["mailingAddress"] = mailingAddress
        }
        if (!TextUtils.isEmpty(mailingAddress)) {
            params["receiverAddress"] = mailingAddress
        }
        if (!TextUtils.isEmpty(email)) {
            params["email"] = email
        }
        if (!TextUtils.isEmpty(email)) {
            params["receiverEmail"] = email
        }
        if (!TextUtils.isEmpty(teamId)) {
            params["teamId"] = teamId
        }
        if (!TextUtils.isEmpty(teamId)) {
            params["teamId"] = teamId
        }
        postStirngRequest(
            tag,
            "",
            CRMApiUrl.CRM_APP_CUSTOMER_INVOICING_SAVE_CUSTOMER_INVOICING,
            params,
            CommonItem::class.java
        )
    }

    fun getAppInvoicingUpdatePartnerInvoicing(
        intoType: Int,
        tag: String,
        bankAccount: String,
        bankAccountName: String,
        contactNumber: String,
        id: String,
        invoicingAddress: String,
        invoicingSubject: String,
        partnerId: String,
        taxpayerId: String,
        localAddress: String,
        invoicingVoucher: String,
        signedBy: String,
        signedPhone: String,
        mailingAddress: String,
        email: String,
        teamId: String
    ) {
        // 4 sends the partner update and 6 the customer update. Any other intoType makes no
        // request, so no result comes back for it.
        when (intoType) {
            4 -> getAppPartnerInvoicingUpdatePartnerInvoicing(
                tag,
                bankAccount,
                bankAccountName,
                contactNumber,
                id,
                invoicingAddress,
                invoicingSubject,
                partnerId,
                taxpayerId,
                localAddress,
                invoicingVoucher,
                signedBy,
                signedPhone,
                mailingAddress,
                email,
                teamId
            )

            // partnerId is passed on unchanged and sent as customerId by the customer update.
            6 -> getAppCustomerInvoicingUpdatePartnerInvoicing(
                tag,
                bankAccount,
                bankAccountName,
                contactNumber,
                id,
                invoicingAddress,
                invoicingSubject,
                partnerId,
                taxpayerId,
                localAddress,
                invoicingVoucher,
                signedBy,
                signedPhone,
                mailingAddress,
                email,
                teamId
            )

            else -> {}
        }
    }

    //更新
    fun getAppPartnerInvoicingUpdatePartnerInvoicing(
        tag: String,
        bankAccount: String,
        bankAccountName: String,
        contactNumber: String,
        id: String,
        invoicingAddress: String,
        invoicingSubject: String,
        partnerId: String,
        taxpayerId: String,
        localAddress: String,
        invoicingVoucher: String,
        signedBy: String,
        signedPhone: String,
        mailingAddress: String,
        email: String,
        teamId: String
    ) {
        // Unlike the save calls, every key is sent without an empty check, so blank fields go out
        // as "" rather than being left out of the request.
        val params = newMap
        params["bankAccount"] = bankAccount
        params["bankAccountName"] = bankAccountName
        params["contactNumber"] = contactNumber
        // Here id comes from its own argument, while the save calls reuse partnerId or customerId
        // as id.
        params["id"] = id
        params["invoicingAddress"] = invoicingAddress
        params["invoicingSubject"] = invoicingSubject
        params["partnerId"] = partnerId
        params["taxpayerId"] = taxpayerId
        params["localAddress"] = localAddress
        params["area"] = localAddress
        params["invoicingVoucher"] = invoicingVoucher
        params["stub"] = invoicingVoucher
        params["signedBy"] = signedBy
        params["receiver"] = signedBy
        params["signedPhone"] = signedPhone
        params["receiverTelphone"] = signedPhone
        params["mailingAddress"] = mailingAddress
        params["receiverAddress"] = mailingAddress
        params["email"] = email
        params["receiverEmail"] = email
        params["teamId"] = teamId
        postStirngRequest(
            tag,
            "",
            CRMApiUrl.CRM_APP_PARTNER_INVOICING_UPDATE_PARTNER_INVOICING,
            params,
            CommonItem::class.java
        )
    }

    /**
     * Every key is sent without an empty check, in the same way as the partner update.
     */
    fun getAppCustomerInvoicingUpdatePartnerInvoicing(
        tag: String,
        bankAccount: String,
        bankAccountName: String,
        contactNumber: String,
        id: String,
        invoicingAddress: String,
        invoicingSubject: String,
        partnerId: String,
        taxpayerId: String,
        localAddress: String,
        invoicingVoucher: String,
        signedBy: String,
        signedPhone: String,
        mailingAddress: String,
        email: String,
        teamId: String
    ) {
        val params = newMap
        params["bankAccount"] = bankAccount
        params["bankAccountName"] = bankAccountName
        params["contactNumber"] = contactNumber
        params["id"] = id
        params["invoicingAddress"] = invoicingAddress
        params["invoicingSubject"] = invoicingSubject
        // The partnerId argument goes out under the customerId key, and no partnerId key is sent,
        // so on this path that argument must hold the customer's id.
        params["customerId"] = partnerId
        params["taxpayerId"] = taxpayerId
        params["localAddress"] = localAddress
        params["area"] = localAddress
        params["invoicingVoucher"] = invoicingVoucher
        params["stub"] = invoicingVoucher
        params["signedBy"] = signedBy
        params["receiver"] = signedBy
        params["signedPhone"] = signedPhone
        params["receiverTelphone"] = signedPhone
        params["mailingAddress"] = mailingAddress
        params["receiverAddress"] = mailingAddress
        params["email"] = email
        params["receiverEmail"] = email
        params["teamId"] = teamId
        postStirngRequest(
            tag,
            "",
            CRMApiUrl.CRM_APP_CUSTOMER_INVOICING_UPDATE_CUSTOMER_INVOICING,
            params,
            CommonItem::class.java
        )
    }

    //按类型获取关联选择列表
    fun getRelatedCommonSelectList(tag: String, intoType: Int, pageNumber: Int, pageSize: Int, id: String, keyword: String, teamId: String, businessOpportunityId: String? = ""){
        // 3 selects partners, 2 customers and 10 partner-to-business relations. Any other intoType
        // makes no request. businessOpportunityId defaults to "" and may be null; it is passed on
        // unchanged.
        when(intoType){
            3 -> getRelatedCommonSelectPartnerList(tag, pageNumber, pageSize, id, keyword, teamId,businessOpportunityId)
            2 -> getRelatedCommonSelectCustomerList(tag, pageNumber, pageSize, id, keyword, teamId,businessOpportunityId)
            10 ->getRelatedCommonSelectPartnerToBusinessRelationList(tag, pageNumber, pageSize, id, keyword, teamId,businessOpportunityId)
        }
    }
}
