/*
 * Lists contacts and forwards row taps and phone-icon taps to an OnContactsSortAdapterListener,
 * with an optional selection mode. setIsSelectItem toggles the mode and rebinds every row. In
 * selection mode, convert shows the checkbox and wires a plain click listener that flips the
 * bean's select flag before notifying the listener. Outside it, OnMultiClickListener handles the
 * tap. The selected state is stored on each bean, so it persists across rebinds.
 */
package com.telneria.xxf.mainFunctionModule.contacts.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.contacts.entry.AppApiContactGetListByPageItem
import com.telneria.xxf.mainFunctionModule.contacts.listener.OnContactsSortAdapterListener
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class ContactsSortAdapter( var listener: OnContactsSortAdapterListener? = null) : BaseQuickAdapter<AppApiContactGetListByPageItem.Bean, MultiBaseViewHolder>(R.layout.crm_adapter_contacts) {
    // 是否处于选择模式
    private var isSelectItem = false

    override fun convert(holder: MultiBaseViewHolder, item: AppApiContactGetListByPageItem.Bean) {

        val ivSelect: ImageView = holder.getView(R.id.iv_select)
        // The icon starts hidden so a recycled view from selection mode doesn't keep showing it.
        // setSelectImageResource reveals it only while selection mode is on.
        ivSelect.visibility = View.GONE

        holder.setText(R.id.tv_book_name, CRMDataUtils.transformationNullOrEmpty(item.name))
        holder.setText(R.id.tv_book_department, "${if(!TextUtils.isEmpty(item.objStr)) "${item.objStr} | " else ""}${CRMDataUtils.transformationNullOrEmpty(item.position)}")

        setSelectImageResource(ivSelect, item)

        // The mode is read at bind time, so rows bound before a mode change keep their old
        // listener until setIsSelectItem rebinds them.
        if (isSelectItem) {

            holder.setOnClickListener(R.id.cl_root,object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Rows with isNotEdit "1" are locked, so the tap still reaches the listener
                    // but their select flag stays unchanged.
                    if (isSelectItem && item.isNotEdit != "1") {
                        item.setSelect(!item.isSelect())

                        setSelectImageResource(ivSelect, item)

                    }

                    // layoutPosition is read at tap time rather than bind time, and the listener
                    // fires for locked rows as well.
                    listener?.onAdapterItemClick(view,holder.layoutPosition, item)
                }
            })

        }else {
            holder.setOnClickListener(
                R.id.cl_root,
                object : OnMultiClickListener() {
                    override fun onMultiClick(view: View?) {
                        if (view != null) {
                            listener?.onAdapterItemClick(view,holder.layoutPosition, item)
                        }
                    }
                })
        }

        holder.setOnClickListener(
            R.id.iv_book_phone,
            object : OnMultiClickListener() {
                override fun onMultiClick(view: View?) {
                    if (view != null) {
                        val phoneNumber = item.phoneNumber
                        val callPhoneNumber = item.callPhoneNumber
                        // The string templates always pass non-null strings, so a null phoneNumber
                        // or callPhoneNumber arrives as the literal text "null".
                        listener?.onAdapterItemBookPhoneClick(view,holder.layoutPosition, item, "$phoneNumber", "$callPhoneNumber")
                    }
                }
            })
    }

    /**
     * Icon priority is the disabled icon for isNotEdit "1", then the selected box, then the
     * default box. Outside selection mode this does nothing, leaving the view hidden as convert
     * set it.
     */
    private fun setSelectImageResource(ivSelectView: ImageView ,item : AppApiContactGetListByPageItem.Bean) {
        if (isSelectItem) {
            ivSelectView.visibility = View.VISIBLE
            var icon = R.mipmap.crm_selection_box_default
            if (item.isNotEdit == "1") {
                icon = R.mipmap.ic_disable
            }else if (item.isSelect()) {
                icon = R.mipmap.crm_selection_box_select
            }
            ivSelectView.setImageResource(icon)
        }
    }

    /**
     * notifyDataSetChanged rebinds all rows so their icons and click listeners match the new mode.
     */
    fun setIsSelectItem(isSelectItem: Boolean) {
        this.isSelectItem = isSelectItem
        notifyDataSetChanged()
    }
}
