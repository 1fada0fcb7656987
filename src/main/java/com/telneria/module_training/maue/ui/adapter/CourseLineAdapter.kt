/*
 * Binds course list rows. Each row gets a cover image chosen by the item's type, the item's name
 * as its title, and a grey line giving how many people have studied the course. Because the init
 * block turns on adapter animation with CustomAnimation1, rows animate in as they appear.
 */
package com.telneria.module_training.maue.ui.adapter

import android.content.Context
import android.widget.ImageView

import com.telneria.module_training.R
import com.telneria.module_training.entity.course.CourseLineModuel
import com.telneria.module_training.util.ImageHelper
import com.telneria.core.widget.common.anim.CustomAnimation1
import com.telneria.module_training.util.cusview.BabushkaText
import com.telneria.module_training.util.cusview.gpraph.GraphDisplayUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CourseLineAdapter(context: Context?) : BaseQuickAdapter<CourseLineModuel, BaseViewHolder>(R.layout.item_course_main_item2) {

    /**
     * This holds only the cover view of the row bound most recently. convert reassigns it on every
     * bind, so afterwards it does not stay tied to any particular row.
     */
    var coverImageView: ImageView? = null

    init {
        //开启动画
        animationEnable = true
        //自定义动画
        adapterAnimation = CustomAnimation1()
    }


    override fun convert(helper: BaseViewHolder, item: CourseLineModuel) {
        item?.let { data ->
            coverImageView = helper.getView(R.id.banner_iv)
            // Type 1 loads bannerPath with rounded corners through ImageHelper. Type 4 picks an
            // icon from the file's extension. Types 2, 3 and 5 show fixed placeholder icons, and
            // any other type shows the unknown icon.
            when (data.type) {
                1 -> {
                    ImageHelper.displayCornerImage(
                            context,
                            data.bannerPath,
                            coverImageView
                    )
                }
                2 -> {
                    coverImageView?.setImageResource(R.drawable.icon_default_vidoe)
                }
                //声音
                3 -> {
                    coverImageView?.setImageResource(R.drawable.icon_default_audio)
                }
                4 -> {
                    val endFilePath = data.filePath
                    // A null filePath shows the unknown icon.
                    endFilePath?.let { path ->
                        val filesType = path.substring(path.lastIndexOf(".") + 1)
                        // filesType is the text after the last dot, lowercased so that
                        // "Report.PDF" matches "pdf". A path with no dot makes lastIndexOf return
                        // -1, so the whole path is compared, and it ends on the unknown icon
                        // unless the whole path is itself one of the listed extensions.
                        when (filesType.toLowerCase()) {
                            "doc", "docx" -> coverImageView?.setImageResource(R.drawable.icon_default_doc)
                            "xls", "xlsx" -> coverImageView?.setImageResource(R.drawable.icon_default_xls)
                            "ppt", "pptx" -> coverImageView?.setImageResource(R.drawable.icon_default_ppt)
                            "pdf" -> coverImageView?.setImageResource(R.drawable.icon_default_pdf)
                            "txt" -> coverImageView?.setImageResource(R.drawable.icon_default_text)
                            else -> coverImageView?.setImageResource(R.drawable.icon_default_unknow)
                        }
                    } ?: coverImageView?.setImageResource(R.drawable.icon_default_unknow)


                }
                //H5课程
                5 -> {
                    coverImageView?.setImageResource(R.drawable.icon_default_image_text)
                }
                else -> {
                    coverImageView?.setImageResource(R.drawable.icon_default_unknow)
                }
            }
            helper.setText(R.id.title_tv, data.name)
            val staff_marketing_tv = helper.getView<BabushkaText>(R.id.dest_tv)
            staff_marketing_tv?.apply {
                // The dest_tv view is recycled, so reset clears the pieces left from its previous
                // bind before the single 12sp grey piece is added. Without it, pieces would pile
                // up.
                reset()
                // The text is studyTimes followed by 人学过 ("people have studied"), so a studyTimes
                // of 35 reads "35人学过".
                addPiece(
                        BabushkaText.Piece.Builder(data.studyTimes.toString() + "人学过")
                                .textColor(resources.getColor(R.color.color_b4b8be))
                                .textSize(GraphDisplayUtil.dpToSp(12))
                                .build()
                )
                // Nothing new appears on screen until display is called after the pieces are
                // added.
                display()
            }
        }
    }
}
