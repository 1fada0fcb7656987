/*
 * Shows one invoicing-entity row: the constructor inflates a layout into this FrameLayout and
 * caches its child views, and setData fills them and wires the taps. The bean overload unpacks an
 * item into the field-level overload. That overload shows the more icon only when edit rights are
 * true, sets the title and taxpayer number, and sends row and icon taps to the listener. The
 * cached views are looked up in the constructor, so setData can only fill them after construction.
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
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantCommonListInvoicingEntityDataItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterCommonDetailsInvoicingEntityItemViewListener

class CrmAdapterCommonDetailsInvoicingEntityItemView : FrameLayout {

    lateinit var mContext: Context

    private var mClRoot: View? = null
    private var mTvTitle: TextView? = null
    private var mTvNumber: TextView? = null
    private var mIvMore: ImageView? = null

    /**
     * JvmOverloads generates the one-, two- and three-argument constructors, so XML inflation,
     * which calls the (Context, AttributeSet) form, also runs this body.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = -1
    ) : super(context, attrs, defStyleAttr) {
        mContext = context

        View.inflate(
            mContext,
            R.layout.crm_adapter_common_details_invoicing_entity_item_view_layout,
            this
        )

        // A missing id leaves its field null, and the safe calls in setData then skip that view.
        mClRoot = findViewById(R.id.cl_root)
        mTvTitle = findViewById(R.id.tv_title)
        mTvNumber = findViewById(R.id.tv_number)
        mIvMore = findViewById(R.id.iv_more)

    }

    fun setData(
        position: Int? = -1,
        isEditJurisdiction: Boolean? = false,
        item: RelevantCommonListInvoicingEntityDataItem.Bean? = null,
        listener: OnCrmAdapterCommonDetailsInvoicingEntityItemViewListener? = null
    ) {
        // A null item changes nothing, so the row keeps what an earlier call set.
        item?.let {
            setData(
                position,
                it.id,
                isEditJurisdiction,
                it.invoicingSubject,
                it.taxpayerId,
                it,
                listener
            )
        }
    }

    fun setData(
        position: Int? = -1,
        id: String? = "",
        isEditJurisdiction: Boolean? = false,
        name: String? = "",
        number: String? = "",
        item: RelevantCommonListInvoicingEntityDataItem.Bean? = null,
        listener: OnCrmAdapterCommonDetailsInvoicingEntityItemViewListener? = null
    ) {

        // The icon is reset to GONE first so that a VISIBLE state from an earlier call does not
        // carry over; a null flag counts as false.
        mIvMore?.visibility = View.GONE
        if (isEditJurisdiction == true) {
            mIvMore?.visibility = View.VISIBLE
        }

        mTvTitle?.text = CRMDataUtils.transformationNullOrEmpty(name)
        mTvNumber?.text = CRMDataUtils.transformationNullOrEmpty(number)

        // Each call replaces the previous click listener, and the callback keeps this call's
        // position, id and item; with a null listener, taps do nothing.
        mClRoot?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                listener?.onInvoicingEntityItemClick(position, id, item)
            }
        })

        mIvMore?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                listener?.onInvoicingEntityItemMoreClick(position, id)
            }
        })

    }
}
