/*
 * Inflates a button bar with left, middle and right sections for a customer details screen and
 * sends taps on each section to an OnCrmCommonDetailsScreenBtnViewListener. The init block
 * inflates the layout once and caches the child views. setData then sets the left label through
 * setTvName, sets section visibility through switchType and attaches the click handlers. setTvName
 * and switchType can also be called on their own later, and the left tap always reports whatever
 * label is showing at that moment.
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

class CrmCommonDetailsCustomersBtnView @JvmOverloads constructor(
    val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : FrameLayout(mContext, attrs, defStyleAttr) {

    /**
     * Each cached view stays null if the inflated layout lacks its id, which is why every use goes
     * through a safe call.
     */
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
        View.inflate(context, R.layout.crm_common_details_customers_btn_view_layout, this)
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
     * Each call replaces all three click listeners, so only the listener from the latest call gets
     * taps. A null listener leaves the sections tappable but with no effect.
     */
    fun setData(
        intoType: Int?,
        name: String? = "",
        isAdd: Boolean? = false,
        listener: OnCrmCommonDetailsScreenBtnViewListener? = null
    ) {
        setTvName(name)
        switchType(intoType, isAdd)

        mLlLeft?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // The label is read when the tap happens, not taken from the name argument, so it
                // reflects any later setTvName call.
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
     * Hides the middle and right sections first so a repeated call starts from a known state. The
     * middle section stays hidden after this call, and the right section is shown only for the add
     * case.
     */
    fun switchType(intoType: Int?, isAdd: Boolean? = false) {
        mLlMiddle?.visibility = View.GONE
        mLlRight?.visibility = View.GONE

        // isAdd is nullable, so comparing it with true treats null the same as false.
        if (isAdd == true) {
            mLlRight?.visibility = View.VISIBLE
            mTvRightName?.run {
                val string =
                    UIUtils.getString(R.string.crm_name_associate_placeholder)
                // Fills the string resource's placeholder with the module name that CRMDataUtils
                // returns for 2.
                text = String.format(string, CRMDataUtils.getModuleName(2)
                )
            }
            mTvRightName?.run {
                val string =
                    UIUtils.getString(R.string.crm_name_add_placeholder_placeholder)
                text = String.format(string, CRMDataUtils.getModuleName(2)
                )
            }
            // The right icon is set only in the add case. Otherwise the image defined in the
            // layout stays.
            mIvRightImage?.setImageResource(R.mipmap.crm_icon_1829)
        }

    }

}
