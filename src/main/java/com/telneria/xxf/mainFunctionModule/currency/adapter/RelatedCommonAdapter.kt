/*
 * Binds RelatedCommonItem rows in a multi-type list, choosing a layout from each item's type and
 * filling it from whichever nested record the item carries: contact, customer, partner, invoicing
 * entity or business opportunity. The type-to-layout table is registered once in init, and convert
 * then branches on the holder's view type. Checkbox, call and row clicks go to the optional
 * listener with the holder's current position and an id string. Checkbox clicks also write the new
 * state back into the item, so a later rebind shows it. Business-opportunity rows are drawn by a
 * custom view that reads the adapter-wide isSelectItem flag.
 */
package com.telneria.xxf.mainFunctionModule.currency.adapter

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import com.draredex.baselibrary.UIUtils
import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.AppBusinessListSearchItem
import com.telneria.xxf.mainFunctionModule.currency.entry.RelatedCommonItem
import com.telneria.xxf.mainFunctionModule.currency.listener.OnRelatedCommonListener
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.view.CrmAdapterBusinessOpportunityItemView
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterBusinessOpportunityItemViewListener
import com.telneria.xxf.views.EasyUserAvatarView
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * description: 关联通用 adapter
 */
class RelatedCommonAdapter(property: OnRelatedCommonListener?) :
    BaseMultiItemQuickAdapter<RelatedCommonItem, MultiBaseViewHolder>(null) {

    /**
     * Nullable listener: every callback goes through ?., so with no listener, clicks only update
     * item.isSelect.
     */
    val mListener: OnRelatedCommonListener? = property

    /**
     * Read only by the type 6 branch and changed only through setIsSelectItem; starts false.
     */
    private var isSelectItem = false

    // item types: 1/5 contacts, 2 customer, 3 partner, 4 invoicing entity, 6 business opportunity
    init {
        // Types 1 and 5 share the contacts layout, and types 3 and 4 share the partner layout, so
        // the branches for each pair must look up the same view ids.
        addItemType(1, R.layout.crm_adapter_related_contacts)
        addItemType(2, R.layout.crm_adapter_related_customer)
        addItemType(3, R.layout.crm_adapter_related_partner)
        addItemType(4, R.layout.crm_adapter_related_partner)
        addItemType(5, R.layout.crm_adapter_related_contacts)
        addItemType(6,
            R.layout.crm_adapter_business_opportunity_related_common)
    }


    override fun convert(holder: MultiBaseViewHolder, item: RelatedCommonItem) {

        // A view type outside 1 to 6 matches no branch, and its row is left unbound.
        when (holder.itemViewType) {

            1 -> {

                // Visibility and checked state are set on every bind because holders are reused,
                // and a recycled checkbox would otherwise keep the previous row's state.
                holder.getView<CheckBox>(R.id.cb_select).visibility = if (item.isEdit) View.VISIBLE else View.GONE

                // The label is hidden first and shown again only for a primary person, so a reused
                // row does not keep an earlier decision-maker tag.
                holder.getView<TextView>(R.id.tv_type).visibility = View.GONE

                holder.getView<CheckBox>(R.id.cb_select).isChecked = item.isSelect

                val appApiContactGetListByPageItem = item.appApiContactGetListByPageItem;

                // Everything below, including all three click handlers, is bound only when contact
                // data is present.
                if (null != appApiContactGetListByPageItem) {

                    // contactSex is preferred, then sex, then an empty string; for example,
                    // contactSex "" and sex "1" give "1".
                    val sexString = if (!TextUtils.isEmpty(appApiContactGetListByPageItem.contactSex)) appApiContactGetListByPageItem.contactSex else if (!TextUtils.isEmpty(appApiContactGetListByPageItem.sex)) appApiContactGetListByPageItem.sex else ""

                    holder.getView<EasyUserAvatarView>(R.id.mUserAvatar).setUserData(mContext, appApiContactGetListByPageItem.head, appApiContactGetListByPageItem.contactName, sexString)

                    holder.setText(R.id.tv_name, CRMDataUtils.transformationNullOrEmpty(appApiContactGetListByPageItem.contactName))

                    // Kotlin == compares by value and is false for a null primaryPerson, so only
                    // an exact match shows the tag.
                    if (appApiContactGetListByPageItem.primaryPerson == "是") {
                        holder.getView<TextView>(R.id.tv_type).visibility = View.VISIBLE
                        holder.setText(R.id.tv_type, R.string.crm_name_decision_maker)

                        holder.setTextColor(R.id.tv_type, UIUtils.getColor(R.color.crm_color_fffa944a))

                    }

                    holder.setText(R.id.tv_phone, mContext.getString(R.string.crm_name_phone_colon, CRMDataUtils.transformationNullOrEmpty(appApiContactGetListByPageItem.phoneNum)))

                    holder.setText(R.id.tv_position, mContext.getString(R.string.crm_name_position_colon, CRMDataUtils.transformationNullOrEmpty(appApiContactGetListByPageItem.positionName)))

                    // Both numbers are passed, each turned from null into "".
                    holder.getView<View>(R.id.iv_call).setOnClickListener {
                        mListener?.onPhoneClick(holder.layoutPosition, appApiContactGetListByPageItem.phoneNum
                            ?: "", appApiContactGetListByPageItem.cellPhoneNum ?: "")
                    }

                    holder.getView<CheckBox>(R.id.cb_select).setOnClickListener {

                        // By the time the click listener runs, the box has already toggled, so
                        // isChecked holds the new state.
                        val isSelect = (it as CheckBox).isChecked

                        item.isSelect = isSelect

                        // A null id is sent as "0" here, while the other branches send
                        // item.id.toString(), which yields "null".
                        mListener?.onCbSelect(holder.layoutPosition, item.id ?: "0", CRMDataUtils.transformationNullOrEmpty(appApiContactGetListByPageItem.contactName), isSelect)
                    }

                    //点击条目
                    holder.getView<View>(R.id.fl_root).setOnClickListener {

                        // layoutPosition is read when the click happens rather than at bind time,
                        // so it stays current after rows move.
                        mListener?.onItemChildItemClick(holder.layoutPosition, item.id.toString())

                    }
                }
            }

            // Unlike the contact branches, this one never hides tv_type, so the level text is
            // always shown.
            2 -> {

                holder.getView<CheckBox>(R.id.cb_select).visibility = if (item.isEdit) View.VISIBLE else View.GONE

                holder.getView<CheckBox>(R.id.cb_select).isChecked = item.isSelect

                val customerListDataItem = item.customerListDataItem;

                if (null != customerListDataItem) {

                    holder.setText(R.id.tv_title, CRMDataUtils.transformationNullOrEmpty(customerListDataItem.customerName))

                    holder.setText(R.id.tv_type, CRMDataUtils.transformationNullOrEmpty(customerListDataItem.customerLevel))

                    // Shows phoneNum when it is non-empty, otherwise customerMobile passed through
                    // transformationNullOrEmpty; the address line below uses the same fallback
                    // from detailAddress to address.
                    holder.setText(R.id.tv_phone,if (!TextUtils.isEmpty(customerListDataItem.phoneNum)) customerListDataItem.phoneNum else CRMDataUtils.transformationNullOrEmpty(customerListDataItem.customerMobile))

                    holder.setText(R.id.tv_address, if (!TextUtils.isEmpty(customerListDataItem.detailAddress)) customerListDataItem.detailAddress else CRMDataUtils.transformationNullOrEmpty(customerListDataItem.address))

                    holder.getView<CheckBox>(R.id.cb_select).setOnClickListener {
                        val isSelect = (it as CheckBox).isChecked

                        item.isSelect = isSelect

                        mListener?.onCbSelect(holder.layoutPosition, item.id.toString(), CRMDataUtils.transformationNullOrEmpty(customerListDataItem.customerName), isSelect)
                    }

                    //点击条目
                    holder.getView<View>(R.id.fl_root).setOnClickListener {
                        mListener?.onItemChildItemClick(holder.layoutPosition, item.id.toString())
                    }
                }

            }

            3 -> {

                holder.getView<CheckBox>(R.id.cb_select).visibility = if (item.isEdit) View.VISIBLE else View.GONE

                holder.getView<CheckBox>(R.id.cb_select).isChecked = item.isSelect

                val appContactGetObjListItem = item.appContactGetObjListItem;

                if (null != appContactGetObjListItem) {

                    // Type 3 items are read from appContactGetObjListItem, not from the partner
                    // fields used elsewhere.
                    holder.setText(R.id.tv_title, CRMDataUtils.transformationNullOrEmpty(appContactGetObjListItem.name))

                    // Joins type and grade as "type  |  grade", with each part passed through
                    // transformationNullOrEmpty on its own.
                    holder.setText(R.id.tv_type, "${CRMDataUtils.transformationNullOrEmpty(appContactGetObjListItem.type)}  |  ${CRMDataUtils.transformationNullOrEmpty(appContactGetObjListItem.grade)}")

                    holder.getView<CheckBox>(R.id.cb_select).setOnClickListener {
                        val isSelect = (it as CheckBox).isChecked

                        item.isSelect = isSelect
                        mListener?.onCbSelect(holder.layoutPosition, item.id.toString(), CRMDataUtils.transformationNullOrEmpty(appContactGetObjListItem.name), isSelect)
                    }

                    //点击条目
                    holder.getView<View>(R.id.fl_root).setOnClickListener {

                        mListener?.onItemChildItemClick(holder.layoutPosition, item.id.toString())

                    }
                }
            }

            4 -> {

                holder.getView<CheckBox>(R.id.cb_select).visibility = if (item.isEdit) View.VISIBLE else View.GONE

                holder.getView<CheckBox>(R.id.cb_select).isChecked = item.isSelect

                // Type 4 reuses the partner layout, so the subject goes into tv_title and the
                // taxpayer line into tv_type.
                val invoicingEntityDataItem = item.invoicingEntityItem

                if (null != invoicingEntityDataItem) {

                    holder.setText(R.id.tv_title, CRMDataUtils.transformationNullOrEmpty(invoicingEntityDataItem.invoicingSubject))

                    // A fixed prefix is put before the taxpayer id.
                    holder.setText(R.id.tv_type, "纳税人识别号：${CRMDataUtils.transformationNullOrEmpty(invoicingEntityDataItem.taxpayerId)}")

                    holder.getView<CheckBox>(R.id.cb_select).setOnClickListener {
                        val isSelect = (it as CheckBox).isChecked

                        item.isSelect = isSelect
                        mListener?.onCbSelect(holder.layoutPosition, item.id.toString(), CRMDataUtils.transformationNullOrEmpty(invoicingEntityDataItem.invoicingSubject), isSelect)
                    }

                    //点击条目
                    holder.getView<View>(R.id.fl_root).setOnClickListener {
                        // Row clicks report the invoicing entity's own id, while the checkbox
                        // above reports item.id.
                        mListener?.onItemChildItemClick(holder.layoutPosition, invoicingEntityDataItem.id.toString())
                    }
                }

            }

            // Binds exactly as type 1 does, including the "0" fallback for a null id on checkbox
            // clicks.
            5 -> {
                holder.getView<CheckBox>(R.id.cb_select).visibility = if (item.isEdit) View.VISIBLE else View.GONE

                holder.getView<TextView>(R.id.tv_type).visibility = View.GONE

                holder.getView<CheckBox>(R.id.cb_select).isChecked = item.isSelect

                val appApiContactGetListByPageItem = item.appApiContactGetListByPageItem;

                if (null != appApiContactGetListByPageItem) {

                    val sexString = if (!TextUtils.isEmpty(appApiContactGetListByPageItem.contactSex)) appApiContactGetListByPageItem.contactSex else if (!TextUtils.isEmpty(appApiContactGetListByPageItem.sex)) appApiContactGetListByPageItem.sex else ""

                    holder.getView<EasyUserAvatarView>(R.id.mUserAvatar).setUserData(mContext, appApiContactGetListByPageItem.head, appApiContactGetListByPageItem.contactName, sexString)

                    holder.setText(R.id.tv_name, CRMDataUtils.transformationNullOrEmpty(appApiContactGetListByPageItem.contactName))

                    if (appApiContactGetListByPageItem.primaryPerson == "是") {
                        holder.getView<TextView>(R.id.tv_type).visibility = View.VISIBLE
                        holder.setText(R.id.tv_type, R.string.crm_name_decision_maker)

                        holder.setTextColor(R.id.tv_type, UIUtils.getColor(R.color.crm_color_fffa944a))
                    }

                    holder.setText(R.id.tv_phone, mContext.getString(R.string.crm_name_phone_colon, CRMDataUtils.transformationNullOrEmpty(appApiContactGetListByPageItem.phoneNum)))

                    holder.setText(R.id.tv_position, mContext.getString(R.string.crm_name_position_colon, CRMDataUtils.transformationNullOrEmpty(appApiContactGetListByPageItem.positionName)))

                    holder.getView<View>(R.id.iv_call).setOnClickListener {
                        mListener?.onPhoneClick(holder.layoutPosition, appApiContactGetListByPageItem.phoneNum
                            ?: "", appApiContactGetListByPageItem.cellPhoneNum ?: "")
                    }

                    holder.getView<CheckBox>(R.id.cb_select).setOnClickListener {

                        val isSelect = (it as CheckBox).isChecked

                        item.isSelect = isSelect

                        mListener?.onCbSelect(holder.layoutPosition, item.id ?: "0", CRMDataUtils.transformationNullOrEmpty(appApiContactGetListByPageItem.contactName), isSelect)
                    }

                    //点击条目
                    holder.getView<View>(R.id.fl_root).setOnClickListener {

                        mListener?.onItemChildItemClick(holder.layoutPosition, item.id.toString())

                    }
                }
            }

            6 -> {
                // Position and isSelectItem are passed as they are at bind time, and the business
                // record is passed through without a null check. Row clicks report
                // bean?.id.toString(), which is "null" when the bean or its id is missing, and the
                // listener is given the holder's position, not the position argument.
                holder.getView<CrmAdapterBusinessOpportunityItemView>(R.id.cb_root).setData(holder.layoutPosition, isSelectItem, item.appBusinessListSearchItem, object : OnCrmAdapterBusinessOpportunityItemViewListener {
                    override fun onAdapterItemClick(position: Int?, bean: AppBusinessListSearchItem.Bean.RecordsBean?) {
                        //点击条目
                        mListener?.onItemChildItemClick(holder.layoutPosition, bean?.id.toString())
                    }
                })


            }

        }

    }

    /**
     * Only rows bound after this call see the new value, because the flag is read in convert.
     */
    fun setIsSelectItem(b: Boolean) {
        isSelectItem = b
    }

}
