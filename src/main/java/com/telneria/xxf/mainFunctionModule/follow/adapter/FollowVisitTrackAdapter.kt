/*
 * Binds visit track rows showing the time range, start and end address, mileage and company name,
 * plus a selection box. The adapter keeps one selectItems list shared by all rows as the current
 * multi-selection. Tapping the box adds the item to the list or removes it, based on
 * item.isSelect, then tells the listener whether anything is selected and which id was tapped.
 * Tapping the content area forwards the item and its position. The box image only reads isSelect;
 * this class never writes it.
 */
package com.telneria.xxf.mainFunctionModule.follow.adapter

import android.view.View
import android.widget.ImageView

import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.follow.entry.FollowVisitTrackItem
import com.telneria.xxf.mainFunctionModule.follow.listener.OnFollowVisitTrackAdapterListener
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.utils.CRMTimeUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * 跟进拜访轨迹的适配器
 */
class FollowVisitTrackAdapter(var listener: OnFollowVisitTrackAdapterListener? = null) :
    BaseQuickAdapter<FollowVisitTrackItem.Bean, MultiBaseViewHolder>(R.layout.crm_adapter_follow_visit_track) {


    /**
     * One list shared by every row; because it is a public nullable var, the selection check below
     * treats null as "something selected".
     */
    var selectItems: ArrayList<FollowVisitTrackItem.Bean>? = ArrayList()

    override fun convert(holder: MultiBaseViewHolder, item: FollowVisitTrackItem.Bean?) {
        val ivSelectView = holder.getView<ImageView>(R.id.iv_select)

        holder.setText(R.id.driving_time_text, CRMTimeUtils.visitTimeFormatInstallationAndReplacement(item?.startTime) + " - " + CRMTimeUtils.visitTimeFormatInstallationAndReplacement(item?.endTime))
        holder.setText(R.id.starting_point_text, CRMDataUtils.transformationNullOrEmpty(item?.startAddress))
        holder.setText(R.id.end_ending_place_text, CRMDataUtils.transformationNullOrEmpty(item?.endAddress))
        // Mileage is shown as given; "0Km" appears only when the item or its mileage is null.
        holder.setText(R.id.actual_mileage_text, item?.mileage ?: "0Km")
        holder.setText(R.id.actual_subject_text, item?.companyName)

        setSelectImageResource(ivSelectView, item)//设置image状态 选中or未选中

        //侧面按钮点击  多选
        ivSelectView.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                item?.let {
                    // The choice uses isSelect as read at tap time, and removal matches the item
                    // through the list's equality check.
                    if (item.isSelect) {
                        selectItems?.remove(item)
                    } else {
                        selectItems?.add(item)
                    }

                    // Sends true when the list is null or non-empty; removing the last remaining
                    // item leaves size 0 and sends false.
                    listener?.apply { onSelectChange(selectItems == null || selectItems!!.size != 0) }
                    listener?.onAdapterItemSelectClick(item.id)
                }
            }
        })

        //实际拜访项item点击
        holder.getView<View>(R.id.content_ll).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                listener?.onAdapterItemClick(v, holder.layoutPosition, item)
            }
        })
    }


    /**
     * 设置selectView状态
     */
    private fun setSelectImageResource(ivSelectView: ImageView, item: FollowVisitTrackItem.Bean?) {
        // The box is always made visible, and a null item shows the unselected image.
        ivSelectView.visibility = View.VISIBLE
        if (item != null && item.isSelect) {
            ivSelectView.setImageResource(R.mipmap.crm_selection_box_select)
        } else {
            ivSelectView.setImageResource(R.mipmap.crm_selection_box_default)
        }
    }
}
