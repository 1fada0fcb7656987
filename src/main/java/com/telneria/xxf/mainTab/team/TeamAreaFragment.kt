/*
 * Hosts a three-tab area picker (province, city and region pages in a ViewPager) whose lists come
 * from the AreaPresent.getArea request and whose selection state lives in the companion object, so
 * it outlives each fragment instance. A new instance's init rolls the per-item selection flags
 * back to match the last confirmed list, mSrcConfirmSelectedAreaDatas, and marks every page for
 * refresh. onPageSelected then gives each page its parent list. RxBus TeamAreaEvent messages jump
 * to a page with supplied data, and AreaRefreshEvent messages start background recomputation on
 * Dispatchers.Default. Confirming copies the working selection into the source copies and pops
 * with RESULT_OK.
 */
package com.telneria.xxf.mainTab.team

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.dialog.TeamAreaDialog
import com.telneria.xxf.dialog.listener.OnBtnConfirmListener
import com.telneria.xxf.mainTab.area.present.AreaPresent
import com.telneria.xxf.mainTab.team.adapter.AreaCommonAdapter
import com.telneria.xxf.mainTab.team.entry.AreaRefreshEvent
import com.telneria.xxf.mainTab.team.entry.TeamAreaData
import com.telneria.xxf.mainTab.team.entry.TeamAreaEvent
import com.telneria.xxf.utils.PinyinUtils
import com.platform.h5.pulgin.bus.RxBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.crm_fragment_team_travel_destination.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implementing OnRefreshListener lets pull-to-refresh on simpleRefreshLayout reissue the area
 * request through onRefresh.
 */
class TeamAreaFragment : BaseMainFragment(), OnRefreshListener {
    /**
     * Set in initPresenter; as a lateinit, any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAreaPresent: AreaPresent
    /**
     * Created on the first tap of tv_selected_hint and reused afterwards, so its two listeners are
     * attached only once.
     */
    private var mTeamAreaDialog: TeamAreaDialog? = null

    /**
     * Instance fields, unlike the companion state, so they start empty for each new fragment;
     * onPageSelected passes this list to the city page.
     */
    var mProvinceSelectListData = arrayListOf<TeamAreaData>()
    var mCitySelectListData = arrayListOf<TeamAreaData>()
    lateinit var mProvinceAreaFragment: ProvinceAreaFragment
    lateinit var mCityAreaFragment: CityAreaFragment
    lateinit var mRegionAreaFragment: RegionAreaFragment
    lateinit var mAreaPagerAdapter: AreaCommonAdapter

    /**
     * Registering with addPresenter hands the presenter to the base fragment.
     */
    override fun initPresenter() {
        mAreaPresent = AreaPresent()
        addPresenter(mAreaPresent)
    }

    /**
     * Both subscriptions go through addDisposable, which holds the Rx subscriptions for the base
     * fragment.
     */
    override fun registerRxBus() {
        addDisposable(
            RxBus.getDefault().toObservable(TeamAreaEvent::class.java).subscribe {
                // Types other than 0, 1 and 2 are ignored; type 0 only switches pages, so the
                // province page's content comes from onPageSelected.
                when (it.type) {
                    0 -> {
                        area_viewPager.currentItem = 0
                    }
                    1 -> {
                        // Cleared before switching pages so onPageSelected keeps the possibly
                        // stale mProvinceSelectListData off this page, because the event's own
                        // data is loaded next. It stays false afterwards, so revisiting the tab
                        // keeps the event's data.
                        mIsNeedCityPagerRefresh = false
                        area_viewPager.currentItem = 1
                        mCityAreaFragment.refreshData(it.geTeamAreaData())
                    }
                    2 -> {
                        // Same ordering as type 1, applied to the region page and its flag.
                        mIsNeedRegionPagerRefresh = false
                        area_viewPager.currentItem = 2
                        mRegionAreaFragment.refreshData(it.geTeamAreaData())
                    }
                }
            }
        )

        addDisposable(
            RxBus.getDefault().toObservable(AreaRefreshEvent::class.java).subscribe {
                // A country click and any other area change take separate recomputation paths.
                if (it.isCountryClick) {
                    onCountryAreaRefreshed()
                } else {
                    onAreaRefreshed()
                }
            }
        )
    }

    /**
     * Runs on a background dispatcher; both flags default to false, and initAnimationEndData
     * passes isInitReloadData = true when reusing cached data.
     */
    fun onCountryAreaRefreshed(isInitData: Boolean = false, isInitReloadData: Boolean = false) {
        launch(Dispatchers.Default) {
            onCountryAreaRefreshedCoroutine(isInitData, isInitReloadData)
        }
    }

    fun onAreaRefreshed(isInitData: Boolean = false, isInitReloadData: Boolean = false) {
        // launch returns as soon as the coroutine is started, so this try only covers starting it;
        // exceptions inside areaRefreshed are not caught here.
        try {
            launch(Dispatchers.Default) {
                areaRefreshed(isInitData, isInitReloadData)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_team_travel_destination
    }

    override fun initView(savedInstanceState: Bundle?) {
        simpleRefreshLayout.setOnRefreshListener(this)
        // Title order must match the fragment list and the index constants: 0 province, 1 city, 2
        // region.
        val titles = arrayListOf(
                "省份",
                "城市",
                "地区"
        )

        mProvinceAreaFragment = ProvinceAreaFragment.newInstance()
        mCityAreaFragment = CityAreaFragment.newInstance()
        mRegionAreaFragment = RegionAreaFragment.newInstance()
        val mFragments = arrayListOf<Fragment>(
            mProvinceAreaFragment,
            mCityAreaFragment,
            mRegionAreaFragment
        )

        mAreaPagerAdapter = AreaCommonAdapter(childFragmentManager, titles, mFragments)
        area_viewPager.adapter = mAreaPagerAdapter

        // A limit of 3 keeps all three pages attached, so refreshListData and onAreaDelRefreshed
        // calls reach fragments whose views still exist.
        area_viewPager.offscreenPageLimit = mFragments.size

        area_tabLayout.setupWithViewPager(area_viewPager)

        area_viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(p0: Int) {
                when (p0) {
                    0 -> {
                        // Skips the reload when the flag is clear and data exists. After init sets
                        // the flag, the first visit pushes mLastAreaListData and clears it; later
                        // visits reuse it unless the cache is empty.
                        if (!mIsNeedProvincePagerRefresh && !mLastAreaListData.isNullOrEmpty()) {
                            return
                        }
                        mIsNeedProvincePagerRefresh = false
                        mProvinceAreaFragment.refreshListData(mLastAreaListData)
                    }
                    1 -> {
                        if (!mIsNeedCityPagerRefresh && !mProvinceSelectListData.isNullOrEmpty()) {
                            return
                        }
                        mIsNeedCityPagerRefresh = false
                        mCityAreaFragment.refreshListData(mProvinceSelectListData)
                    }
                    2 -> {
                        if (!mIsNeedRegionPagerRefresh && !mCitySelectListData.isNullOrEmpty()) {
                            return
                        }
                        mIsNeedRegionPagerRefresh = false
                        mRegionAreaFragment.refreshListData(mCitySelectListData)
                    }
                }
            }

            override fun onPageScrolled(
                p0: Int,
                p1: Float,
                p2: Int
            ) {
            }

            override fun onPageScrollStateChanged(p0: Int) {
            }
        })
    }

    /**
     * Only fetches when the shared cache is empty; with cached data, initAnimationEndData rebuilds
     * the pages instead.
     */
    override fun initData(savedInstanceState: Bundle?) {
        if (mLastAreaListData.isNullOrEmpty()) {
            onRefresh(simpleRefreshLayout)
        }
    }

    /**
     * Cached path: hides the refresh layout, recomputes via the country or area path to match the
     * current mode, and hands the cached list straight to the province page.
     */
    override fun initAnimationEndData() {
        if (!mLastAreaListData.isNullOrEmpty()) {
            simpleRefreshLayout?.visibility = View.GONE
            if (mIsCountrySelected) {
                onCountryAreaRefreshed(isInitReloadData = true)
            } else {
                onAreaRefreshed(isInitReloadData = true)
            }
            mProvinceAreaFragment.refreshListData(mLastAreaListData)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mAreaPresent.getArea()
    }

    override fun initEventListener() {
        // The spread operator passes the three ids as the vararg list; onClick dispatches on them.
        setClickListeners(*intArrayOf(R.id.crm_btn_back, R.id.tv_selected_hint, R.id.btn_selected_confirm))
    }

    override fun onClick(v: View?, resId: Int) {
        when (resId) {
            R.id.tv_selected_hint -> {
                if (mTeamAreaDialog == null) {
                    mTeamAreaDialog = TeamAreaDialog.newInstance(activity)
                    mTeamAreaDialog!!.setRemoveAreaListener(object : TeamAreaDialog.AreaRemoveListener {
                        override fun onAreaRemoveClick(data: TeamAreaData) {
                            // The synthetic view reference can be null once the view is gone. Each
                            // of the three pages receives the removed item together with the
                            // current page index.
                            if (area_viewPager != null) {
                                mProvinceAreaFragment.onAreaDelRefreshed(data, area_viewPager.currentItem)
                                mCityAreaFragment.onAreaDelRefreshed(data, area_viewPager.currentItem)
                                mRegionAreaFragment.onAreaDelRefreshed(data, area_viewPager.currentItem)
                            }
                        }
                    })

                    mTeamAreaDialog!!.setOnBtnConfirmListener(object : OnBtnConfirmListener {
                        override fun onClick(dialog: CommonBusinessDialog<*>?) {
                            onConfirmBack()
                        }
                    })
                }

                // In country mode the dialog shows the single nationwide entry instead of the
                // selected list.
                if (mIsCountrySelected) {
                    mTeamAreaDialog!!.setAreaCountryData(mUniqueCountryAreaData)
                } else {
                    mTeamAreaDialog!!.setAreaData(mConfirmSelectedAreaDatas)
                }
                mTeamAreaDialog!!.showDialog()
            }

            R.id.btn_selected_confirm -> {
                onConfirmBack()
            }
        }
    }

    /**
     * Commits the working state as the new source. clear then addAll keeps the same shared list
     * object, so the next instance's init compares against these contents.
     */
    private fun onConfirmBack() {
        mIsSrcCountrySelected = mIsCountrySelected
        mSrcConfirmSelectedAreaDatas.clear()
        mSrcConfirmSelectedAreaDatas.addAll(mConfirmSelectedAreaDatas)
        setFragmentResult(Activity.RESULT_OK, null)
        pop()
    }

    /**
     * For the address request only, stops the refresh spinner and shows the layout again so the
     * user can pull to retry; other URLs get only the base handling.
     */
    override fun onBusinessFailed(url: String?, code: Int, result: String) {
        super.onBusinessFailed(url, code, result)
        if (url == CRMApiUrl.CRM_ADDRESS_GETADDRESS) {
            simpleRefreshLayout?.finishRefresh()
            simpleRefreshLayout?.visibility = View.VISIBLE
        }
    }

    override fun onRequestFailed(url: String?, e: CommonException?) {
        super.onRequestFailed(url, e)
        if (url == CRMApiUrl.CRM_ADDRESS_GETADDRESS) {
            simpleRefreshLayout?.finishRefresh()
            simpleRefreshLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * super is not called; only the address URL is forwarded to onDataSuccessed.
     */
    override fun onBusinessSuccessed(url: String?, data: Any?) {
        if (url == CRMApiUrl.CRM_ADDRESS_GETADDRESS) {
            onDataSuccessed(url, data)
        }
    }

    /**
     * On success the refresh layout is hidden, because the pages now show the data.
     */
    override fun onDataSuccessed(url: String?, data: Any?) {
        if (url == CRMApiUrl.CRM_ADDRESS_GETADDRESS) {
            simpleRefreshLayout?.finishRefresh()
            simpleRefreshLayout?.visibility = View.GONE
            refreshDatas(data)
        }
    }

    /**
     * The cache is cleared first, so a null or empty response leaves it empty and initData fetches
     * again next time. The cast does not check element types. Data that is not a List throws
     * ClassCastException, which is caught and only dismisses the loading dialog.
     */
    private fun refreshDatas(data: Any?) {
        try {
            mLastAreaListData.clear()
            val allAreas = data as List<TeamAreaData>?
            if (!allAreas.isNullOrEmpty()) {
                launch(Dispatchers.Default) {
                    refreshDatasCoroutine(allAreas)
                }
            }
        } catch (e: Exception) {
            dismissLoadingDialog()
        }
    }

    companion object {
        /**
         * Page indices matching the tab and fragment order built in initView.
         */
        const val ProvinceAreaIndex = 0
        const val CityAreaIndex = 1
        const val RegionAreaIndex = 2
        /**
         * Bucket for areas with no name, no pinyin, or an initial outside A–Z.
         */
        const val DefaultAreaFirstLetter = "#"
        @JvmStatic
        fun newInstance(): TeamAreaFragment {
            return TeamAreaFragment()
        }

        /**
         * Clears the three shared lists; the flags, mInitSelectedData and mUniqueCountryAreaData
         * keep their values.
         */
        fun recycle() {
            mLastAreaListData.clear()
            mSrcConfirmSelectedAreaDatas.clear()
            mConfirmSelectedAreaDatas.clear()
        }

        /**
         * Returns null for null or empty input. Otherwise it fills in missing firstLetter values
         * in place and returns a new sorted list of the same objects. Province selection is
         * initialised only for items whose letter was missing, so only on their first pass.
         */
        fun sortListData(areaListData: List<TeamAreaData>?, isInitCheck: Boolean = false, isParentAddress: Boolean = false): List<TeamAreaData>? {
            if (areaListData.isNullOrEmpty()) {
                return null
            }

            val areaData = arrayListOf<TeamAreaData>()
            for (data in areaListData) {
                if (data.firstLetter.isNullOrEmpty()) {
                    val firstLetter = if (!TextUtils.isEmpty(data.address)) {
                       // For example, an address whose pinyin starts with "b" yields "B"; a name
                       // whose pinyin begins with a digit yields "#" via the regex check below.
                       val pinyin = PinyinUtils.getPingYin(data.address)
                        if (!pinyin.isNullOrEmpty()) {
                            Character.toUpperCase(pinyin[0]).toString()
                        } else {
                            DefaultAreaFirstLetter
                        }
                    } else {
                        DefaultAreaFirstLetter
                    }

                    // Only a single uppercase Latin letter is accepted; anything else falls back
                    // to "#".
                    data.firstLetter = if (firstLetter.matches(Regex("[A-Z]"))) {
                        firstLetter
                    } else {
                        DefaultAreaFirstLetter
                    }

                    if (data.addrLevel == TeamAreaData.ProvinceLevel) {
                        // The province is selected when it is, or is an ancestor of,
                        // mInitSelectedData. For a region-level initial item the province code is
                        // compared with the item's grandparent code; a missing parent throws and
                        // is caught, leaving the province unselected.
                        if (isInitCheck && null != mInitSelectedData) {
                            try {
                                when(mInitSelectedData!!.addrLevel) {
                                    TeamAreaData.ProvinceLevel -> {
                                        data.isSelected = data.code == mInitSelectedData!!.code
                                    }
                                    TeamAreaData.CityLevel -> {
                                        data.isSelected = data.code == mInitSelectedData!!.parent.code
                                    }
                                    TeamAreaData.RegionLevel -> {
                                        data.isSelected = data.code == mInitSelectedData!!.parent.parent.code
                                    }
                                }
                            } catch (e: Exception) {
                                data.isSelected = false
                            }
                        } else {
                            data.isSelected = false
                        }
                    }
                }
                areaData.add(data)
            }
            // The comparator gets isParentAddress; the input objects are not copied, so the
            // firstLetter and isSelected changes above are visible to other holders.
            return areaData.sortedWith(SortListComparator<TeamAreaData>(isParentAddress))
        }

        /**
         * Companion state is shared by every instance and lives as long as the process; recycle
         * clears part of it.
         */
        var mIsCountrySelected: Boolean = false
        var mInitSelectedData: TeamAreaData? = null
        var mIsSrcCountrySelected = false
        /**
         * Level-0 pseudo-entry used as the only selection when the whole country is chosen;
         * onClick shows it in the dialog in country mode.
         */
        var mUniqueCountryAreaData: TeamAreaData = TeamAreaData().apply {
            addrLevel = 0
            subAddress = "全国"
        }
        /**
         * Full area list from the last successful request; initData and initAnimationEndData test
         * whether it is empty.
         */
        var mLastAreaListData = arrayListOf<TeamAreaData>()
        var mSrcConfirmSelectedAreaDatas = arrayListOf<TeamAreaData>()
        var mConfirmSelectedAreaDatas = arrayListOf<TeamAreaData>()
        /**
         * Set to true by every new instance's init and cleared by onPageSelected or RxBus events
         * once a page has been filled.
         */
        var mIsNeedProvincePagerRefresh = true
        var mIsNeedCityPagerRefresh = true
        var mIsNeedRegionPagerRefresh = true
    }

    /**
     * Restores the last confirmed mode. If the working selection differs from the confirmed one in
     * size or content, it undoes the working selection's flags and reapplies the confirmed ones.
     */
    init {
        mIsCountrySelected = mIsSrcCountrySelected
        // For example, source [A] and working [A, B] differ in size, so both loops run; with equal
        // lists this block is skipped.
        if (mConfirmSelectedAreaDatas.size != mSrcConfirmSelectedAreaDatas.size
            || !mConfirmSelectedAreaDatas.containsAll(mSrcConfirmSelectedAreaDatas)) {
            // First loop reverts the working selection. Provinces become unselected with all
            // children marked unselected; cities and regions report themselves unselected to their
            // parent, and cities also mark all their children unselected.
            for (data in mConfirmSelectedAreaDatas) {
                when(data.addrLevel) {
                    TeamAreaData.ProvinceLevel -> {
                        data.isSelected = false
                        if (!data.childrens.isNullOrEmpty()) {
                            data.unSelectedChildrens.addAll(data.childrens)
                        }
                    }
                    TeamAreaData.CityLevel -> {
                        data.parent.onUnSelectedChildrenRefreshed(data, false)
                        if (!data.childrens.isNullOrEmpty()) {
                            data.unSelectedChildrens.addAll(data.childrens)
                        }
                    }
                    TeamAreaData.RegionLevel -> {
                        data.parent.onUnSelectedChildrenRefreshed(data, false)
                    }
                }
            }

            // Second loop reapplies the confirmed selection. Each item selects its province and
            // removes itself, and for regions its city, from the ancestors' unselected lists.
            // Provinces and cities clear their own unselected children.
            for (data in mSrcConfirmSelectedAreaDatas) {
                when(data.addrLevel) {
                    TeamAreaData.ProvinceLevel -> {
                        data.isSelected = true
                        if (!data.unSelectedChildrens.isNullOrEmpty()) {
                            data.unSelectedChildrens.clear()
                        }

                        if (!data.childrens.isNullOrEmpty()) {
                            data.childrens.forEach {
                                if (!it.unSelectedChildrens.isNullOrEmpty()) {
                                    it.unSelectedChildrens.clear()
                                }
                            }
                        }
                    }
                    TeamAreaData.CityLevel -> {
                        data.parent.isSelected = true
                        if (!data.parent.unSelectedChildrens.isNullOrEmpty()) {
                            data.parent.unSelectedChildrens.remove(data)
                        }

                        if (!data.unSelectedChildrens.isNullOrEmpty()) {
                            data.unSelectedChildrens.clear()
                        }
                    }
                    TeamAreaData.RegionLevel -> {
                        data.parent.parent.isSelected = true
                        if (!data.parent.parent.unSelectedChildrens.isNullOrEmpty()) {
                            data.parent.parent.unSelectedChildrens.remove(data.parent)
                        }

                        if (!data.parent.unSelectedChildrens.isNullOrEmpty()) {
                            data.parent.unSelectedChildrens.remove(data)
                        }
                    }
                }
            }
        }

        // Reached whether or not a rollback happened, so each page reloads on its next selection.
        mIsNeedProvincePagerRefresh = true
        mIsNeedCityPagerRefresh = true
        mIsNeedRegionPagerRefresh = true
    }
}
