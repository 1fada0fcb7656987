/*
 * Shows one approval-status row (avatar, name, time, content and a status button) as a FrameLayout
 * whose child views are inflated and looked up once, in init. The bean overload of setData unpacks
 * a DataBean into the field-by-field overload. That overload writes each widget and then installs
 * a fresh click handler on the root. Because init runs in the constructor, setData can be called
 * as often as needed, for example each time a recycled row is bound, and each call overwrites the
 * previous content and listener.
 */
package com.telneria.xxf.mainFunctionModule.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.draredex.baselibrary.framework.views.EasyButton
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsApprovalInformationItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterCommonDetailsApprovalInformationItemViewListener
import com.telneria.xxf.views.EasyUserAvatarView

/**
 * 说明：审批状态列表Item控件
 */
class CrmAdapterCommonDetailsApprovalInformationItemView @JvmOverloads constructor(
    val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) :
    FrameLayout(mContext, attrs, defStyleAttr) {
    private var mClRoot: View? = null
    private var mUserAvatar: EasyUserAvatarView? = null
    private var mTvName: TextView? = null
    private var mTvTime: TextView? = null
    private var mTvContent: TextView? = null
    private var mIvIm: ImageView? = null
    private var mIvCall: ImageView? = null
    private var mIvMore: ImageView? = null
    private var mTvStatus: EasyButton? = null

    /**
     * The layout is inflated into this view, so the findViewById calls below search its children.
     * An ID missing from the layout leaves that field null, and the safe calls in setData then
     * skip it.
     */
    init {
        inflate(mContext, R.layout.crm_adapter_common_details_approval_information_item_view_layout, this)
        mClRoot = findViewById(R.id.cl_root)
        mUserAvatar = findViewById(R.id.mUserAvatar)
        mTvName = findViewById(R.id.tv_name)
        mTvTime = findViewById(R.id.tv_time)
        mTvContent = findViewById(R.id.tv_content)
        mIvIm = findViewById(R.id.iv_im)
        mIvCall = findViewById(R.id.iv_call)
        mIvMore = findViewById(R.id.iv_more)
        mTvStatus = findViewById(R.id.tv_status)
    }

    /**
     * A null item skips the run block, so the view keeps whatever it showed before, including the
     * earlier click listener.
     */
    fun setData(
        position: Int? = -1,
        item: CommonDetailsApprovalInformationItem.Bean.DataBean? = null,
        listener: OnCrmAdapterCommonDetailsApprovalInformationItemViewListener? = null
    ) {
        item?.run {
            // The launch time is formatted through
            // CRMDataUtils.getInterceptSystemInformationTimeString. The content is a fixed literal
            // rather than a bean field, so every row shows the same content text.
            setData(
                position = position,
                id = id,
                avatar = loginUserHeadImg,
                name = loginUserName,
                time = CRMDataUtils.getInterceptSystemInformationTimeString(approvalLaunchTime),
                content = "提交合同盖章申请",
                status = approvalStatus,
                statusName = approvalStatusName,
                listener = listener
            )
        }
    }

    fun setData(
        position: Int? = -1,
        id: String? = "",
        avatar: String? = "",
        name: String? = "",
        time: String? = "",
        content: String? = "",
        status: String? = "",
        statusName: String? = "",
        listener: OnCrmAdapterCommonDetailsApprovalInformationItemViewListener? = null
    ) {
        // Every displayed string passes through CRMDataUtils.transformationNullOrEmpty first, so
        // null arguments and the "" defaults reach the widgets only in the form that helper
        // returns.
        mUserAvatar?.setUserData(mContext, CRMDataUtils.transformationNullOrEmpty(avatar))
        mTvName?.setText(CRMDataUtils.transformationNullOrEmpty(name))
        mTvTime?.setText(CRMDataUtils.transformationNullOrEmpty(time))
        mTvContent?.setText(CRMDataUtils.transformationNullOrEmpty(content))

        // Both the status code and its display name go to the shared helper, which decides the
        // text of the status button.
        CRMViewEditUtils.setDetailsApprovalInformationStatusEasyButtonText(mTvStatus, status, statusName)

        // The lambda captures this call's position and id, so the latest bound row is the one
        // reported. With a null listener, a click does nothing.
        mClRoot?.setOnClickListener { listener?.onApprovalInformationItemClick(position, id) }
    }
}
