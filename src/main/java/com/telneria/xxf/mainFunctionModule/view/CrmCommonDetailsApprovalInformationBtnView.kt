/*
 * Builds an approval-details button bar: the constructor inflates a layout into this FrameLayout
 * and caches its child views, then setData fills the name label, sets which regions are visible
 * and attaches handlers that forward left, middle and right taps to one
 * OnCrmCommonDetailsScreenBtnViewListener. setTvName and switchType can be called again on their
 * own to refresh the label or the visibility without reinstalling the handlers.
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

class CrmCommonDetailsApprovalInformationBtnView @JvmOverloads constructor(val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : FrameLayout(mContext, attrs, defStyleAttr) {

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
        inflate(mContext,R.layout.crm_common_details_approval_information_btn_view_layout,this)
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
     * @param name 显示审批单名称
     * @param isAdd 是否显示添加按钮
     */
    fun setData(name: String? = "",isAdd: Boolean? = false, listener: OnCrmCommonDetailsScreenBtnViewListener? = null) {
        setTvName(name)
        switchType(isAdd)

        // Each setData call replaces the previous handlers with ones that capture this listener,
        // so a later call with null leaves taps doing nothing.
        mLlLeft?.setOnClickListener(object : OnMultiClickListener() {
            // The label is read at tap time, so text set later through setTvName is what gets
            // passed.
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
     * 设置单据名称
     */
    fun setTvName(name: String? = "") {
        mTvName?.text = CRMDataUtils.transformationNullOrEmpty(name)
    }

    /**
     * 修改展示类型
     */
    fun switchType(isAdd: Boolean? = false) {
        //默认先隐藏中间和右侧view
        mLlMiddle?.visibility = View.GONE
        mLlRight?.visibility = View.GONE

        // Only an explicit true shows the add region. False and null leave it hidden, and the
        // middle region stays hidden in every case, so switchType(null) ends with both regions
        // GONE.
        if (isAdd == true) {
            //显示添加
            mLlRight?.visibility = View.VISIBLE
        }
    }
}
