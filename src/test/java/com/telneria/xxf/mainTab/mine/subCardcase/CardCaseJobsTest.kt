package com.telneria.xxf.mainTab.mine.subCardcase

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.xxf.CrmJobs
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.mine.subCardcase.entry.PhonekookItem
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import com.telneria.xxf.views.CommonFormView
import com.telneria.xxf.views.EasyToolBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** CRM job "mine: card case": a card added by hand from the empty card case is listed there. */
@RunWith(RobolectricTestRunner::class)
class CardCaseJobsTest {

    @Test
    fun aCardAddedByHandIsListed() {
        CrmJobs.login()
        val page = CrmJobs.open(CRMFunctionUtils.Bizcard)
        val case = CrmJobs.find(page, CardCaseFragment::class.java)
        val rows = CrmJobs.listOf(case)
        val create = rows.emptyView.findViewById<View>(R.id.btn_create)
        CrmJobs.waitFor { rows.emptyView.findViewById<View>(R.id.ll_empty_root).visibility == View.VISIBLE }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(OnMultiClickListener.MIN_CLICK_DELAY_TIME))
        create.performClick()

        val card = CrmJobs.find(page, CardCaseNewFragment::class.java).requireView()
        val fields = card.findViewById<ViewGroup>(R.id.lly_dynamic_parent)
        CrmJobs.waitFor { fields.childCount == 3 }
        listOf("王小明", "13900000009", "远航科技").forEachIndexed { i, text ->
            fields.getChildAt(i).findViewById<CommonFormView>(R.id.formView_fix_view).rightTextView.setText(text)
        }
        card.findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.performClick()

        val listed = CrmJobs.listed(page, case) { (it as PhonekookItem).takeIf { c -> c.name == "王小明" } }
        assertEquals("远航科技", listed.companyName)
        assertEquals("13900000009", listed.cellPhoneNum)
    }
}
