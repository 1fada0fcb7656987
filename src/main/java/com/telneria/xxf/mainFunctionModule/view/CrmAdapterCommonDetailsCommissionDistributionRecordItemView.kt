/*
 * Shows one commission distribution record on the CRM details page. The view inflates its layout
 * once, caches the child views, and each setData call rewrites the texts and the row click
 * handler. The record overload picks fallback values from a DataBean and forwards them to the
 * field overload. That overload fills the number, settlement month and commission amount. It then
 * picks one of two forms for the paid-in line, depending on whether a summaryId is present, and
 * when one is, it splits the stored amount by payType. Row clicks go to the listener with the
 * payment summary id and number from the last call.
 */
package com.telneria.xxf.mainFunctionModule.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.views.EasyButton
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsCommissionDistributionRecordItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterCommonDetailsCommissionDistributionRecordItemViewListener

/**
 * @Description: CRM工作台详情页的 提成分配记录
 */
class CrmAdapterCommonDetailsCommissionDistributionRecordItemView @JvmOverloads constructor(
    val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : FrameLayout(mContext, attrs, defStyleAttr) {

    private var mLlRoot: View? = null
    private var mTvTitle: TextView? = null
    private var mTvStatus: EasyButton? = null
    private var mTvSettlementMonth: TextView? = null
    private var mTvCommissionAmount: TextView? = null
    private var mTvPaidInAmount: TextView? = null
    private var paidInAmountTitleText: TextView? = null

    init {
        inflate(mContext, R.layout.crm_adapter_common_details_commission_distribution_record_item_view_layout, this)
        mLlRoot = findViewById(R.id.ll_root)
        mTvTitle = findViewById(R.id.tv_title)
        mTvStatus = findViewById(R.id.tv_status)
        mTvSettlementMonth = findViewById(R.id.tv_settlement_month)
        mTvCommissionAmount = findViewById(R.id.tv_commission_amount)
        mTvPaidInAmount = findViewById(R.id.tv_paid_in_amount)
        paidInAmountTitleText = findViewById(R.id.paid_in_amount_title_text)
    }

    /**
     * @param [item] 数据
     */
    @SuppressLint("SetTextI18n")
    fun setData(position: Int? = -1,
                isEditJurisdiction: Boolean? = false,
                item: CommonDetailsCommissionDistributionRecordItem.Bean.DataBean? = null,
                listener: OnCrmAdapterCommonDetailsCommissionDistributionRecordItemViewListener? = null) {
        if (item != null) {
            // TextUtils.isEmpty treats null and "" alike, so a missing brokerageNum falls back to
            // paymentSummaryNum for the title, and a missing brokerageAmount falls back to
            // sumBrokerageAmount. A null item changes nothing.
            setData(position,
                    if (!TextUtils.isEmpty(item.brokerageNum)) item.brokerageNum else item.paymentSummaryNum,
                    item.paymentSummaryId, item.paymentSummaryNum, item.status, item.settlementMonth,
                    if (!TextUtils.isEmpty(item.brokerageAmount)) item.brokerageAmount else item.sumBrokerageAmount,
                    item.actualAmount, item.summaryId, item.payType, listener)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setData(position: Int? = -1,
                brokerageNum: String? = "",
                paymentSummaryId: String? = "",
                paymentSummaryNum: String? = "",
                status: String? = "",
                settlementMonth: String? = "",
                brokerageAmount: String? = "",
                actualAmount: String? = "",
                summaryId: String? = "",
                payType: String? = "",
                listener: OnCrmAdapterCommonDetailsCommissionDistributionRecordItemViewListener? = null) {
        // 状态
        mTvStatus?.visibility = GONE
        // 佣金分配单号
        mTvTitle?.text = CRMDataUtils.transformationNullOrEmpty(brokerageNum)
        // 结算月份
        mTvSettlementMonth?.text = "${CRMDataUtils.transformationNullOrEmpty(settlementMonth)}月"
        // 提成金额
        mTvCommissionAmount?.text = "${CRMDataUtils.transformationNullOrEmpty(brokerageAmount)}元"
        // 实际打款金额
        if(TextUtils.isEmpty(summaryId)) {
            // With no summaryId, a single paid-in amount is shown: actualAmount passed through
            // transformationNullOrEmpty, with a 元 suffix.
            paidInAmountTitleText?.text = UIUtils.getString(R.string.crm_name_paid_in_amount_colon)
            mTvPaidInAmount?.text = "${CRMDataUtils.transformationNullOrEmpty(actualAmount)}元"
        } else {
            if(TextUtils.isEmpty(actualAmount)) {
                paidInAmountTitleText?.text = UIUtils.getString(R.string.crm_name_paid_in_amount_deduction_amount_colon)
                // A summaryId with no actualAmount shows the two-amount label with both sides
                // zero.
                mTvPaidInAmount?.text = "0.00元/0.00元"
            } else {
                paidInAmountTitleText?.text = UIUtils.getString(R.string.crm_name_paid_in_amount_deduction_amount_colon)
                // P 只有前一个金额, D 只有后一个金额, PD 两个金额以 ";" 分隔
                var dj = "0.00"
                // Both parts start at "0.00". A payType other than P, D or PD leaves them there,
                // so the line reads "0.00元/0.00元".
                var gh = "0.00"
                when(payType){
                    "P" -> {
                        // actualAmount is non-empty here, but a blank string such as " " still
                        // falls back to "0.00". For P the whole string becomes the first amount,
                        // so "120.00" gives "120.00元/0.00元".
                        dj = if(actualAmount.isNullOrBlank()){
                            "0.00"
                        }else{
                            actualAmount?:"0.00"
                        }
                    }
                    "D" -> {
                        // D puts the whole string in the second amount, so "35.5" gives
                        // "0.00元/35.5元".
                        gh = if(actualAmount.isNullOrBlank()){
                            "0.00"
                        }else{
                            actualAmount?:"0.00"
                        }
                    }
                    "PD" -> {
                        try {
                            // PD without a ";" keeps both zeros. With one, only the first two
                            // parts are used, so "80;20" gives "80元/20元" and ";20" gives
                            // "0.00元/20元".
                            if(actualAmount != null && actualAmount.contains(";")){
                                actualAmount.run {
                                    val list = split(";")
                                    dj = list[0]
                                    gh = list[1]
                                    if(dj.isNullOrBlank()){
                                        dj = "0.00"
                                    }
                                    if(gh.isNullOrBlank()){
                                        gh = "0.00"
                                    }
                                }
                            }
                        }catch (ex: Exception){
                            // Any exception while splitting resets both parts to zero rather than
                            // showing a half-parsed pair.
                            dj = "0.00"
                            gh = "0.00"
                        }
                    }
                }
                // The amounts are shown as they arrive, with no number formatting beyond the 元
                // suffix.
                mTvPaidInAmount?.text = "${dj}元/${gh}元"
            }
        }
        mLlRoot?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // The click reports paymentSummaryId and paymentSummaryNum, not the brokerageNum
                // shown in the title, along with the position from this call.
                listener?.onCommissionDistributionRecordItemClick(position, paymentSummaryId, paymentSummaryNum)
            }
        })
    }
}
