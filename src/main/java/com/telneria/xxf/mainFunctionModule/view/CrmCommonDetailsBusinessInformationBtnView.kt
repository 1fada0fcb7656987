/*
 * Builds a filter button bar for business details. The constructor inflates a layout into this
 * FrameLayout and caches its child views. setData then fills a type label, a time-range text and
 * the region visibility, and attaches handlers that forward left, middle and right taps to one
 * OnCrmCommonDetailsScreenBtnViewListener. setTvName, setTvTime and switchType each rewrite one
 * piece of display state and can be called again later without reinstalling the handlers.
 */
package com.telneria.xxf.mainFunctionModule.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmCommonDetailsScreenBtnViewListener
import com.telneria.xxf.utils.CRMTimeUtils

class CrmCommonDetailsBusinessInformationBtnView @JvmOverloads constructor(val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : FrameLayout(mContext, attrs, defStyleAttr) {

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
        inflate(mContext,R.layout.crm_common_details_statement_btn_view_layout,this)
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
     * @param name 显示单据类型或标识类型
     * @param isAdd 是否显示添加按钮
     */
    fun setData(name: String? = "",startTime: String? = "",endTime: String? = "", isAdd: Boolean? = false, listener: OnCrmCommonDetailsScreenBtnViewListener? = null) {
        setTvName(name)
        switchType(isAdd)
        setTvTime(startTime,endTime)

        // Handlers are replaced on every setData call. The left one reads the label at tap time,
        // so a later setTvName changes the value passed to onScreenBtnViewItemLeftClick.
        mLlLeft?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                //点击单据类型
                listener?.onScreenBtnViewItemLeftClick(mTvName?.text.toString() ?: "全部")
            }
        })
        mLlMiddle?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                //点击中间项
                listener?.onScreenBtnViewItemMiddleClick()
            }
        })
        mLlRight?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                //点击添加
                listener?.onScreenBtnViewItemRightClick()
            }
        })
    }

    /**
     * 设置单据类型
     */
    fun setTvName(name: String? = "") {
        mTvName?.text = CRMDataUtils.transformationNullOrEmpty(name)
    }

    fun setTvTime(startTime: String? = "",endTime: String? = "") {
        // TextUtils.isEmpty treats null and "" alike, so this fallback branch is taken only when
        // both bounds are missing; for example, startTime "" with endTime null lands here.
        if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            mTvRightName?.text = CRMDataUtils.transformationNullOrEmpty("")
        } else {
            // If only one bound is present, the other is still formatted and joined. So start "A"
            // with end null yields the formatted start, a hyphen, then whatever the formatter
            // returns for null.
            mTvRightName?.text = CRMTimeUtils.getAllTimeFormatConversionDot(startTime) + "-" + CRMTimeUtils.getAllTimeFormatConversionDot(endTime)
        }
    }


    /**
     * 修改展示类型
     */
    fun switchType(isAdd: Boolean? = false) {
        //默认先隐藏中间和右侧view
        mLlMiddle?.visibility = View.GONE
        mLlRight?.visibility = View.GONE

        // Only true reveals the add region; null or false keep both the middle and right regions
        // hidden.
        if (isAdd == true) {
            //显示添加
            mLlRight?.visibility = View.VISIBLE
        }
    }


}
