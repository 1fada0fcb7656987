/*
 * A compound FrameLayout that inflates the statement button-bar layout to show a name on the left
 * and a formatted month in the right label. setData fills the name, runs switchType so that the
 * right section appears only when isAdd is true, writes the month through setTvTime, and then
 * installs click handlers that pass taps on each section to the listener. Views are found once in
 * init and kept, so the setters can be called again later to refresh the bar.
 */
package com.telneria.xxf.mainFunctionModule.view

import android.content.Context
import android.text.TextUtils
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
import com.telneria.xxf.utils.CRMTimeUtils

/**
 * Each view field is nullable because findViewById returns null for an id the layout lacks, and
 * every use below goes through a safe call.
 */
class CrmCommonDetailsCommissionDistributionRecordBtnView @JvmOverloads constructor(val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : FrameLayout(mContext, attrs, defStyleAttr) {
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
     * setTvTime writes the month text even when switchType has left the right section hidden, so
     * the month is already in place if the section is shown later. Each call swaps in new handlers
     * and drops any earlier listener.
     */
    fun setData(name: String? = "", settCreateMonth: String? = "", isAdd: Boolean? = false, listener: OnCrmCommonDetailsScreenBtnViewListener? = null) {
        setTvName(name)
        switchType(isAdd)
        setTvTime(settCreateMonth)
        mLlLeft?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // This forwards the name label's current text, read when the tap happens.
                listener?.onScreenBtnViewItemLeftClick(mTvName?.text.toString()
                        ?: UIUtils.getString(R.string.crm_name_details_of_commission_distribution))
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

    fun setTvTime(settCreateMonth: String? = "") {
        // A null or empty month takes this branch and shows whatever
        // CRMDataUtils.transformationNullOrEmpty returns for an empty string. Any other value is
        // converted by CRMTimeUtils.getAllTimeFormatConversionSlash.
        if (TextUtils.isEmpty(settCreateMonth)) {
            mTvRightName?.text = (CRMDataUtils.transformationNullOrEmpty(""))
        } else {
            mTvRightName?.text = ("" + CRMTimeUtils.getAllTimeFormatConversionSlash(settCreateMonth))
        }
    }

    /**
     * This takes no type parameter: the right section is shown only when isAdd == true, so null
     * acts like false. The middle section always stays hidden.
     */
    fun switchType(isAdd: Boolean? = false) {
        mLlMiddle?.visibility = View.GONE
        mLlRight?.visibility = View.GONE

        if (isAdd == true) {
            mLlRight?.visibility = View.VISIBLE
        }
    }
}
