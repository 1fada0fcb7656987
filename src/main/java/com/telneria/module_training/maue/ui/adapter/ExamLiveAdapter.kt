/*
 * Builds every question page from one shared layout. For each page it switches which of three
 * views is visible and which child adapter fills them. The question's module is boxed in a Ref
 * that each child listener receives, and the image listener gets this adapter as well.
 * toTakePhotos joins the photo dialog to the file-permission request so that a taken photo reaches
 * the given question and grid. getExamLiveDataList and getNotCommitCount read the answers back
 * from the same modules.
 */
package com.telneria.module_training.maue.ui.adapter

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.LevelListDrawable
import android.text.Html
import android.text.TextWatcher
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
import com.telneria.module_training.entity.QuestionItemDto
import com.telneria.module_training.entity.exam.ExamLiveDataModule
import com.telneria.module_training.util.PermissionsUtil
import com.telneria.module_training.util.cusview.htmltext.HtmlImageLoader
import com.telneria.module_training.util.cusview.photo.PhotoDialog
import com.telneria.module_training.util.cusview.photo.UploadPhotoHelper
import com.telneria.module_training.util.permission.PermissionsUtils
import kotlin.jvm.internal.Ref

/**
 * The exam's questions, one page each (QuestionItemDto's item type): choices (TEXT, question
 * types 1-3), fill-in blanks (QA_ANSWER, type 4) and a written answer with up to three photos
 * (SING_ANSWER, type 5). Each page reports an answered or emptied question on "SAMPLE_EXAM_SEL".
 * The photos are kept in fileList (paths) and fileList2 (the grid: paths, then an "add" tile while
 * there is room).
 */
class ExamLiveAdapter(
    context: Context,
    data: MutableList<QuestionItemDto>,
    private val uploadPhotoHelper: UploadPhotoHelper,
    private val photoDialog: PhotoDialog,
    private val permissionsUtil: PermissionsUtil
) : BaseMultiItemQuickAdapter<QuestionItemDto, BaseViewHolder>(data) {

    /**
     * Passed with the permission request in toTakePhotos, so the permission result can be matched
     * to it.
     */
    val REQUEST_CODE = 0x7102
    var fileList: MutableList<String> = mutableListOf()
    /**
     * Each written-answer page builds its image grid on this same list object.
     */
    var fileList2: MutableList<String> = mutableListOf("add")
    var fileUploadMaps: MutableMap<String, String> = mutableMapOf()

    /**
     * All three types use one layout; convert decides which of its views each type shows.
     */
    init {
        addItemType(QuestionItemDto.TEXT, R.layout.train_item_exam_live)
        addItemType(QuestionItemDto.QA_ANSWER, R.layout.train_item_exam_live)
        addItemType(QuestionItemDto.SING_ANSWER, R.layout.train_item_exam_live)
    }

    override fun convert(holder: BaseViewHolder, item: QuestionItemDto) {
        val module = item.entity
        // The listeners below all get this one Ref, so they share a single reference to the
        // question's module.
        val entity = Ref.ObjectRef<Any>()
        entity.element = module
        showQuestion(holder.getView(R.id.question_tv), module)
        val options = holder.getView<RecyclerView>(R.id.option_rv)
        val answer = holder.getView<EditText>(R.id.answer_et)
        val images = holder.getView<RecyclerView>(R.id.img_rv)
        // Written answers hide the options list and show the text field; the image grid then
        // copies the field's visibility.
        options.visibility = if (item.itemType == QuestionItemDto.SING_ANSWER) View.GONE else View.VISIBLE
        answer.visibility = if (item.itemType == QuestionItemDto.SING_ANSWER) View.VISIBLE else View.GONE
        images.visibility = answer.visibility
        when (item.itemType) {
            QuestionItemDto.TEXT -> {
                val adapter = ExamChildAdapter(context, module.optionList)
                adapter.setOnItemClickListener(ConvertItemClickListener(entity, adapter))
                options.layoutManager = LinearLayoutManager(context)
                options.adapter = adapter
            }
            QuestionItemDto.QA_ANSWER -> {
                val adapter = ExamChildQaAdapter(context, module.optionList, true)
                adapter.setOnInputListener(ConvertInputListener(adapter, entity))
                options.layoutManager = LinearLayoutManager(context)
                options.adapter = adapter
            }
            QuestionItemDto.SING_ANSWER -> {
                (answer.getTag(R.id.answer_et) as? TextWatcher)?.let { answer.removeTextChangedListener(it) }
                // The watcher from the previous bind, kept in the field's tag, is removed first.
                // Otherwise setText on a recycled view would report this question's text to the
                // question that view showed before. An answer equal to the string "null" is shown
                // as an empty field.
                answer.setText(if (module.answer == "null") "" else module.answer.toString())
                val watcher = ConvertTextWatcher(entity, Ref.BooleanRef())
                answer.addTextChangedListener(watcher)
                // Keeps this watcher on the view so the next bind can remove it.
                answer.setTag(R.id.answer_et, watcher)
                val adapter = ExamChildImageAdapter(context, fileList2, 3, 30, true)
                adapter.setOnItemClickListener(ConvertImageClickListener(this, entity, adapter))
                // The photos and the "add" tile are laid out three to a row.
                images.layoutManager = GridLayoutManager(context, 3)
                images.adapter = adapter
            }
        }
    }

    /** "index. question", the question's HTML with its pictures loaded into the text. */
    private fun showQuestion(view: TextView, module: ExamLiveDataModule) {
        // Each picture in the question's HTML first gets an empty LevelListDrawable. That drawable
        // has no levels and zero bounds, so it draws nothing until Glide delivers the bitmap.
        view.text = Html.fromHtml("${module.index}. ${module.question}", { source ->
            val drawable = LevelListDrawable()
            Glide.with(context).asBitmap().load(source).into(ExamLiveLoadImageTarget(object : HtmlImageLoader.Callback {
                override fun onLoadComplete(bitmap: android.graphics.Bitmap) {
                    // The bitmap becomes level 1, and the bounds take the bitmap's size, for
                    // example 0,0,300,200 for a 300×200 picture.
                    drawable.addLevel(1, 1, BitmapDrawable(context.resources, bitmap))
                    drawable.setBounds(0, 0, bitmap.width, bitmap.height)
                    drawable.level = 1
                    // Assigning the same text again makes the TextView lay out anew, so the new
                    // bounds of the picture take effect.
                    view.text = view.text
                }
            }))
            drawable
        }, null)
    }

    /** Asks for the camera, then takes a photo into the question's grid. */
    fun toTakePhotos(entity: ExamLiveDataModule, examChildImgAdapter: ExamChildImageAdapter) {
        // The listener is set before the dialog is shown; tapping "take photo" asks for the file
        // permissions and hands the entity and grid adapter to the permission listener.
        photoDialog.setOnTakePhotoListener {
            permissionsUtil.requestPermissions(REQUEST_CODE, PermissionsUtils.getFilePermission(),
                RequestEachCombinedPermissionListener(this, uploadPhotoHelper, entity, examChildImgAdapter))
        }
        photoDialog.show()
    }

    /**
     * Copies each page's module, in page order, into a new list.
     */
    fun getExamLiveDataList(): ArrayList<ExamLiveDataModule> = data.mapTo(ArrayList()) { it.entity }

    /** The questions without an answer: no option picked, no blank filled, no text and no photo. */
    fun getNotCommitCount(): Int = data.count { item ->
        val module = item.entity
        // For example, a fill-in question with two blanks where only one is filled counts as
        // answered, because all requires every blank to be empty. The else branch covers written
        // answers and any other type.
        when (item.itemType) {
            QuestionItemDto.TEXT -> module.optionList.none { it.isCheck }
            QuestionItemDto.QA_ANSWER -> module.optionList.all { it.content.isNullOrEmpty() }
            else -> (module.answer == "null" || module.answer.toString().isEmpty()) && module.imagePathList.isNullOrEmpty()
        }
    }
}
