/*
 * Binds one team member of a record into a row and passes the row's taps to a listener. The
 * constructor inflates the layout once and looks up the child views. setData fills the texts for
 * each bound item and replaces every click handler. The more button shows only with edit
 * permission.
 */
package com.telneria.xxf.mainFunctionModule.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantTeamsItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterCommonDetailsRelatedTeamsItemViewListener
import com.telneria.xxf.views.EasyUserAvatarView

/**
 * Row view for one member of a record's team: avatar, name, role and department, with the chat,
 * call and (with edit permission) more buttons.
 */
class CrmAdapterCommonDetailsRelatedTeamsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mClRoot: View?
    private val mUserAvatar: EasyUserAvatarView?
    private val mTvName: TextView?
    private val mTvRole: TextView?
    private val mTvDepartment: TextView?
    private val mIvIm: ImageView?
    private val mIvCall: ImageView?
    private val mIvMore: ImageView?

    init {
        // The views are looked up inside this inflated layout. An id it lacks leaves that field
        // null, and every later use is null-safe.
        View.inflate(context, R.layout.crm_adapter_common_details_operation_log_item_view_layout, this)
        mClRoot = findViewById(R.id.cl_root)
        mUserAvatar = findViewById(R.id.mUserAvatar)
        mTvName = findViewById(R.id.tv_name)
        mTvRole = findViewById(R.id.tv_time)
        mTvDepartment = findViewById(R.id.tv_content)
        mIvIm = findViewById(R.id.iv_im)
        mIvCall = findViewById(R.id.iv_call)
        mIvMore = findViewById(R.id.iv_more)
    }

    fun setData(
        position: Int? = -1,
        isEditJurisdiction: Boolean? = false,
        item: RelevantTeamsItem? = null,
        listener: OnCrmAdapterCommonDetailsRelatedTeamsItemViewListener? = null
    ) {
        // A null item leaves the row as it was, old click handlers included.
        item ?: return
        mUserAvatar?.setUserData(context, CRMDataUtils.transformationNullOrEmpty(item.head))
        mTvName?.text = CRMDataUtils.transformationNullOrEmpty(item.name)
        mTvRole?.text = CRMDataUtils.transformationNullOrEmpty(item.role)
        mTvDepartment?.text = CRMDataUtils.transformationNullOrEmpty(item.department)
        // Only true counts as permission; null and false hide the more button (GONE).
        mIvMore?.visibility = if (isEditJurisdiction == true) View.VISIBLE else View.GONE
        // Each callback gets position and values of the item captured at bind time. A null
        // listener makes the taps do nothing.
        mClRoot?.setOnClickListener { listener?.onRelatedTeamsItemClick(position, item.userId) }
        mIvIm?.setOnClickListener { listener?.onRelatedTeamsItemImClick(position, item.userId) }
        // The call tap passes both mobilePhone and telephone, and the listener picks the number.
        mIvCall?.setOnClickListener { listener?.onRelatedTeamsItemCallClick(position, item.id, item.mobilePhone, item.telephone) }
        mIvMore?.setOnClickListener { listener?.onRelatedTeamsItemMoreClick(position, item.id, item.role, item.userId, item) }
    }
}
