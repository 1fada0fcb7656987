/*
 * Binds course attachment rows with a load animation, showing each file's name, its size text and
 * a type icon chosen from its extension.
 */
package com.telneria.module_training.maue.ui.adapter

import android.content.Context
import com.telneria.module_training.R
import com.telneria.module_training.entity.course.CourseFileModuel
import com.telneria.core.widget.common.anim.CustomAnimation1
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CoursFileAdapter(context: Context?    ) : BaseQuickAdapter<CourseFileModuel, BaseViewHolder>(
    R.layout.item_file_list ,null ) {
    init {
        animationEnable = true
        adapterAnimation = CustomAnimation1()
    }

    override fun convert(helper: BaseViewHolder, item: CourseFileModuel) {

        item?.let {
            helper.setText(R.id.title_tv, it.fileName)
            helper.setText(R.id.desc_tv, it.fileSizeName)
            // The substring checks run in the order doc, xls, pdf, ppt, and the first match wins.
            // So "docx" gets the doc icon, "xlsx" gets xls and "pptx" gets ppt.
            if (it.fileExtension.contains("doc")) {
                helper.setImageResource(R.id.type_iv, R.drawable.px_icons_doc)
            } else if (it.fileExtension.contains("xls")) {
                helper.setImageResource(R.id.type_iv, R.drawable.px_icons_xls)
            } else if (it.fileExtension.contains("pdf")) {
                helper.setImageResource(R.id.type_iv, R.drawable.px_icons_pdf)
            } else if (it.fileExtension.contains("ppt")) {
                helper.setImageResource(R.id.type_iv, R.drawable.px_icons_ppt)
            } else {
                // Any other extension, such as "png", falls back to the txt icon.
                helper.setImageResource(R.id.type_iv, R.drawable.px_icons_txt)
            }

        }
    }
}
