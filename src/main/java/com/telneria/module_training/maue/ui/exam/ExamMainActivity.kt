/*
 * Hosts the exam center, where three MyExamFragment pages, created with arguments 1, 2 and 3, sit
 * in a ViewPager whose tabs take their titles from string resources. It observes the
 * "USER_EXAM_UPDATE_HH" message that ExamEndActivity sends on finish. On each message it reloads
 * only the first two fragments through initViewModelAction.
 */
package com.telneria.module_training.maue.ui.exam

import androidx.lifecycle.Observer

import com.telneria.module_training.R
import com.telneria.module_training.comm.basemodule.base.BaseUserFragmentAdapter
import com.telneria.module_training.comm.basemodule.base.activity.BaseVMActivity
import com.telneria.module_training.comm.basemodule.base.viewmodel.TrainBaseViewModel
import com.telneria.module_training.maue.ui.exam.fragment.MyExamFragment
import kotlinx.android.synthetic.main.train_activity_exam_main.*

import java.util.ArrayList

class ExamMainActivity : BaseVMActivity() {

    /**
     * lazy keeps one instance per page, so the fragments the observer refreshes are the same ones
     * given to the adapter.
     */
    private val examFragmentOne by lazy { MyExamFragment.getInstance(1) }
    private val examFragmentTwo by lazy { MyExamFragment.getInstance(2) }
    private val examFragmentThree by lazy { MyExamFragment.getInstance(3) }

    override fun getLayoutId() = R.layout.train_activity_exam_main

    override fun initView() {
        val strs = ArrayList<String>()
        strs.add(resources.getString(R.string.training_course_tab_1))
        strs.add(resources.getString(R.string.training_course_tab_2))
        strs.add(resources.getString(R.string.training_course_tab_3))

        // Fragments are added in the same order as the titles, so tab index i pairs title i with
        // fragment i.
        val fragmentList = ArrayList<MyExamFragment>()
        fragmentList.add(examFragmentOne)
        fragmentList.add(examFragmentTwo)
        fragmentList.add(examFragmentThree)
        viewpager?.let { pager ->
            pager.adapter = BaseUserFragmentAdapter(supportFragmentManager, fragmentList, strs)
            // A limit of 3 keeps all three pages alive off screen instead of letting them be
            // destroyed.
            pager.offscreenPageLimit = strs.size

            tabLayout.setupWithViewPager(pager)
        }

        // The observer is bound to this activity's lifecycle.
        registerObserver("USER_EXAM_UPDATE_HH", Any::class.java)?.observe(this, Observer {
            examFragmentOne.initViewModelAction()
            examFragmentTwo.initViewModelAction()
        })
    }

    override fun getViewModel(): TrainBaseViewModel? {
        return null
    }

    override fun setTitle() = "考试中心"

}
