/*
 * Renders a department view of the address book as one mixed list of department rows, user-section
 * titles and person rows. The row type decides which bean class the item is cast to. Type 1 and 2
 * items must therefore be DepartListBean and type 3 items UserListBean, or binding throws
 * ClassCastException. The base class is given null as its initial data.
 */
package com.telneria.xxf.mainTab.mine.adapter

import android.view.View
import android.widget.ImageView
import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.platform.adapter.base.entity.MultiItemEntity
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.AddressBookDepartData
import com.telneria.xxf.utils.CRMImageLoadUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * 通讯录部门Adapter
 */

class AddressBookDepartAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, MultiBaseViewHolder>(null) {

    init {
        addItemType(1, R.layout.crm_adapter_address_book_depart_list_item)
        addItemType(2, R.layout.crm_adapter_address_book_depart_user_title_item)
        addItemType(3, R.layout.crm_adapter_address_book_content_item)
    }

    override fun convert(holder: MultiBaseViewHolder, departItem: MultiItemEntity) {
        when (holder.itemViewType) {
            1 -> {
                var bean = departItem as AddressBookDepartData.DepartListBean
                holder.setText(R.id.tv_depart_name, bean.departName)
                // The count is wrapped in full-width parentheses, e.g. userSum 5 shows "（5）".
                holder.setText(R.id.tv_depart_in_num, "（${bean.userSum}）")
                // With zero members the arrow is hidden and the row disabled, so an empty
                // department cannot be opened. Both are set on every bind, so a recycled row does
                // not keep its previous state.
                holder.setVisible(R.id.iv_item_arrow, bean.userSum > 0)
                holder.getView<View>(R.id.rly_depart_list_parent).isEnabled = bean.userSum > 0

                holder.addOnClickListener(R.id.rly_depart_list_parent)
            }
            2 -> {
                // Section titles use the same bean as department rows but show only
                // identifyingName.
                var bean = departItem as AddressBookDepartData.DepartListBean
                holder.setText(R.id.tv_book_title, bean.identifyingName)
            }
            3 -> {
                var user = departItem as AddressBookDepartData.UserListBean
                CRMImageLoadUtils.getCircleImage(
                    holder.getView<ImageView>(R.id.iv_book_head).context,
                    holder.getView(R.id.iv_book_head),
                    user.avatar
                )
                holder.setText(R.id.tv_book_name, user.userName)
                holder.setText(R.id.tv_book_department, user.departmentName)
                holder.addOnClickListener(R.id.rlly_book_parent)
                holder.addOnClickListener(R.id.iv_book_phone)
            }
        }
    }


}
