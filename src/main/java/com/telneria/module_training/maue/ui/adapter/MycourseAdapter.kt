/*
 * Binds CourseLineModuel items into item_course_main_item rows and picks the cover from item.type.
 * Types 1 and 5 load bannerPath as a rounded image, and types 2 and 3 use fixed video and audio
 * icons. Type 4 picks a document icon from the file path's extension, and any other type shows the
 * unknown icon. Each row then sets the title, hides the course-type label and draws a styled
 * learner count.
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

class MycourseAdapter(context: Context?) : BaseQuickAdapter<CourseLineModuel, BaseViewHolder>(R.layout.item_course_main_item,null) {

    /**
     * Holds only the cover view of the most recently bound row. convert reassigns it before each
     * use.
     */
    private var coverImageView: ImageView ?= null

    init {
        animationEnable = true
        adapterAnimation = CustomAnimation1()
    }

    override fun convert(helper: BaseViewHolder, item: CourseLineModuel) {
        if (item != null){
            coverImageView = helper.getView<ImageView>(R.id.banner_iv)
            when(item.type){
                1 -> {
                    ImageHelper.displayCornerImage(context, item.bannerPath, coverImageView) }
                2 -> {
                    coverImageView?.setImageResource(R.drawable.icon_default_vidoe)
                }
                3 -> {
                    coverImageView?.setImageResource(R.drawable.icon_default_audio)
                }
                4 -> {
                    // Icon is chosen by the file extension
                    item.filePath?.run {
                        // Takes the text after the last dot, so "files/report.pdf" gives "pdf". A
                        // path with no dot gives lastIndexOf -1, so substring(0) returns the whole
                        // path, which lands in the unknown branch. Matching is case-sensitive, so
                        // "PDF" also lands there.
                        var postfix = substring(lastIndexOf(".") + 1)
                        when(postfix){
                            "doc","docx" -> {
                                coverImageView?.setImageResource(R.drawable.icon_default_doc)
                            }
                            "pdf" -> {
                                coverImageView?.setImageResource(R.drawable.icon_default_pdf)
                            }
                            "ppt","pptx" -> {
                                coverImageView?.setImageResource(R.drawable.icon_default_ppt)
                            }
                            "xls","xlsx" -> {
                                coverImageView?.setImageResource(R.drawable.icon_default_xls)
                            }
                            else ->{
                                coverImageView?.setImageResource(R.drawable.icon_default_unknow)
                            }
                        }
                    }
                }
                5 -> {
                    ImageHelper.displayCornerImage(context, item.bannerPath, coverImageView) }
                else -> {
                    coverImageView?.setImageResource(R.drawable.icon_default_unknow)
                }
            }

            helper.setText(R.id.title_tv, item.name)
            helper.setGone(R.id.coursetype_tv, true)
            val timeTv = helper.getView(R.id.time_tv) as BabushkaText
            timeTv?.apply {
                // reset() clears the pieces left from the item this view showed before, so only
                // the one learner-count piece is present when display() renders.
                reset()
                addPiece(BabushkaText.Piece.Builder("${item.courseCount}人学过")
                        .textColor(resources.getColor(R.color.color_b4b8be))
                        .textSize(GraphDisplayUtil.dpToSp(12))
                        .build())
                display()
            }

        }
    }
}
