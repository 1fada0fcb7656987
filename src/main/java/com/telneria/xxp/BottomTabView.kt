/*
 * Builds one equal-width text tab per saved bottom function and shows one fragment per tab in
 * main_content. init reads the tabs, builds the views and switches to the saved or given index.
 * changeFragment adds a tab's fragment once and after that only shows or hides it; it also updates
 * the selection, colors and badge and notifies the listener. refresh and editTab reload the list
 * and rebuild only when the sequence of types changes.
 */
package com.telneria.xxp

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BusUtils
import com.telneria.common.db.BottomDao
import com.telneria.common.db.data.BottomViewData
import com.telneria.common.db.data.BottomViewDefault
import com.telneria.common.event.ChangeTabBg
import com.telneria.common.event.ChangeTabModel
import com.telneria.common.public_business.InitRepository
import com.telneria.common.public_business.ticket.TicketResitory
import com.telneria.common.utils.SPreference
import com.telneria.common.utils.ext.Event
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent

/**
 * 底部导航栏：Tab 来自 BottomDao 保存的底部功能（为空时用 BottomViewDefault），
 * 每个 Tab 按其 requestUrl（sdk:N）打开对应的 Fragment，放在 MainActivity 的 main_content 中。
 */
class BottomTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), KoinComponent {

    interface BottomOnClickListener {
        fun onTabCount(tag: String)
    }

    /**
     * Each repository is resolved through Koin on first use and then kept by the lazy delegate.
     */
    private val ticketResitory: TicketResitory by lazy(BottomTabViewTicketInject(this, null, null))
    private val initRepository: InitRepository by lazy(BottomTabViewInitRepositoryInject(this, null, null))
    private val bottomDao: BottomDao by lazy(BottomTabViewBottomDaoInject(this, null, null))

    /**
     * Main-dispatcher scope for the ticket and sync requests; onDetachedFromWindow cancels it,
     * which stops any request still running.
     */
    private val scope = MainScope()
    /**
     * Receives Event(true) on each tab switch and Event(!isBack) from changeTabBg.
     */
    private val statusEvent = MutableLiveData<Event<Boolean>>()
    /**
     * Null until init runs; while it is null, changeFragment and refresh return early.
     */
    private var fragmentManager: FragmentManager? = null
    private var listener: BottomOnClickListener? = null
    private var tabs: List<BottomViewData> = emptyList()
    /**
     * Stays -1 until the first switch; refresh turns that into 0 through coerceIn.
     */
    private var current = -1
    private var unreadCount = 0

    init {
        orientation = HORIZONTAL
    }

    /**
     * Must run before the other tab calls, since it sets the fragment manager and the tab list.
     */
    fun init(savedInstanceState: Bundle?, fm: FragmentManager, tag: Int) {
        fragmentManager = fm
        tabs = loadTabs()
        buildTabs()
        // A restored bundle wins over tag: the index saved by onSavedInstanceState is used, and
        // tag only when that key is absent.
        changeFragment(savedInstanceState?.getInt(KEY_INDEX, tag) ?: tag)
    }

    fun setOnBottomOnClickListener(listener: BottomOnClickListener) {
        this.listener = listener
    }

    fun getStatusEvent(): LiveData<Event<Boolean>> = statusEvent

    fun onSavedInstanceState(outState: Bundle) {
        outState.putInt(KEY_INDEX, current)
    }

    /** 切换到第 index 个 Tab：已建的 Fragment 只显示/隐藏，不重建 */
    fun changeFragment(index: Int) {
        val fm = fragmentManager ?: return
        // An out-of-range index, for example 4 with four tabs, does nothing and leaves current and
        // the fragments as they were.
        if (index !in tabs.indices) return
        val transaction = fm.beginTransaction()
        // One transaction covers all tabs. The chosen tab's fragment is added if none exists under
        // its tag, or shown if it does, and every other existing fragment is hidden, so fragments
        // keep their state across switches.
        tabs.forEachIndexed { i, tab ->
            val added = fm.findFragmentByTag(fragmentTag(tab))
            if (i == index) {
                if (added == null) transaction.add(R.id.main_content, fragmentFor(tab), fragmentTag(tab))
                else transaction.show(added)
            } else if (added != null) transaction.hide(added)
        }
        // Commits even after the activity state was saved; such a change is then not kept in that
        // saved state.
        transaction.commitAllowingStateLoss()
        current = index
        // Child i is tab i because buildTabs adds the views in tab order.
        for (i in 0 until childCount) getChildAt(i).isSelected = i == index
        updateTabTexts()
        statusEvent.value = Event(true)
        // Opening the sdk:16 tab also refreshes the IM ticket.
        if (tabs[index].comModel?.requestUrl == SDK_IM) refreshIm()
        listener?.onTabCount(tabs[index].type)
    }

    /** 重新读取保存的底部 Tab；有变化时重建 */
    fun refresh() {
        val fresh = loadTabs()
        // The lists are compared by their sequence of types: the same types in the same order,
        // even under other titles, keep the current views and fragments.
        if (fresh.map { it.type } == tabs.map { it.type }) return
        val fm = fragmentManager ?: return
        val transaction = fm.beginTransaction()
        // The old tabs' fragments are removed before the list is replaced, so a tab at the same
        // position gets a fragment of its new type.
        tabs.forEach { tab -> fm.findFragmentByTag(fragmentTag(tab))?.let { transaction.remove(it) } }
        transaction.commitAllowingStateLoss()
        tabs = fresh
        buildTabs()
        // The position is kept where possible: with current at 4 and three new tabs, tab 2 is
        // shown.
        changeFragment(current.coerceIn(0, tabs.size - 1))
    }

    /** 用户把可更换的 Tab 换成另一个功能：本地保存并同步到服务端 */
    fun editTab(model: ChangeTabModel) {
        // Positions out of range and tabs whose canChange is false are ignored.
        if (model.position !in tabs.indices || !tabs[model.position].canChange) return
        val edited = tabs.toMutableList().apply { this[model.position] = model.tabData }
        // The saved list is cleared and replaced by the edited one before refresh reads it back.
        initRepository.deleteBottomTab()
        initRepository.saveBottomTab(edited)
        scope.launch {
            // The server gets the types joined by commas, for example a,d,c after b at position 1
            // of a,b,c is replaced by d; a failure is swallowed and the local change stays.
            runCatching {
                initRepository.diyUserBottomFunction(edited.joinToString(",") { it.type })
            }
        }
        // Rebuilds from the saved list; if the chosen type equals the old one, the sequence
        // matches and nothing changes.
        refresh()
    }

    fun changeTabBg(model: ChangeTabBg) {
        // Black when isBack and white otherwise; the status event carries the opposite flag.
        setBackgroundColor(if (model.isBack) Color.BLACK else Color.WHITE)
        statusEvent.value = Event(!model.isBack)
    }

    fun setUnreadCount(count: Int) {
        unreadCount = count
        updateTabTexts()
    }

    fun registerXYMsgBusUtil() {
        BusUtils.register(this)
    }

    fun unRegisterXYMsgBusUtil() {
        BusUtils.unregister(this)
    }

    /** 薪友工作列表需要 ticket 时请求，结果经 "请求ticket成功" 发回 */
    @BusUtils.Bus(tag = "需要请求获取ticket", sticky = true)
    fun fetchTicket() {
        scope.launch {
            ticketResitory.getTicketForSdk(1)
                .catch { BottomTabViewFetchTicketErrorHandler()(this, it) }
                .collect { BottomTabViewFetchTicketResultHandler()(it) }
        }
    }

    /** 进入薪友 Tab 时刷新 IM 的 ticket */
    private fun refreshIm() {
        // The ticket's data is stored under imket in the shared preference; on an error it goes to
        // the error handler and nothing is stored.
        scope.launch {
            ticketResitory.getTicketForSdk(1)
                .catch { BottomTabViewRefreshImErrorHandler()(this, it) }
                .collect { SPreference.preference.edit().putString("imket", it.data).apply() }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.cancel()
    }

    private fun loadTabs(): List<BottomViewData> {
        // Null rows are dropped, and a null or empty result falls back to the default tab set.
        val saved = bottomDao.getBottomDataAll()?.filterNotNull().orEmpty()
        return if (saved.isNotEmpty()) saved else BottomViewDefault().datas
    }

    private fun buildTabs() {
        // The old views are removed first, so child indices match the new list.
        removeAllViews()
        tabs.forEachIndexed { index, tab ->
            addView(TextView(context).apply {
                text = tab.titleName
                gravity = Gravity.CENTER
                // The click captures this tab's index, so the views must be rebuilt whenever the
                // list changes.
                setOnClickListener { changeFragment(index) }
            }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
    }

    private fun updateTabTexts() {
        tabs.forEachIndexed { i, tab ->
            val view = getChildAt(i) as? TextView ?: return@forEachIndexed
            // Only the sdk:16 tab shows a badge: 5 unread adds " 5" to the title, 150 adds " 99+"
            // and 0 adds nothing.
            val badge = if (tab.comModel?.requestUrl == SDK_IM && unreadCount > 0) {
                " " + if (unreadCount > 99) "99+" else unreadCount.toString()
            } else ""
            view.text = tab.titleName + badge
            view.setTextColor(ContextCompat.getColor(context,
                if (i == current) R.color.shell_tab_selected else R.color.shell_tab_normal))
        }
    }

    /**
     * The tag ties a fragment to its tab's type, which is how changeFragment finds fragments
     * restored after recreation.
     */
    private fun fragmentTag(tab: BottomViewData) = "bottom_tab_" + tab.type

    /** sdk:15 首页、sdk:16 薪友、sdk:19 薪圈、sdk:17 我的；未进构建的模块显示空白页 */
    private fun fragmentFor(tab: BottomViewData): Fragment {
        val fragment = when (tab.comModel?.requestUrl) {
            "sdk:15" -> newFragment("com.telneria.module_home.ui.home.fragment.HomeTopNBottomFragment")
            SDK_IM -> newFragment("com.telneria.xinyou.uikit.ui.im.fragment.XYHomeFragment")
            "sdk:19" -> route("/module_follow/FollowFragment")
            "sdk:17" -> route("/module_mine/mineFragment")
            else -> null
        }
        // An unknown requestUrl, or a class or route that is not found, yields an empty Fragment.
        return fragment ?: Fragment()
    }

    /**
     * Reflection lets this compile without the module; a missing class or a failed cast gives
     * null.
     */
    private fun newFragment(className: String): Fragment? =
        runCatching { Class.forName(className).newInstance() as Fragment }.getOrNull()

    /**
     * Null when navigation fails or returns something other than a Fragment.
     */
    private fun route(path: String): Fragment? =
        runCatching { ARouter.getInstance().build(path).navigation(context) as? Fragment }.getOrNull()

    companion object {
        private const val KEY_INDEX = "bottom_tab_index"
        private const val SDK_IM = "sdk:16"
    }
}
