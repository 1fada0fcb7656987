/*
 * Inflates a left, middle and right button bar for a follow-up details screen and sends taps on
 * each section to an OnCrmCommonDetailsScreenBtnViewListener. The init block caches the child
 * views, and setData sets the label, calls switchType and attaches the click handlers. Unlike the
 * customers variant, switchType takes no type argument and always leaves the middle section
 * visible.
 */
package com.telneria.xxf.mainFunctionModule.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmCommonDetailsScreenBtnViewListener

class CrmCommonDetailsFollowBtnView @JvmOverloads constructor(
    val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : FrameLayout(mContext, attrs, defStyleAttr) {

    private var mClRoot: View? = null
    private var mLlLeft: View? = null
    private var mLlMiddle: View? = null
    private var mLlRight: View? = null
    private var mTvName: TextView? = null
    private var mIvArrow: ImageView? = null
    private var mIvMiddleImage: ImageView? = null
    private var mTvMiddleName: TextView? = null
    private var mIvRightImage: ImageView? = null
    private var mTvRightName: TextView? = null

    init {
        View.inflate(context, R.layout.crm_common_details_follow_btn_view_layout, this)
        mClRoot = findViewById(R.id.cl_root)
        mLlLeft = findViewById(R.id.ll_left)
        mLlMiddle = findViewById(R.id.ll_middle)
        mLlRight = findViewById(R.id.ll_right)
        mTvName = findViewById(R.id.tv_name)
        mIvArrow = findViewById(R.id.iv_arrow)
        mIvMiddleImage = findViewById(R.id.iv_middle_image)
        mTvMiddleName = findViewById(R.id.tv_middle_name)
        mIvRightImage = findViewById(R.id.iv_right_image)
        mTvRightName = findViewById(R.id.tv_right_name)
    }

    /**
     * Each call sets the label, adjusts visibility and replaces all three click handlers, so the
     * most recent listener is the only one notified.
     */
    fun setData(
        name: String? = "",
        isAdd: Boolean? = false,
        listener: OnCrmCommonDetailsScreenBtnViewListener? = null
    ) {
        setTvName(name)
        switchType(isAdd)

        mLlLeft?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // Reports the label shown at tap time, so a later setTvName changes what the next
                // left tap passes on.
                listener?.onScreenBtnViewItemLeftClick(mTvName?.text.toString() ?: "全部")
            }
        })

        mLlMiddle?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                listener?.onScreenBtnViewItemMiddleClick()
            }
        })

        mLlRight?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                listener?.onScreenBtnViewItemRightClick()
            }
        })
    }

    fun setTvName(name: String? = "") {
        mTvName?.text = CRMDataUtils.transformationNullOrEmpty(name)
    }

    /**
     * The middle section is hidden and then shown, so it ends up visible after every call. The
     * right section is visible only when isAdd is true, and a null isAdd counts as false.
     */
    fun switchType(isAdd: Boolean? = false) {
        mLlMiddle?.visibility = View.GONE
        mLlRight?.visibility = View.GONE

        mLlMiddle?.visibility = View.VISIBLE
        if (isAdd == true) {
            mLlRight?.visibility = View.VISIBLE
        }
    }

}
