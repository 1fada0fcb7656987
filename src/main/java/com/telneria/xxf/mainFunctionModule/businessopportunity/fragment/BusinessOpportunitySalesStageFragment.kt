/*
 * Shows a business opportunity's sales stages as a tabbed ViewPager of
 * BusinessOpportunitySalesStageItemFragment pages: a pre-sale page always, and an after-sale page
 * when the bean's enableAfterSaleStage flag is set. newInstance stores the bean in the arguments,
 * and initView reads it back, builds the tab titles and then the matching fragments, and attaches
 * both to the adapter, ViewPager and TabLayout. mTabLayoutList and mFragment are shared state that
 * must be rebuilt together, titles first, because fragments are chosen by title. The pre-sale page
 * gets this fragment as its listener and can later turn on the after-sale tab, which rebuilds both
 * lists and pushes them into the adapter.
 */
package com.telneria.xxf.mainFunctionModule.businessopportunity.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.draredex.baselibrary.UIUtils
import com.telneria.xxf.R
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessOpportunitySalesStageInstanceBean
import com.telneria.xxf.mainFunctionModule.businessopportunity.listener.OnBusinessOpportunitySalesStageItemListener
import com.telneria.xxf.mainFunctionModule.commonDetails.adapter.CommonDetailsAdapter
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.crm_fragment_business_opportunity_sales_stage.*

class BusinessOpportunitySalesStageFragment :
    BaseFunctionFragment(),
    OnBusinessOpportunitySalesStageItemListener {

    private var instanceBean = BusinessOpportunitySalesStageInstanceBean()
    private var mCommonListTabAdapter: CommonDetailsAdapter? = null

    private var mTabLayoutList = arrayListOf<String>()
    private var mFragment = arrayListOf<Fragment>()

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each time the fragment is shown again, every item page is told to refresh; this is
        // skipped while mFragmentIsDestroy is set or before any pages exist.
        if (!hidden && !mFragmentIsDestroy && mFragment.size > 0) {
            mFragment.forEach {
                if (it is BusinessOpportunitySalesStageItemFragment) {
                    it.upData()
                }
            }
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_business_opportunity_sales_stage
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing argument or one of another type falls back to a default bean, so newInstance()
        // with no bean still works.
        instanceBean =
            arguments?.getSerializable("BEAN") as? BusinessOpportunitySalesStageInstanceBean
                ?: BusinessOpportunitySalesStageInstanceBean()
        // The lists must be filled before the adapter below is built, since the adapter is handed
        // these same list objects.
        upTabLayout()

        mCommonListTabAdapter = CommonDetailsAdapter(childFragmentManager, mTabLayoutList, mFragment)
        mCommonListTabAdapter.let {
            vp_view.adapter = it
        }
        // 显示在viewpager之前初始化完成所有的view数据
        vp_view.offscreenPageLimit = mTabLayoutList.size
        mTabLayoutList.forEach {
            tablayout.addTab(tablayout.newTab().setText(it))
        }
        tablayout.setupWithViewPager(vp_view)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The title joins the module name that CRMDataUtils returns for 11 with the localized
        // sales-stage label.
        crm_toolbar.setTitle("${CRMDataUtils.getModuleName(11)}${
            UIUtils.getString(R.string.crm_name_sales_stage)
        }")
    }

    private fun upTabLayout() {
        // Titles are set first because getFragmentList reads the mTabLayoutList field, not a
        // parameter.
        mTabLayoutList = getTabLayoutList()
        mFragment = getFragmentList()
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back)
        tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The selected tab position is kept in the bean; a null tab is stored as 0.
                if (instanceBean.lastPagerNum == tab?.position) return
                instanceBean.lastPagerNum = tab?.position ?: 0
            }
        })
    }

    // The result holds one title (pre-sale) or two (pre-sale, then after-sale), so the pre-sale
    // page is always at index 0.
    private fun getTabLayoutList(): ArrayList<String> {
        val mTabLayoutList = arrayListOf<String>()
        mTabLayoutList.add(UIUtils.getString(R.string.crm_name_pre_sale_phase))
        if (instanceBean.enableAfterSaleStage) {
            mTabLayoutList.add(UIUtils.getString(R.string.crm_name_after_sale_stage))
        }
        return mTabLayoutList
    }

    private fun getFragmentList(): ArrayList<Fragment> {
        val fragmentList = arrayListOf<Fragment>()
        // Pages are matched by their localized title string, so they come out in title order, and
        // a title outside these two cases would get no page.
        mTabLayoutList.forEach {
            when (it) {
                UIUtils.getString(R.string.crm_name_pre_sale_phase) -> {
                    // saleStageType 1 marks the pre-sale page and 2 the after-sale page; a null
                    // opportunity id is passed as an empty string.
                    fragmentList.add(
                        BusinessOpportunitySalesStageItemFragment.newInstance(
                            BusinessOpportunitySalesStageInstanceBean(
                                saleStageType = 1,
                                id = instanceBean.id ?: ""
                            )
                        )
                    )
                    // Only the pre-sale page, which is always first, is wired back to this
                    // fragment, so only it can report that the after-sale stage is enabled.
                    if (fragmentList[0] is BusinessOpportunitySalesStageItemFragment) {
                        (fragmentList[0] as? BusinessOpportunitySalesStageItemFragment)?.setListener(
                            this
                        )
                    }
                }
                UIUtils.getString(R.string.crm_name_after_sale_stage) -> {
                    fragmentList.add(
                        BusinessOpportunitySalesStageItemFragment.newInstance(
                            BusinessOpportunitySalesStageInstanceBean(
                                saleStageType = 2,
                                id = instanceBean.id ?: ""
                            )
                        )
                    )
                }
            }
        }
        return fragmentList
    }

    companion object {
        /**
         * The bean may be null; it is still stored under "BEAN", and initView replaces it with a
         * default.
         */
        fun newInstance(bean: BusinessOpportunitySalesStageInstanceBean? = null): BusinessOpportunitySalesStageFragment {
            val fragment = BusinessOpportunitySalesStageFragment()
            val args = Bundle()
            args.putSerializable("BEAN", bean)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initPresenter() {
    }

    override fun onClick(v: View?, id: Int) {
    }

    override fun onDataSuccessed(code: String?, data: Any?) {
    }

    // The switch only turns on. false returns here, and null gets through this check but returns
    // at the third check, since null ?: false equals the stored false. Only true with the flag
    // still off goes on to set the flag and rebuild.
    override fun onIsEnableAfterSaleStage(isEnableAfterSaleStage: Boolean?) {
        if (isEnableAfterSaleStage == false) return
        if (instanceBean.enableAfterSaleStage) return
        if (instanceBean.enableAfterSaleStage == isEnableAfterSaleStage ?: false) return
        instanceBean.enableAfterSaleStage = isEnableAfterSaleStage ?: false
        // The rebuild makes fresh page instances for both tabs, including a new pre-sale page that
        // is wired as listener again.
        upTabLayout()
        mCommonListTabAdapter?.updateList(mFragment, mTabLayoutList)
    }
}
