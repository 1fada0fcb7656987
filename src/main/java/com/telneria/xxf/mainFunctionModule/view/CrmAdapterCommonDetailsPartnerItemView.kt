/*
 * Shows one partner row with a title, a type, a number and an optional more icon. The constructor
 * inflates the layout into this FrameLayout and caches the child views. The bean overload maps an
 * item onto the field-level overload, which sets the texts, shows the icon only for true edit
 * rights, and binds row and icon taps to the listener.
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
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsPartnerItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterCommonDetailsPartnerItemViewListener

class CrmAdapterCommonDetailsPartnerItemView : FrameLayout {

    lateinit var mContext: Context

    private var mClRoot: View? = null
    private var mTvTitle: TextView? = null
    private var mTvType: TextView? = null
    private var mTvNumber: TextView? = null
    private var mIvMore: ImageView? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = -1
    ) : super(context, attrs, defStyleAttr) {
        mContext = context

        View.inflate(mContext, R.layout.crm_adapter_common_details_partner_item_view_layout, this)

        mClRoot = findViewById(R.id.cl_root)
        mTvTitle = findViewById(R.id.tv_title)
        mTvType = findViewById(R.id.tv_type)
        mTvNumber = findViewById(R.id.tv_number)
        mIvMore = findViewById(R.id.iv_more)

    }

    fun setData(
        position: Int? = -1,
        isEditJurisdiction: Boolean? = false,
        item: CommonDetailsPartnerItem.Bean.DataBean? = null,
        listener: OnCrmAdapterCommonDetailsPartnerItemViewListener? = null
    ) {
        item?.let {
            // Arguments go by position: an item with name North, type Agent and grade 2 shows
            // North as the title, Agent as the type and 2 in the number view.
            setData(position, it.id, isEditJurisdiction, it.name, it.type, it.grade, listener)
        }
    }

    fun setData(
        position: Int? = -1,
        id: String? = "",
        isEditJurisdiction: Boolean? = false,
        name: String? = "",
        type: String? = "",
        number: String? = "",
        listener: OnCrmAdapterCommonDetailsPartnerItemViewListener? = null
    ) {

        // Resetting to GONE first keeps a VISIBLE state from an earlier call from lingering; a
        // null flag acts as false.
        mIvMore?.visibility = View.GONE
        if (isEditJurisdiction == true) {
            mIvMore?.visibility = View.VISIBLE
        }

        mTvTitle?.text = CRMDataUtils.transformationNullOrEmpty(name)
        mTvType?.text = CRMDataUtils.transformationNullOrEmpty(type)
        mTvNumber?.text = CRMDataUtils.transformationNullOrEmpty(number)

        // Each call replaces the old listener, and the callback keeps this call's position and id;
        // unlike the invoicing row, no item is passed on.
        mClRoot?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                listener?.onPartnerItemClick(position, id)
            }
        })

        mIvMore?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                listener?.onPartnerItemMoreClick(position, id)
            }
        })

    }
}
