/*
 * Renders a three-block filter bar for a report details screen: a left block with a name label, a
 * middle block, and a right block showing a time range. setData fills the label, picks which
 * blocks are visible through switchType, and writes the range through setTvTime. It then attaches
 * click handlers that forward each block's taps to one listener. setTvName, setTvTime and
 * switchType can also be called on their own later to update the bar without rebinding the
 * handlers.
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

/**
 * CRM：通用详情-报表（按钮部分）
 */
class CrmCommonDetailsStatementBtnView @JvmOverloads constructor(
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


    /**
     * Inflates the layout into this FrameLayout and caches its child views. Every later method
     * reaches the views only through these nullable fields, so an id absent from the layout turns
     * its updates into no-ops.
     */
    init {
        View.inflate(mContext, R.layout.crm_common_details_statement_btn_view_layout, this)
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
     * @param name 按钮名
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param isAdd 是否新增
     * @param listener 监听
     */
    fun setData(name: String? = "", startTime: String? = "", endTime: String? = "", isAdd: Boolean? = false, listener: OnCrmCommonDetailsScreenBtnViewListener? = null) {
        //按钮名
        setTvName(name)
        //类型切换
        switchType(isAdd)
        //筛选时间
        setTvTime(startTime, endTime)

        //左方块选择
        mLlLeft?.setOnClickListener(object : OnMultiClickListener() {
            // The label is read at click time, so a name set later through setTvName is what the
            // listener receives.
            override fun onMultiClick(v: View) {
                listener?.onScreenBtnViewItemLeftClick(mTvName?.text.toString() ?: "全部")
            }
        })

        //中方块
        mLlMiddle?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                listener?.onScreenBtnViewItemMiddleClick()
            }
        })

        //右方块时间筛选
        mLlRight?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                listener?.onScreenBtnViewItemRightClick()
            }
        })

    }

    fun setTvName(name: String? = "") {
        //按钮名
        mTvName?.text = CRMDataUtils.transformationNullOrEmpty(name)
    }

    fun setTvTime(startTime: String? = "", endTime: String? = "") {
        // With both bounds empty, the placeholder text is shown. If either bound is present, both
        // are formatted and joined with a hyphen, even when one of them is empty.
        if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) mTvRightName?.text = CRMDataUtils.transformationNullOrEmpty("")
        else mTvRightName?.text = "${CRMTimeUtils.getAllTimeFormatConversionSlash(startTime)}-${CRMTimeUtils.getAllTimeFormatConversionSlash(endTime)}"
    }

    fun switchType(isAdd: Boolean? = false) {
        // Both optional blocks are hidden first, so repeated calls reset the layout. Only isAdd ==
        // true shows the right time block; false or null leaves both hidden, and the middle block
        // stays hidden in every case.
        mLlMiddle?.visibility = GONE
        mLlRight?.visibility = GONE

        when (isAdd) {
            true -> {
                mLlRight?.visibility = VISIBLE
            }
            else -> {}
        }
    }

}
