/*
 * Builds a detail-page button bar with left, middle and right sections, inflating its layout and
 * caching the child views once in the constructor. Callers use setData, which writes the name
 * through setTvName, sets section visibility through switchType and then binds the three section
 * clicks to an optional listener. This code only ever hides the middle section. The right section
 * appears only when isAdd is true, with a label chosen from intoType and the module name for 3.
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
 * Description:
 * -- 详情页联系人按钮
 */
class CrmCommonDetailsContactsBtnView : FrameLayout {

    constructor(context: Context) : this(context, null)

    /**
     * Both shorter constructors end here with defStyleAttr -1, so creation from code or from XML
     * inflates the same layout.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The layout is inflated into this view before the lookups so that every later method only
        // reads the cached fields; a missing id leaves its field null, which the safe calls below
        // tolerate.
        View.inflate(context, R.layout.crm_common_details_contacts_btn_view_layout, this)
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

    val mContext = context

    /**
     * 设置数据（切换）
     */
    fun setData(intoType: Int?, name: String? = "", isAdd: Boolean? = false, listener: OnCrmCommonDetailsScreenBtnViewListener? = null) {
        setTvName(name)
        switchType(intoType, isAdd)
        // Each call replaces the earlier click listeners; with a null listener the sections still
        // take clicks but do nothing.
        mLlLeft?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // The name is read when the click happens, so a later setTvName call changes what
                // the listener receives.
                listener?.onScreenBtnViewItemLeftClick(mTvName?.text.toString() ?: "全部")
            }
        })
        mLlMiddle?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                listener?.onScreenBtnViewItemMiddleClick()
            }
        })
        mLlRight?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                listener?.onScreenBtnViewItemRightClick()
            }
        })
    }

    /**
     * 设置Name
     */
    fun setTvName(name: String? = "") {
        mTvName?.text = CRMDataUtils.transformationNullOrEmpty(name)
    }

    /**
     * 切换右侧按钮
     * isAdd 为 true 时显示右侧按钮（默认不显示）
     */
    fun switchType(intoType: Int?, isAdd: Boolean? = false) {
        // Both optional sections are hidden first, so a second call with isAdd false clears a
        // right section shown earlier; a null isAdd counts as false.
        mLlMiddle?.visibility = GONE
        mLlRight?.visibility = GONE
        if (isAdd == true) {
            mLlRight?.visibility = VISIBLE
            // For example, intoType 2 or 4 takes the new placeholder, while 1 or null falls to the
            // associate one; both are filled with the module name for 3.
            when (intoType) {
                2, 4 ->
                    mTvRightName?.text = String.format(UIUtils.getString(R.string.crm_name_placeholder_new), CRMDataUtils.getModuleName(3))
                else ->
                    mTvRightName?.text = String.format(UIUtils.getString(R.string.crm_name_associate_placeholder), CRMDataUtils.getModuleName(3))
            }
            mIvRightImage?.setImageResource(R.mipmap.crm_icon_1829)
        }
    }

}
