/*
 * Shows a daily report's new-record summary and three tabbed lists, built from two report beans
 * passed in as arguments. initView reads the beans and wires a three-column summary grid and a
 * ViewPager of three TodayNewAddItemFragment pages. Only after that can upData push follow ID
 * lists into those pages by position. initAnimationEndData loads the pages without subordinates,
 * and the subordinates checkbox later reloads both the pages and the summary with its state. The
 * beans, the page list and the subordinate flag are shared fields that these steps read in turn.
 */
package com.telneria.xxf.mainFunctionModule.report.fragment

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.telneria.xxf.R
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.mainFunctionModule.commonDetails.adapter.CommonListTabAdapter
import com.telneria.xxf.mainFunctionModule.report.adapter.ReportDailyWeeklyMonthlySummaryAdapter
import com.telneria.xxf.mainFunctionModule.report.entry.ReportAppReportReportReportWorkAutoBean
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.EasyToolBar
import com.telneria.xxf.views.NoPullRecycleView
import com.google.android.material.tabs.TabLayout

/**
 *文 件 名:  TodayNewAddFragment
 *描   述:  今日新增
 */
class TodayNewAddFragment : BaseFunctionFragment(){

    /**
     * Two report beans read from the "BEAN" and "BEAN_TWO" arguments. Either may be null, and both
     * are always passed together to the CRMDataUtils calls here.
     */
    private var bean :ReportAppReportReportReportWorkAutoBean? = null
    private var beanTwo :ReportAppReportReportReportWorkAutoBean? = null

    //是否包含下属标识false
    private var isIncludingSubordinates : Boolean = false

    //刷新前一个页面下标
    private var lastPagerNum = 0

    //tab对象
    private var mCommonListTabAdapter: CommonListTabAdapter? = null

    //tab  list
    private var mTabLayoutList = ArrayList<String>()
    /**
     * Child pages in tab order; upData addresses them by index 0 to 2, so this order must match
     * the follow ID codes used there.
     */
    private var mFragment = ArrayList<Fragment>()


    private var mReportDailyWeeklyMonthlySummaryAdapter = ReportDailyWeeklyMonthlySummaryAdapter()

    //标题
    private var mTitle = ""

    override fun initPresenter() {

    }

    override fun getContentLayoutId(): Int = R.layout.crm_fragment_today_new_add

    override fun initView(savedInstanceState: Bundle?) {

        // A missing argument or a value of another type leaves the field null through the safe
        // cast instead of throwing.
        bean = arguments?.getSerializable("BEAN") as? ReportAppReportReportReportWorkAutoBean
        beanTwo = arguments?.getSerializable("BEAN_TWO") as? ReportAppReportReportReportWorkAutoBean
        mTitle = arguments?.getString("NAME") ?: ""

        // Three summary items per row.
        requireView().findViewById<NoPullRecycleView>(R.id.rv_summary_view).layoutManager = GridLayoutManager(context, 3)
        requireView().findViewById<NoPullRecycleView>(R.id.rv_summary_view).adapter = mReportDailyWeeklyMonthlySummaryAdapter

        mTabLayoutList = getTabLayoutList()
        mFragment = getFragmentList()
        mCommonListTabAdapter = CommonListTabAdapter(childFragmentManager, mTabLayoutList, mFragment)
        requireView().findViewById<ViewPager>(R.id.vp_view).adapter = mCommonListTabAdapter
        // A limit equal to the page count (3) keeps all three pages' views created instead of
        // dropping them when off screen.
        requireView().findViewById<ViewPager>(R.id.vp_view).offscreenPageLimit = mTabLayoutList.size
        mTabLayoutList.forEach { str ->
            requireView().findViewById<TabLayout>(R.id.tablayout)
                .addTab(requireView().findViewById<TabLayout>(R.id.tablayout).newTab().setText(str))
        }
        requireView().findViewById<TabLayout>(R.id.tablayout)
            .setupWithViewPager(requireView().findViewById(R.id.vp_view))
    }

    override fun initAnimationEndData() {
        // The first load excludes subordinates, matching the field's initial false value.
        upData(false)
    }


    /**
     * Gives each child its follow IDs by position: page 0 uses code 2, page 1 code 3 and page 2
     * code 4. The size checks stop before any index the list lacks, so a shorter list is loaded
     * only as far as it goes, and a page of another type is skipped.
     */
    private fun upData(isIncludeSubFlag: Boolean) {
        if (mFragment.size <= 0) {
            return
        }
        //线索
        if (mFragment[0] is TodayNewAddItemFragment) {
            (mFragment[0] as? TodayNewAddItemFragment)?.let { fragment ->
                fragment.upListData(CRMDataUtils.getReportDailyFollowIds(arrayListOf(bean, beanTwo), isIncludeSubFlag, 2))
            }
        }
        if (mFragment.size <= 1) {
            return
        }
        //客户
        if (mFragment[1] is TodayNewAddItemFragment) {
            (mFragment[1] as? TodayNewAddItemFragment)?.let { fragment ->
                fragment.upListData(CRMDataUtils.getReportDailyFollowIds(arrayListOf(bean, beanTwo), isIncludeSubFlag, 3))
            }
        }

        if (mFragment.size <= 2) {
            return
        }
        //合作伙伴
        if (mFragment[2] is TodayNewAddItemFragment) {
            (mFragment[2] as? TodayNewAddItemFragment)?.let { fragment ->
                fragment.upListData(CRMDataUtils.getReportDailyFollowIds(arrayListOf(bean, beanTwo), isIncludeSubFlag, 4))
            }
        }
    }


    override fun initData(savedInstanceState: Bundle?) {
        // mTitle is filled in initView, so this needs initView to have run first; an absent "NAME"
        // argument gives an empty title.
        requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).setTitle(mTitle)
        switchSummaryView()
    }

    /**
     * Tab titles for module codes 1, 2 and 4, in the same order as the pages from getFragmentList.
     */
    private fun getTabLayoutList(): ArrayList<String> {
        return arrayListOf(
            CRMDataUtils.getModuleName(1),
            CRMDataUtils.getModuleName(2),
            CRMDataUtils.getModuleName(4),
        )
    }

    /**
     * Page types 1, 2 and 3 are the intoType values that TodayNewAddItemFragment uses to pick its
     * request and its list converter.
     */
    private fun getFragmentList(): ArrayList<Fragment> {
        return arrayListOf(
            TodayNewAddItemFragment.newInstance(1),
            TodayNewAddItemFragment.newInstance(2),
            TodayNewAddItemFragment.newInstance(3),
        )
    }


    /**
     * 切换 汇总视图
     */
    private fun switchSummaryView() {
        // Rebuilds the whole summary list on each call, with the current subordinate flag as the
        // last argument and the middle two arguments fixed.
        mReportDailyWeeklyMonthlySummaryAdapter?.setNewData(
            CRMDataUtils.getReportDailyWeeklyMonthlySummaryList(
                arrayListOf(bean, beanTwo),
                1, false, isIncludingSubordinates
            )
        )
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back)
        requireView().findViewById<TabLayout>(R.id.tablayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Selecting the stored position again does nothing; otherwise the new position is
                // kept, and a null tab falls back to 0.
                if (lastPagerNum == tab?.position) {
                    return
                }
                lastPagerNum = tab?.position ?: 0
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })


        // The field is set before switchSummaryView because that method reads it, while upData
        // takes the new state directly.
        requireView().findViewById<CheckBox>(R.id.cb_including_subordinates).setOnCheckedChangeListener { _, isChecked ->
            isIncludingSubordinates = isChecked
            upData(isChecked)
            //切换视图
            switchSummaryView()

        }

    }

    override fun onClick(view: View?, id: Int) {
    }

    override fun onDataSuccessed(requestTag: String?, result: Any?) {
    }

    companion object{
        /**
         * These Bundle keys must match the ones read back in initView; null beans are stored as
         * they are.
         */
        fun newInstance(title: String, bean: ReportAppReportReportReportWorkAutoBean?, beanTwo: ReportAppReportReportReportWorkAutoBean?) : TodayNewAddFragment {
            val args = Bundle()
            val fragment = TodayNewAddFragment()
            args.putSerializable("BEAN", bean)
            args.putSerializable("BEAN_TWO", beanTwo)
            args.putString("NAME", title)
            fragment.arguments = args
            return fragment
        }
    }



}
