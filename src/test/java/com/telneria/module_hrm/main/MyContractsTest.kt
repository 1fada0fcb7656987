/*
 * Opens the HRM archives key against a test backend and checks what the user gets: a contract list
 * for a company they belong to, a refusal toast for one they do not, and a list row built directly
 * from a contract that has no creation time. The `open` helper builds a plain host activity, gets
 * a ticket for the user from the store, calls goToHRM and then drains the main looper. Draining
 * the looper lets the token exchange and the company check finish before a test reads the started
 * intent or the toast.
 */
package com.telneria.module_hrm.main

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.module_hrm.R
import com.telneria.module_hrm.main.contract.ContractListAct
import com.telneria.module_hrm.main.contract.ContractListAdapter
import com.telneria.module_hrm.main.contract.XqyModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * "My contracts" from the HRM page keys (HRMToActivity, xqf_archives): the app's ticket is traded
 * for an HRM token, the company is chosen and checked, and the contract list shows the contracts
 * waiting for the user's signature.
 */
@RunWith(RobolectricTestRunner::class)
class MyContractsTest {

    /**
     * The rule provides the backend whose store holds the users and issues tickets; every test
     * reaches it through `backend`.
     */
    @get:Rule
    val hrm = HrmHost()
    private val backend get() = hrm.backend

    private fun open(phone: String, company: String): Activity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The user is looked up by phone in the store's users, and the ticket is issued for that
        // user.
        val ticket = backend.store.ticket(backend.store.users[phone], 1)
        HRMToActivity.getInstance().goToHRM(host, "xqf_archives", company, ticket)
        // Idling the main looper runs the work goToHRM posted, so the started intent or the toast
        // exists by the time the caller checks.
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    @Test
    fun archivesKeyOpensTheContractsWaitingForSignature() {
        val host = open("13800000001", "Harbor Services")
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ContractListAct::class.java.name, intent.component!!.className)

        // The list screen is built from the captured intent, so it receives the same extras
        // goToHRM put on it.
        val list = Robolectric.buildActivity(ContractListAct::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        // Measuring and laying out the list makes it bind its rows; without this,
        // findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        assertEquals(5, rows.adapter!!.itemCount)
        val first = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("《劳动合同》", first.findViewById<TextView>(R.id.tv_contract_type).text.toString())
        assertEquals("签署", first.findViewById<TextView>(R.id.tv_sign).text.toString())
        // each row is as tall as its words, so all five show on one screen
        assertEquals(5, rows.childCount)
    }

    @Test
    fun aContractWithoutACreationTimeIsListedWithAnEmptyDate() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Only the number and the type are set, so the creation time stays unset and the adapter
        // has to show an empty date.
        val contract = XqyModel.ContractDetail().apply { xqyContractNo = "C1"; contractType = "LABOR_CONTRACT" }
        val rows = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        // The listener does nothing because the test only reads the bound row.
        rows.adapter = ContractListAdapter(mutableListOf(contract), object : ContractListAdapter.GetContractNumberListener {
            override fun onSuccess(contractNumber: String) {}
            override fun onFail() {}
        })
        host.setContentView(rows)
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("《劳动合同》", row.findViewById<TextView>(R.id.tv_contract_type).text.toString())
        assertEquals("", row.findViewById<TextView>(R.id.tv_date).text.toString())
    }

    @Test
    fun aCompanyTheUserIsNotEmployedInOpensNothing() {
        val host = open("13800000002", "Northwind Trading")
        // For this company no activity is started, and the refusal appears as a toast instead.
        assertNull(shadowOf(host).nextStartedActivity)
        assertEquals("HRM：当前企业无权限", ShadowToast.getTextOfLatestToast())
    }
}

