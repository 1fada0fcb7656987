/*
 * Binds partner data beans into rows showing name, follow status, type and grade, with an optional
 * selection mode. The adapter-wide isSelectItem flag decides at bind time whether a row shows a
 * selection icon and which click listener it gets. In selection mode a click flips the bean's
 * isSelect first, and in both modes the click goes on to the optional listener.
 */
package com.telneria.xxf.mainFunctionModule.partner.adapter

import android.view.View
import android.widget.ImageView
import com.draredex.baselibrary.framework.views.EasyButton
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsPartnerItem
import com.telneria.xxf.mainFunctionModule.partner.listener.OnPartnerAdapterListener
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class PartnerAdapter @JvmOverloads constructor(var listener: OnPartnerAdapterListener? = null) :
    BaseQuickAdapter<CommonDetailsPartnerItem.Bean.DataBean, MultiBaseViewHolder>(R.layout.crm_adapter_partner) {
    /**
     * Mode flag read only while binding; change it through setIsSelectItem so every row is
     * rebound.
     */
    private var isSelectItem = false

    override fun convert(holder: MultiBaseViewHolder, item: CommonDetailsPartnerItem.Bean.DataBean) {
        val ivSelectView = holder.getView<ImageView>(R.id.iv_select)
        // Reset on every bind because rows are reused; setSelectImageResource only ever makes the
        // icon visible, so without this a row keeps it after selection mode is switched off.
        ivSelectView.visibility = View.GONE
        holder.setText(
            R.id.tv_title,
            CRMDataUtils.transformationNullOrEmpty(item.name)
        )
        val tvProgressView = holder.getView<EasyButton>(R.id.tv_progress)
        CRMViewEditUtils.setFollowStatusEasyButtonText(
            tvProgressView,
            item.followStatus ?: ""
        )
        holder.setText(
            R.id.tv_type,
            CRMDataUtils.transformationNullOrEmpty(item.type)
        )
        holder.setText(
            R.id.tv_level,
            CRMDataUtils.transformationNullOrEmpty(item.grade)
        )
        setSelectImageResource(ivSelectView, item)
        if (isSelectItem) {
            holder.setOnClickListener(R.id.cl_root) { v ->
                if (isSelectItem && item.isNotEdit != "1") {
                    item.isSelect = !item.isSelect
                    setSelectImageResource(ivSelectView, item)
                }
                if (listener != null) {
                    // The position is read at click time, not bind time, so it follows rows that
                    // moved after binding.
                    listener!!.onAdapterItemClick(v, holder.getLayoutPosition(), item)
                }
            }
        } else {
            holder.setOnClickListener(R.id.cl_root, object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    if (v != null && listener != null) {
                        listener!!.onAdapterItemClick(
                            v,
                            holder.getLayoutPosition(),
                            item
                        )
                    }
                }
            })
        }
    }

    /**
     * Priority is disabled icon for isNotEdit "1", even when isSelect is true, then the selected
     * box, then the default box; outside selection mode nothing changes.
     */
    private fun setSelectImageResource(ivSelectView: ImageView, item: CommonDetailsPartnerItem.Bean.DataBean) {
        if (isSelectItem) {
            ivSelectView.visibility = View.VISIBLE
            var resourceId: Int = R.mipmap.crm_selection_box_default
            if (item.isNotEdit == "1") {
                resourceId = R.mipmap.ic_disable
            } else if (item.isSelect) {
                resourceId = R.mipmap.crm_selection_box_select
            }
            ivSelectView.setImageResource(resourceId)
        }
    }

    fun setIsSelectItem(isSelectItem: Boolean) {
        this.isSelectItem = isSelectItem
        // Rebinding all rows is what swaps their click listeners and icons; setting the flag alone
        // would leave bound rows in the old mode.
        notifyDataSetChanged()
    }
}
