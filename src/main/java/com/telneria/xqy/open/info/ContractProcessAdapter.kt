/*
 * Binds each signatory to a signing-process row. The row holds a status tag whose text and color
 * come from signStatus, a fixed node dot, and a name and contact line chosen by whether the signer
 * is a company. Every call sets each view it touches, so recycled holders carry nothing over from
 * an earlier row.
 */
package com.telneria.xqy.open.info

import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.telneria.signsdk.R
import com.telneria.xqy.models.jsondata.OpenContractDetails
import com.telneria.xqy.util.shape
import com.telneria.xqy.util.shapeOval

import xqythirdlib.com.chad.library.adapter.base.BaseQuickAdapter
import xqythirdlib.com.chad.library.adapter.base.BaseViewHolder

/**
 * 签署流程
 */
class ContractProcessAdapter :
    BaseQuickAdapter<OpenContractDetails.Signatory, BaseViewHolder>(R.layout.xqy_open_item_contract_sign_process) {

    override fun convert(helper: BaseViewHolder, item: OpenContractDetails.Signatory) {
        helper.getView<TextView>(R.id.tv_node_status).let {
            it.visibility = View.VISIBLE
            // Starts at 0, which is a transparent ColorInt, and stays 0 for any status not listed.
            @ColorInt var color = 0
            // Codes 1 to 3 are filling states and 4 to 7 are signing states. Red marks not done or
            // refused, yellow marks in progress, and green marks done.
            when (item.signStatus) {
                "1" -> {
                    it.text = "未填写"
                    color = ContextCompat.getColor(mContext, R.color.xqy_EB6263)

                }
                "2" -> {
                    it.text = "填写中"
                    color = ContextCompat.getColor(mContext, R.color.xqy_F4BB19)
                }
                "3" -> {
                    it.text = "已填写"
                    color = ContextCompat.getColor(mContext, R.color.xqy_2BC49D)
                }
                "4" -> {
                    it.text = "未签署"
                    color = ContextCompat.getColor(mContext, R.color.xqy_EB6263)
                }
                "5" -> {
                    it.text = "签署中"
                    color = ContextCompat.getColor(mContext, R.color.xqy_F4BB19)
                }
                "6" -> {
                    it.text = "已签署"
                    color = ContextCompat.getColor(mContext, R.color.xqy_2BC49D)
                }
                "7" -> {
                    it.text = "已拒签"
                    color = ContextCompat.getColor(mContext, R.color.xqy_EB6263)
                }
                else -> {
                    // An unknown or null status hides the tag and clears its text so a recycled
                    // holder shows no old label.
                    it.visibility = View.GONE
                    it.text = ""
                }

            }
            // Runs for every status, hidden ones included, so the tag never keeps a previous row's
            // colors.
            it.setTextColor(color)
            it.shape().color(color, 0.16f).radius(2F).setBackground()
        }

        helper.getView<View>(R.id.v_node).shapeOval().colorRes(R.color.xqy_00C89B).size(6, 6)
            .setBackground()
        // signerType "0" shows the company name plus an operator line with null-safe name and
        // phone. Other types show the user's own name and phone as they are.
        if ("0" == item.signerType) {
            helper.setText(R.id.tv_name, item.signerCompanyName)
            helper.setText(
                R.id.operators,
                "经办人：" + (item.signerUserName ?: "") + " " + (item.signerUserPhone ?: "")
            )
        } else {
            helper.setText(R.id.tv_name, item.signerUserName)
            helper.setText(R.id.operators, item.signerUserPhone)
        }

    }
}
