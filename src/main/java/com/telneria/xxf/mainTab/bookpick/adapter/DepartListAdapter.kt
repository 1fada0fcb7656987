/*
 * Binds a mixed pick list of departments, virtual departments and users, choosing each layout from
 * the item's view type registered in init. Selection state lives in each item's isChoosed flag, so
 * every bind restores the checkbox from the data, and each tap flips the flag, redraws the box and
 * reports the item through mOnDepartPickClickListener. Whether department rows show checkboxes is
 * read from BookPickFragment.mIsSingleChoice at bind time.
 */
package com.telneria.xxf.mainTab.bookpick.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView

import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.platform.adapter.base.entity.MultiItemEntity
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.bookpick.BookPickFragment
import com.telneria.xxf.mainTab.bookpick.entry.DepartListData
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.AddressBookDepartData
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.telneria.xxf.utils.CRMImageLoadUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class DepartListAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, MultiBaseViewHolder>(null) {
    var mOnDepartPickClickListener: OnDepartPickClickListener? = null

    /**
     * Casts departItem according to the view type, so an item whose class does not match its type
     * fails with ClassCastException; any other type binds nothing.
     */
    override fun convert(holder: MultiBaseViewHolder, departItem: MultiItemEntity) {
        when (holder.itemViewType) {
            1 -> {
                val item = departItem as DepartListData

                holder.setText(R.id.tv_depart_name, item.departmentName)
                holder.setText(R.id.tv_depart_in_num, "（" + item.userNum + "）")

                // In single-choice mode the checkbox container is hidden and no tap listener is
                // attached, leaving the row click as the only action.
                holder.setGone(R.id.flly_cb_parent, !BookPickFragment.mIsSingleChoice)
                if (!BookPickFragment.mIsSingleChoice) {
                    val checkBox: CheckBox = holder.getView(R.id.cb_item)
                    checkBox.isChecked = item.isChoosed
                    // Flips the item's flag first and then copies it to the box, so the flag stays
                    // the single source of truth when the row is rebound.
                    holder.getView<View>(R.id.flly_cb_parent).setOnClickListener {
                        item.isChoosed = !item.isChoosed
                        checkBox.isChecked = item.isChoosed
                        if (mOnDepartPickClickListener != null) {
                            mOnDepartPickClickListener!!.onDepartDealClick(item)
                        }
                    }
                }

                // A department with nothing inside is shown without an arrow and disabled, so row
                // clicks only reach the adapter for departments that can be opened.
                holder.setVisible(R.id.iv_item_arrow, getEnableClick(item))
                val departItemView = holder.getView<View>(R.id.rly_depart_list_parent)
                departItemView.isEnabled = getEnableClick(item)
                // Reported through the adapter's child-click mechanism rather than
                // mOnDepartPickClickListener.
                holder.addOnClickListener(R.id.rly_depart_list_parent)
            }

            2 -> {
                val departItem1 = departItem as AddressBookDepartData.DepartListBean
                holder.setText(R.id.tv_depart_name, departItem1.identifyingName)
                holder.setGone(R.id.flly_cb_parent, !BookPickFragment.mIsSingleChoice)
                if (!BookPickFragment.mIsSingleChoice) {
                    val checkBox: CheckBox = holder.getView(R.id.cb_item)
                    checkBox.isChecked = departItem1.isChoosed
                    holder.getView<View>(R.id.flly_cb_parent).setOnClickListener {
                        departItem1.isChoosed = !departItem1.isChoosed
                        checkBox.isChecked = departItem1.isChoosed
                        if (mOnDepartPickClickListener != null) {
                            mOnDepartPickClickListener!!.onUserVirtualDepartDealClick(departItem1)
                        }
                    }
                }
            }

            3 -> {
                val departItem3 = departItem as BookCollectItem
                val headView = holder.getView<ImageView>(R.id.iv_book_head)
                CRMImageLoadUtils.getCircleImage(headView.context, headView, departItem3.avatar)
                holder.setText(R.id.tv_book_name, departItem3.userName)
                holder.setText(R.id.tv_book_department, departItem3.departmentName)

                // Users always show the checkbox whatever mIsSingleChoice says, and a tap anywhere
                // on the row toggles it.
                val checkBox: CheckBox = holder.getView(R.id.cb_item)
                checkBox.isChecked = departItem3.isChoosed
                holder.getView<View>(R.id.rlly_book_parent).setOnClickListener {
                    departItem3.isChoosed = !departItem3.isChoosed
                    checkBox.isChecked = departItem3.isChoosed
                    if (mOnDepartPickClickListener != null) {
                        mOnDepartPickClickListener!!.onUserDealClick(departItem3)
                    }
                }
            }
        }
    }


    /**
     * True when the department has users or a non-empty departList, since && binds tighter than
     * ||. Example: userNum 0 with departList null or empty gives false, while userNum 0 with two
     * sub-departments gives true.
     */
    private fun getEnableClick(departListBean: DepartListData): Boolean {
        return departListBean.userNum > 0 || departListBean.departList != null && departListBean.departList.size != 0
    }


    /**
     * Each callback fires after the item's isChoosed has already been flipped, so the receiver
     * reads the new state.
     */
    interface OnDepartPickClickListener {
        fun onDepartDealClick(departItem: DepartListData)

        fun onUserDealClick(addressBookItem: BookCollectItem)

        fun onUserVirtualDepartDealClick(departItem: AddressBookDepartData.DepartListBean)
    }

    /**
     * Maps view types 1, 2 and 3 to their layouts; the when branches in convert rely on these same
     * numbers.
     */
    init {
        addItemType(1, R.layout.crm_adapter_book_depart_pick_item)
        addItemType(2, R.layout.crm_adapter_address_book_depart_user_item)
        addItemType(3, R.layout.crm_adapter_book_pick_content_item)
    }
}
