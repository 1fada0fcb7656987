/*
 * Binds a chat file message into its row: an icon picked from the file name's extension, the name,
 * a size label, and an upload progress bar with a "current/total" text that are shown only while
 * uploading. Any exception during binding is caught, and the row is reset to an unknown-file icon
 * with blank texts and hidden progress. Both paths set showDefaultChatContainerBg to false before
 * super.convert, so the base provider does its part after the file-specific views are set.
 */
package com.telneria.xinyou.uikit.ui.im.provider

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ConvertUtils
import com.telneria.xinyou.uikit.R
import com.telneria.xinyou.uikit.getFileSizeAutoWithUnit
import com.telneria.xinyoulib.chat.bean.XYFileMessage
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.widget.QMUIProgressBar
import kotlin.math.roundToInt

class FileProvider : BaseMsgProvider() {
    override val layoutId: Int
        get() = R.layout.xy_item_file

    override fun convert(helper: BaseViewHolder, item: XYIMMessage) {
        try {
            // A payload that is not an XYFileMessage throws here, and the catch below binds an
            // empty file row.
            var fileMessage = item.message.xyMessage as XYFileMessage
            val fileName: String? = (fileMessage).filename
            var fileType = R.drawable.xy_ic_file_unknow
            // A null or empty name falls through to the empty file row bound by the catch
            // below.
            if (fileName.isNullOrEmpty()) {
                throw RuntimeException("xy_file name must been set")
            }
            // The extension is the text after the last dot, and the match is case-sensitive. For
            // example, "a.tar.zip" gives "zip", "Report.PDF" gives "PDF" and falls to the unknown
            // icon, and a name with no dot keeps the unknown icon.
            val split = fileName.split(".")
            if (split.size > 1) {
                val type = split.get(split.size - 1)
                when (type) {
                    "xd" -> fileType = R.drawable.xy_ic_file_xd
                    "docx", "doc" -> fileType = R.drawable.xy_ic_doc
                    "ai" -> fileType = R.drawable.xy_ic_file_ai
                    "jpg" -> fileType = R.drawable.xy_ic_file_jpg
                    "mp3" -> fileType = R.drawable.xy_ic_file_mp3
                    "mov" -> fileType = R.drawable.xy_ic_file_mov
                    "pdf" -> fileType = R.drawable.xy_ic_file_pdf
                    "ppt" -> fileType = R.drawable.xy_ic_file_ppt
                    "psd" -> fileType = R.drawable.xy_ic_file_psd
                    "txt" -> fileType = R.drawable.xy_ic_file_txt
                    "xlsx", "xls" -> fileType = R.drawable.xy_ic_file_xls
                    "zip" -> fileType = R.drawable.xy_ic_file_zip
                }
            }

            showDefaultChatContainerBg = false
            helper.setImageResource(R.id.file_pic, fileType)
            helper.setText(R.id.content_1, fileMessage.filename)
            val fileSize = fileMessage.filesize
            // size in KB, rounded to two decimals; switch to MB from 1024 KB on
            val fileSizeM = ConvertUtils.byte2MemorySize(fileSize, 1024)
            // For example, 1536 bytes gives 1.5 KB, which becomes 150 after the multiply, then
            // 1.5f, shown as "1.5KB".
            val fileM = (fileSizeM * 100).roundToInt() / 100f
            // The test uses the rounded KB value, so 1023.996 KB rounds to 1024.0 and is shown in
            // M. For example, 2,621,440 bytes is 2560 KB, which is shown as "2.5M".
            if (fileM >= 1024L){
                val fileSizeM = ConvertUtils.byte2MemorySize(fileSize, 1048576)
                val fileM = (fileSizeM * 100).roundToInt() / 100f
                helper.setText(R.id.content_2,"${fileM}M")
            }else{
                helper.setText(R.id.content_2,"${fileM}KB")
            }
            val processView = helper.getView<QMUIProgressBar>(R.id.file_upload_progress)
            val textView = helper.getView<AppCompatTextView>(R.id.upload_size_text)

            if (fileMessage.isUploading) {
                processView.visibility = View.VISIBLE
                textView.visibility = View.VISIBLE
                processView.maxValue = 100
                val current = fileMessage.currentSize
                val total = fileMessage.totalSize
                var currentStr = getFileSizeAutoWithUnit(current)
                var totalStr = getFileSizeAutoWithUnit(total)
                textView.text = "${currentStr}/${totalStr}"

                // rounded upload percentage
                val percent = current / (total * 1.0F) * 100 + 0.5
                val progress = percent.toInt()
                processView.progress = progress

            } else {
                processView.visibility = View.GONE
                // Rows are reused by the list, so the bar and text are hidden and zeroed here so
                // that a finished file does not show a previous row's upload state.
                processView.progress = 0
                textView.visibility = View.GONE
            }
            super.convert(helper, item)
        } catch (e: Exception) {
            e.printStackTrace()
            // Every view the success path sets is reset here too, so a reused row never keeps a
            // previous message's icon, texts or progress.
            showDefaultChatContainerBg = false
            helper.setImageResource(R.id.file_pic, R.drawable.xy_ic_file_unknow)
            helper.setText(R.id.content_1, "")
            helper.setText(R.id.content_2, "")
            val processView = helper.getView<QMUIProgressBar>(R.id.file_upload_progress)
            processView.visibility = View.GONE
            processView.progress = 0
            helper.getView<AppCompatTextView>(R.id.upload_size_text).visibility = View.GONE
            super.convert(helper, item)
        }
    }
}
