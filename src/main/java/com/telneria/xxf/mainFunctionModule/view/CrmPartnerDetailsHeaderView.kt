/*
 * A header for a partner's details page that shows the name, type, follow-up status and level,
 * plus two icons whose clicks go to caller-supplied listeners. The layout is inflated at
 * construction and the child views are looked up after it. The bean overload unpacks a detail
 * record into the field overload, which runs the text through CRMDataUtils and sets the status
 * button through CRMViewEditUtils.
 */
package com.telneria.xxf.mainFunctionModule.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.views.EasyButton
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.partner.entry.AppPartnerGetPartnerDetailItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils

class CrmPartnerDetailsHeaderView(
    val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : FrameLayout(mContext, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, -1)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    /**
     * Must stay above the findViewById fields, because initializers run in declaration order and
     * the lookups need the inflated children.
     */
    init {
        View.inflate(mContext, R.layout.crm_fragment_partner_details, this)
    }

    private val mIvHead = findViewById<ImageView>(R.id.iv_head)
    private val mTvName = findViewById<TextView>(R.id.tv_name)
    private val mIvBusiness = findViewById<ImageView>(R.id.iv_business)
    private val mIvNews = findViewById<ImageView>(R.id.iv_news)
    private val mTvPartnerTypeColon = findViewById<TextView>(R.id.tv_partner_type_colon)
    private val mTvPartnerType = findViewById<TextView>(R.id.tv_partner_type)
    private val mTvProgress = findViewById<EasyButton>(R.id.tv_progress)
    private val mTvPartnerLevelColon = findViewById<TextView>(R.id.tv_partner_level_colon)
    private val mTvPartnerLevel = findViewById<TextView>(R.id.tv_partner_level)


    fun setData(
        item: AppPartnerGetPartnerDetailItem.Bean? = null,
        businessListener: View.OnClickListener? = null,
        newsListener: View.OnClickListener? = null
    ) {
        // A null item leaves the header as it was.
        if (item != null) {
            setData(
                item?.name,
                item?.type,
                item?.followStatus,
                item?.grade,
                businessListener,
                newsListener
            )
        }
    }

    fun setData(
        name: String? = "",
        partnerType: String? = "",
        followStatus: String? = "",
        partnerLevel: String? = "",
        businessListener: View.OnClickListener? = null,
        newsListener: View.OnClickListener? = null
    ) {
        // Hidden first on every bind, so a header rebound from an enterprise partner to another
        // type does not keep the icon.
        mIvBusiness?.setVisibility(View.GONE)
        // The level caption is built by filling the placeholder string with the module name that
        // CRMDataUtils returns for 4.
        mTvPartnerLevelColon?.setText(
            String.format(
                UIUtils.getString(R.string.crm_name_partner_level_colon_placeholder),
                CRMDataUtils.getModuleName(4)
            )
        )
        mTvName?.setText(CRMDataUtils.transformationNullOrEmpty(name))
        mTvPartnerType?.setText(CRMDataUtils.transformationNullOrEmpty(partnerType))
        // The business icon shows only when partnerType exactly equals the enterprise string
        // resource; a null type is compared as an empty string.
        if (UIUtils.getString(R.string.crm_name_enterprise) == (partnerType ?: "")) {
            mIvBusiness?.setVisibility(View.VISIBLE)
        }
        // A null followStatus is passed as "pending".
        CRMViewEditUtils.setFollowStatusEasyButtonText(
            mTvProgress,
            (followStatus ?: "pending")
        )
        mTvPartnerLevel?.setText(CRMDataUtils.transformationNullOrEmpty(partnerLevel))
        // A null listener leaves any listener set by an earlier call in place rather than clearing
        // it.
        if (businessListener != null) {
            mIvBusiness?.setOnClickListener(businessListener)
        }
        if (newsListener != null) {
            mIvNews?.setOnClickListener(newsListener)
        }
    }

}
