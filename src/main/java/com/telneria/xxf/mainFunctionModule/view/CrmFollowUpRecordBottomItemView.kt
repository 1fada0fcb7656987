/*
 * A row of reaction controls under a follow-up record (comment, like, forward, more) that shows
 * each count or a fallback label and reports taps to a listener. The layout is inflated once at
 * construction, and the child views are looked up right after. The bean overload of setData
 * unpacks a record into the detailed overload. That overload redraws every label and replaces all
 * four click listeners on each call, so a recycled row takes on the latest bound values.
 */
package com.telneria.xxf.mainFunctionModule.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.draredex.baselibrary.UIUtils
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.follow.entry.AppFollowRecordGetPageListItem
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmFollowUpRecordBottomItemViewListener
import com.draredex.baselibrary.utils.OnMultiClickListener

class CrmFollowUpRecordBottomItemView(
    val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : FrameLayout(mContext, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, -1)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    /**
     * Property initializers and init blocks run in declaration order, so this inflation must stay
     * above the findViewById fields; moved below them, every lookup would run on an empty
     * FrameLayout and return null.
     */
    init {
        View.inflate(mContext, R.layout.crm_adapter_follow_up_record_bottom_item, this)
    }

    private val mLlComment = findViewById<View>(R.id.ll_comment)
    private val mIvComment = findViewById<ImageView>(R.id.iv_comment)
    private val mTvComment = findViewById<TextView>(R.id.tv_comment)
    private val mLlLove = findViewById<View>(R.id.ll_love)
    private val mIvLove = findViewById<ImageView>(R.id.iv_love)
    private val mTvLove = findViewById<TextView>(R.id.tv_love)
    private val mLlForward = findViewById<View>(R.id.ll_forward)
    private val mIvForward = findViewById<ImageView>(R.id.iv_forward)
    private val mTvForward = findViewById<TextView>(R.id.tv_forward)
    private val mLlMore = findViewById<View>(R.id.ll_more)
    private val mIvMore = findViewById<ImageView>(R.id.iv_more)
    private val mTvMore = findViewById<TextView>(R.id.tv_more)

    /**
     * A null bean returns without touching the views, so a reused row keeps the text, icon and
     * listeners of whatever was bound to it before.
     */
    fun setData(
        position: Int?,
        adapterData: AppFollowRecordGetPageListItem.Bean.DataBean? = null,
        listener: OnCrmFollowUpRecordBottomItemViewListener? = null
    ) {
        if (adapterData != null) {
            // Comment state is always passed as false, and forward and more always as false with
            // count 0. The more button therefore always shows its text label rather than a number.
            setData(
                position,
                adapterData?.id,
                false,
                adapterData?.replyCount,
                adapterData?.isIsGooded,
                adapterData?.goodCount,
                false, 0, false, 0,
                adapterData?.isIsCollected, adapterData?.isCanDelete,adapterData?.createdBy,
                listener
            )
        }
    }

    fun setData(
        position: Int?,
        id: String? = "",
        isComment: Boolean? = false,
        commentCount: Int? = 0,
        isLove: Boolean? = false,
        loveCount: Int? = 0,
        isForward: Boolean? = false,
        forwardCount: Int? = 0,
        isMore: Boolean? = false,
        moreCount: Int? = 0,
        isIsCollected:Boolean?=false,
        isCanDelete:String?="",
        createdBy:String?="",
        listener: OnCrmFollowUpRecordBottomItemViewListener? = null
    ) {
        // The forward row is hidden on every bind, whatever forwardCount is.
        mLlForward?.setVisibility(View.GONE)
        // Each count shows as a number only when above zero. For example commentCount 3 shows "3",
        // while 0 or null shows the comment label; the forward and more labels below follow the
        // same rule.
        mTvComment?.setText(
            if ((commentCount ?: 0) > 0) {
                commentCount.toString()
            } else {
                UIUtils.getString(R.string.crm_name_comment)
            }
        )
        // Only an explicit true picks the highlighted icon and colour; null and false both show
        // the default style.
        if (isLove == true) {
            mIvLove?.setImageResource(R.mipmap.crm_currency_icon_thumbsuped)
            mTvLove?.setTextColor(UIUtils.getColor(R.color.crm_color_ffff8f33))
        } else {
            mIvLove?.setImageResource(R.mipmap.crm_report_icon_30)
            mTvLove?.setTextColor(UIUtils.getColor(R.color.crm_color_ffbbc0be))
        }
        mTvLove?.setText(
            if ((loveCount ?: 0) > 0) {
                loveCount.toString()
            } else {
                UIUtils.getString(R.string.crm_name_give_the_thumbs_up)
            }
        )
        mTvForward?.setText(
            if ((forwardCount ?: 0) > 0) {
                forwardCount.toString()
            } else {
                UIUtils.getString(R.string.crm_name_forward)
            }
        )
        mTvMore?.setText(
            if ((moreCount ?: 0) > 0) {
                moreCount.toString()
            } else {
                UIUtils.getString(R.string.crm_name_more)
            }
        )
        // Each listener captures the position and id from this bind. A tap reports those values
        // even if the underlying list changed, until setData runs again.
        mLlComment?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                if (listener != null) {
                    listener?.onFollowUpRecordBottomItemViewComment(position, id)
                }
            }
        })
        // isLove is reported as it was at bind time, so the listener sees the state before the tap
        // and decides the new one itself.
        mLlLove?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                if (listener != null) {
                    listener?.onFollowUpRecordBottomItemViewLove(position, id, isLove)
                }
            }
        })
        // This listener is set even though the row was hidden above, so it only fires if the row
        // is made visible elsewhere.
        mLlForward?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                if (listener != null) {
                    listener?.onFollowUpRecordBottomItemViewForward(position, id)
                }
            }
        })
        // The collected flag, delete permission and creator are passed through unchanged for the
        // listener to act on.
        mLlMore?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                if (listener != null) {
                    listener?.onFollowUpRecordBottomItemViewMore(
                        position,
                        id,
                        isIsCollected,isCanDelete,createdBy
                    )
                }
            }
        })
    }

}
