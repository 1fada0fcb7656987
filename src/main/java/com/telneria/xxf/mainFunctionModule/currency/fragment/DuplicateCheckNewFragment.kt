/*
 * Shows a duplicate-check screen as a tab bar over a ViewPager, but only after module permissions
 * arrive. newInstance stores the entry module code under "INTO", and initView reads it back and
 * sets the toolbar title. initAnimationEndData requests the permission list, and onDataSuccessed
 * hands the matching response to onSuccessedJurisdiction. That method either leaves for
 * NullJurisdictionFragment via startWithPop or stores the permissions and calls upLayout. Each
 * page is a DuplicateCheckNewItemFragment given a module code plus add and details flags, so
 * mJurisdictionData must be filled before upLayout runs.
 */
package com.telneria.xxf.mainFunctionModule.currency.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.draredex.baselibrary.UIUtils
import com.telneria.xxf.R
import com.telneria.xxf.app.accessRight.ModularJurisdictionUtils
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.mainFunctionModule.commonDetails.adapter.CommonListTabAdapter
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.jurisdiction.NullJurisdictionFragment
import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.CommonEditJurisdictionData
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.EasyToolBar
import com.google.android.material.tabs.TabLayout

class DuplicateCheckNewFragment : BaseFunctionFragment() {
    companion object {
        /**
         * A null argument falls back to 1, the same as the default, so "INTO" always holds a
         * value.
         */
        fun newInstance(into: Int?=1): DuplicateCheckNewFragment {
            val fragment = DuplicateCheckNewFragment()
            val args = Bundle()
            args.putInt("INTO",into ?: 1)
            fragment.arguments = args
            return fragment
        }
    }

    //lastPagerNum为切换页面使用，定位到对应的TAB
    private var lastPagerNum = 0;
    //ViewPager的适配器
    private var mCommonListTabAdapter: CommonListTabAdapter?=null

    //模块权限
    private var mCurrencyPresenter: CurrencyPresenter = CurrencyPresenter()

    /**
     * The module code the screen was opened for, used to pick the starting tab in getFragmentList.
     */
    private var mIntoType = 1
    //TAB标题列表
    private var mTabLayoutList: ArrayList<String> = ArrayList<String>()
    /**
     * Pages in the same order as mTabLayoutList; the adapter pairs them by index.
     */
    private var mFragment: ArrayList<Fragment> = ArrayList<Fragment>()

    /**
     * Key sent with the permission request and compared in onDataSuccessed to recognise its
     * response.
     */
    private var mJurisdictionType = "CRM_REQUEST_JURISDICTION_TYPE"
    /**
     * Holds default flags until onSuccessedJurisdiction replaces it with the parsed permission
     * list.
     */
    private var mJurisdictionData = CommonEditJurisdictionData()

    override fun initPresenter() {
        addPresenter(mCurrencyPresenter)
    }
    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_duplicate_check_new
    }

    /**
     * Nothing else on the screen is built until the response to this request is handled.
     */
    override fun initAnimationEndData() {
         mCurrencyPresenter.getJurisdctionList(mJurisdictionType)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }
    override fun initView(savedInstanceState: Bundle?) {
        // Bundle.getInt returns 0 for a missing key, so the fallback to 1 only applies when
        // arguments is null.
        mIntoType = arguments?.getInt("INTO")?:mIntoType

        // Nothing in this class sets the tab bar visible again, even after upLayout fills it.
        view!!.findViewById<TabLayout>(R.id.tb_common).visibility = View.GONE
        // The title is the module 12 name followed by the duplicate-check string.
        view!!.findViewById<EasyToolBar>(R.id.crm_toolbar).titleView.text = CRMDataUtils.getModuleName(12) + UIUtils.getString(R.string.crm_name_duplicate_check)
    }

    /**
     * The tab titles are built first because getFragmentList iterates them and also sets
     * lastPagerNum.
     */
    private fun upLayout(){
        mTabLayoutList = getTabLayoutList()
        mFragment = getFragmentList()
        mCommonListTabAdapter = CommonListTabAdapter(childFragmentManager, mTabLayoutList, mFragment)
        //预加载
        view!!.findViewById<ViewPager>(R.id.vp_view).adapter = mCommonListTabAdapter
        // A limit equal to the tab count keeps every page loaded; with the single tab this is 1.
        view!!.findViewById<ViewPager>(R.id.vp_view).offscreenPageLimit = mTabLayoutList.size
        for (tabName in mTabLayoutList) {
            val tab = view!!.findViewById<TabLayout>(R.id.tb_common).newTab().setText(tabName)
            view!!.findViewById<TabLayout>(R.id.tb_common).addTab(tab)
        }

        //Tablayout添加切换监听事件
        view!!.findViewById<TabLayout>(R.id.tb_common).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // TextView.setTextAppearance(int) needs API 23, so below M the tab text style is
                // left unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The custom text layout is inflated the first time a tab changes state and
                    // reused afterwards.
                    if (tab!!.customView == null) {
                        tab.setCustomView(R.layout.crm_common_details_tab_text_layout)
                    }
                    val textView = tab.customView!!.findViewById<View>(android.R.id.text1) as TextView
                    textView.setTextAppearance(R.style.CommonDetailsTabLayoutTheme)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (tab!!.customView == null) {
                        tab.setCustomView(R.layout.crm_common_details_tab_text_layout)
                    }
                    val textView = tab.customView!!.findViewById<View>(android.R.id.text1) as TextView
                    textView.setTextAppearance(R.style.CommonDetailsTabLayoutUnTheme)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        view!!.findViewById<ViewPager>(R.id.vp_view).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Remembers the current page so the restore at the end of upLayout lands on it.
                lastPagerNum = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        view!!.findViewById<TabLayout>(R.id.tb_common).setupWithViewPager(view!!.findViewById<ViewPager>(R.id.vp_view))
        // Opens on the tab matched to the entry type, or the first tab if none matched.
        view!!.findViewById<ViewPager>(R.id.vp_view).currentItem = lastPagerNum
    }

    override fun initEventListener() {
        setClickListeners(*intArrayOf(R.id.crm_btn_back))
    }

    /**
     * Exactly one tab, named after module 12.
     */
    private fun getTabLayoutList(): ArrayList<String> {
        var list: ArrayList<String> = ArrayList<String>();
        list.add(CRMDataUtils.getModuleName(12))
        return list
    }

    private fun getFragmentList(): ArrayList<Fragment> {
        val list: ArrayList<Fragment> = ArrayList<Fragment>()
        // Each tab name is turned back into a module code, and that code selects the permission
        // flags passed to the page.
        for (i in 0..mTabLayoutList.size-1) {
            list.add(DuplicateCheckNewItemFragment.newInstance(
                    CRMDataUtils.getModuleName(mTabLayoutList[i]),
                    getAddJurisdiction(CRMDataUtils.getModuleName(mTabLayoutList[i])),
                    getDetailsJurisdiction(CRMDataUtils.getModuleName(mTabLayoutList[i]))
            ))
            // For example, an entry type of 12 matches the module 12 tab at index 0, so the pager
            // opens there; with no match lastPagerNum keeps its value.
            if(CRMDataUtils.getModuleName(mIntoType) == mTabLayoutList[i]){
                lastPagerNum = i
            }
        }
        return list
    }

    /**
     * Maps codes 1, 2, 3, 4, 11 and 12 to their create permission; any other code yields false.
     */
    private fun getAddJurisdiction(type: Int):Boolean{
        return when(type){
            1-> mJurisdictionData.isNewlyBuildClueJurisdiction
            2-> mJurisdictionData.isNewlyBuildCustomerJurisdiction
            3-> mJurisdictionData.isNewlyBuildContactJurisdiction
            4-> mJurisdictionData.isNewlyBuildPartnerJurisdiction
            11-> mJurisdictionData.isAddAssociatedBusinessJurisdiction
            12-> mJurisdictionData.isAddContractJurisdiction
            else-> false
        }
    }

    /**
     * Same codes as getAddJurisdiction, mapped to the detail-view flags; unknown codes yield
     * false.
     */
    private fun getDetailsJurisdiction(type: Int):Boolean{
        return when(type){
            1-> mJurisdictionData.isViewClueDetailsJurisdiction
            2-> mJurisdictionData.isViewCustomerDetailsJurisdiction
            3-> mJurisdictionData.isViewContactDetailsJurisdiction
            4-> mJurisdictionData.isNewlyBuildPartnerJurisdiction
            11 -> mJurisdictionData.isViewPartnerDetailsJurisdiction
            12-> mJurisdictionData.isViewContractDetailsJurisdiction
            else-> false
        }
    }
    /**
     * The safe cast turns a null or non-list response into null, which takes the same
     * no-permission path as an empty list.
     */
    private fun onSuccessedJurisdiction(data: Any?=null){
        val list = data as? ArrayList<*>
        if(list == null || list.isEmpty()){
            startWithPop(NullJurisdictionFragment.newInstance())
            return
        }
        mJurisdictionData=ModularJurisdictionUtils.getCommonEditJurisdictionData(list)
        // The pager is only built when at least one of these six flags is true; otherwise the
        // no-permission page replaces this one.
        if(!mJurisdictionData.isViewClueDuplicateCheckJurisdiction&&
                !mJurisdictionData.isViewCustomerDuplicateCheckJurisdiction&&
                !mJurisdictionData.isViewContactDuplicateCheckJurisdiction&&
                !mJurisdictionData.isViewPartnerDuplicateCheckJurisdiction&&
                !mJurisdictionData.isViewAssociatedBusinessListJurisdiction&&
                !mJurisdictionData.isViewContractDuplicateCheckJurisdiction){
            startWithPop(NullJurisdictionFragment.newInstance())
            return
        }
        upLayout()
    }


    /**
     * Responses with any other type string are ignored.
     */
    override fun onDataSuccessed(type: String?, data: Any?) {
        when (type) {
            mJurisdictionType -> {
                onSuccessedJurisdiction(data)
            }
        }
    }


    override fun onClick(v: View?, id: Int) {
    }
}
