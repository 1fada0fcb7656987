/*
 * Inflates a related-teams button bar and looks up its three clickable sections once, at
 * construction. setData writes the label, sets the right slot's visibility from the add flag and
 * forwards each section's clicks to one listener. The left click passes the label's current text,
 * and the other two pass nothing.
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

class CrmCommonDetailsRelatedTeamsBtnView @JvmOverloads constructor(
    val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) :
    FrameLayout(mContext, attrs, defStyleAttr) {
    init {
        // Must stay ahead of the view fields: their findViewById initializers run in declaration
        // order, and before inflation they would all get null.
        inflate(mContext, R.layout.crm_common_details_related_teams_btn_view_layout, this)
    }

    /** 控件*/
    private var mClRoot: View? = findViewById(R.id.cl_root)

    private var mLlLeft: View? = findViewById(R.id.ll_left)

    private var mLlMiddle: View? = findViewById(R.id.ll_middle)

    private var mLlRight: View? = findViewById(R.id.ll_right)

    private var mTvName: TextView? = findViewById(R.id.tv_name)

    private var mIvArrow: ImageView? = findViewById(R.id.iv_arrow)

    private var mIvMiddleImage: ImageView? = findViewById(R.id.iv_middle_image)

    private var mTvMiddleName: TextView? = findViewById(R.id.tv_middle_name)

    private var mIvRightImage: ImageView? = findViewById(R.id.iv_right_image)

    private var mTvRightName: TextView? = findViewById(R.id.tv_right_name)

    /*===========================方法================================*/
    fun setData(
        name: String? = "",
        isAdd: Boolean? = false,
        listener: OnCrmCommonDetailsScreenBtnViewListener? = null
    ) {
        // Visibility and label come first, then fresh handlers that overwrite any set by an
        // earlier setData call.
        setTvName(name)
        switchType(isAdd)

        //初始化事件
        mLlLeft?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                if (listener != null) {
                    var clickName = "${mTvName?.text.toString()}"
                    // The text is read on each tap, so renaming through setTvName after setData
                    // changes what the listener gets.
                    listener.onScreenBtnViewItemLeftClick(clickName ?: "全部")
                }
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
        mTvName?.setText(CRMDataUtils.transformationNullOrEmpty(name))
    }

    /**
     * 根据是否可添加切换右侧按钮的显示
     */
    fun switchType(
        isAdd: Boolean? = false
    ) {
        // Hiding both slots first means a call with false or null undoes a right slot shown
        // earlier; the middle slot stays hidden after every call.
        mLlMiddle?.visibility = View.GONE
        mLlRight?.visibility = View.GONE
        if (isAdd == true) {
            // With isAdd true, only visibility changes; the right slot's label and icon are the
            // ones from the layout.
            mLlRight?.visibility = View.VISIBLE
        }
    }
}
