package com.telneria.module_training.maue.ui.course.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.module_training.R
import com.telneria.module_training.comm.basemodule.base.fragment.BaseVMFragment
import com.telneria.module_training.comm.basemodule.base.viewmodel.TrainBaseViewModel
import com.telneria.core.utils.LALog as LGary
import com.telneria.module_training.entity.course.DetialsModel
import com.telneria.module_training.entity.course.Section
import com.telneria.module_training.entity.course.SectionDetail
import com.telneria.module_training.maue.ui.adapter.ContributorAdapter
import com.telneria.module_training.util.cusview.RichTextView
import com.kennyc.view.MultiStateView

class IntroFragment : BaseVMFragment() {



    companion object {
        fun getInstance(type: Int) = IntroFragment().apply {
            arguments = Bundle()
        }
    }
    override fun onBundle(bundle: Bundle) {

    }

    override fun getLayoutRes() = R.layout.train_fragment_course_intro
    override fun getViewModel(): TrainBaseViewModel? {
        return null
    }

    override fun initView() {
        LGary.e("CourseListFragment", "initView/....")
    }



    /**
     * 设置数据
     */
    fun setUserData( i: Int = 1,detialsModel:DetialsModel,jumpType:Int, sectionDetail: SectionDetail?,section :Section?) {
        // Needs the view to exist, since requireView() throws IllegalStateException before
        // onCreateView or after onDestroyView.
        LGary.e("xx", "setUserData ${false}")
        // The safe call means a layout without the status view still gets its text filled, just
        // without a state change.
        requireView().findViewById<MultiStateView>(R.id.mMultipleStatusView)?.viewState =
            MultiStateView.ViewState.CONTENT
        // jumpType 1 shows the training header and description; any other value shows the course
        // header and introduction.
        if (jumpType == 1) {
            requireView().findViewById<TextView>(R.id.title_tv)!!.text = detialsModel.name
            requireView().findViewById<TextView>(R.id.textView5)!!.text=
                "${detialsModel.courseCount}课时"
            requireView().findViewById<TextView>(R.id.textView6)!!.text=
                "${detialsModel.totalCount}人参加培训"
            requireView().findViewById<TextView>(R.id.textView7)!!.text=
                "培训时间 ${detialsModel.startTime}~${detialsModel.endTime}"
            // A null description leaves whatever HTML the rich text view already holds.
            detialsModel.description?.let { loadWebViewData(it) }
        } else
        {
            requireView().findViewById<TextView>(R.id.title_tv)!!.text = detialsModel.name
            requireView().findViewById<TextView>(R.id.textView5)!!.text=
                "${detialsModel.courseCount}课时"
            // Visibility is set in both branches so that a repeat call with a different i restores
            // the course count instead of keeping it hidden.
            if (i == 2)
            {
                requireView().findViewById<TextView>(R.id.textView5)!!.visibility=View.GONE
                requireView().findViewById<TextView>(R.id.textView6)!!.text=
                    "${detialsModel.studyTimes}人学过"
            } else
            {
                requireView().findViewById<TextView>(R.id.textView5)!!.visibility=View.VISIBLE
                requireView().findViewById<TextView>(R.id.textView6)!!.text=
                    "${detialsModel.studyTimes}人看过"
            }
            requireView().findViewById<TextView>(R.id.textView7)!!.visibility=View.GONE
            // A null introduction leaves the previous HTML in place.
            detialsModel.introduction?.let { loadWebViewData(it) }
        }
        // The contributor list is filled only when i is 2.
        if (i == 2) {
            requireView().findViewById<LinearLayout>(R.id.contributor_layout).visibility =View.VISIBLE
            // 本课程贡献者列表
            requireView().findViewById<RecyclerView>(R.id.author_rv)?.run {
                // Each call builds a new adapter, so the list is replaced rather than appended to.
                val mAdapter = ContributorAdapter(mActivity)
                layoutManager = LinearLayoutManager(mActivity)
                adapter = mAdapter
                mAdapter.setList(detialsModel.contributorList)
            }
        }

    }


    /**
     * 错误
     */
    fun setUserErrordata() {
        requireView().findViewById<MultiStateView>(R.id.mMultipleStatusView)?.viewState =
            MultiStateView.ViewState.EMPTY
    }

    private fun loadWebViewData(htmlStr: String) { //加载
        requireView().findViewById<RichTextView>(R.id.into_hv).setHtml(htmlStr)
    }
    /**
     * Screen width minus the rich text view's horizontal padding, e.g. 1080 - 32 - 32 = 1016 px.
     */
    private fun getTextWidth(): Int { //获取文本宽度
        return resources.displayMetrics.widthPixels -
            requireView().findViewById<RichTextView>(R.id.into_hv).paddingLeft -
            requireView().findViewById<RichTextView>(R.id.into_hv).paddingRight
    }
}
