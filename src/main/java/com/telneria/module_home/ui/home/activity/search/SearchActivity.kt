/*
 * Runs the search landing screen. It reads rank and history data from HomeViewModel, fills the
 * specify-content, hot-rank and history lists with staggered slide-in animations, and opens
 * SearchMainActivity with the chosen keyword passed in intent extras. Typing in the search field
 * toggles the clear icon and loads association suggestions. Submitting a search hides the
 * keyboard, opens the result screen and posts a "search_history_refresh" event, which this
 * activity also observes to reload its history list. Three persisted preferences keep the rank
 * list JSON, a location JSON and the history-visibility switch, while the showMoreApp flag decides
 * what both back paths do.
 */
package com.telneria.module_home.ui.home.activity.search

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.draredex.baselibrary.framework.rxbinding.RxViewUtils
import com.baidu.location.BDLocation
import com.obrenex.slSdk.SLSDK
import com.obrenex.slSdk.listener.ISLLocationListener
import com.telneria.common.base.activity.BaseActivity
import com.telneria.common.db.data.ComUsedFoldModel
import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.common.model.SearchHistoryItemModel
import com.telneria.common.model.SearchRankItemModel
import com.telneria.common.router.ARouterLauncher
import com.telneria.common.utils.GxUtils
import com.telneria.common.utils.SPreference
import com.telneria.common.utils.ScreenUtils
import com.telneria.common.utils.StatusBarUtils
import com.telneria.common.utils.permission.PermissionHelper
import com.telneria.module_home.BR
import com.telneria.module_home.R
import com.telneria.module_home.databinding.ItemSearchTabBinding
import com.telneria.module_home.helper.ComFuncHelper
import com.telneria.module_home.helper.SearchPageAnimationHelper
import com.telneria.module_home.model.LocationModel
import com.telneria.module_home.ui.home.adapter.AssociationalAdapter
import com.telneria.module_home.ui.home.adapter.SearchHistoryAdapter
import com.telneria.module_home.ui.home.adapter.SearchRankAdapter
import com.telneria.module_home.ui.home.adapter.SearchSpecifyContentAdapter
import com.telneria.module_home.viewmodels.HomeViewModel
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Serves as the history adapter's delete callback and as a shared click handler whose onClick
 * compares the clicked view with views looked up by id.
 */
class SearchActivity : BaseActivity(), SearchHistoryAdapter.OnHistoryItemClickListener, View.OnClickListener {

    /**
     * Stores the hot-rank list as Gson JSON and is rewritten each time initSearchHotRank runs.
     */
    private var searchProposeTools by SPreference("SearchProposeTools", "")
    /**
     * Stores a LocationModel as JSON, written either by the permission-less fallback in
     * initLocation or by the first usable location callback.
     */
    private var location by SPreference("searchLocation", "")
    /**
     * Persisted across launches with a default of true, and toggled by the iv_show_history icon,
     * which also hides or shows rv_history.
     */
    private var showHistory by SPreference("searchShowHistory", true)
    /**
     * Replaced with a new adapter on every history load, and read by the clean-history click to
     * collect the ids it sends for deletion.
     */
    var adapterHistory: SearchHistoryAdapter? = null
    private var comFuncHelper: ComFuncHelper? = null
    /**
     * Guards the location preference so that only the first usable location is stored, and it is
     * set at once on the fallback path.
     */
    private var hasLocation = false
    /**
     * True while the more-app panel replaces the main scroll content, and both back paths check it
     * before finishing the activity.
     */
    private var showMoreApp = false

    val vmHome: HomeViewModel by viewModel()

    private val animationDuration = 300L
    /**
     * Staggers the section entrances: specify content starts at 0 ms, rank at 200 ms and history
     * at 400 ms (startOffset * 2), each running for 300 ms.
     */
    private val startOffset = 200L

    override fun onCreate(savedInstanceState: Bundle?){
        // Created ahead of super.onCreate, so it is already set when anything that the base
        // onCreate triggers runs.
        comFuncHelper = ComFuncHelper(this, this, vmHome)
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.home_activity_search
    }

    /**
     * Location is resolved first, listeners are attached before the data arrives, and the
     * history-refresh event is subscribed last.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarMode(this, StatusBarUtils.StatusBarMode.DARK)

        initLocation()
        initListener()
        initData()
        initStarEvent()
    }

    override fun onBackClick() {

    }

    /**
     * While the more-app panel is open, back restores nsv_content, keeps the suggestions hidden
     * and clears the flag, and only a second back finishes the activity.
     */
    override fun onBackPressed() {
        if (showMoreApp) {
            findViewById<LinearLayout>(R.id.ll_more_app).visibility = View.GONE
            findViewById<NestedScrollView>(R.id.nsv_content).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rv_associational_word).visibility = View.GONE
            showMoreApp = false
        } else {
            finish()
        }
    }

    private fun initData() {
        // The saved showHistory value sets both the icon's selected state and whether rv_history
        // is visible, so the two start out in agreement.
        findViewById<AppCompatImageView>(R.id.iv_show_history).isSelected = showHistory
        findViewById<RecyclerView>(R.id.rv_history).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rv_history).visibility = if (showHistory) View.VISIBLE else View.GONE

        getRankAndHistoryData()

        // Slides the top search bar horizontally by -54 dp converted to pixels, with no delay, and
        // makes it visible.
        findViewById<ConstraintLayout>(R.id.cl_top_search).startAnimation(SearchPageAnimationHelper.moveHorizontally(animationDuration, 0L, -ScreenUtils.dp2px(54f).toFloat()))
        findViewById<ConstraintLayout>(R.id.cl_top_search).visibility = View.VISIBLE
    }

    private fun getRankAndHistoryData() {
        // Each emission rebuilds all three sections and replays their animations, and the rank and
        // history lists are copied into new mutable lists for the adapters.
        vmHome.getRankAndHistoryData().observe(this, Observer { model ->
            initSpecifyContent()
            initSearchHotRank(model.rankList.toMutableList())
            initSearchHistory(model.historyList.toMutableList())
        })
    }

    /**
     * 根据指定类型搜索
     */
    private fun initSpecifyContent() {
        // A 3-column grid, so the six fixed entries fill two rows.
        findViewById<RecyclerView>(R.id.rv_specify_content).apply {
            layoutManager = GridLayoutManager(this@SearchActivity, 3, GridLayoutManager.VERTICAL, false)
            val data = arrayListOf<Pair<String, Int>>().apply {
                add(Pair("联系人/群组", R.drawable.ic_search_card_contacts_grey))
                add(Pair("资讯", R.drawable.ic_search_card_chat_message_grey))
                add(Pair("工作内容", R.drawable.ic_search_card_work_grey))
                add(Pair("商品", R.drawable.ic_search_card_commodity_grey))
                add(Pair("出行服务", R.drawable.ic_search_travel_services_grey))
                add(Pair("本地生活", R.drawable.ic_search_card_local_life_grey))
            }
            val adapterSpecifyContent = SearchSpecifyContentAdapter(data)
            adapter = adapterSpecifyContent
            // Every tile opens the result screen with an empty keyword and position 0, so the
            // tile's label is not passed on.
            adapterSpecifyContent.setOnItemClickListener { adapter, view, position ->
                navigateToSearchMainActivity("", 0)
            }
            // Slides in from a distance of one full screen height with no start delay.
            this@SearchActivity.findViewById<LinearLayout>(R.id.ll_specify_content).startAnimation(SearchPageAnimationHelper.moveVertically(animationDuration, 0L, ScreenUtils.getScreenHeight(this@SearchActivity)))
            this@SearchActivity.findViewById<LinearLayout>(R.id.ll_specify_content).visibility = View.VISIBLE
        }
    }

    /**
     * 热搜排行榜
     */
    private fun initSearchHotRank(rankList: MutableList<SearchRankItemModel>) {
        //初始化热搜排行榜
        findViewById<RecyclerView>(R.id.rv_rank).apply {
            layoutManager = LinearLayoutManager(this@SearchActivity, LinearLayoutManager.VERTICAL, false)

            val adapterRank = SearchRankAdapter(rankList)
            adapter = adapterRank
            adapterRank.setOnItemClickListener { adapter, view, position ->
                (adapter.data[position] as SearchRankItemModel?)?.let {
                    ARouterLauncher.launcherWebView(
                        DynamicsAppSample.Builder()
                            .setUrl(it.detailUrl ?: "")
                            .setStyle(it.titleStyle)
                            .setTitle(it.title ?: "")
                            .builder(),
                        it.titleStyle
                    )
                }
            }

            // The same slide as the specify-content section, but delayed by startOffset (200 ms).
            this@SearchActivity.findViewById<LinearLayout>(R.id.ll_rank).startAnimation(SearchPageAnimationHelper.moveVertically(animationDuration, startOffset, ScreenUtils.getScreenHeight(this@SearchActivity)))
            this@SearchActivity.findViewById<LinearLayout>(R.id.ll_rank).visibility = View.VISIBLE
        }
        //记录热搜排行榜 保存到本地
        searchProposeTools = Gson().toJson(rankList)
    }

    /**
     * 搜索历史
     */
    private fun initSearchHistory(historyList: MutableList<SearchHistoryItemModel>) {
        // A new adapter is built on each call, and tapping a row searches that entry's content at
        // position 0.
        adapterHistory = SearchHistoryAdapter(this, historyList)
        findViewById<RecyclerView>(R.id.rv_history).adapter = adapterHistory
        adapterHistory?.setOnItemClickListener { adapter, view, position ->
            navigateToSearchMainActivity((adapter.data[position] as SearchHistoryItemModel).content, 0)
        }
        // Delayed by startOffset * 2 (400 ms), so history appears last.
        findViewById<LinearLayout>(R.id.ll_history).startAnimation(SearchPageAnimationHelper.moveVertically(animationDuration, startOffset * 2, ScreenUtils.getScreenHeight(this@SearchActivity)))
        findViewById<LinearLayout>(R.id.ll_history).visibility = View.VISIBLE
    }

    /**
     * 搜索提议 : 用户常用应用
     */
    private fun initSearchProposeTools() {
        // Requests the suggested tools with argument 0, while showMoreApp uses argument 1 for the
        // full list.
        vmHome.getSearchProposeTools(0).observe(this, Observer {
            it.data?.let { data ->
                val proposeToolsDataList = if (data.size > 12) data.subList(0, 12) else data
                LastAdapter(proposeToolsDataList, BR.item).map<ComUsedFoldModel>(getProposeToolsType())
                    .into(findViewById<RecyclerView>(R.id.rv_suggest).apply {
                        layoutManager = GridLayoutManager(this@SearchActivity, 3)
                    })
            }
        })
    }

    private fun initListener() {
        findViewById<AppCompatImageView>(R.id.imv_back).setOnClickListener {
            onBackPressed()
        }
        // Any scroll-state change, including settling to idle, takes focus from the search field
        // and hides the keyboard.
        findViewById<RecyclerView>(R.id.rv_associational_word).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                removeEditTextFocus()
            }
        })
        findViewById<NestedScrollView>(R.id.nsv_content).setOnScrollChangeListener { view: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            removeEditTextFocus()
        }
        findViewById<TextView>(R.id.tv_home_search).setOnClickListener {
            doSearch()
        }
        findViewById<EditText>(R.id.edt_search).setOnEditorActionListener { _, actionId, event ->
            if (event == null && actionId == EditorInfo.IME_ACTION_SEARCH) doSearch()
            if (event != null) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (actionId) {
                        // actionId 0 is what arrives when Enter comes from a key event rather than
                        // the IME search action. Only ACTION_DOWN is handled, so one press
                        // searches once. A null event searches only for the IME search action. Returning false lets the
                        // editor keep its default handling.
                        EditorInfo.IME_ACTION_SEARCH, 0 -> doSearch()
                        else -> {
                        }
                    }
                }
            }
            false
        }
        // Runs on every text change. The clear icon follows non-empty raw text, and suggestions
        // are requested for the trimmed text, so text of only spaces requests an empty key.
        RxViewUtils.textChanges(findViewById<EditText>(R.id.edt_search)).subscribe {
            findViewById<AppCompatImageView>(R.id.imv_clear).visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            if (it.isNotEmpty()) {
                val key = it.toString().trim()
                showAssociationalWord(key)
            }
        }
    }

    private fun removeEditTextFocus() {
        // Moving focus to the root view takes it from the EditText, and then the keyboard is
        // hidden using the field's window token.
        findViewById<ConstraintLayout>(R.id.cl_root_view).requestFocus()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.edt_search).windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    private fun doSearch() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            findViewById<EditText>(R.id.edt_search).windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
        // Suggestions are hidden even when the text is empty, in which case nothing else happens:
        // no navigation and no refresh event.
        findViewById<RecyclerView>(R.id.rv_associational_word).visibility = View.GONE
        // The query is the trimmed text, so "  abc " searches for "abc".
        findViewById<EditText>(R.id.edt_search).text.toString().trim().takeIf { it.isNotEmpty() }?.let {
            findViewById<RecyclerView>(R.id.rv_associational_word).visibility = View.GONE
            navigateToSearchMainActivity(it, 0)

            //通知刷新搜索历史
            LiveEventBus.get<Any>("search_history_refresh").post(true)
        }
    }

    /**
     * 显示搜索联想词
     */
    private fun showAssociationalWord(keyword: String) {
        // Each keystroke starts a new observation, so results for older keywords can still arrive
        // later.
        vmHome.getAssociationalWord(keyword).observe(this, Observer{
            // Results for a keyword other than the current text are dropped.
            if (keyword != findViewById<EditText>(R.id.edt_search).text.trim().toString()) return@Observer
            // An empty result hides the suggestion list, and a non-empty one shows it.
            findViewById<RecyclerView>(R.id.rv_associational_word).visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            // A new adapter is built for every result that matches the current text, and it is
            // handed the rv_associational_word list to work on.
            val associationalAdapter = AssociationalAdapter(
                false,
                keyword,
                it.toMutableList(),
                findViewById<RecyclerView>(R.id.rv_associational_word),
                object : AssociationalAdapter.OnAssociationalItemClickListener {
                    override fun onAssociationalKeywordItemClick(keyWord: String, position: Int) {
                        // Unlike the other entry points, a suggestion passes its own position as
                        // searchPosition.
                        navigateToSearchMainActivity(keyWord, position)
                    }
                }
            )
            associationalAdapter.init(this@SearchActivity, this@SearchActivity, vmHome)
        })
    }

    /**
     * The result screen receives the keyword under "searchKeyword" and the index under
     * "searchPosition", and every caller except suggestions passes 0.
     */
    fun navigateToSearchMainActivity(keyWord: String, position: Int) {
        val intent = Intent(this, SearchMainActivity::class.java)
        intent.putExtra("searchKeyword", keyWord)
        intent.putExtra("searchPosition", position)
        startActivity(intent)
    }

    /**
     * 用户常用Type
     */
    private fun getProposeToolsType(): Type<ItemSearchTabBinding> {
        return Type<ItemSearchTabBinding>(R.layout.item_search_tab)
            .onClick {
                it.binding.item
            }
    }

    private fun showMoreApp() {
        // The flag is set before the views change, so the back handlers can restore the main
        // content.
        showMoreApp = true
        findViewById<LinearLayout>(R.id.ll_more_app).visibility = View.VISIBLE
        findViewById<NestedScrollView>(R.id.nsv_content).visibility = View.GONE
        findViewById<RecyclerView>(R.id.rv_associational_word).visibility = View.GONE
        // Argument 1 requests the full list, which is shown without the 12-item cap.
        vmHome.getSearchProposeTools(1).observe(this, Observer {
            it.data?.apply {
                LastAdapter(this, BR.item).map<ComUsedFoldModel>(getProposeToolsType())
                    .into(findViewById<RecyclerView>(R.id.rv_app).apply {
                        layoutManager = GridLayoutManager(this@SearchActivity, 3)
                    })
            }
        })
    }

    override fun onClick(v: View?) {
        when (v) {
            // Clearing the text fires textChanges with empty text, which hides the clear icon and
            // requests no suggestions.
            findViewById<AppCompatImageView>(R.id.imv_clear) -> findViewById<EditText>(R.id.edt_search).setText("")
            findViewById<AppCompatImageView>(R.id.imv_back) -> {
                if (showMoreApp) {
                    findViewById<LinearLayout>(R.id.ll_more_app).visibility = View.GONE
                    findViewById<NestedScrollView>(R.id.nsv_content).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.rv_associational_word).visibility = View.GONE
                    showMoreApp = false
                } else {
                    finish()
                }
            }
            findViewById<TextView>(R.id.tv_more_suggest) -> showMoreApp()
            findViewById<AppCompatImageView>(R.id.iv_show_history) -> {
                // Inverts the icon's selected state, persists it to showHistory and shows or hides
                // rv_history to match.
                findViewById<AppCompatImageView>(R.id.iv_show_history).isSelected = !findViewById<AppCompatImageView>(R.id.iv_show_history).isSelected
                showHistory = findViewById<AppCompatImageView>(R.id.iv_show_history).isSelected
                findViewById<RecyclerView>(R.id.rv_history).visibility = if (showHistory) View.VISIBLE else View.GONE
            }
            findViewById<AppCompatImageView>(R.id.iv_clean_history) -> {
                // Joins the history ids with commas and drops the trailing one: ids 3, 7 and 9
                // give "3,7,9," and then "3,7,9".
                val sb = StringBuilder()
                adapterHistory?.data?.forEach {
                    sb.append("${it.id},")
                }
                // With no history items, no delete request is sent, but the local list is still
                // cleared below.
                if (sb.toString().isNotEmpty()) {
                    vmHome
                        .deleteSearchHistory(sb.toString().substring(0, sb.toString().length - 1))
                        .observe(this, Observer {

                        })
                }
                // Leaves edit mode and empties the adapter, so the list clears at once without
                // waiting for the delete result.
                adapterHistory?.setEdit(false)
                adapterHistory?.setList(mutableListOf())
                adapterHistory?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Sends the clicked position, as a string, to deleteSearchHistory, and the result is observed
     * but not used.
     */
    override fun onDeleteHistoryItemClick(position: Int) {
        vmHome.deleteSearchHistory(position.toString()).observe(this, Observer{

        })
    }

    private fun initLocation() {
        // With location permission, a single location request is made through SLSDK with
        // MyLocationListener receiving the result. Without it, a fixed LocationModel is written
        // instead and hasLocation is set.
        if (PermissionHelper.instance.isGrantedLocation()) {
            val myListener = MyLocationListener()
            SLSDK.getInstance().slSingleLocation(this, 10000, false, myListener)
        } else {
            // Field order follows the listener's use: city, longitude, latitude, address.
            location = GxUtils.gson.toJson(LocationModel("广州市", 113.41089, 23.170022, "天河智慧城"))
            hasLocation = true
        }
    }

    /**
     * Declared inner so that it can write the activity's location preference and its hasLocation
     * flag.
     */
    inner class MyLocationListener : ISLLocationListener {

        override fun onReceiveLocation(location: BDLocation?) {
            // Only the first location with a non-null city is stored. A null location or city
            // leaves hasLocation false, so a later callback can still fill it.
            if (!hasLocation) {
                location?.let {
                    it.city?.let { city ->
                        this@SearchActivity.location = GxUtils.gson.toJson(
                            LocationModel(
                                city, it.longitude, it.latitude, it.addrStr
                            )
                        )
                        hasLocation = true
                    }
                }
            }
        }

        override fun onLocationStart() {
        }

        /**
         * A timeout is only logged, and the location preference keeps whatever it held before.
         */
        override fun onGetLocationTimeOut(location: BDLocation?) {
            Log.d("jos", "获取定位超时")
        }

        /**
         * Errors are only logged, and they leave hasLocation and the stored location as they were.
         */
        override fun onError(msg: String?) {
            Log.d("jos", "获取定位出错")
        }
    }

    private fun initStarEvent() {
        // Tied to this activity's lifecycle. Since doSearch posts this event, every successful
        // search reloads the history list.
        LiveEventBus.get("search_history_refresh", Boolean::class.java)
            .observe(this, Observer {
                getSearchHistory()
            })
    }

    /**
     * Replaces the history adapter with the returned pageData and shows ll_history without an
     * animation, while rv_history's visibility is still governed by showHistory.
     */
    private fun getSearchHistory() {
        vmHome
            .getSearchHistory()
            .observe(this, Observer { search_history ->
                findViewById<LinearLayout>(R.id.ll_history).visibility = View.VISIBLE
                adapterHistory = SearchHistoryAdapter(this, search_history.data.pageData)
                findViewById<RecyclerView>(R.id.rv_history).adapter = adapterHistory
                adapterHistory?.setOnItemClickListener { adapter, view, position ->
                    navigateToSearchMainActivity(
                        (adapter.data[position] as SearchHistoryItemModel).content,
                        0
                    )
                }
            })
    }

}
