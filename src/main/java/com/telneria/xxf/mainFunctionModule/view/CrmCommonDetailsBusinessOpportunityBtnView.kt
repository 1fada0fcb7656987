/*
 * A compound FrameLayout that inflates a three-section button bar and lets a caller fill and wire
 * it through setData. setData writes the name label and then calls switchType. switchType hides
 * the middle and right sections and shows the right one only when isAdd is true, labelling it
 * according to intoType. setData then installs click handlers that pass each section's tap to the
 * given listener. Child views are looked up once in init, so setData, setTvName and switchType can
 * be called again to refresh the same bar.
 */
package com.telneria.xxf.mainFunctionModule.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmCommonDetailsScreenBtnViewListener

/**
 * Each view field is nullable because findViewById returns null for an id missing from the
 * inflated layout; every later use is a safe call, so a missing view is skipped rather than
 * causing a crash.
 */
class CrmCommonDetailsBusinessOpportunityBtnView @JvmOverloads constructor(val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : FrameLayout(mContext, attrs, defStyleAttr) {
    private val mClRoot: View?
    private val mLlLeft: View?
    private val mLlMiddle: View?
    private val mLlRight: View?
    private val mTvName: TextView?
    private val mIvArrow: ImageView?
    private val mIvMiddleImage: ImageView?
    private val mTvMiddleName: TextView?
    private val mIvRightImage: ImageView?
    private val mTvRightName: TextView?

    init {
        View.inflate(mContext, R.layout.crm_common_details_business_opportunity_btn_view_layout, this)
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
     * Each call replaces all three click handlers, so only the latest listener gets taps. With a
     * null listener the sections stay clickable but do nothing.
     */
    fun setData(intoType: Int?, name: String? = "", isAdd: Boolean? = false, listener: OnCrmCommonDetailsScreenBtnViewListener? = null) {
        setTvName(name)
        switchType(intoType, isAdd)
        mLlLeft?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // The text passed on is read from the name view at tap time, so it reflects any
                // later setTvName call rather than the name given to setData.
                listener?.onScreenBtnViewItemLeftClick(mTvName?.text.toString() ?: "全部")
            }
        })
        mLlMiddle?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                if (listener != null) {
                    listener.onScreenBtnViewItemMiddleClick()
                }
            }
        })
        mLlRight?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                if (listener != null) {
                    listener.onScreenBtnViewItemRightClick()
                }
            }
        })
    }


    fun setTvName(name: String? = "") {
        mTvName?.text = CRMDataUtils.transformationNullOrEmpty(name)
    }

    /**
     * This hides the middle section, and nothing in this class shows it again. A null isAdd fails
     * the == true check and behaves like false.
     */
    fun switchType(intoType: Int?, isAdd: Boolean? = false) {
        mLlMiddle?.visibility = View.GONE
        mLlRight?.visibility = View.GONE

        if (isAdd == true) {
            mLlRight?.visibility = View.VISIBLE
            // intoType 2 labels the right button as "new", any other type as "associate"
            if (intoType != 2) {
                mTvRightName?.text = String.format(UIUtils.getString(R.string.crm_name_associate_placeholder), CRMDataUtils.getModuleName(11))
            } else {
                mTvRightName?.text = String.format(UIUtils.getString(R.string.crm_name_placeholder_new), CRMDataUtils.getModuleName(11))
            }
            mLlRight?.visibility = View.VISIBLE
        }
    }
}
