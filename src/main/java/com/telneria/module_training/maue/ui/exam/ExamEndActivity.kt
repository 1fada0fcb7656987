/*
 * Shows the finished-exam screen, which builds one styled text block from three resource labels,
 * each followed by its value: the exam name, the creation time and the time used. The three fields
 * are read only in initView, so they must be assigned from the launching Intent before it runs.
 * Every call to finish first sends "USER_EXAM_UPDATE_HH", which ExamMainActivity observes to
 * refresh its exam lists.
 */
package com.telneria.module_training.maue.ui.exam

import com.telneria.module_training.R
import com.telneria.module_training.comm.basemodule.base.activity.BaseVMActivity
import com.telneria.module_training.comm.basemodule.base.viewmodel.TrainBaseViewModel
import com.telneria.module_training.util.cusview.BabushkaText
import com.telneria.module_training.util.cusview.gpraph.GraphDisplayUtil
import kotlinx.android.synthetic.main.train_activity_exam_end.*

class ExamEndActivity : BaseVMActivity() {

    // @JvmField makes this a plain public field, so the Java injector can assign it directly.
    @JvmField
    var createTime: String = ""

    @JvmField
    var name: String = ""

    @JvmField
    var useTime: String = ""

    override fun getLayoutId() = R.layout.train_activity_exam_end

    override fun initView() {
        // The safe call skips the whole summary if the view is not present in the layout.
        score_bk?.let { text ->
            text.reset()
            // Labels use color_353739 and values use color_666B73, and all pieces are 14 converted
            // by dpToSp.
            text.addPiece(
                    BabushkaText.Piece.Builder(text.resources.getString(R.string.training_exam_finish_hit_1))
                            .textColor(text.resources.getColor(R.color.color_353739))
                            .textSize(GraphDisplayUtil.dpToSp(14))
                            .build()
            )
            text.addPiece(
                    BabushkaText.Piece.Builder("$name\n\n\n")
                            .textColor(text.resources.getColor(R.color.color_666B73))
                            .textSize(GraphDisplayUtil.dpToSp(14))
                            .build()
            )
            text.addPiece(
                    BabushkaText.Piece.Builder(text.resources.getString(R.string.training_exam_finish_hit_2))
                            .textColor(text.resources.getColor(R.color.color_353739))
                            .textSize(GraphDisplayUtil.dpToSp(14))
                            .build()
            )
            text.addPiece(
                    BabushkaText.Piece.Builder("$createTime\n\n\n")
                            .textColor(text.resources.getColor(R.color.color_666B73))
                            .textSize(GraphDisplayUtil.dpToSp(14))
                            .build()
            )
            text.addPiece(
                    BabushkaText.Piece.Builder(text.resources.getString(R.string.training_exam_finish_hit_3))
                            .textColor(text.resources.getColor(R.color.color_353739))
                            .textSize(GraphDisplayUtil.dpToSp(14))
                            .build()
            )
            text.addPiece(
                    BabushkaText.Piece.Builder(useTime)
                            .textColor(text.resources.getColor(R.color.color_666B73))
                            .textSize(GraphDisplayUtil.dpToSp(14))
                            .build()
            )
            text.display()
        }

        start_tv.setOnClickListener {
            finish()
        }
    }

    override fun getViewModel(): TrainBaseViewModel? {
        return null
    }

    override fun setTitle() = " "

    // Any call to finish, including the start button's, sends the update message before the
    // activity closes.
    override fun finish() {
        sendData("USER_EXAM_UPDATE_HH", "")
        super.finish()
    }
}
