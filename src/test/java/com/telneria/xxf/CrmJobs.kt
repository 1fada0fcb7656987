package com.telneria.xxf

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import android.content.Intent
import android.os.Looper
import android.view.View
import java.time.Duration
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.telneria.xxf.views.EasyToolBar
import com.telneria.xxf.views.componentlist.ComponentListView
import backend.Backend
import com.amap.api.maps.MapsInitializer
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportActivity
import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.aOutSDK.CRMOutMainActivity
import com.telneria.xxf.aOutSDK.CRMSplashActivity
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.app.CRMHelp
import com.telneria.xxf.base.CRMBaseFragment
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import com.draredex.baselibrary.okhttp.OkHttpUtils
import com.google.common.util.concurrent.MoreExecutors
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The CRM as its jobs' tests reach it: the user enters the CRM with a ticket (CRMHelp.gotoCRM and
 * its splash screen), then opens a page from its menu entry (CRMFunctionUtils), which starts it in
 * CRMOutMainActivity.
 */
object CrmJobs {

    val backend: Backend by lazy { Backend.start() }

    /** Enters the CRM as 李四 (one company) and returns the CRM main screen's intent. */
    fun login(phone: String = "13800000002"): Intent {
        val ticket = backend.store.ticket(backend.store.users.getValue(phone), 1)
        // Another test class may have pointed the setting at its own backend since.
        System.setProperty(Backend.SETTING, backend.url())
        val splash = splash(ticket)
        settle()
        assertTrue(APPHelp.getInstance().isLogined)
        return shadowOf(splash).nextStartedActivity
    }

    /** The CRM's splash screen as CRMHelp.gotoCRM opens it with the ticket, after the app's initCRM. */
    fun splash(ticket: String): CRMSplashActivity {
        val app = RuntimeEnvironment.getApplication()
        init()
        CRMHelp.gotoCRM(ticket, "device-token")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CRMSplashActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(CRMSplashActivity::class.java, intent).setup().get()
    }

    /**
     * The app's initCRM, after it told AMap of the user's privacy consent as the app's initSdk does
     * first (without it AMap's location client gets no fix); the CRM's client as it built it, its
     * calls run in place on the caller's thread.
     */
    fun init() {
        val app = RuntimeEnvironment.getApplication()
        // The screens this test opens (a test's app is new), whose fragments' work settle waits for.
        if (watched !== app) {
            watched = app
            screens.clear()
            app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { screens.add(activity) }
                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {}
            })
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        MapsInitializer.updatePrivacyShow(app, true, true)
        MapsInitializer.updatePrivacyAgree(app, true)
        CRMHelp.initCRM(CRMHelp.CRMOnlineEnv, app)
        val http = OkHttpUtils.getInstance()
        client = http.okHttpClient
        OkHttpUtils.init(http.okHttpClient.newBuilder().dispatcher(Dispatcher(MoreExecutors.newDirectExecutorService())).build())
            .updateBaseUrl(http.baseUrl)
    }

    /** Opens the page of a menu entry (e.g. CRMFunctionUtils.LeadMenuNo) as the home grid does. */
    fun open(menuNo: String): CRMOutMainActivity {
        val home = Robolectric.buildActivity(CRMOutMainActivity::class.java).get()
        CRMFunctionUtils.onBaseFuncItemClick(home, menuNo)
        return Robolectric.buildActivity(CRMOutMainActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    /** Opens a page in the CRM's main screen, as the home page's quick entries and messages do. */
    fun open(content: CRMBaseFragment): CRMOutMainActivity {
        val home = Robolectric.buildActivity(CRMOutMainActivity::class.java).get()
        CRMOutMainActivity.startSubMainActivity(home, content)
        return Robolectric.buildActivity(CRMOutMainActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    /** The page's fragment of the given class, once it is in place. */
    fun <T : ISupportFragment> find(page: SupportActivity, type: Class<T>): T {
        settled({ "top: " + page.topFragment }) { page.findFragment(type)?.let { (it as Fragment).view != null } == true }
        return page.findFragment(type)
    }

    /**
     * The job "create a record": opens the list page of a menu entry, taps its add button, fills
     * the edit page's fields (code to text) and taps the save button on the right of its title bar;
     * returns the list's row that the given match picks, once the list shows it.
     */
    fun <T> create(
        menuNo: String, listPage: Class<out Fragment>, editPage: Class<out Fragment>, values: Map<String, String>,
        match: (Any?) -> T?
    ): T {
        val page = open(menuNo)
        val list = find(page, listPage as Class<out ISupportFragment>) as Fragment
        settled { list.requireView().findViewById<View>(R.id.fl_tool_bar_right_add).hasOnClickListeners() }
        list.requireView().findViewById<View>(R.id.fl_tool_bar_right_add).performClick()
        val edit = find(page, editPage as Class<out ISupportFragment>) as Fragment
        val form = edit.requireView().findViewById<ComponentListView>(R.id.clv_view)
        settled { form.getListData().isNotEmpty() }
        values.forEach { (code, text) -> form.upAdapterDataContent(code, text) }
        edit.requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.performClick()
        return listed(page, list, match)
    }

    /** The row of a list page that match picks, once the list shows it. */
    fun <T> listed(page: SupportActivity, list: Fragment, match: (Any?) -> T?): T {
        val rows = listOf(list)
        settled({ "top: " + page.topFragment }) { rows.data.any { match(it) != null } }
        return rows.data.firstNotNullOf { match(it) }
    }

    /**
     * Opens an options picker with a tap on its row and confirms the picker's current choice. A row
     * whose options are not loaded yet loads them on the first tap; a second tap, past the row's
     * repeat-tap guard, shows them.
     */
    fun pick(row: View) {
        val picker = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.tv_option_affirm) != null } }
        settle()
        row.performClick()
        settle()
        if (picker() == null) {
            row.performClick()
            settle()
        }
        picker()!!.findViewById<View>(R.id.tv_option_affirm).performClick()
    }

    /** Answers the question of the dialog on top (a two-button dialog) with its sure button. */
    fun confirm() {
        settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_sure).performClick()
    }

    /** The row view of a list's item (by its index in the list's data), once the list has laid it out. */
    fun row(list: RecyclerView, index: Int): View {
        settle()
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        return list.findViewHolderForAdapterPosition(index + adapter.headerLayoutCount)!!.itemView
    }

    /** The adapter of a list page. */
    fun listOf(page: Fragment): BaseQuickAdapter<*, *> =
        page.requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView.adapter as BaseQuickAdapter<*, *>

    /**
     * A test's rule: the presenters' server calls (subscribed on Rx's IO scheduler) run in place, so
     * that a step's calls have run to their end when the step returns; their replies are handed to
     * the main looper, which settle runs.
     */
    fun inPlace() = object : ExternalResource() {
        override fun before() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        override fun after() {
            RxJavaPlugins.reset()
            // Other tests in this JVM get the client as the app built it.
            client?.let { OkHttpUtils.init(it).updateBaseUrl(OkHttpUtils.getInstance().baseUrl) }
            client = null
        }
    }

    /** The CRM's client as initCRM built it, while a test runs its calls in place. */
    private var client: OkHttpClient? = null

    /**
     * Runs what the last step left on the main looper: the server's replies and what they start,
     * also the posts due within a second (page transitions, the pickers' repeat-tap guard).
     */
    fun settle() {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(1))
        // Some pages hand work to coroutines on Dispatchers.Default (lists grouped by letter, a
        // card's fields), which hand their results back to the main looper: run them to their end.
        while (busy()) {
            while (busy()) {
                // Also runs what they wait for on the main dispatcher (a delay posts to the looper).
                looper.idleFor(Duration.ofMillis(10))
                Thread.yield()
            }
            looper.idleFor(Duration.ofSeconds(1))
        }
    }

    /** The CRM's screens that are open, as the app's activity callbacks see them. */
    private val screens = mutableListOf<Activity>()
    private var watched: Application? = null

    private fun busy(): Boolean = screens.filterIsInstance<FragmentActivity>().filter { !it.isDestroyed }
        .flatMap { fragments(it.supportFragmentManager) }
        .any { (it as? CoroutineScope)?.coroutineContext?.get(Job)?.children?.any() == true }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { fragments(it.childFragmentManager) + it }

    /** Settles the last step, then checks the condition that it was to bring about. */
    fun settled(condition: () -> Boolean) = settled({ "" }, condition)

    fun settled(state: () -> String, condition: () -> Boolean) {
        settle()
        // A reply or its result may still come from another thread (a busy machine): run the main
        // looper until the condition holds, for at most a minute of real time.
        val end = System.nanoTime() + Duration.ofMinutes(1).toNanos()
        if (!condition()) {
            while (!condition() && System.nanoTime() < end) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            }
            settle()
        }
        assertTrue("condition not met " + state(), condition())
    }
}
