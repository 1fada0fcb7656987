/*
 * Lets the user pick an area from a province, city and region tree and hands the choice back to
 * the fragment that opened it. newInstance stores the earlier chosen names and the allowed level
 * codes as arguments; initData copies them into fields before initAnimationEndData calls
 * onRefresh, which asks AreaPresent for the address tree. The presenter answers through
 * onDataSuccessed or the two failure callbacks, and refreshDatas prepares the top list off the
 * main thread before adding it to the adapter. Tapping a name drills into its children and updates
 * the tv_all, tv_province and tv_city breadcrumb, while a checkbox tap or reaching an item with no
 * children ends in onFragmentResult, which sets the result and pops.
 */
package com.telneria.xxf.mainTab.area

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.mainTab.area.adapter.AreaAdapter
import com.telneria.xxf.mainTab.area.entry.AreaData
import com.telneria.xxf.mainTab.area.entry.AreaSelectedData
import com.telneria.xxf.mainTab.area.present.AreaPresent
import com.telneria.xxf.utils.PinyinUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AreaFragment : BaseMainFragment(), OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {
    private lateinit var mAreaAdapter: AreaAdapter
    /**
     * Allowed level codes from the arguments; when null or empty, onRefresh loads, and in
     * onItemChildClick a null value never stops a drill-down.
     */
    var mAreaLevelListKey: IntArray? = null

    /**
     * Names chosen earlier, one per level; an item whose address equals the name for its own level
     * starts out selected when its list is first prepared.
     */
    var mSrcFirstLevelValue: String? = null
    var mSrcSecondLevelValue: String? = null
    var mSrcThirdLevelValue: String? = null
    /**
     * Top-level list as prepared by refreshDatas, kept so the tv_all breadcrumb can show it again
     * without a new request.
     */
    var mSrcAreaContentData: List<AreaData>? = null
    private lateinit var mAreaPresent: AreaPresent
    /**
     * Province and city last drilled into; their children back the breadcrumbs, and their
     * addresses fill the upper parts of the result in onFragmentResult.
     */
    var mFirstLevelData: AreaData? = null
    var mSecondLevelData: AreaData? = null
    override fun initPresenter() {
        mAreaPresent = AreaPresent()
        addPresenter(mAreaPresent)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_area
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The fragment receives pull-to-refresh through onRefresh.
        requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).setOnRefreshListener(this)
        val recyclerView: RecyclerView = requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView
        recyclerView.layoutManager = LinearLayoutManager(activity)
        mAreaAdapter = AreaAdapter()
        recyclerView.adapter = mAreaAdapter
        // Layout shown by the adapter while it holds no rows.
        mAreaAdapter.setEmptyView(R.layout.crm_common_empty_layout, recyclerView)
        mAreaAdapter.onItemChildClickListener = this
    }

    override fun initData(savedInstanceState: Bundle?) {
        mSrcFirstLevelValue = requireArguments().getString(FirstLevelKey)
        mSrcSecondLevelValue = requireArguments().getString(SecondLevelKey)
        mSrcThirdLevelValue = requireArguments().getString(ThirdLevelKey)
        mAreaLevelListKey = requireArguments().getIntArray(AreaLevelListKey)
    }

    override fun initAnimationEndData() {
        // Passes the SmartRecyclerView itself as the RefreshLayout, so the first load takes the
        // same path as a pull-to-refresh.
        onRefresh(requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView))
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Worked example: with levels [2, 3] the province code 1 is missing, so the method returns
        // and no request is sent; with null, empty or [1, 2], getAddress runs.
        val areaLevels = mAreaLevelListKey
        if (areaLevels != null && areaLevels.isNotEmpty()) {
            if (!areaLevels.contains(ProvinceAreaLevel)) {
                return
            }
        }
        mAreaPresent.getAddress()
    }

    override fun initEventListener() {
        setClickListeners(*intArrayOf(R.id.crm_btn_back))
        setClickListeners(requireView().findViewById<TextView>(R.id.tv_all), requireView().findViewById(R.id.tv_province), requireView().findViewById(R.id.tv_city))
    }

    /**
     * Each breadcrumb refills the adapter from data already in memory, so going back never calls
     * the presenter. tv_all shows the top list and hides both deeper crumbs, tv_province shows the
     * chosen province's children and hides the city crumb, and tv_city shows the chosen city's
     * children again; a null field leaves an emptied list.
     */
    override fun onClick(view: View, i: Int) {
        if (i == R.id.tv_all) {
            requireView().findViewById<TextView>(R.id.tv_all).isEnabled = false
            requireView().findViewById<TextView>(R.id.tv_province).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.tv_city).visibility = View.INVISIBLE
            refreshNextDatas(mSrcAreaContentData)
        } else if (i == R.id.tv_province) {
            requireView().findViewById<TextView>(R.id.tv_all).isEnabled = true
            requireView().findViewById<TextView>(R.id.tv_province).isEnabled = false
            requireView().findViewById<TextView>(R.id.tv_city).visibility = View.INVISIBLE
            refreshNextDatas(mFirstLevelData?.childrens)
        } else if (i == R.id.tv_city) {
            refreshNextDatas(mSecondLevelData?.childrens)
        }
    }

    /**
     * A checkbox tap returns the row at once, whatever its level. A name tap drills down one level
     * unless mAreaLevelListKey stops at this one.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        val id = view.id
        if (id == R.id.checkBox) {
            val itemData = mAreaAdapter.getItem(position) as AreaData
            onFragmentResult(itemData)
        } else if (id == R.id.tv_name) {
            val areaData = mAreaAdapter.getItem(position) as AreaData
            when (areaData.addrLevel) {
                ProvinceAreaLevel -> {//省级
                    // For a province, a level list without city code 2 returns the province
                    // straight away. Otherwise the province crumb shows its name and is disabled
                    // as the current level.
                    val levels = mAreaLevelListKey
                    if (levels != null) {
                        if (!levels.contains(CityAreaLevel)) {
                            onFragmentResult(areaData)
                            return
                        }
                    }

                    requireView().findViewById<TextView>(R.id.tv_all).isEnabled = true
                    requireView().findViewById<TextView>(R.id.tv_province).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_province).text = areaData.address
                    requireView().findViewById<TextView>(R.id.tv_province).isEnabled = false
                    mFirstLevelData = areaData
                }
                CityAreaLevel -> {//市级

                    // For a city, the result is returned at once when region code 3 is missing or
                    // when exactly two levels are allowed. Example: [1, 2] lacks 3 and [2, 3] has
                    // size 2, so both return the city, while [1, 2, 3] goes on to show the city
                    // crumb and its regions.
                    val levels = mAreaLevelListKey
                    if (levels != null) {
                        if (!levels.contains(RegionAreaLevel)) {
                            onFragmentResult(areaData)
                            return
                        }

                        //层次小于3，就返回数据
                        if (levels.size == 2) {
                            onFragmentResult(areaData)
                            return
                        }
                    }

                    requireView().findViewById<TextView>(R.id.tv_all).isEnabled = true
                    requireView().findViewById<TextView>(R.id.tv_province).isEnabled = true
                    requireView().findViewById<TextView>(R.id.tv_city).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_city).text = areaData.address
                    mSecondLevelData = areaData
                }
            }

            // Marking must come before the children are shown, because it works on the adapter's
            // current rows, which still hold the tapped item. An item without children is returned
            // from inside that call, so the check below finds nothing to show.
            onRefreshCheckedOrBackResult(areaData)
            val nextDatas = areaData.childrens
            if (!nextDatas.isNullOrEmpty()) {
                refreshNextDatas(nextDatas)
            }
        }
    }

    /**
     * Walks the rows synchronously with RxJava: the subscriber clears isSelected on every AreaData
     * row, and only after completion does doFinally select the tapped item. That order keeps it
     * the one selected row even though it was cleared on the way. An item with null or empty
     * childrens is final and goes straight to onFragmentResult.
     */
    private fun onRefreshCheckedOrBackResult(areaData: AreaData) {
        Observable.fromIterable(mAreaAdapter.data)
            .filter {
                it is AreaData
            }
            .doFinally {
                areaData.isSelected = true
                mAreaAdapter.notifyDataSetChanged()
                val nextDatas = areaData.childrens
                //1:省     2:市    3:区   0:国家
                if (nextDatas.isNullOrEmpty()) {
                    onFragmentResult(areaData)
                }
            }
            .subscribe {
                (it as AreaData).isSelected = false
            }
    }


    /**
     * Builds the three names from the tapped item and the stored parents: a province gives
     * (province, "", ""), a city gives (mFirstLevelData address, city, ""), and a region gives all
     * three. Any other addrLevel, such as CountryAreaLevel 0, leaves the bundle without
     * AreaResultKey, yet RESULT_OK is still set and the fragment pops.
     */
    fun onFragmentResult(areaData: AreaData) {
        val bundle = Bundle()
        when (areaData.addrLevel) {
            ProvinceAreaLevel -> {
                bundle.putParcelable(AreaResultKey, AreaSelectedData(areaData.address, "", ""))
            }
            CityAreaLevel -> {
                bundle.putParcelable(AreaResultKey, AreaSelectedData(mFirstLevelData?.address, areaData.address, ""))
            }
            RegionAreaLevel -> {
                bundle.putParcelable(AreaResultKey, AreaSelectedData(mFirstLevelData?.address, mSecondLevelData?.address, areaData.address))
            }
        }
        setFragmentResult(Activity.RESULT_OK, bundle)
        pop()
    }

    override fun onBusinessFailed(id: String, code: Int, message: String?) {
        super.onBusinessFailed(id, code, message)
        // Only the address request stops the refresh indicator here; other ids are left to the
        // base class.
        if (id == CRMApiUrl.CRM_ADDRESS_GETADDRESS) {
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).finishRefresh()
        }
    }

    override fun onRequestFailed(id: String, responeThrowable: CommonException?) {
        super.onRequestFailed(id, responeThrowable)
        if (id == CRMApiUrl.CRM_ADDRESS_GETADDRESS) {
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).finishRefresh()
        }
    }

    override fun onDataSuccessed(flag: String?, data: Any?) {
        // Stops the indicator and disables the SmartRecyclerView before the rows are rebuilt from
        // data; other flags are ignored.
        if (flag == CRMApiUrl.CRM_ADDRESS_GETADDRESS) {
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).finishRefresh()
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).isEnabled = false
            refreshDatas(data)
        }
    }

    /**
     * Clears the rows at once, then prepares the list on Dispatchers.Default and adds it on the
     * main dispatcher, storing it in mSrcAreaContentData for tv_all. The cast only checks that the
     * data is a List or null. With null or empty data, the stored top list becomes null and the
     * adapter is notified with no rows.
     */
    private fun refreshDatas(retData: Any?) {
        try {
            mAreaAdapter.data.clear()
            val tempList = retData as List<AreaData>?
            if (!tempList.isNullOrEmpty()) {
                launch(Dispatchers.Default) {
                    val list = tempList.map {
                        // isOpenEdit marks an item as already prepared, so an item seen again
                        // through a breadcrumb keeps the selection set by a tap and its letter,
                        // instead of having them recomputed from the arguments.
                        if (!it.isOpenEdit) {
                            when (it.addrLevel) {
                                ProvinceAreaLevel -> {//省级
                                    // A null or empty name for a level leaves isSelected as it
                                    // was.
                                    if (!mSrcFirstLevelValue.isNullOrEmpty()) {
                                        it.isSelected = (mSrcFirstLevelValue == it.address)
                                    }
                                }
                                CityAreaLevel -> {//市级
                                    if (!mSrcSecondLevelValue.isNullOrEmpty()) {
                                        it.isSelected = (mSrcSecondLevelValue == it.address)
                                    }
                                }
                                RegionAreaLevel -> { //区级
                                    if (!mSrcThirdLevelValue.isNullOrEmpty()) {
                                        it.isSelected = (mSrcThirdLevelValue == it.address)
                                    }
                                }
                            }
                            // Worked example: if getPingYin returns a string starting with "g",
                            // the letter is "G"; an empty address, a null or empty result, or a
                            // first character outside A to Z, such as a digit, gives
                            // DefaultAreaFirstLetter "#".
                            var firstLetter = DefaultAreaFirstLetter
                            if (!TextUtils.isEmpty(it.address)) {
                                val pingYin = PinyinUtils.getPingYin(it.address)
                                if (!pingYin.isNullOrEmpty()) {
                                    firstLetter = pingYin[0].uppercaseChar().toString()
                                }
                            }
                            it.firstLetter = if (firstLetter.matches(Regex("[A-Z]"))) firstLetter else DefaultAreaFirstLetter
                            it.isOpenEdit = true
                            return@map it
                        } else {
                            return@map it
                        }
                    }.sortedWith(Comparator { o1, o2 ->
                        // "@" sorts first, the default letter sorts last
                        if (o1.firstLetter == o2.firstLetter) {
                            0
                        } else if (o1.firstLetter == "@" || o2.firstLetter == DefaultAreaFirstLetter) {
                            -1
                        } else if (o1.firstLetter == DefaultAreaFirstLetter || o2.firstLetter == "@") {
                            1
                        } else {
                            // Letters A to Z compare alphabetically, so items with letters "#",
                            // "B" and "A" sort to A, B, #. sortedWith is stable, so items sharing
                            // a letter keep their incoming order.
                            o1.firstLetter.compareTo(o2.firstLetter)
                        }
                    })
                    // Adapter and view changes go back to the main dispatcher; tv_all becomes
                    // visible only once a non-empty top list is ready.
                    withContext(Dispatchers.Main) {
                        mSrcAreaContentData = list
                        requireView().findViewById<TextView>(R.id.tv_all)?.visibility = View.VISIBLE
                        mAreaAdapter.addData(list)
                    }
                }
            } else {
                mSrcAreaContentData = null
                mAreaAdapter.notifyDataSetChanged()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Applies the same preparation and sort as refreshDatas to a child or breadcrumb list, but
     * clears and notifies the rows at once. It leaves mSrcAreaContentData unchanged, so tv_all
     * still returns to the top list.
     */
    private fun refreshNextDatas(retData: List<AreaData>?) {
        try {
            mAreaAdapter.data.clear()
            mAreaAdapter.notifyDataSetChanged()
            if (!retData.isNullOrEmpty()) {
                launch(Dispatchers.Default) {
                    val list = retData.map {
                        if (!it.isOpenEdit) {
                            // The same argument names drive preselection here, so opening a city's
                            // regions marks the region whose address matches mSrcThirdLevelValue.
                            when (it.addrLevel) {
                                ProvinceAreaLevel -> {//省级
                                    if (!mSrcFirstLevelValue.isNullOrEmpty()) {
                                        it.isSelected = mSrcFirstLevelValue.equals(it.address)
                                    }
                                }
                                CityAreaLevel -> {//市级
                                    if (!mSrcSecondLevelValue.isNullOrEmpty()) {
                                        it.isSelected = mSrcSecondLevelValue.equals(it.address)
                                    }
                                }
                                RegionAreaLevel -> { //区级
                                    if (!mSrcThirdLevelValue.isNullOrEmpty()) {
                                        it.isSelected = mSrcThirdLevelValue.equals(it.address)
                                    }
                                }
                            }

                            var firstLetter = DefaultAreaFirstLetter
                            if (!TextUtils.isEmpty(it.address)) {
                                val pingYin = PinyinUtils.getPingYin(it.address)
                                if (!pingYin.isNullOrEmpty()) {
                                    firstLetter = pingYin[0].uppercaseChar().toString()
                                }
                            }
                            it.firstLetter = if (firstLetter.matches(Regex("[A-Z]"))) firstLetter else DefaultAreaFirstLetter
                            it.isOpenEdit = true
                            return@map it
                        } else {
                            return@map it
                        }
                    }.sortedWith(Comparator { o1, o2 ->
                        // "@" sorts first, the default letter sorts last
                        if (o1.firstLetter == o2.firstLetter) {
                            0
                        } else if (o1.firstLetter == "@" || o2.firstLetter == DefaultAreaFirstLetter) {
                            -1
                        } else if (o1.firstLetter == DefaultAreaFirstLetter || o2.firstLetter == "@") {
                            1
                        } else {
                            o1.firstLetter.compareTo(o2.firstLetter)
                        }
                    })
                    withContext(Dispatchers.Main) {
                        mAreaAdapter.addData(list)
                    }
                }
            } else {
                mAreaAdapter.notifyDataSetChanged()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Null arguments are stored as null and read back as null by initData.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            firstLevel: String? = null,
            secondLevel: String? = null,
            thirdLevel: String? = null,
            areaLevelArray: IntArray? = null
        ): AreaFragment {
            val args = Bundle()
            val fragment = AreaFragment()
            args.putString(FirstLevelKey, firstLevel)
            args.putString(SecondLevelKey, secondLevel)
            args.putString(ThirdLevelKey, thirdLevel)
            args.putIntArray(AreaLevelListKey, areaLevelArray)
            fragment.arguments = args
            return fragment
        }

        /**
         * AreaResultKey names the parcelable in the result bundle; the other keys pair each
         * newInstance parameter with its reading in initData.
         */
        const val AreaResultKey = "AreaResultKey"
        const val FirstLevelKey = "FirstLevelKey"
        const val SecondLevelKey = "SecondLevelKey"
        const val ThirdLevelKey = "ThirdLevelKey"
        const val AreaLevelListKey = "AreaLevelListKey"
        /**
         * Fallback letter for names without a usable first letter; the comparators sort it after
         * every other letter.
         */
        const val DefaultAreaFirstLetter = "#"

        /**
         * Level codes compared with AreaData.addrLevel and with the entries of mAreaLevelListKey.
         */
        const val CountryAreaLevel = 0//国家
        const val ProvinceAreaLevel = 1//省
        const val CityAreaLevel = 2//市
        const val RegionAreaLevel = 3//区
    }
}
