/*
 * Shows one question type's exam questions as a horizontal list that pages one question at a time,
 * with previous and next buttons. In initView the given subjects become adapter items through
 * showExamData. Scrolling, button taps and changeSel all go through loadChange or showBtnView to
 * set which buttons are disabled. Scrolls and taps also post a "position/total" string on LiveBus
 * under "USER_EXAM_UPDATE_INDEX". When the list holds at most one subject, isOData keeps both
 * buttons disabled.
 */
package com.telneria.module_training.maue.ui.exam.fragment

import android.content.Context
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.telneria.module_training.R
import com.telneria.module_training.comm.basemodule.base.fragment.BaseVMFragment
import com.telneria.module_training.comm.basemodule.base.viewmodel.TrainBaseViewModel
import com.telneria.module_training.entity.exam.QuestionDetailsItemDto
import com.telneria.module_training.entity.exam.Subject
import com.telneria.module_training.maue.action.viewmodel.TrainExamModel
import com.telneria.module_training.maue.ui.adapter.ExamLiveDetailsAdapter
import com.telneria.module_training.util.data.LiveBus

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * type is matched against the questionType passed to changeSel. Every entry of subjectList has its
 * showIndex overwritten when the list is loaded.
 */
class MyExamDetailFragment(
    var type: Int,
    var subjectList: MutableList<Subject>
) :
    BaseVMFragment() {
    var examAdapter: ExamLiveDetailsAdapter? = null
    var linearLayoutManager: LinearLayoutManager? = null
    var mSnapHelper: PagerSnapHelper? = null
    /**
     * True when subjectList has zero or one entries. showExamData sets it and loadChange reads it.
     */
    private var isOData = false
    private val mViewModel: TrainExamModel by viewModel()

    override fun getLayoutRes() = R.layout.train_fragment_recycler_layout
    override fun getViewModel(): TrainBaseViewModel? {
        return mViewModel
    }

    override fun initData() {

    }

    override fun initView() {
        // Horizontal layout paired with the PagerSnapHelper below, so each scroll settles on a
        // single question.
        linearLayoutManager = LinearLayoutManager(mActivity as Context?, LinearLayoutManager.HORIZONTAL, false)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.common_recycler)
        examAdapter = ExamLiveDetailsAdapter(
            recyclerView.context,
            arrayListOf()
        )

        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = examAdapter

        mSnapHelper = PagerSnapHelper()
        mSnapHelper?.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: with 5 items and the third one showing, i is 2 and the posted text is
                // "3/5".
                val i: Int? = linearLayoutManager?.findFirstVisibleItemPosition()
                if (i != null) {
                    loadChange(i)
                }
                LiveBus.getDefault().postEvent(
                    "USER_EXAM_UPDATE_INDEX",
                    i?.plus(1).toString() + "/" + examAdapter!!.itemCount
                )
            }
        })
        showExamData()

        val preView = requireView().findViewById<TextView>(R.id.pre_tv)
        preView.setOnClickListener {
            // With zero velocity the snap helper returns the position it would settle on from the
            // current layout. That position is stepped back and clamped at 0, so tapping on the
            // first question stays at 0.
            var i = mSnapHelper!!.findTargetSnapPosition(linearLayoutManager, 0, 0)
            i--
            if (i <= 0) {
                i = 0
            }
            // showBtnView(true) disables a button. Previous is disabled only on landing at the
            // first question, and next is always re-enabled after moving back.
            showBtnView(i == 0, requireView().findViewById(R.id.pre_tv))
            showBtnView(false, requireView().findViewById(R.id.next_tv))

            LiveBus.getDefault().postEvent(
                "USER_EXAM_UPDATE_INDEX",
                (i + 1).toString() + "/" + examAdapter!!.itemCount
            )
            requireView().findViewById<RecyclerView>(R.id.common_recycler).smoothScrollToPosition(i)
        }

        val nextView = requireView().findViewById<TextView>(R.id.next_tv)
        nextView.setOnClickListener {
            var i = mSnapHelper!!.findTargetSnapPosition(linearLayoutManager, 0, 0)
            i++
            if (i >= examAdapter!!.itemCount - 1) {
                i = examAdapter!!.itemCount - 1
            }
            showBtnView(false, requireView().findViewById(R.id.pre_tv))
            showBtnView(i == (examAdapter!!.itemCount - 1), requireView().findViewById(R.id.next_tv))
            LiveBus.getDefault().postEvent(
                "USER_EXAM_UPDATE_INDEX",
                (i + 1).toString() + "/" + examAdapter!!.itemCount
            )
            requireView().findViewById<RecyclerView>(R.id.common_recycler).smoothScrollToPosition(i)
        }
    }

    override fun onBundle(bundle: Bundle) {


    }

    /**
     * Returns the 1-based position of the first visible item, or null before initView has created
     * the layout manager.
     */
    fun getVisIndex(): Int? {
        val i = linearLayoutManager?.findFirstVisibleItemPosition()
        return i?.plus(1)
    }

    private fun showExamData() {
        val questionDetailsItemDtoList = arrayListOf<QuestionDetailsItemDto>()
        // A subject whose questionType is outside 1 to 5 still gets a showIndex but adds no
        // adapter item.
        for (i in 0 until subjectList.size) {
            subjectList[i].showIndex = i
            // Question types 1-3 share item type 1; types 4 and 5 map to item types 2 and 3
            when (subjectList[i].questionType) {
                1, 2, 3 ->
                    questionDetailsItemDtoList.add(QuestionDetailsItemDto(1, subjectList[i]))
                4 ->
                    questionDetailsItemDtoList.add(QuestionDetailsItemDto(2, subjectList[i]))
                5 ->
                    questionDetailsItemDtoList.add(QuestionDetailsItemDto(3, subjectList[i]))
            }
        }
        examAdapter?.setList(questionDetailsItemDtoList)
        // Counted from subjectList, not from the items actually given to the adapter.
        isOData = subjectList.count() <= 1
    }


    /**
     * Calls for another question type are ignored. Button state is updated at once instead of
     * waiting for the scroll listener.
     */
    fun changeSel(index: Int, questionType: Int) {
        if (questionType != this.type) {
            return
        }
        requireView().findViewById<RecyclerView>(R.id.common_recycler).smoothScrollToPosition(index)
        loadChange(index)
    }

    /**
     * Sets both buttons from a position. The first position disables previous, the last disables
     * next, and any other position enables both.
     */
    fun loadChange(index: Int) {
        if (isOData) {
            showBtnView(true, requireView().findViewById(R.id.pre_tv))
            showBtnView(true, requireView().findViewById(R.id.next_tv))
            return
        }
        if (index == 0) {
            showBtnView(true, requireView().findViewById(R.id.pre_tv))
            showBtnView(false, requireView().findViewById(R.id.next_tv))
        } else if (index == examAdapter?.data?.size?.minus(1)) {
            showBtnView(false, requireView().findViewById(R.id.pre_tv))
            showBtnView(true, requireView().findViewById(R.id.next_tv))
        } else {
            showBtnView(false, requireView().findViewById(R.id.pre_tv))
            showBtnView(false, requireView().findViewById(R.id.next_tv))
        }
    }

    /**
     * vis true disables the view and applies color_b4b8be with the bg_8 shape. False enables it
     * with c_12BDAC and the bg_2 shape.
     */
    fun showBtnView(vis: Boolean, text: TextView) {
        text.isEnabled = !vis
        text.setTextColor(resources.getColor(if (!vis) R.color.c_12BDAC else R.color.color_b4b8be))
        text.setBackgroundResource(if (!vis) R.drawable.train_shape_green_exam_bg_2 else R.drawable.train_shape_green_exam_bg_8)
    }

}
