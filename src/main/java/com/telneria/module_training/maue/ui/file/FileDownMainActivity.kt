/*
 * Shows two MyDownFragment pages, built with 1 and 2, in a ViewPager tied to a TabLayout whose
 * titles come from two string resources. Titles and fragments are matched by list index, so the
 * first title labels the fragment built with 1.
 */
package com.telneria.module_training.maue.ui.file

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.telneria.module_training.R
import com.telneria.module_training.comm.basemodule.base.BaseUserFragmentAdapter
import com.telneria.module_training.comm.basemodule.base.activity.BaseVMActivity
import com.telneria.module_training.comm.basemodule.base.viewmodel.TrainBaseViewModel
import com.google.android.material.tabs.TabLayout
import com.telneria.module_training.maue.ui.file.fragment.MyDownFragment

/**
 * desc   : 学习管理-我的下载-
 */
class FileDownMainActivity : BaseVMActivity() {

    /**
     * Each fragment is built lazily once per activity and handed to the adapter in initView.
     */
    private val myDownFinishFragment: MyDownFragment by lazy { MyDownFragment(1) }
    private val myDownFragment: MyDownFragment by lazy { MyDownFragment(2) }
    override fun getLayoutId(): Int = R.layout.train_activity_exam_main
    override fun setTitle(): String = resources.getString(R.string.training_main_file_2)
    override fun initView() {
        val tabs: MutableList<String> = mutableListOf<String>(
            resources.getString(R.string.training_main_file_3),
            resources.getString(R.string.training_main_file_4)
        )
        val mData: MutableList<Fragment> = mutableListOf<Fragment>(
            myDownFinishFragment, myDownFragment
        )
        val viewpager: ViewPager? = findViewById(R.id.viewpager)
        // Nothing is set up if the layout has no viewpager. Otherwise, offscreenPageLimit equal to
        // the tab count (2) keeps both fragments alive while switching tabs.
        viewpager?.let {
            //设置自己的适配器
            it.adapter = BaseUserFragmentAdapter(supportFragmentManager, mData, tabs)
            //保留全部页面
            it.offscreenPageLimit = tabs.size
            //ViewPager与TabLayout绑定
            findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(it)
        }
    }

    /**
     * Returns null because this page supplies no view model to the base activity.
     */
    override fun getViewModel(): TrainBaseViewModel? = null
}
