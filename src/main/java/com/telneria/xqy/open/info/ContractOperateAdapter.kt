/*
 * Binds each operation record to a timeline row showing who acted, when and what action, an
 * optional remark box, and node dots. The row's position from the holder and the adapter's data
 * size decide how it is drawn: the first row gets highlighted dots and the last row differs in its
 * bottom line.
 */
package com.telneria.xqy.open.info

import android.view.View
import android.widget.TextView

import com.telneria.signsdk.R
import com.telneria.xqy.models.jsondata.OpenContractDetails
import com.telneria.xqy.util.shape
import com.telneria.xqy.util.shapeOval

import xqythirdlib.com.chad.library.adapter.base.BaseQuickAdapter
import xqythirdlib.com.chad.library.adapter.base.BaseViewHolder

/**
 * 合同操作流程
 */
class ContractOperateAdapter(data: List<OpenContractDetails.OperateRecord>) : BaseQuickAdapter<OpenContractDetails.OperateRecord, BaseViewHolder>(
    R.layout.xqy_open_item_contract_sign_operate, data
) {
    override fun convert(helper: BaseViewHolder, item: OpenContractDetails.OperateRecord) {
        // Record type "0" shows the company with the operator in parentheses; any other type shows
        // name and phone. Null parts become empty strings in both branches.
        if ("0" == item.recordType) {
            helper.setText(
                R.id.tv_text,
                (item.operateCompanyName ?: "") + "(" + (item.operateName ?: "") + ")"
            )

        } else {
            helper.setText(R.id.tv_text, (item.operateName ?: "") + " " + (item.operatePhone ?: ""))
        }

        val operateTime = item.operateTime
        // A null operateTime is concatenated as the text "null", and an unknown operateType adds
        // no action label.
        helper.setText(
            R.id.tv_text_2, "于" + operateTime + " " + when (item.operateType) {
                "0" -> "发起合同"
                "1" -> "填写"
                "2" -> "签署"
                "3" -> "拒签"
                "4" -> "撤回"
                else -> ""
            }
        )
        helper.getView<TextView>(R.id.tv_operate_desc).let {
            val remark = item.operateRemark
            // A null or empty remark hides the box; otherwise it is shown with a light rounded
            // background.
            if (remark.isNullOrEmpty()) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                it.text = item.operateRemark
                it.shape().colorRes(R.color.xqy_F6F9FC).radius(2F).setBackground()
            }
        }

        // Both branches set both dots because holders are recycled and would otherwise keep a
        // previous row's colors.
        if (helper.adapterPosition == 0) {
            helper.getView<View>(R.id.v_node).shapeOval().colorRes(R.color.xqy_2574FF)
                .setBackground()
            helper.getView<View>(R.id.v_node_2).shapeOval().colorRes(R.color.xqy_DBE8FF)
                .setBackground()
        } else {
            helper.getView<View>(R.id.v_node).shapeOval().colorRes(R.color.xqy_E0E5ED)
                .setBackground()
            helper.getView<View>(R.id.v_node_2).shapeOval().colorRes(R.color.white)
                .setBackground()
        }

        // The flag is true for every row but the last; for example, with 3 records it is true at
        // positions 0 and 1 and false at 2.
        helper.setGone(R.id.line_bottom, data.size - 1 != helper.adapterPosition)
    }
}
