/*
 * Shows the fields of a business card detail as read-only rows, picking the layout by item type:
 * plain text (1), an image grid (10) or a yes/no switch (13). Image rows build a nested adapter
 * whose cells open a preview through the fragment passed in, which is why the adapter keeps that
 * fragment.
 */
package com.telneria.xxf.mainTab.mine.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draredex.baselibrary.UIUtils
import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.base.CRMBaseFragment
import com.telneria.xxf.mainTab.mine.subCardcase.entry.PhonekookDetails
import com.telneria.xxf.utils.CRMImageLoadUtils
import com.telneria.xxf.utils.PictureSelectorUtils
import com.telneria.xxf.utils.fixContentDex
import com.telneria.xxf.views.SlideButton
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * 名片夹详情
 */
class CardCaseDetailAdapter(var mCRMBaseFragment: CRMBaseFragment) : BaseMultiItemQuickAdapter<PhonekookDetails.BizCardFieldValueDTOListBean, MultiBaseViewHolder>(null) {


    init {
        addItemType(1, R.layout.crm_adapter_cardcase_content_sub_item)
        addItemType(10, R.layout.crm_adapter_cardcase_image_list_item)
        addItemType(13, R.layout.crm_adapter_cardcase_boolean_list_item)
    }

    override fun convert(helper: MultiBaseViewHolder, item: PhonekookDetails.BizCardFieldValueDTOListBean) {
        when (helper.itemViewType) {
            1 -> {
                helper.setText(R.id.tv_tip, item.tempName + "： ")
                helper.setText(R.id.tv_value, item.fieldValue.fixContentDex())
            }
            // For image fields, fieldValue holds comma-separated image paths. The grid is used
            // only when that string is non-empty.
            10 -> {
                helper.setText(R.id.tv_tip, item.tempName + "：")
                helper.setTextColor(R.id.tv_tip, UIUtils.getColor("#ff878e90"))
                helper.setGone(R.id.upload_recyclerview, item.fieldValue?.isNotEmpty() ?: false)
                if (item.fieldValue?.isNotEmpty() ?: false) {
                    val uploadedRecyclerview = helper.getView<RecyclerView>(R.id.upload_recyclerview)
                    // A new grid and nested adapter are made on each bind with images, so a
                    // recycled row gets fresh contents. Four cells fit per row, e.g. 6 paths fill
                    // one row and two cells of the next.
                    uploadedRecyclerview.layoutManager = GridLayoutManager(uploadedRecyclerview.context, 4)
                    val commonQuickAdapterUploadfile: BaseQuickAdapter<String, MultiBaseViewHolder> = object : BaseQuickAdapter<String, MultiBaseViewHolder>(R.layout.crm_adapter_schedule_upload_item) {
                        override fun convert(baseViewHolder: MultiBaseViewHolder, path: String) {
                            CRMImageLoadUtils.getRectangleImage(uploadedRecyclerview.context, path, baseViewHolder.getView(R.id.iv_uplode))
                            // The delete icon is hidden because this detail view only displays
                            // images.
                            baseViewHolder.setVisible(R.id.iv_delete, false)
                        }
                    }
                    uploadedRecyclerview.adapter = commonQuickAdapterUploadfile
                    // split keeps empty pieces, so "a.jpg,,b.jpg" yields three entries, one of
                    // them an empty path.
                    commonQuickAdapterUploadfile.addData(item.fieldValue.split(","))
                    commonQuickAdapterUploadfile.setOnItemClickListener { _, _, position ->
                        PictureSelectorUtils.openExternalUrlPreview(mCRMBaseFragment, position, commonQuickAdapterUploadfile.data as ArrayList<String>)
                    }
                }
                helper.setVisible(R.id.upload_line,false)
            }
            13 -> {
                helper.setText(R.id.tv_tip, item.tempName + "： ")
                var sb_select = helper.getView<SlideButton>(R.id.sb_select)
                sb_select.setBigCircle()
                // The switch is made non-interactive, so it only reflects the stored value.
                sb_select.setClickable(false)
                sb_select.setEnabled(false)
                // With no value, the text view is shown instead of the switch.
                if (item.fieldValue.isNullOrEmpty()) {
                    helper.setText(R.id.tv_value, item.fieldValue.fixContentDex())
                    helper.setVisible(R.id.tv_value, true)
                    sb_select.visibility = View.GONE
                } else {
                    helper.setVisible(R.id.tv_value, false)
                    sb_select.visibility = View.VISIBLE
                    // The switch is checked only when the value is exactly 是. Any other non-empty
                    // text shows it off.
                    sb_select.isChecked = "是" == item.fieldValue
                }
            }


        }
    }


}
