/*
 * Shows one exam plan's summary and the user's attempt history, and lets the user open a past
 * attempt or start a new one. Router-injected fields describe the exam. initView wires the history
 * list, sets up the start button according to type, and then calls loadNet. loadNet observes the
 * view model's history for examPlanId and fills in the score, counts, duration, deadline, pass
 * stamp and list. canExamCount is shared state: initView resets it to examAllowCount, loadNet
 * lowers it by the history size, and both the start button and the confirm dialog read it at tap
 * time.
 */
package com.telneria.module_training.maue.ui.exam

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.GsonUtils
import com.telneria.module_training.R
import com.telneria.module_training.comm.basemodule.base.activity.BaseVMActivity
import com.telneria.module_training.comm.basemodule.base.viewmodel.TrainBaseViewModel
import com.telneria.module_training.comm.basemodule.ext.otherwise
import com.telneria.module_training.comm.basemodule.ext.yes
import com.telneria.core.utils.LALog as LGary
import com.telneria.commonHrm.utils.ToastUtils
import com.telneria.module_training.maue.action.viewmodel.TrainExamModel
import com.telneria.module_training.maue.ui.adapter.ExamHisAdapter
import com.telneria.commonHrm.utils.TvUtils
import com.telneria.module_training.util.data.faseclick.FastClick
import com.telneria.module_training.util.data.isCanJumpExamLive
import com.telneria.xpopup.XPopup as XPopup2
import com.telneria.xpopup.impl.ConfirmPopupView as ConfirmPopupView2
import com.telneria.xpopup.interfaces.OnConfirmListener as OnConfirmListener2
import com.kennyc.view.MultiStateView

import kotlinx.android.synthetic.main.train_activity_exam_start.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class ExamStartActivity : BaseVMActivity() {


    /**
     * Holds the extra's value only until initView has built the type-1 button label. It is then
     * reset at the end of initView and recomputed in loadNet.
     */
    @JvmField
    @Autowired(name = "canExamCount")
    var canExamCount: Int = 0

    /**
     * A value of zero skips the remaining-attempts check in the start button handler.
     */
    @JvmField
    @Autowired(name = "examAllowCount")
    var examAllowCount: Int = 0
    @JvmField
    @Autowired(name = "examTitle")
    var examTitle: String = ""

    @JvmField
    @Autowired(name = "examId")
    var examId: Int = 0



    /**
     * Stays -1 when the extra is absent. It is the id used to load the history, and it is sent
     * under the key "examId" to the next screens.
     */
    @JvmField
    @Autowired(name = "examPlanId")
    var examPlanId: Int = -1

    @JvmField
    @Autowired(name = "examIntro")
    var examIntro: String = ""

    /**
     * In initView, 1 shows the attempt count on the button, 2 greys out and disables it, and 3
     * hides it. The value also decides what tapping a history item does.
     */
    @JvmField
    @Autowired(name = "type")
    var type: Int = 0

    @JvmField
    @Autowired(name = "endDate")
    var endDate: String = ""

    /**
     * Kept in a field so the confirm listener can dismiss the dialog and showTip can style its
     * buttons after building it.
     */
    var popupView: ConfirmPopupView2? = null


    /**
     * Assigned in initView. loadNet's observer calls setList on it, so loadNet is only called at
     * the end of initView.
     */
    lateinit var confirmAdapter: ExamHisAdapter

    override fun setTitle(): String {
        return examTitle
    }

    private val mViewModel: TrainExamModel by viewModel()

    override fun getViewModel(): TrainBaseViewModel {
        return mViewModel
    }

    override fun getLayoutId() = R.layout.train_activity_exam_start

    override fun initView() {

        recycler_view.apply {
            // The !! throws if the base class has not set mActivity by the time initView runs.
            confirmAdapter = ExamHisAdapter(mActivity!!)
            layoutManager = LinearLayoutManager(mActivity)
            adapter = confirmAdapter
        }

        confirmAdapter.setOnItemClickListener { adapter, view, position ->

            if (FastClick.check(recycler_view)) {

                val bundle = Bundle()
                // An item with isPass 2 shows a toast before type is checked. When type is 1, no
                // item opens the details screen: isPass 3 gets one message and any other value
                // gets another.
                if (confirmAdapter.data[position]?.isPass==2) {
                    ToastUtils.showCenterToast("试卷未批阅！")
                } else {
                    if (type==1){
                        if(confirmAdapter.data[position]?.isPass==3){
                            ToastUtils.showCenterToast("考试记录不见了！")
                        }else{
                            ToastUtils.showCenterToast("考试未结束！")
                        }
                    }else{
                        // Only this branch opens ExamLiveDetailsActivity. answerId is added only
                        // for a non-null item, and "examId" carries examPlanId, not examId.
                        confirmAdapter.data[position]?.let {
                            bundle.putInt("answerId", it.id)
                        }
                        bundle.putString("examTitle",examTitle)
                        bundle.putString("examIntro",examIntro)
                        bundle.putInt("examId",examPlanId)
                        bundle.putString("endDate",endDate)
                        bundle.putInt("canExamCount",canExamCount)
                        bundle.putInt("examAllowCount",examAllowCount)
                        bundle.putInt("type",type)
                        startActivity(
                                Intent(this, ExamLiveDetailsActivity::class.java).putExtras(bundle))
                    }
                }



            }
        }


        start_tv.setOnClickListener {
            // Blocks a start when a limit exists and no attempts remain. For example, with
            // examAllowCount 3 and three history entries, loadNet sets canExamCount to 3 - 3 = 0
            // and the tap only shows a toast.
            if (examAllowCount!=0&&canExamCount==0){
                showInfoToast(resources.getString(R.string.training_exam_hit_8))
                return@setOnClickListener
            }

            // When isCanJumpExamLive rejects endDate, the tap does nothing further and gives no
            // message.
            if (isCanJumpExamLive(endDate)) {

                if (FastClick.check(it)) {
                    showTip()
                }
            }
        }
        // Compares the extra's values before they are reset. With 2 attempts left of 3 the button
        // gets the retake label "重新考试(2)"; equal values give the start label.
        if (type == 1) {
            val tvBtn = findViewById<TextView>(R.id.start_tv)
            if (examAllowCount != canExamCount) {
                tvBtn.text = "重新考试(${canExamCount})"
            } else {
                tvBtn.text = "开始考试(${canExamCount})"
            }

        }


        if (type == 3) {
            findViewById<TextView>(R.id.start_tv).visibility = View.GONE

        }

        if (type == 2) {
            findViewById<TextView>(R.id.start_tv).setBackgroundResource(R.drawable.train_shape_gray_exam_bg)
            findViewById<TextView>(R.id.start_tv).setTextColor(resources.getColor(R.color.bg_878e90))
            findViewById<TextView>(R.id.start_tv).isEnabled = false
        }
        // Runs after the label is set, so the label shows the extra's count. A tap that comes
        // before the history arrives compares against the full allowance.
        canExamCount=examAllowCount

        loadNet()
    }

    private fun loadNet() {

        (mViewModel.getUserExamHistory(examPlanId)).observe(this, Observer {
            var dto =it

            // The whole response is turned into JSON only for this log line.
            var toJson= GsonUtils.toJson(dto)
            LGary.e("xx","BaseDataModel " + toJson)

            (it?.code == 200).yes {
                // finalScore is shown as a Double string, then trimmed when the fraction is zero:
                // 90.0 becomes "90" and 90.5 stays as it is.
                it?.data?.finalScore?.let {
                    val score:Double = it.toDouble()
                    findViewById<TextView>(R.id.score_tv).text = score.toString()

                    // whole scores are shown without the trailing ".0"
                    if (score.toString().contains(".")) {

                        if (score.toString().split(".")[1].toInt()==0){
                            findViewById<TextView>(R.id.score_tv).text = score.toString().split(".")[0]
                        }

                    }

                }


                it?.data?.subjectCount?.let {

                    val numberText = findViewById<TextView>(R.id.number_text)


                    // Each summary row is built from two spans of the same size: a label in one
                    // colour and the value in another.
                    TvUtils.create()
                            .addSsb("试卷题数", resources.getDimension(R.dimen.m_size_14).toInt(),resources.getColor(R.color.color_FF353739))
                            .addSsb("  ${it}题", resources.getDimension(R.dimen.m_size_14).toInt(),resources.getColor(R.color.color_FF666B73))
                            .showIn(numberText)
                }



                // Total score uses the same whole-number trimming as finalScore. The three
                // branches differ only in the value text.
                it?.data?.score?.let {

                    val score:Double = it.toDouble()

                    if (score.toString().contains(".")) {

                        // A zero fraction is cut at the dot. For example, 100.0 shows
                        // "100分".
                        if (score.toString().split(".")[1].toInt()==0){
                            TvUtils.create()
                                    .addSsb("试卷总分", resources.getDimension(R.dimen.m_size_14).toInt(),resources.getColor(R.color.color_FF353739))
                                    .addSsb("  ${score.toString().split(".")[0]}分", resources.getDimension(R.dimen.m_size_14).toInt(),resources.getColor(R.color.color_FF666B73))
                                    .showIn(findViewById<TextView>(R.id.total_score_text))
                        } else {
                            TvUtils.create()
                                    .addSsb("试卷总分", resources.getDimension(R.dimen.m_size_14).toInt(),resources.getColor(R.color.color_FF353739))
                                    .addSsb("  ${score}分", resources.getDimension(R.dimen.m_size_14).toInt(),resources.getColor(R.color.color_FF666B73))
                                    .showIn(findViewById<TextView>(R.id.total_score_text))
                        }

                    } else {
                        TvUtils.create()
                                .addSsb("试卷总分", resources.getDimension(R.dimen.m_size_14).toInt(),resources.getColor(R.color.color_FF353739))
                                .addSsb("  ${score}分", resources.getDimension(R.dimen.m_size_14).toInt(),resources.getColor(R.color.color_FF666B73))
                                .showIn(findViewById<TextView>(R.id.total_score_text))
                    }

                }


                it?.data?.examTimeLength?.let {

                    TvUtils.create()
                            .addSsb("考试时长", resources.getDimension(R.dimen.m_size_14).toInt(),resources.getColor(R.color.color_FF353739))
                            .addSsb("  ${it}分钟", resources.getDimension(R.dimen.m_size_14).toInt(),resources.getColor(R.color.color_FF666B73))
                            .showIn(findViewById<TextView>(R.id.time_tv))

                }

                // The attempt count is the length of the history list, so an empty list shows
                // "0次".
                it?.data?.list?.let {
                    TvUtils.create()
                            .addSsb("答题次数", resources.getDimension(R.dimen.m_size_14).toInt(),resources.getColor(R.color.color_FF353739))
                            .addSsb("  ${it.size}次", resources.getDimension(R.dimen.m_size_14).toInt(),resources.getColor(R.color.color_FF666B73))
                            .showIn(findViewById<TextView>(R.id.frequency_tv))

                }

                // The deadline shown here comes from the response. The injected endDate still
                // drives the start check and the extras passed on.
                it?.data?.endDate?.let {
                    TvUtils.create()
                            .addSsb("截止时间", resources.getDimension(R.dimen.m_size_14).toInt(),resources.getColor(R.color.color_FF353739))
                            .addSsb("  $it", resources.getDimension(R.dimen.m_size_14).toInt(),resources.getColor(R.color.color_FF666B73))
                            .showIn(findViewById<TextView>(R.id.end_time_text))

                }

                // isPass 1 shows the pass seal and 0 the fail seal. Any other value, including
                // null, shows the not-started image.
                when(it?.data?.isPass){
                    1 -> {
                        findViewById<ImageView>(R.id.status_iv).setImageResource(R.drawable.train_px_exam_seal_pass)
                    }
                    0 -> { findViewById<ImageView>(R.id.status_iv).setImageResource(R.drawable.train_px_exam_seal_fail) }
                    else -> { findViewById<ImageView>(R.id.status_iv).setImageResource(R.drawable.icon_exam_no_start)}
                }

                // A null data or data.list counts as an empty history.
                if((it?.data?.list?.size ?: 0) >0){
                    findViewById<MultiStateView>(R.id.mMultipleStatusView)?.viewState = MultiStateView.ViewState.CONTENT
                }else{
                    findViewById<MultiStateView>(R.id.mMultipleStatusView)?.viewState = MultiStateView.ViewState.EMPTY
                }


                // Replacing the list here means the positions in the item click handler refer to
                // this response's entries.
                confirmAdapter.setList(it?.data?.list)

                // Remaining attempts are the allowance minus the history size, for example 5 - 2 =
                // 3. The start check and the confirm dialog read this value.
                canExamCount = examAllowCount - (it?.data?.list?.size ?: 0)

            }.otherwise {

                // On failure only the state view switches to error. The summary views and the list
                // keep whatever the previous response set.
                findViewById<MultiStateView>(R.id.mMultipleStatusView)?.viewState = MultiStateView.ViewState.ERROR

                it?.msg?.let { showInfoToast(it) }

            }

        })

    }

    fun showTip() {


        // A new popup is built on every call and replaces the one held in popupView.
        popupView = XPopup2.Builder(this@ExamStartActivity)
                .asConfirm("温馨提示", "是否确认进入考试?", "取消", "确认",

                        object : OnConfirmListener2 {
                            override fun onConfirm() {
                                // Opens ExamLiveActivity with examPlanId under "examId" and the
                                // current canExamCount. That is the value recomputed by loadNet,
                                // or examAllowCount if the history has not arrived yet.
                                popupView?.dismiss()
                                val bundle = Bundle()

                                bundle.putInt("examId", examPlanId)

                                bundle.putString("examTitle", examTitle)
                                bundle.putString("examIntro", examIntro)
                                bundle.putString("endDate", endDate)
                                bundle.putInt("canExamCount", canExamCount)
                                startActivity(
                                        Intent(this@ExamStartActivity, ExamLiveActivity::class.java).putExtras(
                                                bundle))
                            }

                        }, null, false)


        // Styling is applied after the popup is built but before show, so the buttons already
        // appear bold and coloured when the dialog opens.
        popupView?.let {
            it.cancelTextView.setTextColor(resources.getColor(R.color.color_b4b8be))
            it.cancelTextView.typeface = Typeface.DEFAULT_BOLD

            it.confirmTextView.setTextColor(resources.getColor(R.color.state_sure_color))
            it.confirmTextView.typeface = Typeface.DEFAULT_BOLD
            it.show()

        }
    }


}
