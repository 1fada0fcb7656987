/*
 * Shows the totals and per-business result tabs of a cross-subject duplicate check. newInstance
 * packs the business names, a result bean, jurisdiction data and search strings into arguments,
 * and initView reads them back with defaults. initData turns each business name into a type code
 * and asks the presenter for the total count. It then builds one tab and one child result fragment
 * per business. The count comes back through onDataSuccessed, and initTips then writes the header
 * and switches between the tab list and the empty layout.
 */
package com.telneria.xxf.mainFunctionModule.currency.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.log.LogUtils
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.mainFunctionModule.commonDetails.adapter.CommonListTabAdapter
import com.telneria.xxf.mainFunctionModule.currency.entry.DuplicateCheckResultSearchListItem
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.CommonEditJurisdictionData
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.google.android.material.tabs.TabLayout

class CrossSubjectDuplicateCheckResultFragment : BaseFunctionFragment() {

    /**
     * Index of the last selected pager page, kept by the page listener and reapplied with
     * setCurrentItem at the end of upLayout; it starts at 0.
     */
    private var lastPagerNum: Int = 0
    private var mBean: DuplicateCheckResultSearchListItem? = null
    private var mCommonListTabAdapter: CommonListTabAdapter? = null
    private var mCurrencyPresenter = CurrencyPresenter()
    /**
     * Business names from the BUSINESS_LIST argument; each becomes one tab title, one child
     * fragment and one type code for the count request, all in the same order.
     */
    private var mBusinessList = arrayListOf<String>()
    private var mBusinessTypeList = arrayListOf<String>()
    private var mTabLayoutList = arrayListOf<String>()
    private var mFragment = arrayListOf<Fragment>()
    private var mJurisdictionData: CommonEditJurisdictionData  = CommonEditJurisdictionData()
    private var searchStringList = arrayListOf<String>()
    private var searchString = ""

    companion object {
        /**
         * Each value is stored only when non-null, and lists only when non-empty, so an absent key
         * makes initView fall back to its default.
         */
        fun newInstance(businessList: ArrayList<String>? = null, bean: DuplicateCheckResultSearchListItem? = null, jurisdictionData: CommonEditJurisdictionData? = null, searchString: ArrayList<String>? = null) =
                CrossSubjectDuplicateCheckResultFragment().apply {
                    arguments = Bundle().apply {
                        if (businessList != null  && businessList.isNotEmpty()) {
                            putStringArrayList("BUSINESS_LIST", businessList)
                        }
                        if (bean != null) {
                            putSerializable("BEAN", bean)
                        }
                        if (jurisdictionData != null) {
                            putSerializable("JURISDICTION", jurisdictionData)
                        }
                        if (searchString != null  && searchString.isNotEmpty()) {
                            putStringArrayList("STR_LIST", searchString)
                        }

                    }
                }
    }

    override fun initPresenter() {
        addPresenter(mCurrencyPresenter)
    }

    override fun getContentLayoutId(): Int = R.layout.crm_fragment_cross_subject_duplicate_check_result

    override fun initView(savedInstanceState: Bundle?) {
        // An absent key keeps the current empty list instead of setting null.
        mBusinessList = arguments?.getStringArrayList("BUSINESS_LIST") ?: mBusinessList
        searchStringList = arguments?.getStringArrayList("STR_LIST") ?: searchStringList
        // The as? casts turn a missing or mistyped entry into a fresh default object, so
        // mJurisdictionData and mBean are non-null from here on.
        mJurisdictionData = (arguments?.getSerializable("JURISDICTION") as? CommonEditJurisdictionData) ?: CommonEditJurisdictionData()
        mBean = (arguments?.getSerializable("BEAN") as? DuplicateCheckResultSearchListItem) ?: DuplicateCheckResultSearchListItem()
    }


    override fun initData(savedInstanceState: Bundle?) {
        // Appends one type code per business name, so two names give a two-element list in the
        // same order.
        mBusinessList?.forEach { business ->
            mBusinessTypeList.add(CRMDataUtils.getBusinessTypeInt(CRMDataUtils.getModuleName(business)))
        }

        // Only the first search string goes into the count request; the whole list is handed to
        // each child fragment in getFragmentList.
        if (searchStringList.isNotEmpty()) {
            searchString = searchStringList[0]
        }

        // The count result is handled in onDataSuccessed, matched by this URL, while the tabs are
        // built at once without waiting for it.
        mCurrencyPresenter.getAppSysSubjectCheckSelectGetTotalCheck(mBusinessTypeList, searchString)
        upLayout()
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back)
    }

    override fun initAnimationEndData() {}

    override fun onClick(v: View?, id: Int) {}

    override fun onDataSuccessed(url: String?, data: Any?) {
        // Responses for any other URL are ignored here.
        if (url == CRMApiUrl.CRM_APP_SYS_SUBJECT_CHECK_SELECT_GET_TOTAL_CHECK) {
            try{
                // A String count is passed on unchanged and an Int such as 5 becomes "5". Null or
                // any other type shows "0", and an exception also shows "0" after logging its
                // message.
                if (data is String){
                    initTips(data as? String?: "")
                }else if (data is Int){
                    initTips((data as? Int?: "").toString())
                }else{
                    initTips("0")
                }
            }catch (e:Exception){
                initTips("0")
                LogUtils.e(e.message)
            }
        }
    }

    /**
     * Fills the header with the count, the repeat hint and a fixed unit word. A count of "" or "0"
     * hides ll_list and shows ll_empty_root, and any other text such as "3" does the reverse.
     */
    private fun initTips(totle: String) {
        var mTvNumberOfSearchResults : TextView = requireView().findViewById(R.id.tv_number_of_search_results_titles)
        mTvNumberOfSearchResults.text = getString(R.string.crm_name_number_of_search_results_titles,totle,UIUtils.getString(R.string.crm_name_repeat_hint),"记录")
        if (totle.isEmpty() || totle == "0"){
            var mLlList:LinearLayout = requireView().findViewById(R.id.ll_list)
            mLlList.visibility = View.GONE
            var mLlEmptyRoot:LinearLayout = requireView().findViewById(R.id.ll_empty_root)
            mLlEmptyRoot.visibility = View.VISIBLE
        }else{
            var mLlList:LinearLayout = requireView().findViewById(R.id.ll_list)
            mLlList.visibility = View.VISIBLE
            var mLlEmptyRoot:LinearLayout = requireView().findViewById(R.id.ll_empty_root)
            mLlEmptyRoot.visibility = View.GONE
        }
    }

    /**
     * 更新布局
     */
    private fun upLayout() {
        mTabLayoutList = getTabLayoutList()
        mFragment = getFragmentList()
        // Titles and fragments are built from the same list in the same order, so tab i pairs with
        // fragment i.
        mCommonListTabAdapter = CommonListTabAdapter(childFragmentManager, mTabLayoutList, mFragment)
        var mVpView:ViewPager = requireView().findViewById(R.id.vp_view)
        mVpView.setAdapter(mCommonListTabAdapter)
        var mVpView1:ViewPager = requireView().findViewById(R.id.vp_view)
        // Setting the limit to the tab count keeps every result page alive while swiping; for
        // example, three tabs give a limit of 3.
        mVpView1.offscreenPageLimit = mTabLayoutList.size
        for (list in mTabLayoutList) {
            requireView().findViewById<TabLayout>(R.id.tb_common).addTab(requireView().findViewById<TabLayout>(R.id.tb_common).newTab().setText(list))
        }
        requireView().findViewById<TabLayout>(R.id.tb_common).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                //设置未选中Tab Style
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    // The custom tab view is inflated on the first style change, and its text is
                    // read from android.R.id.text1 in that layout. setTextAppearance(int) needs
                    // API 23, so older devices skip the style swap.
                    if (tab!!.getCustomView() == null) {
                        tab!!.setCustomView(R.layout.crm_common_details_tab_text_layout)
                    }
                    val customView = tab!!.getCustomView()!!
                    val textView: View = customView.findViewById<View>(android.R.id.text1)
                    (textView as TextView).setTextAppearance(R.style.CommonDetailsTabLayoutUnTheme)
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                //设置选中Tab Style
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    if (tab!!.getCustomView() == null) {
                        tab!!.setCustomView(R.layout.crm_common_details_tab_text_layout)
                    }
                    // Same lazy inflation as in onTabUnselected, but applying the selected-tab
                    // style.
                    val customView = tab!!.getCustomView()!!
                    val textView: View = customView.findViewById<View>(android.R.id.text1)
                    (textView as TextView).setTextAppearance(R.style.CommonDetailsTabLayoutTheme)
                }
            }
        })

        requireView().findViewById<ViewPager>(R.id.vp_view).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Remembered so that setCurrentItem in upLayout can restore the chosen page.
            override fun onPageSelected(position: Int) {
                lastPagerNum = position
            }
        })

        // Links the TabLayout to the pager so that tab taps and page swipes keep each other in
        // sync; the tab listener added above stays attached.
        requireView().findViewById<TabLayout>(R.id.tb_common).setupWithViewPager(requireView().findViewById(R.id.vp_view))

        // On the first call lastPagerNum is still 0, so the first business tab is shown.
        requireView().findViewById<ViewPager>(R.id.vp_view).setCurrentItem(lastPagerNum)
    }


    /**
     * Copies the business names in order as tab titles; an empty business list gives no tabs and
     * no pages.
     */
    private fun getTabLayoutList(): ArrayList<String> {
        var titleList = ArrayList<String>()
        mBusinessList?.forEach {
            titleList.add(it)
        }
        return titleList
    }

    private fun getFragmentList(): ArrayList<Fragment> {
        var mFragmentlist = ArrayList<Fragment>()
        mTabLayoutList?.forEach {
             // Each child gets the module name for its business, the two fixed flags, the shared
             // bean and the full search string list.
             mFragmentlist.add(CrossSubjectDuplicateCheckResultItemFragment.newInstance(CRMDataUtils.getModuleName(it),false,true,mBean,searchStringList ))
        }
        return mFragmentlist
    }

}
