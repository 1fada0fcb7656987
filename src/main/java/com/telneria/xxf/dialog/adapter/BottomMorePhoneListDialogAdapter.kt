/*
 * Renders one row per phone entry in a bottom dialog, showing the number, an optional name and up
 * to two action icons. The row's `start` value picks which icons appear, and taps on them go to an
 * optional listener as send-message or call requests. Every view's visibility is reset on each
 * bind, so a reused row never keeps the state of the row it showed before.
 */
package com.telneria.xxf.dialog.adapter

import android.view.View
import android.widget.TextView

import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.dialog.entry.BottomMorePhoneListDialogItem
import com.telneria.xxf.dialog.listener.OnBottomMorePhoneListDialogAdapterListener
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class BottomMorePhoneListDialogAdapter(var listener: OnBottomMorePhoneListDialogAdapterListener? = null) :
    BaseQuickAdapter<BottomMorePhoneListDialogItem, MultiBaseViewHolder>(R.layout.crm_dialog_adapter_bottom_more_phone_list) {

    override fun convert(holder: MultiBaseViewHolder, item: BottomMorePhoneListDialogItem) {
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val ivEmail = holder.getView<View>(R.id.iv_email)
        val ivPhone = holder.getView<View>(R.id.iv_phone)
        // Hide all three views first because holders are reused, and only the branches below turn
        // them back on.
        tvName.visibility = View.GONE
        ivEmail.visibility = View.GONE
        ivPhone.visibility = View.GONE
        val number = item.number
        holder.setText(R.id.tv_number, CRMDataUtils.transformationNullOrEmpty(number))
        // A blank name, for example whitespace only, leaves the name view hidden instead of
        // showing empty text.
        if (!item.name.isNullOrBlank()) {
            tvName.visibility = View.VISIBLE
            tvName.text = CRMDataUtils.transformationNullOrEmpty(item.name)
        }
        // "0" shows only the call icon, "1" shows both icons, and any other value, including null,
        // leaves both hidden.
        when (item.start) {
            "0" -> {
                ivPhone.visibility = View.VISIBLE

            }
            "1" -> {
                ivEmail.visibility = View.VISIBLE
                ivPhone.visibility = View.VISIBLE

            }
        }

        ivEmail.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // The raw `item.number` is passed, not the text shown in `tv_number`. The listener
                // is read when the tap happens, so one assigned after binding still receives it.
                listener?.onItemSendMessageClick(number)
            }
        })

        ivPhone.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
               listener?.onItemCallPhoneClick(number)
            }
        })

    }

}
