/*
 * Runs a tabbed search screen: a search box, a tab strip and a ViewPager2 of eight result
 * fragments, all seeded from the keyword and tab index in the launching intent. Each text change
 * flows through RxTextView into onInputTextChange, which either fetches suggestions through
 * HomeViewModel or, when the box is cleared, runs an empty search. Suggestion taps, the IME search
 * key and search_input_keyword events all end in onSearch. onSearch stores keyword and position in
 * SearchViewModel, records history, switches the page and posts a SearchEventModel on the
 * search_keyword channel. The isDisableAssociate and isSearching flags are shared by these paths:
 * one skips a single suggestion fetch after a programmatic setText, and the other drops late
 * suggestion replies. Other bus channels open chats, call dialogs, profiles or function pages, and
 * a one-shot location lookup stores a JSON LocationModel in a shared preference.
 */
package com.telneria.module_home.ui.home.activity.search

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.baidu.location.BDLocation
import com.blankj.utilcode.util.KeyboardUtils
import com.obrenex.slSdk.SLSDK
import com.obrenex.slSdk.listener.ISLLocationListener
import com.telneria.common.base.activity.BaseVMActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.model.ChannelModel
import com.telneria.common.public_business.screen.ContactsCallDialog
import com.telneria.common.utils.GxUtils
import com.telneria.common.utils.LogUtil
import com.telneria.common.utils.SPreference
import com.telneria.common.utils.ScreenUtils
import com.telneria.common.utils.StatusBarUtils
import com.telneria.common.utils.permission.PermissionHelper
import com.telneria.module_home.R
import com.telneria.module_home.helper.ComFuncHelper
import com.telneria.module_home.model.AssociationalWrap
import com.telneria.module_home.model.CardJumpModel
import com.telneria.module_home.model.LocationModel
import com.telneria.module_home.model.SearchEventModel
import com.telneria.module_home.model.UserConfigModel
import com.telneria.module_home.ui.home.activity.search.fragment.AllFragmentExt
import com.telneria.module_home.ui.home.activity.search.fragment.ApprovalFragment
import com.telneria.module_home.ui.home.activity.search.fragment.ContactFragment
import com.telneria.module_home.ui.home.activity.search.fragment.HotelFragment
import com.telneria.module_home.ui.home.activity.search.fragment.LifeFragment
import com.telneria.module_home.ui.home.activity.search.fragment.ReportFragment
import com.telneria.module_home.ui.home.activity.search.fragment.ShoppingFragment
import com.telneria.module_home.ui.home.activity.search.view.SearchMainPagerIndicator
import com.telneria.module_home.ui.home.adapter.AssociationalAdapter
import com.telneria.module_home.viewmodels.CommonlyUsedViewModel
import com.telneria.module_home.viewmodels.HomeViewModel
import com.telneria.module_home.viewmodels.SearchViewModel
import com.telneria.xinyou.uikit.ui.ChatActivity
import com.telneria.xinyou.uikit.ui.UserInfoActivity
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager
import com.telneria.xinyoulib.common.bean.Contact
import com.telneria.xpopup.XPopup
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.home_activity_search_main_ext.*
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.clickDelay

/**
 * Supplies getLayoutId, getViewModel, initialize and initViewObserver to BaseVMActivity, and
 * reaches its views through Kotlin synthetic properties of home_activity_search_main_ext.
 */
class SearchMainActivityExt : BaseVMActivity() {

    private val aTag = SearchMainActivityExt::class.java.simpleName

    /**
     * Set to true just before a programmatic setText so that the text change it raises skips one
     * suggestion fetch; onInputTextChange sets it back to false after skipping.
     */
    private var isDisableAssociate = false
    /**
     * True from onSearch until the next text change; while it is true, suggestion replies are
     * ignored.
     */
    private var isSearching = false
    private lateinit var comFuncHelper: ComFuncHelper

    /**
     * Makes the location a write-once value: the no-permission fallback sets it right away, and
     * MyLocationListener ignores every result once it is true.
     */
    private var hasLocation = false
    /**
     * Delegated to SPreference under key searchLocation with an empty default; every assignment in
     * this class stores the JSON form of a LocationModel.
     */
    private var location by SPreference("searchLocation", "")

    /**
     * Handed to ComFuncHelper in initialize, which is its only use here.
     */
    private val comViewModel: CommonlyUsedViewModel by viewModel()

    private val homeViewModel by viewModel<HomeViewModel>()
    private val searchViewModel by viewModel<SearchViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.home_activity_search_main_ext
    }

    override fun getViewModel(): BaseViewModel {
        return searchViewModel
    }

    /**
     * The view model gets its keyword and position before initViewPager reads them. Pager creation
     * is posted 200 ms later and the keyboard 400 ms later, so the pager uses keyword and position
     * as they stand at that moment.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        LogUtil.i(aTag, "initialize-->")
        StatusBarUtils.setStatusBarMode(this, StatusBarUtils.StatusBarMode.DARK)

        initLocation()

        // Missing extras fall back to an empty keyword and tab 0, which is the AllFragmentExt
        // page.
        val keyword = intent.getStringExtra("searchKeyword") ?: ""
        val position = intent.getIntExtra("searchPosition", 0)
        searchViewModel.keyword = keyword
        searchViewModel.position = position
        searchViewModel.refreshHistory()
        // The keyword goes into the search box, whose first text change then carries it (fetching
        // no suggestions for it) instead of searching for an empty box.
        isDisableAssociate = keyword.isNotEmpty()
        et_input.setText(keyword)

        // Created once here and used later by the search_common_function_click handler to open a
        // function page.
        comFuncHelper = ComFuncHelper(this, this, comViewModel)

        initIndicator()

        vp_content.postDelayed({
            initViewPager()
        }, 200)

        et_input.postDelayed({
            KeyboardUtils.showSoftInput(et_input)
        }, 400)
    }

    /**
     * Builds the tab strip from searchViewModel.tabs. The strip and the pager are linked only
     * through the tab click handler and the page-change callback below, not through a shared
     * adapter.
     */
    private fun initIndicator() {
        LogUtil.i(aTag, "initIndicator-->")
        val naviAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return searchViewModel.tabs.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val pagerTitleView = SimplePagerTitleView(context)
                // Title index i stands for pager page i, in the same order as the fragments built
                // in initViewPager.
                pagerTitleView.text = searchViewModel.tabs[index]
                pagerTitleView.normalColor = Color.parseColor("#FF757A82")
                pagerTitleView.selectedColor = Color.parseColor("#FF34363B")
                pagerTitleView.setNormalTextSize(15f)
                pagerTitleView.setSelectedTextSize(20f)
                pagerTitleView.typeface = Typeface.DEFAULT_BOLD
                // A tap jumps the pager to this index without animation. The onPageSelected
                // callback below then updates the strip, the hint and the broadcast.
                pagerTitleView.clickDelay{
                    LogUtil.i(aTag, "onTabClick-->${index}")
                    vp_content.setCurrentItem(index, false)
                }
                return pagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = SearchMainPagerIndicator(context)
                // The indicator bar is 30 dp wide and 4 dp tall, converted to pixels.
                indicator.lineWidth = ScreenUtils.dp2px(30f).toFloat()
                indicator.lineHeight = ScreenUtils.dp2px(4f).toFloat()
                indicator.startInterpolator = LinearInterpolator()
                indicator.endInterpolator = LinearInterpolator()
                return indicator
            }
        }

        val navigator = CommonNavigator(this)
        navigator.adapter = naviAdapter

        mi_search_tab.navigator = navigator
        vp_content.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                mi_search_tab.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // Runs on every real page change, whether it comes from a tab tap, onSearch or a bus
            // event. It rewrites the hint, saves the position and rebroadcasts the current keyword
            // for the new tab.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                LogUtil.i(aTag, "onPageSelected-->${position}")
                mi_search_tab.onPageSelected(position)
                // Page 0 shows only the prefix. At position 2, for example, the hint is the prefix
                // followed by tabs[2].
                et_input.hint = StringBuilder().apply {
                    append("搜索 ")
                    if (position != 0) {
                        append(searchViewModel.tabs[position])
                    }
                }.toString()

                searchViewModel.position = position
                LiveEventBus.get<Any>("search_keyword").post(
                    SearchEventModel(searchViewModel.keyword, searchViewModel.position))
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                mi_search_tab.onPageScrollStateChanged(state)
            }
        })
    }

    /**
     * Creates all eight fragments up front, each with the current keyword and its own index. The
     * hotel and life pages also get a category string, and two LifeFragment instances differ only
     * in that string.
     */
    private fun initViewPager() {
        LogUtil.i(aTag, "initViewPager-->")
        val fragmentList = mutableListOf<Fragment>().apply {
            add(AllFragmentExt.newInstance(searchViewModel.keyword, 0))
            add(ContactFragment.newInstance(searchViewModel.keyword, 1))
            add(ReportFragment.newInstance(searchViewModel.keyword, 2))
            add(ApprovalFragment.newInstance(searchViewModel.keyword, 3))
            add(ShoppingFragment.newInstance(searchViewModel.keyword, 4))
            add(HotelFragment.newInstance(searchViewModel.keyword, "travel", 5))
            add(LifeFragment.newInstance(searchViewModel.keyword, "life", 6))
            add(LifeFragment.newInstance(searchViewModel.keyword, "banquet", 7))
        }
        // createFragment returns the prebuilt instances instead of building new ones.
        val viewPagerAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragmentList.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }
        }

        // Swiping is turned off, so pages change only through the setCurrentItem calls in this
        // class.
        vp_content.isUserInputEnabled = false
        vp_content.adapter = viewPagerAdapter
        // Setting the limit to the list size keeps all eight pages attached around the current
        // one.
        vp_content.offscreenPageLimit = fragmentList.size
        // This moves the tab highlight to the stored position, and the pager is moved to the
        // same position right after.
        mi_search_tab.navigator.onPageSelected(searchViewModel.position)
        vp_content.setCurrentItem(searchViewModel.position, false)
    }

    /**
     * Each call observes a new LiveData from getAssociationalWord, so several requests can be in
     * flight while the user types. For example, if the user types "ab" and then "abc", a late
     * reply for "ab" meets text "abc" and is dropped by the guard below.
     */
    private fun showAssociationalWord(keyword: String) {
        LogUtil.i(aTag, "showAssociationalWord-->keyword:$keyword")
        homeViewModel.getAssociationalWord(keyword).observe(this, Observer<List<AssociationalWrap>>() {
            // Results that arrive after onSearch has run are dropped, so a late reply cannot
            // reopen the suggestion list over search results. Results for a keyword other than
            // the current text are dropped too.
            if (isSearching || keyword != et_input.text.trim().toString()) return@Observer
            // The list is shown only when the box is non-blank and at least one suggestion came
            // back; an empty reply hides it.
            rv_associational_word.visibility = if (et_input.text.trim().isNotEmpty() && it.isNotEmpty()) View.VISIBLE else View.GONE
            // A new adapter is built and bound through init for every accepted reply. A tap passes
            // the tapped keyword and its position value to inputTextSearchWithoutAssociate.
            AssociationalAdapter(true, keyword, it.toMutableList(), rv_associational_word,
                object : AssociationalAdapter.OnAssociationalItemClickListener {
                    override fun onAssociationalKeywordItemClick(keyWord: String, position: Int) {
                        LogUtil.i(aTag, "onAssociationalKeywordItemClick-->keyWord:$keyWord,position:$position")
                        inputTextSearchWithoutAssociate(keyWord, position)
                    }
                }).init(this, this, homeViewModel)
        })
    }

    /**
     * Fills the box and searches at once. The flag is set before setText so the resulting text
     * event skips the suggestion request, and setSelection puts the cursor after the last
     * character.
     */
    private fun inputTextSearchWithoutAssociate(keyword: String, position: Int) {
        LogUtil.i(aTag, "onInputText-->keyword:$keyword,position:$position")
        KeyboardUtils.hideSoftInput(et_input)
        isDisableAssociate = true
        et_input.setText(keyword)
        et_input.setSelection(keyword.length)
        onSearch(keyword, position)
    }

    /**
     * Handles every trimmed text value. Non-empty text either fetches suggestions or uses up a
     * pending isDisableAssociate. An empty box runs onSearch with an empty keyword, which
     * broadcasts that empty keyword to the pages.
     */
    private fun onInputTextChange(keyword: String, position: Int) {
        LogUtil.i(aTag, "onInputTextChange-->keyword:$keyword,position:$position")
        // Any edit lets suggestion replies through again.
        isSearching = false
        if (keyword.isNotEmpty()) {
            ll_clear.visibility = View.VISIBLE
            if (!isDisableAssociate) {
                showAssociationalWord(keyword)
            } else {
                isDisableAssociate = false
            }
        } else {
            ll_clear.visibility = View.GONE
            onSearch("", position)
        }
    }

    /**
     * Shared search step for suggestion taps, the IME key, the bus and clearing the box.
     * isSearching is set first so that pending suggestion replies drop themselves. The post below
     * still goes out when setCurrentItem leaves the page unchanged and no onPageSelected runs.
     */
    private fun onSearch(keyword: String, position: Int) {
        LogUtil.i(aTag, "onSearch-->keyword:$keyword,position:$position")
        isSearching = true
        rv_associational_word.visibility = View.GONE
        searchViewModel.keyword = keyword
        searchViewModel.position = position
        searchViewModel.addHistory(keyword)
        vp_content.setCurrentItem(searchViewModel.position, false)
        LiveEventBus.get<Any>("search_keyword").post(
            SearchEventModel(searchViewModel.keyword, searchViewModel.position))
    }

    /**
     * Wires the clear and cancel buttons, the text stream, the IME search action and seven
     * LiveEventBus channels, all tied to this activity's lifecycle.
     */
    override fun initViewObserver() {
        LogUtil.i(aTag, "initViewObserver-->")
        ll_clear.clickDelay {
            // The empty text reaches onInputTextChange through the text stream, which hides
            // ll_clear and runs an empty search.
            et_input.setText("")
            et_input.setSelection(0)
            KeyboardUtils.showSoftInput(et_input)
        }
        tv_cancel.clickDelay {
            finish()
        }
        // RxTextView emits the current text when subscribed and then on every change. Each value
        // is trimmed and paired with the page shown at that moment.
        RxTextView.textChanges(et_input)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<CharSequence> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: CharSequence) {
                    t.trim().toString().apply {
                        onInputTextChange(this, vp_content.currentItem)
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e(aTag, "textChanges onError", e)
                }
            })
        et_input.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank input becomes null, so the method returns false and the editor handles
                    // the action as usual. Only non-blank text runs a search and consumes the
                    // action.
                    val keyword = et_input.text.trim().toString().ifEmpty { null }
                    keyword?.let {
                        LogUtil.i(aTag, "IME_ACTION_SEARCH-->$it")
                        onSearch(it, vp_content.currentItem)
                        return true
                    }
                }
                return false
            }
        })
        LiveEventBus.get(
            "search_input_keyword",
            SearchEventModel::class.java
        ).observe(this, object : Observer<SearchEventModel> {
            override fun onChanged(model: SearchEventModel?) {
                LogUtil.i(aTag, "SEARCH_INPUT_KEYWORD-->")
                // The keyword and position from the event take the same path as a suggestion tap.
                inputTextSearchWithoutAssociate(model!!.keyword, model.position)
            }
        })
        LiveEventBus.get("search_navigate_to_page", Int::class.java).observe(this, object : Observer<Int> {
            override fun onChanged(integer: Int) {
                LogUtil.i(aTag, "SEARCH_NAVIGATE_TO_PAGE-->")
                // Jumps without animation. The onPageSelected callback then updates the hint and
                // rebroadcasts the search.
                vp_content.setCurrentItem(integer, false)
            }
        })
        LiveEventBus.get(
            "search_common_function_click",
            ChannelModel::class.java
        ).observe(this, object : Observer<ChannelModel> {
            override fun onChanged(t: ChannelModel) {
                LogUtil.i(aTag, "SEARCH_COMMON_FUNCTION_CLICK-->")
                // Copies the channel fields into a CardJumpModel, the form ComFuncHelper takes.
                val model = CardJumpModel(t.id, t.name, t.titleStyle, t.requestType, t.requestUrl, t.businessId, t.ticketParameters)
                comFuncHelper.startFunctionActviy(model)
            }

        })
        LiveEventBus.get(
            "search_common_contacts_click",
            Contact::class.java
        ).observe(this, object : Observer<Contact> {
            override fun onChanged(contact: Contact) {
                LogUtil.i(aTag, "SEARCH_COMMON_CONTACTS_CLICK-->")
                // Both contact-click channels open ChatActivity with the conversation that
                // getC2Conversation returns for the contact as received, without the user lookup
                // that gotoConversation does.
                val conversation = XYIMConversationManager.getInstance().getC2Conversation(contact)
                ChatActivity.go2Activity(this@SearchMainActivityExt, conversation)
            }

        })
        LiveEventBus.get(
            "search_contacts_click",
            Contact::class.java
        ).observe(this, object : Observer<Contact> {
            override fun onChanged(contact: Contact) {
                LogUtil.i(aTag, "SEARCH_CONTACTS_CLICK-->")
                val conversation = XYIMConversationManager.getInstance().getC2Conversation(contact)
                ChatActivity.go2Activity(this@SearchMainActivityExt, conversation)
            }

        })
        LiveEventBus.get(
            "search_contacts_call",
            Contact::class.java
        ).observe(this, object : Observer<Contact> {
            override fun onChanged(contact: Contact) {
                LogUtil.i(aTag, "SEARCH_CONTACTS_CALL-->")
                // The dialog closes on a tap outside it.
                XPopup.Builder(this@SearchMainActivityExt).dismissOnTouchOutside(true)
                    .asCustom(ContactsCallDialog(this@SearchMainActivityExt, contact)).show()
            }

        })
        LiveEventBus.get(
            "search_contacts_info",
            Contact::class.java
        ).observe(this, object : Observer<Contact> {
            override fun onChanged(contact: Contact) {
                LogUtil.i(aTag, "SEARCH_CONTACTS_INFO")
                UserInfoActivity.activityStart(this@SearchMainActivityExt, contact.contactId)
            }

        })
    }

    /**
     * Returns at once for a null or empty contactId. Otherwise it looks up the user, and a
     * non-empty imUserId in the reply overwrites contact.contactId on the passed object before the
     * chat opens. A null reply or an empty imUserId keeps the original id.
     */
    private fun gotoConversation(context: Context, contact: Contact) {
        if (contact.contactId.isNullOrEmpty()) return
        searchViewModel.getUserByUserId(contact.contactId).observe(
            this,
            Observer<UserConfigModel> {
                it?.imUserId?.ifEmpty { null }?.run {
                    LogUtil.i(aTag, "getUserByUserId-->userId:$this")
                    contact.contactId = this
                }
                val conversation = XYIMConversationManager.getInstance().getC2Conversation(contact)
                ChatActivity.go2Activity(context, conversation)
            })
    }

    /**
     * Does the same lookup and id replacement as gotoConversation, then opens the profile with the
     * resulting id.
     */
    private fun gotoUserInfo(context: Context, contact: Contact) {
        if (contact.contactId.isNullOrEmpty()) return
        searchViewModel.getUserByUserId(contact.contactId).observe(
            this,
            Observer<UserConfigModel> {
                it?.imUserId?.ifEmpty { null }?.run {
                    LogUtil.i(aTag, "getUserByUserId-->userId:$this")
                    contact.contactId = this
                }
                UserInfoActivity.activityStart(context, contact.contactId)
            })
    }

    //初始化定位
    private fun initLocation() {
            // With location permission granted, a single fix is requested with 10 * 1000, that is
            // 10000, as the second argument, and results arrive in MyLocationListener. Without
            // permission, a fixed LocationModel is stored at once and hasLocation is set.
            if (PermissionHelper.instance.isGrantedLocation()) {

                //注册监听
                val myLocationListener = MyLocationListener()
                SLSDK.getInstance().slSingleLocation(this, 10 * 1000, false, myLocationListener)
            } else {
                val locationModel = LocationModel("广州市", 113.41089, 23.170022, "天河智慧城")
                location = GxUtils.gson.toJson(locationModel)
                hasLocation = true
            }
    }

    //定位监听器
    inner class MyLocationListener : ISLLocationListener {
        /**
         * 接收异步返回的定位结果，参数是BDLocation类型参数。
         * @param location 定位结果
         */
        override fun onReceiveLocation(location: BDLocation?) {
            // Only the first usable result is stored. Null results, results with no city, and any
            // result after hasLocation is true are ignored.
            if (!hasLocation && location != null) {
                location.city?.apply {
                    var nearby = ""
                    // nearby ends up as the name of the first POI, or stays empty when the list is
                    // empty.
                    location.poiList.forEachIndexed { index, poi ->
                        if (index == 0) {
                            nearby = poi.name
                        }
                    }
                    val locationModel = LocationModel(this, location.longitude, location.latitude, nearby)
                    // The qualified this is needed because inside apply this is the city String,
                    // and location names the BDLocation parameter.
                    this@SearchMainActivityExt.apply {
                        this.location = GxUtils.gson.toJson(locationModel)
                        this.hasLocation = true
                    }
                }
            }
        }

        /**
         * Errors and timeouts are only logged: hasLocation stays false and nothing is written to
         * the preference.
         */
        override fun onError(s: String?) {
            Log.d("jos", "获取定位出错")
        }

        override fun onLocationStart() {
        }

        override fun onGetLocationTimeOut(s: BDLocation?) {
            Log.d("jos", "获取定位超时")
        }

    }

}
