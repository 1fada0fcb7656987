/*
 * Binds detail rows of five kinds into one multi-type list, each kind picked by the view-type
 * constants declared at the end of the file. The init block maps each constant to a layout, and
 * convert switches on the holder's view type to fill the title and content and to wire taps to the
 * optional listener. Displayed text first passes through CRMDataUtils.transformationNullOrEmpty,
 * so null names and contents reach the views in one consistent form. Plain rows react to a tap
 * only when more than one related entry exists, while both relation kinds always react.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.draredex.baselibrary.UIUtils
import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsBasicItem
import com.telneria.xxf.mainFunctionModule.commonDetails.listener.OnCommonDetailsBasicListener
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * The listener is read inside each click lambda when the tap happens, so assigning it after rows
 * are bound still takes effect; the null passed to the base starts the adapter with no data.
 */
class CommonDetailsBasicAdapter(var listener: OnCommonDetailsBasicListener? = null) : BaseMultiItemQuickAdapter<CommonDetailsBasicItem, MultiBaseViewHolder>(null){

    /**
     * Three of the five types share the basic text layout and differ only in how convert styles
     * and wires them.
     */
    init {
        addItemType(INDIVIDUAL_TEXT, R.layout.crm_adapter_common_details_basic_text)
        addItemType(INDIVIDUAL_MORE_TEXT, R.layout.crm_adapter_common_details_basic_more_text)
        addItemType(INDIVIDUAL_RELATION_TEXT, R.layout.crm_adapter_common_details_basic_text)
        addItemType(INDIVIDUAL_BASIC_TYPE_TEXT, R.layout.crm_adapter_common_details_basic_title_text)
        addItemType(INDIVIDUAL_RELATION_MORE_TEXT, R.layout.crm_adapter_common_details_basic_text)
    }

    override fun convert(holder: MultiBaseViewHolder, item: CommonDetailsBasicItem?) {
        when (holder.itemViewType) {

            INDIVIDUAL_TEXT -> {
                val contentTextView = holder.getView<TextView>(R.id.content_text)

                holder.setText(R.id.title_text, CRMDataUtils.transformationNullOrEmpty(item?.name))

                contentTextView.text = CRMDataUtils.transformationNullOrEmpty(item?.contentStr)

                // A null item or a null moreNumberSize counts as 0, which takes the branch that
                // hides the count badge and arrow.
                val relationNumber = item?.moreNumberSize ?: 0

                val numTv = holder.getView<TextView>(R.id.num_text)
                val moreIv = holder.getView<ImageView>(R.id.more_iv)
                // For example, moreNumberSize 3 gives single-line content, a visible badge reading
                // "3" and a visible arrow, while 1 or 0 gives wrapped content with both hidden;
                // both branches set every property because holders are reused.
                if (relationNumber > 1) {
                    contentTextView.setSingleLine(true)

                    numTv.visibility = View.VISIBLE
                    moreIv.visibility = View.VISIBLE

                    numTv.text = CRMDataUtils.transformationNullOrEmpty(item?.moreNumberSize?.toString())
                } else {
                    contentTextView.setSingleLine(false)

                    numTv.visibility = View.GONE
                    moreIv.visibility = View.GONE
                }

                // The count is captured at bind time, so a tap on a row with 0 or 1 related
                // entries does nothing, though a listener is still installed over any left from an
                // earlier binding.
                holder.getView<View>(R.id.root_ll).setOnClickListener {
                    if (relationNumber > 1) {
                        // The raw content is forwarded rather than contentStr, which is the value
                        // shown on screen.
                        listener?.onCommonDetailsBasicClick(item?.type, item?.name, item?.content, item?.code, item?.id, item?.idType, item?.personInChargeId)
                    }
                }

                // Returning true consumes the long press, so the click handler does not also run
                // for it.
                holder.getView<View>(R.id.root_ll).setOnLongClickListener {
                    listener?.onCommonDetailsBasicLongClick(item?.name, item?.content)
                    true
                }
            }

            // No click listener is set for this kind, so only a long press is forwarded.
            INDIVIDUAL_MORE_TEXT -> {
                holder.setText(R.id.title_text, CRMDataUtils.transformationNullOrEmpty(item?.name))
                        .setText(R.id.content_text, CRMDataUtils.transformationNullOrEmpty(item?.contentStr))

                holder.getView<View>(R.id.root_ll).setOnLongClickListener {
                    listener?.onCommonDetailsBasicLongClick(item?.name, item?.content)
                    true
                }
            }

            INDIVIDUAL_BASIC_TYPE_TEXT -> {
                holder.setText(R.id.tv_title, CRMDataUtils.transformationNullOrEmpty(item?.name))
            }

            // The background set on more_iv in this chain is replaced by the arrow set a few lines
            // below, so the arrow is what shows.
            INDIVIDUAL_RELATION_MORE_TEXT -> {
                holder.setText(R.id.title_text, CRMDataUtils.transformationNullOrEmpty(item?.name))
                        .setText(R.id.content_text, CRMDataUtils.transformationNullOrEmpty(item?.contentStr))
                        .setTextColor(R.id.content_text, UIUtils.getColor(R.color.crm_color_fff85757))
                        .setBackgroundRes(R.id.more_iv, R.mipmap.crm_icon_1848)

                val moreIv = holder.getView<ImageView>(R.id.more_iv)
                moreIv.setBackgroundResource(R.mipmap.icon_right_arrow)
                moreIv.visibility = View.VISIBLE

                holder.getView<View>(R.id.root_ll).setOnClickListener {
                    listener?.onCommonDetailsBasicClick(item?.type, item?.name, item?.content, item?.code, item?.id, item?.idType, item?.personInChargeId)
                }
            }

            // Unlike the plain kind, this row forwards every tap regardless of how many related
            // entries it has.
            INDIVIDUAL_RELATION_TEXT -> {
                holder.setText(R.id.title_text, CRMDataUtils.transformationNullOrEmpty(item?.name))
                        .setText(R.id.content_text, CRMDataUtils.transformationNullOrEmpty(item?.contentStr))
                        .setTextColor(R.id.content_text, UIUtils.getColor(R.color.crm_color_ff2080ed))

                holder.getView<View>(R.id.root_ll).setOnClickListener {
                    listener?.onCommonDetailsBasicClick(item?.type, item?.name, item?.content, item?.code, item?.id, item?.idType, item?.personInChargeId)
                }
            }
        }
    }
}

/**
 * A row whose item type matches none of these values has no branch in convert, so nothing is bound
 * for it.
 */
const val INDIVIDUAL_TEXT = 0X00
const val INDIVIDUAL_MORE_TEXT = 0X01
const val INDIVIDUAL_RELATION_TEXT = 0X02
const val INDIVIDUAL_BASIC_TYPE_TEXT = 0X03
const val INDIVIDUAL_RELATION_MORE_TEXT = 0X04
