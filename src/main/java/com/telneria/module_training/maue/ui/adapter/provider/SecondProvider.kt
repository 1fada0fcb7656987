/*
 * Renders second-level tree nodes of view type 2 and handles taps on them; each node wraps a
 * section detail. convert copies the parent node name into the section detail, then sets the
 * title, a course-type label, an attachment icon, and a title colour that marks the selected node.
 * A tap on the row makes that node the only checked SecondNode in the adapter, refreshes the list,
 * and posts the section detail on LiveBus under "USER_COURSE_CLICK". A tap on the attachment icon
 * opens the file viewer through ARouter.
 */
package com.telneria.module_training.maue.ui.adapter.provider

import android.view.View
import android.widget.ImageView

import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.module_training.R
import com.telneria.core.utils.LALog as LGary
import com.telneria.module_training.entity.tree.SecondNode
import com.telneria.module_training.util.data.LiveBus
import com.telneria.module_training.util.data.faseclick.FastClick
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SecondProvider : BaseNodeProvider() {
    override val itemViewType: Int get() {
        return 2
    }
    override val layoutId: Int get() {
        return R.layout.item_course_two
    }

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        val iv_file_type = helper.getView<ImageView>(R.id.iv_file_type)
        // The cast assumes every node routed to this provider is a SecondNode; any other type
        // throws ClassCastException.
        val entity = data as SecondNode
        entity.sectionDetail.firstNodeName = entity.firstNodeName
        val sectionDetail = entity.sectionDetail
        sectionDetail?.run {
            helper.setText(R.id.content_title_tv, contentTitle)
            helper.setText(R.id.time_tv, "")
            // teachingType 2 and 3 decide the label first (exam and document). Otherwise
            // knowledgeType picks it: 3 gives audio, 4 document and 5 image-text, while 1, 2 and
            // any unlisted value give video.
            helper.setText(
                R.id.coursetype_tv,
                if (teachingType == 2) {
                    "考试"
                } else if (teachingType == 3) {
                    "文档"
                } else {
                    when (knowledgeType) {
                        1,2 -> "视频"
                        4 -> "文档"
                        3 -> "音频"
                        5 -> "图文"
                        else -> "视频"
                    }
                }
            )
            //附件文档类型：0:text,2:ppt,3:word,4:excel,5:pdf
            when (fileType) {
                2 -> {
                    //ppt
                    iv_file_type?.setImageResource(R.drawable.px_icons_ppt)
                }
                3 -> {
                    //word
                    iv_file_type?.setImageResource(R.drawable.px_icons_doc)
                }
                4 -> {
                    //excel
                    iv_file_type?.setImageResource(R.drawable.px_icons_xls)
                }
                5 -> {
                    //pdf
                    iv_file_type?.setImageResource(R.drawable.px_icons_pdf)
                }
                0 -> {
                    // txt
                    iv_file_type?.setImageResource(R.drawable.px_icons_txt)
                }
            }
            // The icon, and with it the file-opening click, is shown only when an attachment id
            // exists.
            if (sectionDetail.attachKnowledgeId == null) {
                iv_file_type.setVisibility(View.GONE)
            } else {
                iv_file_type.setVisibility(View.VISIBLE)
            }
        }
        iv_file_type.setOnClickListener {
            if (FastClick.check(it)) {
                val sectionDetail = entity.sectionDetail
                sectionDetail?.run {
                    ARouter.getInstance()
                        .build("/module_training/ui/course/LocalFileDisplayActivity")
                        .withString("fileUrl", filePath)
                        .withString("fileName", fileName)
                        .withInt("id", attachKnowledgeId!!)
                        .withInt("learnType", -1)
                        .navigation()
                }
            }
        }
        val content_title_tv = R.id.content_title_tv
        // The checked node's title uses c_12BDAC and every other title uses color_353739, so the
        // selection made in onClick shows after the refresh.
        if (entity.isChecked)
            helper.setTextColor(content_title_tv, context.resources.getColor(R.color.c_12BDAC))
        else
            helper.setTextColor(content_title_tv, context.resources.getColor(R.color.color_353739))
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        userData: BaseNode,
        position: Int
    ) {
        val entity = userData as SecondNode
        LGary.e("xx", "onClick  ${position}  ${entity.isChecked}")
        if (FastClick.check(view)){
            // Clearing every SecondNode before checking this one keeps at most one node checked,
            // and notifyDataSetChanged rebinds all rows so their colours follow.
            getAdapter()?.data?.forEach { if (it is SecondNode) it.isChecked=false }
            entity.isChecked = true
            getAdapter()?.notifyDataSetChanged()
            LiveBus.getDefault().postEvent("USER_COURSE_CLICK", entity.sectionDetail)
        }
    }
}
