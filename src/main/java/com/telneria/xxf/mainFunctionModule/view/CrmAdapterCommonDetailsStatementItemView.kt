/*
 * Shows one statement in a row and reports taps on it. The child views are looked up once in init.
 * setData then fills the name, the coloured approval status, the amount and the creation time for
 * each bound item and sets the click handler again.
 */
package com.telneria.xxf.mainFunctionModule.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.draredex.baselibrary.framework.views.EasyButton
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsStatementItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterCommonDetailsStatementItemViewListener
import com.telneria.xxf.utils.CRMTimeUtils

/**
 * 说明：对账单Item (a statement row: name, approval status, amount, creation time)
 */
class CrmAdapterCommonDetailsStatementItemView @JvmOverloads constructor(
    val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : FrameLayout(mContext, attrs, defStyleAttr) {
    private var mLlRoot: View? = null
    private var mTvTitle: TextView? = null
    private var mTvStatus: EasyButton? = null
    private var mTvAmount: TextView? = null
    private var mTvCreationTime: TextView? = null

    init {
        // The layout is inflated into this frame, so the lookups below search its views.
        inflate(mContext, R.layout.crm_adapter_common_details_statement_item_view_layout, this)
        mLlRoot = findViewById(R.id.ll_root)
        mTvTitle = findViewById(R.id.tv_title)
        mTvStatus = findViewById(R.id.tv_status)
        mTvAmount = findViewById(R.id.tv_amount)
        mTvCreationTime = findViewById(R.id.tv_creation_time)
    }

    fun setData(
        position: Int? = -1, isEditJurisdiction: Boolean? = false,
        item: CommonDetailsStatementItem.Bean.DataBean? = null,
        listener: OnCrmAdapterCommonDetailsStatementItemViewListener? = null
    ) {
        // A null item leaves the previous content and click handler in place.
        item ?: return
        mTvTitle?.text = CRMDataUtils.transformationNullOrEmpty(item.statementName)
        // The status string picks its own colour through CRMViewEditUtils, and an empty status
        // hides the button.
        CRMViewEditUtils.setDetailsStatementStatusEasyButtonText(mTvStatus, item.approvalStatusString)
        mTvAmount?.text = CRMDataUtils.transformationNullOrEmpty(item.statementAmount)
        // The created time is formatted by CRMTimeUtils, not shown raw.
        mTvCreationTime?.text = CRMTimeUtils.getAllTimeFormatConversionToTwo(item.createdTime)
        mLlRoot?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(view: View?) {
                // A tap reports the row position and the statement id. With no listener the tap
                // does nothing.
                listener?.onStatementItemClick(position, item.id)
            }
        })
    }
}
