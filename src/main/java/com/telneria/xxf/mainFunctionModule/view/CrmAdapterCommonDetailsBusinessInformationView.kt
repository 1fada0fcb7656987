/*
 * Shows one business-information row (title, status button, type, follower and creation time) as a
 * FrameLayout that inflates its layout and caches child views in init. The bean overload of
 * setData maps DataBean fields onto the field-by-field overload: contractId becomes id,
 * custSigningSubject becomes customerCompanyId, and approvalStatusString becomes
 * approvalTypeString. The second overload fills the widgets and replaces the root's click handler.
 * id and customerCompanyId are never displayed; they travel only into the click callback together
 * with position.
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
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsBusinessInformationItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterCommonDetailsBusinessInformationItemViewListener
import com.telneria.xxf.utils.CRMTimeUtils

/**
 * 说明：业务信息Item
 */
class CrmAdapterCommonDetailsBusinessInformationView @JvmOverloads constructor(
    val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) :
    FrameLayout(mContext, attrs, defStyleAttr) {
    /**
     * Each view reference is assigned only in init and stays nullable, so an ID absent from the
     * layout turns the later writes into no-ops rather than crashes.
     */
    private var mLlRoot: View? = null
    private var mTvTitle: TextView? = null
    private var mTvStatus: EasyButton? = null
    private var mTvBusinessType: TextView? = null
    private var mTvBusinessFollower: TextView? = null
    private var mTvCreationTime: TextView? = null

    init {
        inflate(
            mContext,
            R.layout.crm_adapter_common_details_business_information_item_view_layout,
            this
        )
        mLlRoot = findViewById(R.id.ll_root)
        mTvTitle = findViewById(R.id.tv_title)
        mTvStatus = findViewById(R.id.tv_status)
        mTvBusinessType = findViewById(R.id.tv_business_type)
        mTvBusinessFollower = findViewById(R.id.tv_business_follower)
        mTvCreationTime = findViewById(R.id.tv_creation_time)
    }

    /**
     *
     * @param isEditJurisdiction 编辑权限
     */
    fun setData(
        position: Int? = -1, isEditJurisdiction: Boolean? = false,
        item: CommonDetailsBusinessInformationItem.Bean.DataBean? = null,
        listener: OnCrmAdapterCommonDetailsBusinessInformationItemViewListener? = null
    ) {
        // When item is null nothing is rebound, and the previous texts and click handler remain.
        item?.run {
            setData(
                position = position,
                id = contractId,
                customerCompanyId = custSigningSubject,
                contractGroupId = contractGroupId,
                approvalTypeString = approvalStatusString,
                businessType = businessType,
                businessFollower = businessFollower,
                createTime = createTime,
                listener = listener
            )
        }
    }

    fun setData(
        position: Int? = -1, id: String? = "", customerCompanyId: String? = "",
        contractGroupId: String? = "",
        approvalTypeString: String? = "", businessType: String? = "",
        businessFollower: String? = "",
        createTime: String? = "",
        listener: OnCrmAdapterCommonDetailsBusinessInformationItemViewListener? = null
    ) {
        // The title shows contractGroupId rather than id, which is kept for the click callback.
        mTvTitle?.setText(CRMDataUtils.transformationNullOrEmpty(contractGroupId))
        // This uses the statement-status helper with a single string, unlike the approval row,
        // which passes both a code and a name.
        CRMViewEditUtils.setDetailsStatementStatusEasyButtonText(mTvStatus, approvalTypeString)
        mTvBusinessType?.setText(CRMDataUtils.transformationNullOrEmpty(businessType))
        mTvBusinessFollower?.setText(CRMDataUtils.transformationNullOrEmpty(businessFollower))
        // The creation time goes through CRMTimeUtils.getAllTimeFormatConversionToTwo instead of
        // transformationNullOrEmpty, so how a null or "" time is handled depends on that
        // formatter.
        mTvCreationTime?.setText(CRMTimeUtils.getAllTimeFormatConversionToTwo(createTime))

        // Each bind installs a new OnMultiClickListener that captures the current position, id and
        // customerCompanyId. With a null listener, a click does nothing.
        mLlRoot?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(view: View?) {
                listener?.onBusinessInformationItemClick(position, id, customerCompanyId)
            }
        })
    }

}
