package com.telneria.xxf

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import com.draredex.baselibrary.utils.OnMultiClickListener
import java.time.Duration
import androidx.fragment.app.Fragment
import com.telneria.xxf.views.EasyToolBar
import com.telneria.xxf.views.componentlist.ComponentListView
import backend.Backend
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
import org.junit.Assert.assertTrue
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
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        CRMHelp.initCRM(CRMHelp.CRMOnlineEnv, app)
        CRMHelp.gotoCRM(ticket, "device-token")
        val splash = Robolectric.buildActivity(CRMSplashActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        var next: Intent? = null
        waitFor { next = shadowOf(splash).nextStartedActivity; next != null || splash.isFinishing }
        assertTrue(APPHelp.getInstance().isLogined)
        return next!!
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
        waitFor({ "top: " + page.topFragment }) { page.findFragment(type)?.let { (it as Fragment).view != null } == true }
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
        waitFor { list.requireView().findViewById<View>(R.id.fl_tool_bar_right_add).hasOnClickListeners() }
        list.requireView().findViewById<View>(R.id.fl_tool_bar_right_add).performClick()
        val edit = find(page, editPage as Class<out ISupportFragment>) as Fragment
        val form = edit.requireView().findViewById<ComponentListView>(R.id.clv_view)
        waitFor { form.getListData().isNotEmpty() }
        values.forEach { (code, text) -> form.upAdapterDataContent(code, text) }
        edit.requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.performClick()
        return listed(page, list, match)
    }

    /** The row of a list page that match picks, once the list shows it. */
    fun <T> listed(page: SupportActivity, list: Fragment, match: (Any?) -> T?): T {
        val rows = listOf(list)
        waitFor({ "top: " + page.topFragment }) { rows.data.any { match(it) != null } }
        return rows.data.firstNotNullOf { match(it) }
    }

    /**
     * Opens an options picker with a tap on its row (again, past the row's repeat-tap guard, until
     * its options have loaded) and confirms the picker's current choice.
     */
    fun pick(row: View) {
        val picker = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.tv_option_affirm) != null } }
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(OnMultiClickListener.MIN_CLICK_DELAY_TIME))
            row.performClick()
            picker() != null
        }
        picker()!!.findViewById<View>(R.id.tv_option_affirm).performClick()
    }

    /** The adapter of a list page. */
    fun listOf(page: Fragment): BaseQuickAdapter<*, *> =
        page.requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView.adapter as BaseQuickAdapter<*, *>

    /** Runs the main looper until the condition holds (the replies come from the backend's thread). */
    fun waitFor(condition: () -> Boolean) = waitFor({ "" }, condition)

    fun waitFor(state: () -> String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        var met = condition()
        while (!met && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            met = condition()
        }
        assertTrue("condition not met " + state(), met)
    }
}
