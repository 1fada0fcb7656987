/*
 * Binds each punch-in record row: avatar, creation time and a formatted address. Rows whose status
 * is "1" show an about-to-be-cleared icon and label. The follow-up button, delete icon and avatar
 * are registered as child click targets, so taps on them go to the adapter's item-child click
 * handling instead of being handled here.
 */
package com.telneria.xxf.mainFunctionModule.clock.adapter

import android.view.View
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.clock.entry.PunchInRecordItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.EasyUserAvatarView
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class PunchInRecordAdapter :
    BaseQuickAdapter<PunchInRecordItem, MultiBaseViewHolder>(R.layout.crm_adapter_punch_in_record) {
   override fun convert(holder: MultiBaseViewHolder, item: PunchInRecordItem) {
        // Both markers are hidden first because rows are recycled, so a marker shown for an
        // earlier status "1" record does not carry over to this one.
        holder.getView<View>(R.id.iv_about_to_be_cleared).visibility = View.GONE
        holder.getView<View>(R.id.tv_about_to_be_cleared).visibility = View.GONE
        if (item.status=="1"){
            holder.getView<View>(R.id.iv_about_to_be_cleared).visibility = View.VISIBLE
            holder.getView<View>(R.id.tv_about_to_be_cleared).visibility = View.VISIBLE
        }
        holder.getView<EasyUserAvatarView>(R.id.mUserAvatar)
            .setUserData(mContext, item.imageUrl)
        // A null or empty time string is passed through transformationNullOrEmpty instead of being
        // shown as it is.
        holder.setText(R.id.tv_time,CRMDataUtils.transformationNullOrEmpty(item.createdTimeStr))
        holder.setText(R.id.tv_address,String.format(mContext.getString(R.string.crm_name_address_placeholder),item.address))
        holder.addOnClickListener(R.id.btn_write_a_follow_up)
        holder.addOnClickListener(R.id.iv_delete)
        holder.addOnClickListener(R.id.mUserAvatar)
    }

}
