/*
 * Builds a tappable bar with three regions inside a FrameLayout: a left region with a name label
 * and an arrow, and middle and right regions with an image and text each. The child views are
 * looked up once in init. setData then sets the label, chooses the mode through switchType, and
 * attaches click handlers that pass each region's tap to the given listener. In add mode the left
 * label and arrow are hidden, and the right region shows a formatted placeholder text and an icon.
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

class CrmCommonDetailsInvoicingEntityBtnView @JvmOverloads constructor(val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : FrameLayout(mContext, attrs, defStyleAttr) {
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
     * Inflates with this view as parent, so the lookups below search its children; any id missing
     * from the layout leaves its field null, and later safe calls on it do nothing.
     */
    init {
        View.inflate(mContext, R.layout.crm_common_details_invoicing_entity_btn_view_layout, this)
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
     * Handlers are replaced on every call, so only the latest listener receives taps; with a null
     * listener the regions still take clicks but nothing is forwarded.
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
                    // Sends the label's text as shown at tap time, not the name argument, so a
                    // later setTvName changes what the listener receives.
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
    
    /**
     * Updates only the label, leaving the mode and the handlers as they are.
     */
    fun setTvName(name: String? = "") {
        mTvName?.text = CRMDataUtils.transformationNullOrEmpty(name)
    }
    
    /**
     * Resets to the default layout first, so calling with false after true brings back the label
     * and arrow. Null counts as false, and only true selects add mode. This method never shows the
     * middle region.
     */
    fun switchType(isAdd: Boolean? = false) {
        mLlMiddle?.visibility = GONE
        mLlRight?.visibility = GONE
        mTvName?.visibility = VISIBLE
        mIvArrow?.visibility = VISIBLE
        if (isAdd == true) {
            mTvName?.visibility = GONE
            mIvArrow?.visibility = GONE
            mLlRight?.visibility = VISIBLE
            mTvRightName?.run {
                var string = UIUtils.getString(R.string.crm_name_placeholder_new)
                // The placeholder resource is used as a format pattern, with the invoicing-entity
                // label as its one argument.
                text = String.format(string, UIUtils.getString(R.string.crm_name_invoicing_entity))
            }
            mIvRightImage?.run {
                setImageResource(R.mipmap.crm_icon_1829)
            }
        }
    }
}
