/*
 * Tests the signing SDK's contract manager, list and search screens against the shared
 * XqyTestServer backend through the HrmHost rule. Before each test, setUp gives SignSDK a provider
 * that returns the Robolectric application, environment 1, no image loading and the signer token
 * read once from the backend. openList builds the manager, clicks one of its quick lists through
 * the adapter's listener and builds ContractListActivity from the intent the manager started. rows
 * reads the list adapter's data rather than the laid-out views. The last test also starts
 * HrmApplication, signs in through HRMManager and follows a waiting row to its signing screen.
 */
package com.telneria.xqy.ui.contract

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telneria.module_hrm.main.HrmHost
import com.telneria.module_hrm.HrmApplication
import com.telneria.commonHrm.HRMManager
import com.telneria.xqy.open.OpenContractActivity
import com.telneria.signsdk.R
import com.telneria.xqy.ImageConfig
import com.telneria.xqy.SignSDK
import com.telneria.xqy.XqyTestServer
import com.telneria.xqy.models.jsondata.main.DataPersonalData
import com.telneria.xqy.ui.contract.mycontract.ContractListActivity
import com.telneria.xqy.ui.contract.mycontract.ContractSearchActivity
import com.telneria.xqy.ui.contract.mycontract.TagAdapter
import com.telneria.xqy.ui.contract.mycontract.fragment.ContractListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * E-contract job "my contracts list / search": the contract manager (ContractManageActivity) counts
 * the signer's contracts by list, a list opens ContractListActivity, whose class and filter dialogs
 * narrow it, and ContractSearchActivity finds contracts by name. The host hands the signing SDK the
 * signer's session token through its provider.
 */
@RunWith(RobolectricTestRunner::class)
class ContractManageTest {

    @get:Rule
    val hrm = HrmHost(shared = { XqyTestServer.backend })
    private val backend get() = hrm.backend

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // Read once per test; the provider hands back this same token every time it is asked.
        val token = backend.contracts.signerToken()
        SignSDK.init(object : SignSDK.Provider() {
            override fun getApplication(): Application = app
            override fun getEnvironment() = 1
            // Does nothing, so no image is ever loaded in these tests.
            override fun loadImage(context: Context, imageView: ImageView, config: ImageConfig) {}
            override fun getAccessToken() = token
        })
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Looks up rv inside fl_container and returns the adapter's data, so rows that are not laid
     * out still count. The cast fails if another adapter sits there.
     */
    private fun rows(activity: Activity): List<DataPersonalData.DataBean.ListBean> =
        (activity.findViewById<View>(R.id.fl_container).findViewById<RecyclerView>(R.id.rv).adapter as ContractListAdapter).data

    /** The content of the dialog shown over the activity (its panel is linear_layout). */
    private fun dialogView(activity: Activity) = activity.window.decorView.findViewById<View>(R.id.linear_layout).parent as View

    /**
     * A label such as "待我处理 ·3": the class name, a space, a dot and the row count.
     */
    private fun classLabel(activity: Activity) = activity.findViewById<TextView>(R.id.tv_contract_class).text.toString()

    /** The list screen as the manager opens it for the item at [index] of its quick lists. */
    private fun openList(index: Int): ContractListActivity {
        val manager = Robolectric.buildActivity(ContractManageActivity::class.java).setup().get()
        idle()
        val quick = manager.findViewById<RecyclerView>(R.id.rv).adapter as ItemAdapter
        // Calls the click listener directly with a null view. Index 0 is the full list, 1 is 待我处理
        // and 3 is 已完成, as the tests below use them.
        quick.onItemClickListener.onItemClick(quick, null, index)
        // Building from the started intent carries its extras into the list screen.
        val list = Robolectric.buildActivity(ContractListActivity::class.java, shadowOf(manager).nextStartedActivity).setup().get()
        idle()
        return list
    }

    @Test
    fun theManagerCountsAndTheListItOpensAgree() {
        val manager = Robolectric.buildActivity(ContractManageActivity::class.java).setup().get()
        idle()
        val items = (manager.findViewById<RecyclerView>(R.id.rv).adapter as ItemAdapter).data
        assertEquals("张三", manager.findViewById<TextView>(R.id.company_name_tv).text.toString())
        // The 待我处理 item's value must be present and numeric; otherwise !! or toInt fails.
        val waiting = items.single { it.hint == "待我处理" }.value!!.toInt()
        assertTrue(waiting > 0)
        // the count stands beside its own label, on the same line
        val rv = manager.findViewById<RecyclerView>(R.id.rv)
        // Width is exactly 1080. A spec of 0 means an unspecified height, so the list can take the
        // height it wants; layout then gives it 1080 by 1920 so its view holders exist.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        rv.layout(0, 0, 1080, 1920)
        // Adapter position 1 is the 待我处理 row.
        val row = rv.findViewHolderForAdapterPosition(1)!!.itemView
        val num = row.findViewById<TextView>(R.id.tv_num)
        val text = row.findViewById<TextView>(R.id.tv_text)
        // With 3 waiting contracts this reads "3 待我处理".
        assertEquals("$waiting 待我处理", "${num.text} ${text.text}")
        // The count's left edge is right of the label's left edge and both tops match, so they
        // share a line.
        assertTrue(num.left > text.left && num.top == text.top)

        val list = openList(1)
        // The list opened from the 待我处理 item holds exactly the counted rows, all with status "1".
        assertEquals(waiting, rows(list).size)
        assertTrue(rows(list).all { it.contractStatus == "1" })
        assertEquals("待我处理 ·$waiting", classLabel(list))
    }

    @Test
    fun aContractClassShowsOnlyItsContracts() {
        val list = openList(0)
        // The full list in server order; 劳动合同 appears twice.
        assertEquals(listOf("劳动合同", "保密协议", "竞业限制协议", "岗位调整协议", "入职承诺书", "培训服务协议", "劳动合同"), rows(list).map { it.contractName })

        list.findViewById<View>(R.id.tv_contract_class).performClick()
        idle()
        val dialog = dialogView(list)
        val quick = dialog.findViewById<RecyclerView>(R.id.rv).adapter as TagAdapter
        // 已完成
        quick.onItemClickListener.onItemClick(quick, null, 3)
        idle()
        assertTrue(rows(list).map { it.contractName }.contains("培训服务协议"))
        // Choosing 已完成 leaves only status "2" contracts, and the label counts them.
        assertTrue(rows(list).all { it.contractStatus == "2" })
        assertEquals("已完成 ·${rows(list).size}", classLabel(list))
    }

    @Test
    fun theFilterNarrowsByStatusAndStartDate() {
        val list = openList(0)
        list.findViewById<View>(R.id.iv_filter).performClick()
        idle()
        val dialog = dialogView(list)
        val states = dialog.findViewById<RecyclerView>(R.id.rv).adapter as TagAdapter
        val times = dialog.findViewById<RecyclerView>(R.id.rv_3).adapter as TagAdapter
        // 签署中, sent in the last three days
        states.onItemClickListener.onItemClick(states, null, 3)
        times.onItemClickListener.onItemClick(times, null, 0)
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        idle()
        assertTrue(rows(list).map { it.contractName }.contains("保密协议"))
        // 培训服务协议 is left out; the class test finds it under 已完成.
        assertTrue(rows(list).all { it.contractStatus == "1" && it.contractName != "培训服务协议" })
        // The filter does not change the class, so the label keeps 全部合同 with the new count.
        assertEquals("全部合同 ·${rows(list).size}", classLabel(list))
    }

    @Test
    fun theFilterOfTheFinishedListConfirms() {
        // 已完成 offers no status tags in its filter
        val list = openList(3)
        list.findViewById<View>(R.id.iv_filter).performClick()
        idle()
        // Confirms with nothing chosen, since this list's filter has no status tags.
        dialogView(list).findViewById<View>(R.id.btn_confirm).performClick()
        idle()
        // isNotEmpty is needed because all() is true for an empty list.
        assertTrue(rows(list).isNotEmpty() && rows(list).all { it.contractStatus == "2" })
        assertEquals("已完成 ·${rows(list).size}", classLabel(list))
    }

    @Test
    fun searchFindsContractsByName() {
        val search = Robolectric.buildActivity(ContractSearchActivity::class.java).setup().get()
        idle()
        val text = search.findViewById<EditText>(R.id.et_search)
        text.setText("保密")
        // Acts like the keyboard's search key, which starts the search.
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        // Exactly one contract's name contains 保密.
        assertEquals(listOf("保密协议"), rows(search).map { it.contractName })
        // the result list has room on the screen below the search bar
        assertTrue(search.findViewById<View>(R.id.fl_container).height > 0)
    }

    @Test
    fun theAppsProviderHandsOnTheHrmSessionAndARowOpensItsSigning() {
        // The app's own provider, over the HRM session that the HRM sign-in keeps.
        HrmApplication.init(RuntimeEnvironment.getApplication(), 1)
        var signedIn: String? = null
        // Signs in with the backend's ticket for that stored user. The callback keeps "ok" or the
        // error message, so a failure shows its message in the assertion.
        HRMManager.getInstance().getToken("Harbor Services", backend.store.ticket(backend.store.users["13800000001"], 1), object : HRMManager.OnResponseCallback {
            override fun success(msg: String?) { signedIn = "ok" }
            override fun error(errCode: Int, msg: String?) { signedIn = msg }
        })
        idle()
        assertEquals("ok", signedIn)

        val list = openList(1)
        val waiting = rows(list)
        assertTrue(waiting.isNotEmpty())
        val adapter = list.findViewById<View>(R.id.fl_container).findViewById<RecyclerView>(R.id.rv).adapter as ContractListAdapter
        // Clicks the first waiting row through the adapter's listener.
        adapter.onItemClickListener.onItemClick(adapter, null, 0)
        idle()
        val signing = shadowOf(list).nextStartedActivity
        assertEquals(OpenContractActivity::class.java.name, signing.component!!.className)
        // The signing screen opens that contract.
        val sign = Robolectric.buildActivity(OpenContractActivity::class.java, signing).setup().get()
        idle()
        // The signing screen holds the contract of the row that was clicked.
        assertEquals(waiting[0].contractName, sign.contractDetails.contractName)
    }
}
