/*
 * Builds the same three-region tappable bar as a FrameLayout, with its own layout. init finds the
 * child views once. setData sets the left label, applies the mode, and wires each region's tap to
 * the listener. In this variant add mode only reveals the right region. The label and arrow keep
 * their layout visibility, and the right region gets no text or image from this code.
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

class CrmCommonDetailsOperationLogBtnView @JvmOverloads constructor(val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : FrameLayout(mContext, attrs, defStyleAttr) {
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
     * Any id missing from this layout leaves its field null, and calls through that field are then
     * skipped.
     */
    init {
        View.inflate(mContext, R.layout.crm_common_details_operation_log_btn_view_layout, this)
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
     * Calling again replaces all three handlers, so an earlier listener stops getting taps.
     */
    fun setData(name: String? = "",
                isAdd: Boolean? = false,
                listener: OnCrmCommonDetailsScreenBtnViewListener? = null
    ) {
        setTvName(name)
        switchType(isAdd)
        
        mLlLeft?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                listener?.run {
                    // Uses the label text at tap time, so it reflects the latest setTvName call.
                    onScreenBtnViewItemLeftClick(mTvName?.text.toString() ?: "全部")
                }
            }
        
        })
        
        mLlMiddle?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                listener?.run {
                    onScreenBtnViewItemMiddleClick()
                }
            }
        
        })
        
        mLlRight?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                listener?.run {
                    onScreenBtnViewItemRightClick()
                }
            }
        
        })
    }
    
    fun setTvName(name: String? = "") {
        mTvName?.text = CRMDataUtils.transformationNullOrEmpty(name)
    }
    
    /**
     * Hides the middle and right regions and shows the right one again only when isAdd is true
     * (null counts as false). It never changes the label or arrow, so the left side looks the same
     * in both modes.
     */
    fun switchType(isAdd: Boolean? = false) {
        mLlMiddle?.visibility = GONE
        mLlRight?.visibility = GONE
        if (isAdd == true) {
            mLlRight?.visibility = VISIBLE
        }
    }
}
