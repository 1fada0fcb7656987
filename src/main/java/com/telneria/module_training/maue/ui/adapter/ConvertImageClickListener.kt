/*
 * Handles taps in the photo grid of an exam answer. Tapping the "add" placeholder starts photo
 * capture through ExamLiveAdapter, and the cell's img_icon_change icon deletes that photo.
 * fileList2 is the list on screen, and fileList holds the paths; a deletion removes the same index
 * from both.
 */
package com.telneria.module_training.maue.ui.adapter

import android.view.View
import android.widget.ImageView

import com.telneria.module_training.R
import com.telneria.module_training.entity.exam.ExamLiveDataModule
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import kotlin.jvm.internal.Ref

class ConvertImageClickListener(private var examLiveAdapter: ExamLiveAdapter,
                                var entity: Ref.ObjectRef<Any>,
                                var examChildImgAdapter: ExamChildImageAdapter): OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val img_icon_change =
            view.findViewById<ImageView>(R.id.img_icon_change)
        if (examLiveAdapter.fileList2.get(position) == "add") {
            examLiveAdapter.toTakePhotos(entity.element as ExamLiveDataModule,examChildImgAdapter)
        }


        // The delete listener is attached again on each tap of the cell and captures this
        // position.
        img_icon_change.setOnClickListener {
            if (examLiveAdapter.fileList2.get(position ) != "add") {
                examLiveAdapter.fileList2.removeAt(position );
                examLiveAdapter.fileList.removeAt(position );
            }
            (entity.element as ExamLiveDataModule).imagePathList = examLiveAdapter.fileList;
            val size = examLiveAdapter.fileList2.size;
            // Re-adds the placeholder while at most two entries remain and the last one is a
            // photo. For example, deleting b from [a, b, c] gives [a, c, add].
            if (examLiveAdapter.fileList2.size <= 2 && examLiveAdapter.fileList2.get(size - 1) != "add") {
                examLiveAdapter.fileList2.add(size, "add") ;
            }
            examChildImgAdapter.setList(examLiveAdapter.fileList2)

        }
    }
}
