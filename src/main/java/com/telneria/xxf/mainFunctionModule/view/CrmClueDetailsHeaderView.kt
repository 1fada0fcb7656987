/*
 * A FrameLayout header for the clue details screen: init inflates one layout and caches its child
 * views, and setData fills them. The Bean overload unpacks an AppCluesListPageItem.Bean into the
 * string overload. That overload formats text through CRMDataUtils and passes the clue status plus
 * the chosen sub-status to CRMViewEditUtils to label the type button.
 */
package com.telneria.xxf.mainFunctionModule.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.draredex.baselibrary.framework.views.EasyButton
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.clue.entry.AppCluesListPageItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils

class CrmClueDetailsHeaderView @JvmOverloads constructor(mContext: Context,
                                                         attrs: AttributeSet? = null,
                                                         defStyleAttr: Int = -1) : FrameLayout(mContext, attrs, defStyleAttr) {
    val mContext = mContext
    /**
     * These views stay null if the layout lacks the id; setData writes to them through safe calls,
     * so such views are skipped.
     */
    private var mIvHead: ImageView? = null
    private var mTvName: TextView? = null
    private var mTvType: EasyButton? = null
    private var mTvCompanyName: TextView? = null
    private var mTvSource: TextView? = null
    private var mTvPersonInCharge: TextView? = null //负责人
    private var mTvDepartmentInCharge: TextView? = null//部门

    init {
        // Attaches the layout under this view before the lookups below search its children.
        inflate(mContext, R.layout.crm_fragment_clue_details, this)
        mIvHead = findViewById(R.id.iv_head)
        mTvName = findViewById(R.id.tv_name)
        mTvType = findViewById(R.id.tv_type)
        mTvCompanyName = findViewById(R.id.tv_company_name)
        mTvSource = findViewById(R.id.tv_source)
        mTvPersonInCharge = findViewById(R.id.tv_person_in_charge)
        mTvDepartmentInCharge = findViewById(R.id.tv_department_in_charge)
    }

    fun setData(item: AppCluesListPageItem.Bean? = null) {
        // A null item returns without touching the views, so text from an earlier call stays on
        // screen.
        item?.let {
            setData(item.cluesName, item.companyName, item.cluesStatus, item.followStatus, item.follwStatus,
                    item.source, item.principalName, item.principalDept)
        }
    }

    fun setData(name: String? = "",
                companyName: String? = "",
                cluesStatus: String? = "", //线索状态
                followStatus: String? = "", //跟进状态（相当于线索的子状态）
                follwStatus: String? = "", //跟进状态（相当于线索的子状态）
                source: String? = "", //线索来源
                principalName: String? = "", //负责人名称
                principalDept: String? = "" // 部门名称
    ) {
        mTvName?.text = CRMDataUtils.transformationNullOrEmpty(name)
        mTvCompanyName?.text = CRMDataUtils.transformationNullOrEmpty(companyName)
        //followStatus 不为空时优先展示，为空时展示 follwStatus
        val stateText = if (TextUtils.isEmpty(followStatus)) follwStatus else followStatus
        // The button receives cluesStatus together with the chosen sub-status. For example,
        // followStatus null with follwStatus "a" passes "a", while two empty values pass the empty
        // follwStatus.
        CRMViewEditUtils.setClueTypeEasyButtonText(mTvType, cluesStatus, stateText)
        mTvSource?.text =(CRMDataUtils.transformationNullOrEmpty(source))
        mTvPersonInCharge?.text =(CRMDataUtils.transformationNullOrEmpty(principalName))
        mTvDepartmentInCharge?.text =(CRMDataUtils.transformationNullOrEmpty(principalDept))
    }
}
