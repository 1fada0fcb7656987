/*
 * Binds a contact list whose rows are either a letter title (type 1) or a contact entry (type 2),
 * on top of CommonContactsAdapter's header support. Each PhonekookItem carries its own
 * isAddHeaderView flag. A row's header id is the character code of the first character of its
 * firstName, so rows that share that character share one header of type 1.
 */
package com.telneria.xxf.mainTab.mine.adapter

import android.widget.RelativeLayout
import android.widget.TextView

import com.telneria.xxf.R
import com.telneria.xxf.mainTab.base.CommonContactsAdapter
import com.telneria.xxf.mainTab.mine.subCardcase.entry.PhonekookItem
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * 功能描述: 联系人通讯录adapter
 */
class PhonekookAdapter() : CommonContactsAdapter<PhonekookItem>() {
    init {
        addItemType(1, R.layout.crm_adapter_address_book_title_item)
        addItemType(2, R.layout.crm_adapter_phonekook_content_item)
    }

    override fun convert(helper: MultiBaseViewHolder, item: PhonekookItem) {
        when (helper.itemViewType) {
            // The title shows only the first character of firstName, the same character whose code
            // getSaveHeadViewId returns.
            1 -> helper.setText(R.id.tv_book_title, item.firstName.substring(0, 1))
            2 -> {
                var tvName = helper.getView<TextView>(R.id.tv_book_name)
                tvName.text = item?.name
                // The vertical-centre rule is added only when both companyName and position are
                // empty, and it is removed otherwise; the removal is needed because a recycled row
                // keeps the layout params set for its earlier item.
                var rlp = tvName?.getLayoutParams() as RelativeLayout.LayoutParams
                if(item.companyName.isNullOrEmpty()){
                    if(item.position.isNullOrEmpty()){
                        rlp.addRule(RelativeLayout.CENTER_VERTICAL)
                    } else {
                        rlp.removeRule(RelativeLayout.CENTER_VERTICAL)
                    }
                }else{
                    rlp.removeRule(RelativeLayout.CENTER_VERTICAL)
                }

                helper.setText(R.id.tv_book_department, item?.companyName)
                // view_label_space gets true only when both companyName and position are
                // non-empty, and false in every other case.
                if(!item.companyName.isNullOrEmpty()){
                    if(!item.position.isNullOrEmpty()){
                        helper.setGone(R.id.view_label_space,true)
                    } else {
                        helper.setGone(R.id.view_label_space,false)
                    }
                } else {
                    helper.setGone(R.id.view_label_space,false)
                }
                helper.setText(R.id.tv_book_position, item?.position)
                helper.addOnClickListener(R.id.rlly_book_parent)
                helper.addOnClickListener(R.id.iv_book_phone)
                helper.addOnClickListener(R.id.iv_collet_delete)
            }
        }
    }

    override fun isAddHeaderView(position: Int): Boolean {
        return mData[position].isAddHeaderView
    }

    override fun getSaveHeadViewId(adapterPos: Int): Int {
        // Example: a firstName starting with 'B' gives 66.
        return mData[adapterPos].firstName[0].toInt()
    }

    override fun getHeadViewType(adapterPos: Int): Int {
        return 1
    }

}
