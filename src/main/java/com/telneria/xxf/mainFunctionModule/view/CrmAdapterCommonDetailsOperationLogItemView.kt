/*
 * Shows one operation-log row with an avatar, a user name, a time and a text. The constructor
 * inflates the layout into this FrameLayout and caches the child views. The bean overload derives
 * display strings from a log item and passes them to the field-level overload, which writes them
 * into the avatar and the three text views. The item's operationDate becomes the time string, and
 * its createdUserName and operationTextList are merged into the content.
 */
package com.telneria.xxf.mainFunctionModule.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsOperationLogItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterCommonDetailsOperationLogItemViewListener
import com.telneria.xxf.views.EasyUserAvatarView

class CrmAdapterCommonDetailsOperationLogItemView : FrameLayout {

    lateinit var mContext: Context

    private var mClRoot: View? = null
    private var mUserAvatar: EasyUserAvatarView? = null
    private var mTvName: TextView? = null
    private var mTvTime: TextView? = null
    private var mTvContent: TextView? = null
    private var mIvIm: ImageView? = null
    private var mIvCall: ImageView? = null
    private var mIvMore: ImageView? = null

    /**
     * JvmOverloads generates the constructor overloads, including the (Context, AttributeSet) form
     * used by XML inflation.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = -1
    ) : super(context, attrs, defStyleAttr) {
        mContext = context

        View.inflate(
            mContext,
            R.layout.crm_adapter_common_details_operation_log_item_view_layout,
            this
        )

        mClRoot = findViewById(R.id.cl_root)
        mUserAvatar = findViewById(R.id.mUserAvatar)
        mTvName = findViewById(R.id.tv_name)
        mTvTime = findViewById(R.id.tv_time)
        mTvContent = findViewById(R.id.tv_content)
        mIvIm = findViewById(R.id.iv_im)
        mIvCall = findViewById(R.id.iv_call)
        mIvMore = findViewById(R.id.iv_more)
    }

    fun setData(
        position: Int? = -1,
        item: CommonDetailsOperationLogItem.Bean.DataBean? = null,
        listener: OnCrmAdapterCommonDetailsOperationLogItemViewListener? = null
    ) {
        // A null item leaves the row's current content in place.
        item?.let {
            setData(
                position, it.id, it.createdUserIcon, it.createdUserName,
                CRMDataUtils.getInterceptSystemInformationTimeString(it.operationDate),
                CRMDataUtils.transformationNullOrEmpty(
                    CRMDataUtils.mergeLogContent(
                        it.createdUserName,
                        it.operationTextList
                    )
                ), listener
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
        listener: OnCrmAdapterCommonDetailsOperationLogItemViewListener? = null
    ) {

        // The avatar view gets the stored context together with the icon string.
        mUserAvatar?.setUserData(mContext, CRMDataUtils.transformationNullOrEmpty(avatar))
        mTvName?.text = CRMDataUtils.transformationNullOrEmpty(name)
        mTvTime?.text = CRMDataUtils.transformationNullOrEmpty(time)
        mTvContent?.text = CRMDataUtils.transformationNullOrEmpty(content)

    }

}
