/*
 * Binds customer records into rows, filling name, principals, follow time, last contact, level and
 * an optional follow-up recycling label. Rows can also show a selection box when select mode is
 * on. In that mode a tap flips the item's isSelect flag before the listener is told, so the
 * listener always sees the updated state. Items whose isNotEdit is "1" never toggle and show a
 * disabled icon. Changing select mode or the charge flag rebinds every row; the single-team and
 * team-show setters only store their flags.
 */
package com.telneria.xxf.mainFunctionModule.customer.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.customer.listener.OnCustomerAdapterListener
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.AppCustomerFindAppCustomerItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 *
 * Description： 客户 适配器
 */
class CustomerAdapter @JvmOverloads constructor(
    var listener: OnCustomerAdapterListener? = null
) : BaseQuickAdapter<AppCustomerFindAppCustomerItem.Bean.Data, MultiBaseViewHolder>(
    R.layout.crm_adapter_international_waters
) {
    /**
     * Turns on select mode: it shows the box in setSelectImageResource and allows the toggle in
     * the click handler.
     */
    private var isSelectItem: Boolean = false
    private var isSingleTeam: Boolean = false
    /**
     * Both isCharge and isTeamShow start as true through the init block.
     */
    private var isCharge: Boolean

    private var isTeamShow: Boolean

    init {
        isCharge = true
        isTeamShow = true
    }

    override fun convert(
        holder: MultiBaseViewHolder,
        item: AppCustomerFindAppCustomerItem.Bean.Data
    ) {
        setSelectImageResource(holder, item)

        // 客户名称
        holder.setText(
            R.id.tv_customer_name,
            CRMDataUtils.transformationNullOrEmpty(item.customerName)
        )
        // 负责人
        holder.setText(
            R.id.tv_principal,
            CRMDataUtils.transformationNullOrEmpty(CRMDataUtils.concatStringName(item.principalNames))
        )
        // 跟进时间
        holder.setText(
            R.id.tv_follow_time,
            CRMDataUtils.transformationNullOrEmpty(item.followTime)
        )
        // 最后联系人
        holder.setText(
            R.id.tv_contact,
            CRMDataUtils.transformationNullOrEmpty(item.contactBy)
        )
        val followupRecyclingShow = holder.getView<TextView>(R.id.tv_assign_recycling)
        followupRecyclingShow.text = item.followupRecycling
        // TextUtils.isEmpty is true for both null and "", so the label is hidden in either case.
        followupRecyclingShow.visibility =
            if (!TextUtils.isEmpty(item.followupRecycling)) View.VISIBLE else View.GONE

        // 等级
        val levelShow = holder.getView<TextView>(R.id.tv_level)
        levelShow.visibility = View.VISIBLE
        levelShow.text = item.customerLevel


        // The toggle changes only the data and does not rebind the row, so the box icon redraws
        // only after a later refresh. layoutPosition is read at tap time, so it stays current
        // after rows move.
        holder.setOnClickListener(R.id.ll_root, object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                if (isSelectItem && "1" != item.isNotEdit) {
                    item.isSelect = !item.isSelect
                }
                listener?.onAdapterItemClick(v, holder.layoutPosition, item)
            }
        })
    }

    /**
     * Maps the string "1" to true and any other value to false, then rebinds through the Boolean
     * overload.
     */
    fun setIsCharge(type: String) {
        setIsCharge("1" == type)
    }

    fun setIsCharge(isCharge: Boolean) {
        this.isCharge = isCharge
        notifyDataSetChanged()
    }

    fun setIsSelectItem(isSelectItem: Boolean) {
        this.isSelectItem = isSelectItem
        notifyDataSetChanged()
    }

    /**
     * Stores the flag only; the rows are not redrawn.
     */
    fun setSingleTeam(singleTeam: Boolean) {
        isSingleTeam = singleTeam
    }

    fun setTeamShow(teamShow: Boolean) {
        isTeamShow = teamShow
    }

    /**
     * The checks run in order: isNotEdit "1" shows the disabled icon even if isSelect is true;
     * otherwise isSelect picks the checked icon; otherwise the default box is shown. When select
     * mode is off, the box is removed from layout with GONE.
     */
    private fun setSelectImageResource(
        holder: MultiBaseViewHolder,
        item: AppCustomerFindAppCustomerItem.Bean.Data
    ) {
        val selectView = holder.getView<ImageView>(R.id.iv_select)
        if (isSelectItem) {
            selectView.visibility = View.VISIBLE
            var resId: Int = R.mipmap.crm_selection_box_default
            if ("1" == item.isNotEdit) {
                resId = R.mipmap.ic_disable
            } else if (item.isSelect) {
                resId = R.mipmap.crm_selection_box_select
            }
            selectView.setImageResource(resId)
        } else {
            selectView.visibility = View.GONE
        }
    }
}
