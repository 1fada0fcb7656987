/*
 * Renders each subject's duplicate-check result as a card. The title comes from the one check
 * field whose code matches the entry type. Below it, a nested list shows the remaining fields,
 * with searchList passed down to the nested rows. intoType picks the field code that supplies the
 * title, and screenCodeList removes all five title codes from the nested rows so the title is not
 * repeated. Only a card flagged isCurrentSubject shows the arrow and forwards taps to the listener
 * with its position and bean.
 */
package com.telneria.xxf.mainFunctionModule.currency.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.currency.entry.AppSysSubjectCheckSelectCheckListItem
import com.telneria.xxf.mainFunctionModule.currency.listener.OnCrossSubjectDuplicateCheckResultItemListener
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.NoPullRecycleView
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * searchList is handed to every nested content adapter. intoType defaults to 1 and must be 1, 2,
 * 3, 4 or 11 for a title to be found.
 */
class CrossSubjectDuplicateCheckResultItemAdapter(
    var searchList: ArrayList<String>? = null,
    var intoType: Int = 1,
    var listener: OnCrossSubjectDuplicateCheckResultItemListener? = null
) :
    BaseMultiItemQuickAdapter<AppSysSubjectCheckSelectCheckListItem.Bean.SubjectCheckDataListBean, MultiBaseViewHolder>(
        null
    ) {
    init {
        // Only view type 0 is registered, and convert draws nothing for any other type.
        addItemType(0, R.layout.crm_adapter_cross_subject_duplicate_check_result_item)
    }

    override fun convert(
        holder: MultiBaseViewHolder,
        item: AppSysSubjectCheckSelectCheckListItem.Bean.SubjectCheckDataListBean?
    ) {
        when (holder.itemViewType) {
            0 -> {
                // The arrow is hidden first so a recycled card does not keep it from an earlier
                // current-subject bind.
                val ivArrow = holder.getView<View>(R.id.iv_arrow)
                ivArrow.visibility = View.GONE
                holder.setText(
                    R.id.tv_title,
                    CRMDataUtils.transformationNullOrEmpty(screenAllTitle(item?.checkFieldList))
                )

                val recyclerView = holder.getView<NoPullRecycleView>(R.id.rv_content)
                // A new nested adapter is built on each bind, sharing this adapter's searchList
                // reference.
                val crossSubjectDuplicateCheckResultItemContentAdapter = CrossSubjectDuplicateCheckResultItemContentAdapter(searchList)
                recyclerView.layoutManager = LinearLayoutManager(mContext)
                recyclerView.adapter = crossSubjectDuplicateCheckResultItemContentAdapter
                crossSubjectDuplicateCheckResultItemContentAdapter.setNewData(screenCodeList(item?.checkFieldList))

                //判断是否是当前主体
                if (item?.isCurrentSubject == true) {
                    ivArrow.visibility = View.VISIBLE
                    // holder.layoutPosition is read when the tap happens, so it gives the card's
                    // position at that moment rather than at bind time.
                    holder.setOnClickListener(R.id.ll_root) {
                        listener?.onCrossSubjectDuplicateCheckResultItemClick(
                            holder.layoutPosition,
                            item
                        )
                    }
                } else {
                    // Clearing the listener stops a recycled card from still firing the callback
                    // of a current-subject card it showed before.
                    holder.getView<View>(R.id.ll_root).setOnClickListener(null)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Copies the non-null fields except those whose code is one of the five title codes, whatever
     * intoType is; null or empty input yields an empty list. Example: items with codes
     * partner_name, X and a null item give just the X field.
     */
    private fun screenCodeList(mList: ArrayList<AppSysSubjectCheckSelectCheckListItem.Bean.SubjectCheckDataListBean.CheckFieldListBean>?): ArrayList<AppSysSubjectCheckSelectCheckListItem.Bean.SubjectCheckDataListBean.CheckFieldListBean> {

        val arrayList = ArrayList<AppSysSubjectCheckSelectCheckListItem.Bean.SubjectCheckDataListBean.CheckFieldListBean>()
        if (mList.isNullOrEmpty()) {
            return arrayList
        }
        if (mList != null) {
            for (item in mList) {
                if (item != null) {
                    //独立的产品 线索类型除外
                    if ("leadsService54d63467-a04a-429c-8cc9-591615a60d48" == item.fieldCode) {
                        continue
                    }
                    //独立的产品 客户名称除外
                    if ("customer_name_300baac1289a470ca" == item.fieldCode) {
                        continue
                    }
                    //独立的产品 姓名除外
                    if ("contact_5ed066c00b4673743630a9a6" == item.fieldCode) {
                        continue
                    }
                    //合作伙伴 名称除外
                    if ("partner_name" == item.fieldCode) {
                        continue
                    }
                    //商机 商机名称来源除外
                    if ("business_name_code" == item.fieldCode) {
                        continue
                    }
                    arrayList.add(item)
                }
            }
        }
        return arrayList
    }


    /**
     * Scans the fields in order and returns the fieldValue of the first one whose code matches
     * intoType's title code, and that value may itself be null. An empty list, no match or an
     * unlisted intoType returns an empty string. Example: intoType 4 with codes [a, partner_name]
     * returns the second field's value.
     */
    private fun screenAllTitle(list: ArrayList<AppSysSubjectCheckSelectCheckListItem.Bean.SubjectCheckDataListBean.CheckFieldListBean>? = null): String? {
        if (!list.isNullOrEmpty()) {
            for (item in list) {
                when (intoType) {
                    //线索转入
                    1 -> {
                        if ("leadsService54d63467-a04a-429c-8cc9-591615a60d48" == item?.fieldCode) {
                            return item?.fieldValue
                        }
                    }
                    //客户转入
                    2 -> {
                        if ("customer_name_300baac1289a470ca" == item?.fieldCode) {
                            return item?.fieldValue
                        }
                    }
                    //联系人转入
                    3 -> {
                        if ("contact_5ed066c00b4673743630a9a6" == item?.fieldCode) {
                            return item?.fieldValue
                        }
                    }
                    //合作伙伴转入
                    4 -> {
                        if ("partner_name" == item?.fieldCode) {
                            return item?.fieldValue
                        }
                    }
                    //商机转入
                    11 -> {
                        if ("business_name_code" == item?.fieldCode) {
                            return item?.fieldValue
                        }
                    }
                }
            }
        }
        return ""
    }
}
