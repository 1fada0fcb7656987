/*
 * Shows each answered question read-only, with every page in the same layout as the exam pages.
 * convert renders the question's HTML with its pictures loaded in later. It then picks the options
 * list or the text field and photo grid by item type. Each child adapter is built fresh for each
 * bind from the subject's data. Fill-in answers are first spread into the subject's own options.
 */
package com.telneria.module_training.maue.ui.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.LevelListDrawable
import android.text.Html
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telneria.module_training.R
import com.telneria.module_training.entity.exam.QuestionDetailsItemDto
import com.telneria.module_training.util.cusview.htmltext.HtmlImageLoader

/**
 * An answered exam, one question a page (QuestionDetailsItemDto's item type): the options with
 * the right ones and the user's picks marked (TEXT), the user's blanks (QA_ANSWER), or the user's
 * text and photos (SING_ANSWER), none of them editable.
 */
class ExamLiveDetailsAdapter(context: Context, data: MutableList<QuestionDetailsItemDto>) :
    BaseMultiItemQuickAdapter<QuestionDetailsItemDto, BaseViewHolder>(data) {

    init {
        addItemType(QuestionDetailsItemDto.TEXT, R.layout.train_item_exam_live)
        addItemType(QuestionDetailsItemDto.QA_ANSWER, R.layout.train_item_exam_live)
        addItemType(QuestionDetailsItemDto.SING_ANSWER, R.layout.train_item_exam_live)
    }

    override fun convert(holder: BaseViewHolder, item: QuestionDetailsItemDto) {
        val subject = item.subject
        val question = holder.getView<TextView>(R.id.question_tv)
        // showIndex is zero-based, so a showIndex of 0 is shown as "1. ". Each picture starts as
        // an empty LevelListDrawable and gets its bitmap and bounds when Glide finishes loading.
        question.text = Html.fromHtml("${subject.showIndex + 1}. ${subject.question}", { source ->
            val drawable = LevelListDrawable()
            Glide.with(context).asBitmap().load(source).into(ExamLiveDetailsLoadImageTarget(object : HtmlImageLoader.Callback {
                override fun onLoadComplete(bitmap: Bitmap) {
                    drawable.addLevel(1, 1, BitmapDrawable(context.resources, bitmap))
                    drawable.setBounds(0, 0, bitmap.width, bitmap.height)
                    drawable.level = 1
                    // Setting the same text again makes the TextView measure the picture with its
                    // new bounds.
                    question.text = question.text
                }
            }))
            drawable
        }, null)
        val options = holder.getView<RecyclerView>(R.id.option_rv)
        val answer = holder.getView<EditText>(R.id.answer_et)
        val images = holder.getView<RecyclerView>(R.id.img_rv)
        options.visibility = if (item.itemType == QuestionDetailsItemDto.SING_ANSWER) View.GONE else View.VISIBLE
        answer.visibility = if (item.itemType == QuestionDetailsItemDto.SING_ANSWER) View.VISIBLE else View.GONE
        images.visibility = answer.visibility
        // The text field stays visible for written answers but cannot be edited.
        answer.isEnabled = false
        options.layoutManager = LinearLayoutManager(context)
        when (item.itemType) {
            QuestionDetailsItemDto.TEXT -> options.adapter = ExamChildDetailsAdapter(context, subject.optionList, subject.userAnswer)
            QuestionDetailsItemDto.QA_ANSWER -> {
                // The blanks' answers come joined by commas, in the blanks' order.
                val given = subject.userAnswer.split(",")
                // This writes into the subject's own option objects. For example, "a,b" against
                // three blanks gives "a", "b" and null, and answers beyond the number of blanks
                // are dropped.
                subject.optionList.forEachIndexed { i, option -> option.content = given.getOrNull(i) }
                options.adapter = ExamChildQaAdapter(context, subject.optionList, false)
            }
            QuestionDetailsItemDto.SING_ANSWER -> {
                answer.setText(subject.userAnswer)
                // If answerPhoto is not a String, the list is empty. Empty pieces are dropped, so
                // "" gives no photo and "x.jpg,,y.jpg" gives two.
                val photos = (subject.answerPhoto as? String).orEmpty().split(",").filter { it.isNotEmpty() }
                images.layoutManager = GridLayoutManager(context, 3)
                images.adapter = ExamChildImageAdapter(context, photos, 3, 30, false)
            }
        }
    }
}
