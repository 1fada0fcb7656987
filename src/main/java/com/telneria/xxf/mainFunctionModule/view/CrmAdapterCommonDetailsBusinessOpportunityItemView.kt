/*
 * Shows one business opportunity row on the CRM details page. The view inflates its layout once,
 * caches the child views, and each setData call rewrites their texts and click handlers. The
 * record overload unpacks a RecordsBean and forwards its fields to the field overload, which does
 * all the work. Clicks on the row or on the more icon go back to the listener with the position
 * and id from the last setData call.
 */
package com.telneria.xxf.mainFunctionModule.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.AppBusinessListSearchItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterCommonDetailsBusinessOpportunityItemViewListener

/**
 * @Description: CRM工作台详情页的 业务机会
 */
class CrmAdapterCommonDetailsBusinessOpportunityItemView @JvmOverloads constructor(
    val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : FrameLayout(mContext, attrs, defStyleAttr) {

    /**
     * Each child view is looked up once in init. The fields are nullable and every use goes
     * through ?., so an id missing from the layout just skips that view.
     */
    private var mClRoot: View? = null
    private var mTvName: TextView? = null
    private var mTvType: TextView? = null
    private var mTvContractAmount: TextView? = null
    private var mTvPersonInCharge: TextView? = null
    private var mTvExpectedTransactionDate: TextView? = null
    private var mIvMore: ImageView? = null

    init {
        inflate(mContext, R.layout.crm_adapter_common_details_business_opportunity_item_view_layout, this)
        mClRoot = findViewById(R.id.cl_root)
        mTvName = findViewById(R.id.tv_name)
        mTvType = findViewById(R.id.tv_type)
        mTvContractAmount = findViewById(R.id.tv_contract_amount)
        mTvPersonInCharge = findViewById(R.id.tv_person_in_charge)
        mTvExpectedTransactionDate = findViewById(R.id.tv_expected_transaction_date)
        mIvMore = findViewById(R.id.iv_more)
    }

    /**
     * @param [isEditJurisdiction] 是否有编辑权限
     * @param [position] 位置
     * @param [item] 数据
     */
    fun setData(position: Int? = -1,
                isEditJurisdiction: Boolean? = false,
                item: AppBusinessListSearchItem.Bean.RecordsBean? = null,
                listener: OnCrmAdapterCommonDetailsBusinessOpportunityItemViewListener? = null) {
        // A null item changes nothing, so the view keeps whatever an earlier call put in it.
        if (item != null) {
            setData(position, isEditJurisdiction, item.id, item.businessName, item.finishStatus, item.finishStatusName, item.principalName, item.completeTime,
                    item.businessMoney, listener)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setData(position: Int? = -1,
                isEditJurisdiction: Boolean? = false,
                id: String? = "",
                businessName: String? = "",
                finishStatus: String? = "",
                finishStatusName: String? = "",
                principalName: String? = "",
                completeTime: String? = "",
                businessMoney: String? = "",
                listener: OnCrmAdapterCommonDetailsBusinessOpportunityItemViewListener? = null) {
        // 是否有编辑权限
        mIvMore?.visibility = GONE
        // The icon is hidden first, so a null or false permission always ends hidden, even on a
        // view reused from a row that had it shown.
        if (isEditJurisdiction == true) {
            mIvMore?.visibility = VISIBLE
        }
        // 交易名称
        mTvName?.text = CRMDataUtils.transformationNullOrEmpty(businessName)
        // 交易类型
        mTvType?.text = CRMDataUtils.switchFinishStatusString(finishStatus, finishStatusName)
        // 合同总金额
        val replacementAmountType = CRMDataUtils.replacementAmountType(businessMoney)
        // The value from replacementAmountType is turned into text with toString and put into the
        // placeholder of the label resource; String.format uses the default locale.
        val t1 = String.format(UIUtils.getString(R.string.crm_name_contract_amount_colon_placeholder),
                replacementAmountType.toString())
        mTvContractAmount?.text = t1
        // 预计成交日期
        val t2 = String.format(UIUtils.getString(R.string.crm_name_expected_transaction_date_colon_placeholder), CRMDataUtils.transformationNullOrEmpty(completeTime))
        mTvExpectedTransactionDate?.text = t2
        // 负责人
        val t3 = String.format(UIUtils.getString(R.string.crm_name_person_in_charge_colon_two_placeholder), CRMDataUtils.transformationNullOrEmpty(principalName))
        mTvPersonInCharge?.text = t3
        // A new listener replaces the old one on every call, so a recycled view reports the
        // position and id of its current row, not a stale one.
        mClRoot?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // Both handlers send the same position and id; only the listener method called
                // tells a row tap from an icon tap.
                listener?.onBusinessOpportunityItemClick(position, id)
            }
        })
        mIvMore?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                listener?.onBusinessOpportunityItemMoreClick(position, id)
            }
        })
    }
}
