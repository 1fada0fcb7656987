package com.telneria.xxf.mainFunctionModule.partner

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.telneria.xxf.CrmJobs
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsPartnerItem
import com.telneria.xxf.mainFunctionModule.partner.fragment.PartnerChangeOfPartnerStatusFragment
import com.telneria.xxf.mainFunctionModule.partner.fragment.PartnerDetailsFragment
import com.telneria.xxf.mainFunctionModule.partner.fragment.PartnerEditFragment
import com.telneria.xxf.mainFunctionModule.partner.fragment.PartnerFragment
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** CRM job "partners": a new partner is listed; its row opens its details, which show it as a company and take a new follow status. */
@RunWith(RobolectricTestRunner::class)
class PartnerJobsTest {

    @get:Rule
    val inPlace = CrmJobs.inPlace()

    @Test
    fun aNewPartnerIsListedAndItsDetailsShowItAndTakeANewStatus() {
        CrmJobs.login()
        CrmJobs.create(CRMFunctionUtils.PartnerMenuNo, PartnerFragment::class.java, PartnerEditFragment::class.java,
            mapOf("partner_name" to "顺达物流")) { (it as CommonDetailsPartnerItem.Bean.DataBean).takeIf { p -> p.name == "顺达物流" } }

        val page = CrmJobs.open(CRMFunctionUtils.PartnerMenuNo)
        val list = CrmJobs.find(page, PartnerFragment::class.java)
        val rows = CrmJobs.listOf(list)
        CrmJobs.settled { rows.data.any { (it as CommonDetailsPartnerItem.Bean.DataBean).name == "顺达物流" } }
        val index = rows.data.indexOfFirst { (it as CommonDetailsPartnerItem.Bean.DataBean).name == "顺达物流" }
        val recycler = list.requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView
        CrmJobs.row(recycler, index).findViewById<View>(R.id.cl_root).performClick()
        val details = CrmJobs.find(page, PartnerDetailsFragment::class.java)
        CrmJobs.settled { details.requireView().findViewById<TextView>(R.id.tv_name).text.toString() == "顺达物流" }
        CrmJobs.settled { details.requireView().findViewById<TextView>(R.id.tv_partner_type).text.toString() == "企业" }
        CrmJobs.settled { details.requireView().findViewById<TextView>(R.id.tv_progress).text.toString() == "待处理" }

        // The bottom bar's "更换状态": 跟进中 chosen and saved; the details reload with it.
        details.onBottomTabLayoutClick("更换状态")
        val change = CrmJobs.find(page, PartnerChangeOfPartnerStatusFragment::class.java)
        change.requireView().findViewById<RadioButton>(R.id.rb_type_2).performClick()
        change.requireView().findViewById<TextView>(R.id.tv_save).performClick()
        CrmJobs.settled { page.findFragment(PartnerChangeOfPartnerStatusFragment::class.java) == null }
        CrmJobs.settled { details.requireView().findViewById<TextView>(R.id.tv_progress).text.toString() == "跟进中" }
    }
}
