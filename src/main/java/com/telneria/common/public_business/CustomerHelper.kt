package com.telneria.common.public_business

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.telneria.circle.customerServer.CustomerActivity
import com.telneria.common.h5.model.SlCustomerModel
import com.telneria.common.serveice.SC
import com.telneria.common.utils.SPreference
import com.telneria.export.mine.IUserService
import com.google.gson.Gson

/**
 * Opens CustomerActivity with the environment flag, ticket, selected company, user token, a fixed
 * channel number and a card bundle. The card comes from model when given, otherwise from parsing
 * scripts as JSON.
 */
fun Activity.openCustomerActivity(
    ticket: String,
    scripts: String,
    model: SlCustomerModel?,
){
    val slCustomerModel =
        if (model !=null)
            // When model is null, scripts must be valid JSON. A malformed string makes Gson throw
            // out of this function, while an empty one gives null and an empty card bundle.
            model
        else Gson().fromJson(scripts, SlCustomerModel::class.java)

    val intent = Intent(this, CustomerActivity::class.java)
    val env: Int by SPreference("evn", 0)
    intent.putExtra("env", env)
    intent.putExtra("ticket", ticket)
    val companyId = SC.get(IUserService::class.java).getUserManager().getSelectedCompanyModel().companyId
    // The company id is left out entirely when empty, so the receiver sees a missing extra, not
    // "".
    if (!TextUtils.isEmpty(companyId)) {
        intent.putExtra("companyId", companyId)
    }
    intent.putExtra("token", SC.get(IUserService::class.java).getUserManager().getUserToken())
    intent.putExtra("channelNo", "YHXXKF")

    val bundle = Bundle()

    if (slCustomerModel != null) {
        bundle.putString("pic", slCustomerModel.pic)
        bundle.putString("url", slCustomerModel.url)
        val desc = slCustomerModel.desc;
        if (desc != null && desc.isNotEmpty()) {
            bundle.putStringArray("desc", desc.toTypedArray())
        }
    }
    // cardInfo is always attached, even when empty. desc is added only when it has at least one
    // entry.
    intent.putExtra("cardInfo", bundle);
    startActivity(intent)
}
