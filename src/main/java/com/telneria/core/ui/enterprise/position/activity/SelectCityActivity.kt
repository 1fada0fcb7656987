/*
 * Shows a city list grouped and indexed by the initial letter of each city name, plus the user's
 * current city, and returns the chosen city to the caller. initData asks PositionViewModel for the
 * city list; toFilterData copies it into Citys, and filledModelData turns those into AddressModel
 * rows, each with an uppercase pinyin initial or "#", sorts them and hands cityList to the
 * adapter. The side bar scrolls to the first row carrying the touched letter. The current city
 * comes from MapConstants.cityName, or else from a LocationEvent after a location permission
 * request, and is matched to a model through getSearchCityList. Tapping a row or the current city
 * sets RESULT_OK with "city" and "type" extras and finishes.
 */
package com.telneria.core.ui.enterprise.position.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.PermissionUtils
import com.telneria.common.event.LocationEvent
import com.telneria.common.event.RefreshEvent
import com.telneria.core.R
import com.telneria.core.action.viewmodel.boss.PositionViewModel
import com.telneria.core.base.activity.BaseVMActivity
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.model.enterprise.AddressModel
import com.telneria.core.model.map.MapConstants
import com.telneria.core.plugin.cityselector.adapter.CitysAdapter
import com.telneria.core.plugin.cityselector.db.CityDBUtils
import com.telneria.core.plugin.cityselector.entity.CharCitys
import com.telneria.core.plugin.cityselector.entity.Citys
import com.telneria.core.plugin.cityselector.widget.SideBar
import com.telneria.core.plugin.cityselector.widget.TitleItemDecoration
import com.telneria.core.plugin.map.util.LocationUtils
import com.telneria.core.utils.LogUtil
import com.telneria.core.utils.ToastUtils
import com.telneria.core.widget.MyClickableSpan
import com.telneria.core.widget.wheelpicker.entity.Region
import com.github.promeg.pinyinhelper.Pinyin
import com.tbruyelle.rxpermissions2.RxPermissions

import java.util.Collections

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 选择城市
 */
class SelectCityActivity : BaseVMActivity() {

    /**
     * Holds the first result of getSearchCityList for the located city name, and is null until
     * that result arrives or when the search returns nothing; the current-city click sends it as
     * is.
     */
    private var currentCityModel: AddressModel? = null
    private var locationUtils: LocationUtils? = null
    private var cityDbUtils: CityDBUtils? = null
    /**
     * Citys copies of the fetched cities, rebuilt on each toFilterData pass and fed to
     * filledModelData.
     */
    private var datas: ArrayList<Citys> = ArrayList()
    private var charCitys: ArrayList<CharCitys> = ArrayList()
    private var searchCharCitys: ArrayList<CharCitys> = ArrayList()
    private var cityLists: ArrayList<Region>? = null
    private var adapter: CitysAdapter? = null
    private var pinyinComparator: PinyinComparator? = null
    private var TAG = "SelectCity"
    private val mViewModel by viewModel<PositionViewModel>()
    /**
     * Holds the lists emitted by getCityListOneLevel, which toFilterData copies into cityList.
     */
    private var addressDataList: ArrayList<AddressModel> = ArrayList()
    /**
     * This one list instance is passed to both the adapter and TitleItemDecoration and is refilled
     * in place, so adapter positions and side-bar lookups index into it directly.
     */
    private var cityList: ArrayList<AddressModel> = ArrayList()
    private var pinyinComparator3: PinyinComparator3? = null

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    /**
     * 根据城市首字母刷新侧边栏索引
     */
    private fun filledDataByChar2(data: List<AddressModel>) {
        // An empty list returns before SideBar.b is cleared, so the previous index stays as it
        // was.
        if (data.isEmpty()) return
        SideBar.b.clear()
        for (i in data.indices) {
            val addressModel = data[i]
            if (!SideBar.b.contains(addressModel.char)) {
                SideBar.b.add(addressModel.char)
            }
        }

        // PinyinComparator2 orders letters alphabetically and puts "#" last, so ["#","S","B"]
        // becomes ["B","S","#"].
        Collections.sort(SideBar.b, PinyinComparator2()) //字母排序
        LogUtil.e(TAG, "after: ${SideBar.b}")

        findViewById<SideBar>(R.id.side_bar).postInvalidate()
    }

    /**
     * 生成带首字母的城市数据
     */
    private fun filledData(data: List<Citys>) {
        if (data.isEmpty()) return
        charCitys.clear()
        SideBar.b.clear()
        for (i in data.indices) {
            val charCitys1 = CharCitys()
            charCitys1.name = data[i].name
            charCitys1.id = data[i].id
            // Only the first character of the name is converted; an empty or null name gives ""
            // and falls into the "#" branch.
            val pinyin =
                if (!TextUtils.isEmpty(data[i].name)) Pinyin.toPinyin(data[i].name!!.toCharArray()[0]) else ""
            if (TextUtils.isEmpty(pinyin)) {
                data[i].sortLetters = "#"
                data[i].char = "#"
                charCitys1.char = "#"
            } else {
                val substring = pinyin.substring(0, 1)
                val upperCase = substring.toUpperCase()
                // For "北京", Pinyin gives "BEI", the first letter "B" matches [A-Z] and becomes the
                // group letter; a name starting with a digit, such as "1号", yields "1" and is
                // grouped under "#".
                if (upperCase.matches(Regex("[A-Z]"))) {
                    data[i].sortLetters = upperCase.toUpperCase()
                    data[i].char = upperCase.toUpperCase()
                    charCitys1.char = upperCase.toUpperCase()
                } else {
                    data[i].sortLetters = "#"
                    data[i].char = "#"
                    charCitys1.char = "#"
                }
            }
            if (!SideBar.b.contains(data[i].sortLetters)) {
                SideBar.b.add(data[i].sortLetters)
            }
            searchCharCitys.add(charCitys1)
            charCitys.add(charCitys1)
        }

        Collections.sort(SideBar.b, PinyinComparator2()) //字母排序

        findViewById<SideBar>(R.id.side_bar).postInvalidate()
        Collections.sort(searchCharCitys, pinyinComparator) //按首字母排序
    }

    /**
     * 为RecyclerView填充数据
     */
    private fun filledModelData(data: List<Citys>) {
        if (data.isEmpty()) return
        cityList.clear()
        SideBar.b.clear()
        for (i in data.indices) {
            val addressModel = data[i]
            // The new model carries id, name, the Citys provinceCode and provinceName (filled from
            // parentId and parentName in toFilterData) and the coordinates; its char is set below.
            val model = AddressModel(
                addressModel.id,
                addressModel.name,
                addressModel.provinceCode,
                addressModel.provinceName,
                "",
                2,
                addressModel.longitude,
                addressModel.latitude,
                null
            )
            // Same initial-letter rule as filledData: the uppercase first pinyin letter if it is
            // A–Z, otherwise "#", written to both the Citys entry and the new model.
            val pinyin =
                if (!TextUtils.isEmpty(addressModel.name)) Pinyin.toPinyin(addressModel.name!!.toCharArray()[0]) else ""
            if (TextUtils.isEmpty(pinyin)) {
                addressModel.sortLetters = "#"
                addressModel.char = "#"
                model.char = "#"
            } else {
                val substring = pinyin.substring(0, 1)
                val upperCase = substring.toUpperCase()
                if (upperCase.matches(Regex("[A-Z]"))) {
                    addressModel.sortLetters = upperCase.toUpperCase()
                    addressModel.char = upperCase.toUpperCase()
                    model.char = upperCase.toUpperCase()
                } else {
                    addressModel.sortLetters = "#"
                    addressModel.char = "#"
                    model.char = "#"
                }
            }
            if (!SideBar.b.contains(addressModel.sortLetters)) {
                SideBar.b.add(addressModel.sortLetters)
            }
            cityList.add(model)
        }

        Collections.sort(SideBar.b, PinyinComparator2()) //字母排序

        findViewById<SideBar>(R.id.side_bar).postInvalidate()
        // Rebuilds SideBar.b from the chars of the new models and redraws the side bar again.
        filledDataByChar2(cityList)
        // Sorting groups all rows with the same letter together, with "#" rows at the end;
        // setListener's scroll search relies on the first match being the start of its group.
        Collections.sort(cityList, pinyinComparator3) //按首字母排序
        adapter?.setList(cityList)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_citys
    }

    override fun initData() {
        super.initData()
        // Must exist before the list arrives, because filledModelData sorts cityList with it.
        pinyinComparator3 = PinyinComparator3()
        requestCityList()
    }

    private fun requestCityList() {
        addressDataList.clear()
        // The observer is bound to this activity's lifecycle; each emitted list is appended to
        // addressDataList and the whole list is processed again.
        mViewModel.getCityListOneLevel().observe(this, {
            addressDataList.addAll(it)
            toFilterData()
        })
    }

    private fun toFilterData() {
        cityList.clear()
        // With no fetched data, cityList is left empty and no rows are built.
        if (addressDataList.size <= 0) return
        cityList.addAll(addressDataList)
        LogUtil.e(TAG, "cityList: $cityList")
        if (cityList.size > 0) {
            datas.clear()
            for (i in cityList.indices) {
                val citys = Citys()
                citys.name = cityList[i].name
                citys.id = cityList[i].id
                citys.latitude = cityList[i].latitude
                citys.longitude = cityList[i].longitude
                // The parent id and name are stored as province code and name, which
                // filledModelData passes back into the new AddressModel.
                citys.provinceCode = cityList[i].parentId
                citys.provinceName = cityList[i].parentName
                datas.add(citys)
            }

            filledModelData(datas)
        }
    }

    inner class PinyinComparator3 : Comparator<AddressModel> {
        override fun compare(o1: AddressModel, o2: AddressModel): Int {
            // Two "#" rows compare equal, a "#" row sorts after any lettered row, and lettered
            // rows compare as strings; for example compare("#", "B") returns 1.
            return if ("#" == o1.char && "#" == o2.char) {
                0
            } else if ("#" == o2.char) {
                -1
            } else if ("#" == o1.char) {
                1
            } else {
                o1.char!!.compareTo(o2.char!!)
            }
        }
    }

    inner class PinyinComparator : Comparator<CharCitys> {
        override fun compare(o1: CharCitys, o2: CharCitys): Int {
            // Same ordering as PinyinComparator3, applied to CharCitys.
            return if ("#" == o2.char) {
                -1
            } else if ("#" == o1.char) {
                1
            } else {
                o1.char!!.compareTo(o2.char!!)
            }
        }
    }

    inner class PinyinComparator2 : Comparator<String> {
        override fun compare(o1: String, o2: String): Int {
            return if ("#" == o2) {
                -1
            } else if ("#" == o1) {
                1
            } else {
                o1.compareTo(o2)
            }
        }
    }

    private fun initPermission() {
        // LocationUtils is only created here; startLocation is called later, once the location
        // permissions are granted in requestEachCombined.
        locationUtils = LocationUtils(this)
    }


    /**
     * Both location permissions; initView checks them with PermissionUtils and the clickable span
     * requests them through RxPermissions.
     */
    var filePermission = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,  // 定位
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Runs on the main thread; a non-null location shows the current-city row using
     * MapConstants.cityName and looks that name up, while the progress dialog is dismissed in
     * every case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(location: LocationEvent) {
        if (location.location != null) {
            findViewById<LinearLayout>(R.id.llCurrentCity).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvNoPermission).visibility = View.GONE
            findViewById<TextView>(R.id.tvCurrentLocation).text = MapConstants.cityName
            toGetCurrentCity(MapConstants.cityName!!)
        }
        dissProgressDialog()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(refreshEvent: RefreshEvent) {
        // A "fine_location_fail" refresh only closes the progress dialog opened when location
        // started.
        if (refreshEvent.tag == "fine_location_fail") {
            dissProgressDialog()
        }
    }

    private fun registerObservers() {
        // Casts each emitted value to LocationEvent and updates the same views as onEvent, but
        // leaves the progress dialog alone.
        registerObserver<Any>("current_location", Any::class.java)
            ?.observeForever({ it ->
                val location = it as LocationEvent
                if (location.location != null) {
                    findViewById<LinearLayout>(R.id.llCurrentCity).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvNoPermission).visibility = View.GONE
                    findViewById<TextView>(R.id.tvCurrentLocation).text = MapConstants.cityName
                    toGetCurrentCity(MapConstants.cityName!!)
                }
            })
    }

    override fun initView() {
        // Registers for onEvent and onRefreshEvent; onDestroy unregisters.
        EventBus.getDefault().register(this)
        initPermission()
        initTitleBar()
        findViewById<SideBar>(R.id.side_bar).setTextView(findViewById(R.id.tv_contact_select))
        adapter = CitysAdapter(this)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(this)
        // The decoration receives the cityList reference itself, so it reads the same rows the
        // adapter shows.
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            TitleItemDecoration(
                this,
                cityList,
                1
            )
        )
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter?.setList(cityList)
        findViewById<RecyclerView>(R.id.recyclerView).isNestedScrollingEnabled = false
        // A city name already held in MapConstants is shown at once and looked up without asking
        // for location again.
        if (!MapConstants.cityName.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.llCurrentCity).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvNoPermission).visibility = View.GONE
            findViewById<TextView>(R.id.tvCurrentLocation).text = MapConstants.cityName
            MapConstants.locationEntity
            toGetCurrentCity(MapConstants.cityName!!)
        } else {
            findViewById<LinearLayout>(R.id.llCurrentCity).visibility = View.GONE
            findViewById<TextView>(R.id.tvNoPermission).visibility = View.VISIBLE
            // The clickable prompt is added only when at least one location permission is missing;
            // otherwise tvNoPermission keeps whatever text the layout gives it.
            if (!PermissionUtils.isGranted(
                    *filePermission
                )
            ) {
                initSpan("开启定位权限", findViewById<TextView>(R.id.tvNoPermission))
            }
        }
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun toGetCurrentCity(cityName: String) {
        // Observed with this activity's lifecycle; an empty result leaves currentCityModel
        // unchanged.
        mViewModel.getSearchCityList(cityName).observe(this) {
            LogUtil.e(TAG, "cityList123: $it")
            if (it.isNotEmpty()) {
                currentCityModel = it[0]
            }
        }
    }

    @SuppressLint("CheckResult")
    fun requestEachCombined(args: Array<String>) {
        // requestEachCombined emits one combined result, which is granted only when every
        // requested permission was granted.
        RxPermissions(this)
            .requestEachCombined(*args)
            .subscribe { permission ->
                if (permission.granted) {
                    locationUtils?.startLocation()
                    // The dialog closes when onEvent handles a LocationEvent or when a
                    // "fine_location_fail" RefreshEvent arrives.
                    showProgressDialog()
                } else {
                    dissProgressDialog()
                    ToastUtils.showCenterToast("定位授权失败")
                }
            }
    }


    /**
     * Clears the view, then appends a plain prefix and the content as a clickable span; a click
     * requests the location permissions.
     */
    private fun initSpan(content: String, tv: TextView) {
        tv.text = ""
        val spanableInfo = SpannableString(content)
        val sb = SpannableStringBuilder()
        val span: MyClickableSpan =
            MyClickableSpan(content, this, 1)
        span.setOnClickListener(object : MyClickableSpan.OnClickListener {
            override fun onClick(position: Int) {
                requestEachCombined(filePermission)
            }
        })
        spanableInfo.setSpan(
            span,
            0,
            spanableInfo.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        tv.append("无法定位城市,")
        tv.append(spanableInfo)
        // Without LinkMovementMethod the TextView would not dispatch clicks to the span.
        tv.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun setTitle(): String {
        return "选择城市"
    }

    private fun initTitleBar() {
        // 设置白色状态栏
        setWhiteStatusBar()
    }

    private fun setListener() {
        findViewById<SideBar>(R.id.side_bar).setOnTouchingLetterChangedListener { s ->
            for (i in cityList.indices) {
                if (cityList[i].char!! == s) {
                    findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(i)
                    return@setOnTouchingLetterChangedListener
                }
            }
        }

        findViewById<TextView>(R.id.tvSearchCityList).setOnClickListener {
            // 进行跳转
            ARouter.getInstance().build("/ui/activity/SearchCityListActivity").navigation()
        }

        adapter?.setOnItemClickListener { adapter, view, position ->
            val intent = Intent()
            // The position indexes cityList, the same list the adapter was given, so the extra is
            // the tapped model.
            intent.putExtra("city", cityList[position])
            intent.putExtra("type", 0) // 0 城市列表选择 1 定位城市选择
            setResult(RESULT_OK, intent)
            finish()
        }

        findViewById<LinearLayout>(R.id.llCurrentCity).setOnClickListener {
            val intent = Intent()
            // When the city lookup has not produced a result, the extra is null.
            intent.putExtra("city", currentCityModel)
            intent.putExtra("type", 1) // 0 城市列表选择 1 定位城市选择
            setResult(RESULT_OK, intent)
            finish()
        }
    }
}
