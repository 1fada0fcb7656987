/*
 * Renders the fields of a team distribution detail as rows chosen by item type. Types 0 to 2 show
 * a label and text. Types 3 and 4 show a label and a grid of images parsed from a comma-separated
 * value. Type 5 shows a jump link whose tap goes to the child-click callback. The fragment passed
 * in is used only to open the image preview, and each image row builds a fresh inner adapter on
 * every bind.
 */
package com.telneria.xxf.mainTab.team.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils
import com.telneria.xxf.mainTab.team.entry.TeamDistributionDetailData
import com.telneria.xxf.utils.CRMImageLoadUtils
import com.telneria.xxf.utils.PictureSelectorUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class TeamDistributionDetailAdapter(var mFragment: Fragment) : BaseMultiItemQuickAdapter<TeamDistributionDetailData, MultiBaseViewHolder>(null) {

    init {
        // 0-2: text items, 3-4: image items, 5: jump item
        addItemType(0, R.layout.crm_adapter_team_detail_text_item)
        addItemType(1, R.layout.crm_adapter_team_detail_text_item)
        addItemType(2, R.layout.crm_adapter_team_detail_text_item)
        addItemType(3, R.layout.crm_adapter_team_detail_images_item)
        addItemType(4, R.layout.crm_adapter_team_detail_images_item)
        addItemType(5, R.layout.crm_adapter_team_detail_jump_item)
    }

    companion object {
        /**
         * This caps the number of grid columns; with more images, the grid wraps onto extra rows.
         */
        val MaxShowImagesNum = 3
    }

    override fun convert(helper: MultiBaseViewHolder, itemData: TeamDistributionDetailData) {
        when (helper.itemViewType) {
            0, 1, 2 -> {
                helper.setText(R.id.tv_detail_tip, itemData.fieldName)
                helper.setText(R.id.tv_detail_content, itemData.fieldValue)
                val tvContext = helper.getView<TextView>(R.id.tv_detail_content)
                // Non-empty text is re-rendered by CRMViewEditUtils on top of the plain setText
                // above. An empty or null value blanks the view, which also wipes text left over
                // from a recycled row.
                if (!itemData.fieldValue.isNullOrEmpty()) {
                    CRMViewEditUtils.setInspectCommentSepListEmojiTexts(tvContext, itemData.fieldValue, tvContext.context)
                } else {
                    tvContext.text = ""
                }
            }

            3, 4 -> {
                try {
                    helper.setText(R.id.tv_detail_tip, itemData.fieldName)
                    // A null or empty value is written back to the item as an empty string, so the
                    // split below always has a string to work on.
                    if (itemData.fieldValue.isNullOrEmpty()) {
                        itemData.fieldValue = ""
                    }
                    val imgUrlList = itemData.fieldValue.split(",")
                    val recyclerView = helper.getView<RecyclerView>(R.id.images_recyclerview)
                    // The column count is the image count capped at MaxShowImagesNum. For example,
                    // "a,b,c,d" splits into 4 URLs and gives 3 columns, while an empty value
                    // splits into one empty string and gives 1 column.
                    recyclerView.layoutManager = GridLayoutManager(recyclerView.context, Math.min(imgUrlList.size, MaxShowImagesNum))
                    var picQuickAdapter = object : BaseQuickAdapter<String, MultiBaseViewHolder>(R.layout.crm_adapter_team_upload_item) {
                        override fun convert(baseViewHolder: MultiBaseViewHolder, path: String) {
                            val imageView = baseViewHolder.getView<ImageView>(R.id.iv_uplode)
                            CRMImageLoadUtils.getRectangleImage(recyclerView.context, path, imageView)
                            baseViewHolder.setVisible(R.id.iv_delete, false)
                        }
                    }
                    recyclerView.adapter = picQuickAdapter

                    // Tapping image i opens the preview at that index over this row's whole URL
                    // list.
                    picQuickAdapter.setOnItemClickListener { _, _, i ->
                        PictureSelectorUtils.openExternalUrlPreview(mFragment, i, picQuickAdapter.data as ArrayList<String>)
                    }

                    picQuickAdapter.data.clear()
                    // Only a non-empty value fills the grid. Otherwise the inner list stays empty
                    // and is just refreshed, so no image cells show.
                    if (!itemData.fieldValue.isNullOrEmpty()) {
                        try {
                            val imgUrlList = itemData.fieldValue.split(",")
                            picQuickAdapter.addData(imgUrlList)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        picQuickAdapter.notifyDataSetChanged()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            5 -> {
                helper.addOnClickListener(R.id.tv_detail_jump)
            }
        }
    }


}
