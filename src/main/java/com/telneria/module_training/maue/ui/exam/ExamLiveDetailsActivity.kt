/*
 * Shows the result analysis of one submitted live exam. The activity requests the analysis for the
 * intent's answerId and turns the reply into three views: a total score with a per-item score
 * list, one pager tab per non-empty question type, and a bottom-sheet grid of numbered answers
 * grouped under type headers. Tapping an answer in the grid selects that question in the matching
 * tab's fragment and collapses the sheet. An event bus key keeps the "n/total" label above the
 * sheet current. A retake button opens ExamLiveActivity while attempts remain, with the exam's
 * extras passed on.
 */
package com.telneria.module_training.maue.ui.exam

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.GsonUtils
import com.telneria.module_training.R
import com.telneria.module_training.comm.basemodule.base.BaseUserFragmentAdapter
import com.telneria.module_training.comm.basemodule.base.activity.BaseVMActivity
import com.telneria.module_training.comm.basemodule.base.viewmodel.TrainBaseViewModel
import com.telneria.core.utils.LALog as LGary
import com.google.android.material.tabs.TabLayout
import com.telneria.module_training.entity.MySectionAnswerDto
import com.telneria.module_training.entity.exam.ExamExamHisDataModel
import com.telneria.module_training.entity.exam.Subject
import com.telneria.module_training.maue.action.viewmodel.TrainExamModel
import com.telneria.module_training.maue.ui.adapter.AnswerSectionThreeAdapter
import com.telneria.module_training.maue.ui.adapter.ExamLiveScoreDetailsAdapter
import com.telneria.module_training.maue.ui.exam.fragment.MyExamDetailFragment
import com.telneria.module_training.util.data.faseclick.FastClick
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.internal.ViewUtils
import com.kennyc.view.MultiStateView

import kotlinx.android.synthetic.main.train_activity_exam_live_details.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class ExamLiveDetailsActivity: BaseVMActivity() {
    /**
     * Filled from the intent extra by the ARouter injector, then replaced by the server's
     * canExamCount once the analysis loads; together with examAllowCount it gates the retake
     * button.
     */
    @JvmField
    var canExamCount : Int = 0
    @JvmField
    var examAllowCount : Int = 0
    /**
     * examId, examTitle, examIntro and endDate come from intent extras and are only forwarded
     * unchanged to ExamLiveActivity when retaking.
     */
    @JvmField
    var examId = 0
    @JvmField
    var examTitle = ""
    @JvmField
    var examIntro = ""
    @JvmField
    var endDate = ""
    /**
     * Only type 1 keeps the retake button visible; any other value hides it in initView.
     */
    @JvmField
    var type = 0
    var fragmentList = arrayListOf<Fragment>()
    var examAnswerAdapter: AnswerSectionThreeAdapter? = null
    private val mViewModel: TrainExamModel by viewModel()
    /**
     * Built in initBehavior; it stays null until then, which the safe calls elsewhere tolerate.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var peekHeight = 0
    private var screenHeight = 0
    var examLiveScoreDetailsAdapter : ExamLiveScoreDetailsAdapter?=null
    override fun setTitle() = examTitle

    override fun getLayoutId() = R.layout.train_activity_exam_live_details

    override fun getViewModel(): TrainBaseViewModel = mViewModel

    /**
     * True until the first index event arrives; that event is overridden with a "1/N" start label.
     */
    var isLoadIndex = true
    private fun loadLiveIndex() {
        // The observed value is cast straight to String, so each event posted under this key must
        // carry a String.
        registerObserver("USER_EXAM_UPDATE_INDEX", Any::class.java)?.observe(this,object : Observer<Any>{
            override fun onChanged(obj: Any?) {
                index_tv.text = obj as String
                if (isLoadIndex){
                    isLoadIndex = false
                    // The start label uses the first non-empty list among types 1, 2 and 3; for
                    // example 0 single-choice and 4 multiple-choice questions give "1/4". If all
                    // three are empty, the posted text stays.
                    if (examListOne.size > 0){
                        index_tv.text = "1/"+examListOne.size
                    }
                    if (examListOne.size == 0 && examListTwo.size > 0){
                        index_tv.text = "1/"+examListTwo.size
                    }
                    if (examListOne.size == 0 && examListTwo.size == 0 && examListThree.size > 0){
                        index_tv.text = "1/"+examListThree.size
                    }
                }
            }
        })
    }

    var items: List<String> = ArrayList()
    var answerId : Int = 0
    override fun initView() {
        loadLiveIndex()
        items = resources.getStringArray(R.array.exam_type).toList()
        // -1 when the extra is missing; the value is sent as-is to getUserExamAnalysis.
        answerId = intent.getIntExtra("answerId",-1)
        initBehavior()

        val layoutManager = LinearLayoutManager(mActivity);

        findViewById<RecyclerView>(R.id.score_rv)?.run {
            examLiveScoreDetailsAdapter = ExamLiveScoreDetailsAdapter(this@ExamLiveDetailsActivity)
            this.layoutManager = layoutManager
            adapter = examLiveScoreDetailsAdapter
        }

        findViewById<RecyclerView>(R.id.showdata_rv)?.run {
            LGary.e("xx","showdata_rv....")
            examAnswerAdapter = AnswerSectionThreeAdapter(R.layout.item_answer_head,R.layout.item_answer_content,
                ArrayList()
            )
            // Seven columns, so with 20 answers the numbered cells of one type wrap into three
            // rows.
            this.layoutManager = GridLayoutManager(mActivity,7)
            adapter = examAnswerAdapter

            examAnswerAdapter?.setOnItemClickListener { _, view, position ->
                val item = (examAnswerAdapter?.getItem(position)) as MySectionAnswerDto
                // Section headers are not clickable, so only answer cells navigate.
                if (item.isHeader) {
                    return@setOnItemClickListener
                } else {
                    //到具体答题界面
                    LGary.e("xx","position "+position)
                    val subjects = (item.`object`) as Subject
                    var size = fragmentList.size
                    // Every fragment in the pager is assumed to be a MyExamDetailFragment; the one
                    // whose type matches the subject's questionType selects that question and
                    // becomes the current page.
                    for (i in 0 until size){
                        var findFragment = fragmentList[i] as MyExamDetailFragment
                        if (findFragment?.type == subjects.questionType){
                            findFragment?.changeSel(subjects.showIndex,subjects.questionType)
                            this@ExamLiveDetailsActivity.findViewById<ViewPager>(R.id.viewpager)?.run {
                                currentItem = i
                            }
                        }
                    }
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }

        loadNetDetails()

        // Tapping the index label toggles the sheet: half or fully expanded goes to collapsed,
        // collapsed goes to half expanded, and dragging or settling states are ignored.
        index_tv.setOnClickListener {
            when (bottomSheetBehavior?.state) {
                BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                }
                BottomSheetBehavior.STATE_EXPANDED -> {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                }
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                }
            }
        }
        do_work_tv.setOnClickListener {
            // Retake is allowed when no attempt limit is set (examAllowCount 0) or attempts
            // remain; otherwise a hint toast is shown.
            if (examAllowCount == 0 || canExamCount != 0){
                if (FastClick.check(it)) {
                    val bundle = Bundle()
                    bundle.putInt("examId",examId)
                    bundle.putString("examTitle",examTitle)
                    bundle.putString("endDate",endDate)
                    bundle.putString("examIntro",examIntro)
                    startActivity(Intent(this, ExamLiveActivity::class.java).putExtras(bundle))
                }
            }else{
                var exam_time = resources.getString(R.string.training_exam_hit_8)
                showInfoToast(exam_time)
            }
        }
        if (type != 1){
            // INVISIBLE rather than GONE, so the button still takes its layout space.
            do_work_tv.visibility = View.INVISIBLE
        }
    }

    private fun loadNetDetails(){
        mViewModel.getUserExamAnalysis(answerId).observe(this, Observer {
            LGary.e("xx","BaseDataModel "+ GsonUtils.toJson(it))
            // Only code 200 counts as success; any other code shows the server message, if
            // present, and the empty state.
            if (it?.code == 200) {
                if (it != null) {
                    // An empty list returns before the coordinator is made visible, so only the
                    // empty state is shown.
                    if ((it.data?.list?.isEmpty())!!) {
                        coordinatorLayout.visibility = View.INVISIBLE
                        mMultipleStatusView.setViewState(MultiStateView.ViewState.EMPTY)
                        return@Observer
                    }
                    canExamCount = it.data?.canExamCount!!
                    mMultipleStatusView.setViewState(MultiStateView.ViewState.CONTENT)

                    setDataTab(it.data?.list)
                    // The total shown is the sum of the score entries; for example scores 10, 20
                    // and 5 give 35.
                    var maxScore = 0
                    it.data?.scoreList?.let { scoreList ->
                        for (anyScore in scoreList){
                            maxScore += anyScore.score
                        }
                    }
                    score_tv.text = maxScore.toString()
                    examLiveScoreDetailsAdapter?.setList(it.data?.scoreList)
                    it.data?.list?.let { list ->
                        setSelectData(list)
                    }
                }
                coordinatorLayout.visibility = View.VISIBLE
            } else {
                it?.msg?.let { it1 ->
                    showInfoToast(it1)
                }
                coordinatorLayout.visibility = View.INVISIBLE
                mMultipleStatusView.setViewState(MultiStateView.ViewState.EMPTY)
            }
        })
    }
    /**
     * Only entries with a non-empty subject list get a fragment and a tab title.
     * The label comes from exam_type at index questionType - 1, so type 1 uses the first entry.
     */
    private fun setDataTab(examFragmentOne:List<ExamExamHisDataModel>?){
        // Titles are built in the same order as fragmentList, so tab i always labels fragment i; a
        // type 2 entry with 8 subjects gets the second exam_type label followed by "  8 ".
        var tileList = arrayListOf<String>()
        examFragmentOne?.let {
            for (i in examFragmentOne!!) {
                if (i.subjectList.isNotEmpty()) fragmentList.add(MyExamDetailFragment(i.questionType, i.subjectList))
                if (i.subjectList.isNotEmpty()) tileList.add(items[i.questionType - 1] + "  " + i.subjectList!!.size + " ")
            }
        }

        viewpager?.run {
            var viewPagerAdapter= BaseUserFragmentAdapter(supportFragmentManager, fragmentList, tileList)
            adapter= viewPagerAdapter
            // Keeping every page alive means each fragment's adapter and selection survive tab
            // switches.
            offscreenPageLimit=tileList.size
            this@ExamLiveDetailsActivity.findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(viewpager)
            viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(p0: Int) {}
                override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}
                // On a page change the label shows the fragment's visible index over its question
                // count, e.g. "3/10".
                override fun onPageSelected(position: Int) {
                    index_tv.text = "" +
                            (fragmentList[position] as MyExamDetailFragment).getVisIndex() +
                            "/" + (fragmentList[position] as MyExamDetailFragment).examAdapter?.itemCount
                }
            })
        }
    }
    /**
     * Subjects bucketed by questionType 1 to 5; they also drive the start label in loadLiveIndex.
     */
    var examListOne: MutableList<Subject> = arrayListOf()
    var examListTwo = mutableListOf<Subject>()
    var examListThree = mutableListOf<Subject>()
    var examListFour = mutableListOf<Subject>()
    var examListFive = mutableListOf<Subject>()
    /**
     * Each returned entry's subjects are appended to the bucket for its type, and types outside 1
     * to 5 are dropped. The grid list is then built in type order 1 to 5, with a header before
     * each non-empty bucket. For example, two type 1 subjects and one type 3 subject give
     * [header1, s, s, header3, s].
     */
    fun setSelectData(examFragmentOne:List<ExamExamHisDataModel>){
        val subAnswerDtoList: MutableList<MySectionAnswerDto> =
            ArrayList<MySectionAnswerDto>()
        examFragmentOne?.let {
            for (i in 0 until it.size){
                var mModel =examFragmentOne.get(i)
                if (mModel != null){
                        if (mModel?.questionType == 1){
                            examListOne?.addAll(mModel.subjectList)
                        }
                        if (mModel?.questionType == 2){
                            examListTwo?.addAll(mModel.subjectList)
                        }
                        if (mModel?.questionType == 3){
                            examListThree?.addAll(mModel.subjectList)
                        }
                    if (mModel?.questionType == 4){
                        examListFour?.addAll(mModel.subjectList)
                    }
                    if (mModel?.questionType == 5){
                        examListFive?.addAll(mModel.subjectList)
                    }
                }
            }
        }
        LGary.e("xx","examListOne "+examListOne.size +" examListTwo "+examListTwo.size +" examListThree "+examListThree.size)
        if (examListOne.size > 0){
           var headerAnswer = MySectionAnswerDto(true,resources.getString(R.string.training_exam_hit_1))
            subAnswerDtoList.add(headerAnswer)
            for (i in 0 until examListOne.size){
                subAnswerDtoList.add(MySectionAnswerDto(false, examListOne[i]))
            }
        }
        if (examListTwo.size > 0){
            var headerAnswer = MySectionAnswerDto(true,resources.getString(R.string.training_exam_hit_2))
            subAnswerDtoList.add(headerAnswer)
            for (i in 0 until examListTwo.size){
                subAnswerDtoList.add(MySectionAnswerDto(false, examListTwo[i]))
            }
        }
        if (examListThree.size > 0){
            var headerAnswer = MySectionAnswerDto(true,resources.getString(R.string.training_exam_hit_3))
            subAnswerDtoList.add(headerAnswer)
            for (i in 0 until examListThree.size){
                subAnswerDtoList.add(MySectionAnswerDto(false, examListThree[i]))
            }
        }
        if (examListFour.size > 0){
            var headerAnswer = MySectionAnswerDto(true,resources.getString(R.string.training_exam_hit_4))
            subAnswerDtoList.add(headerAnswer)
            for (i in 0 until examListFour.size){
                subAnswerDtoList.add(MySectionAnswerDto(false, examListFour[i]))
            }
        }
        if (examListFive.size > 0){
            var headerAnswer = MySectionAnswerDto(true,resources.getString(R.string.training_exam_hit_5))
            subAnswerDtoList.add(headerAnswer)
            for (i in 0 until examListFive.size){
                subAnswerDtoList.add(MySectionAnswerDto(false, examListFive[i]))
            }
        }
        examAnswerAdapter?.setList(subAnswerDtoList)
    }

    private fun initBehavior() {
        screenHeight = resources.displayMetrics.heightPixels
        peekHeight = mActivity?.let { ViewUtils.dpToPx(it, 100).toInt() }!!
        bottomSheetBehavior = BottomSheetBehavior.from(bottom_sheet)
        // Posted so that the sizing and behavior settings run after the current message, once the
        // view has been attached and measured.
        bottom_sheet.post {
            val layoutParams = bottom_sheet.layoutParams
            // The sheet is made as tall as the screen, so expandedOffset decides how far it opens.
            layoutParams.height = screenHeight
            bottom_sheet.layoutParams = layoutParams
            bottomSheetBehavior?.apply {
                addBottomSheetCallback(bottomSheetCallback())
                // Turning off fit-to-contents enables the half-expanded state at 45% used by the
                // index toggle.
                isFitToContents = false
                expandedOffset = ViewUtils.dpToPx(mActivity!!, 100).toInt()
                halfExpandedRatio = 0.45f
                // With hiding disabled, the sheet can only rest collapsed at a 100dp peek, half
                // expanded or expanded.
                isHideable = false
                setPeekHeight(peekHeight, true)
                state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    private fun bottomSheetCallback() = object : BottomSheetBehavior.BottomSheetCallback() {
        private var temp: Number = 0
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // The backdrop alpha follows the slide offset: 0.4 gives 102, and any offset above 0.5
            // is capped at 127, so the content behind is never dimmed more than about half.
            val valueNum = 255.0f * slideOffset
            if (valueNum.equals(temp)) {
                return
            }
            when {
                slideOffset > 0.5f -> temp = 127
                else -> temp = valueNum.toInt()
            }
            coordinatorLayout.setBackgroundColor(Color.argb(temp.toInt(), 0, 0, 0))
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
        }
    }

    override fun finish() {
        super.finish()

    }
}
