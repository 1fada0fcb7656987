package com.telneria.xxf.mainTab.mine.subSetting

import android.view.View
import android.widget.TextView
import backend.Store
import com.telneria.xxf.CrmJobs
import com.telneria.xxf.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import com.telneria.common.utils.SPreference
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** CRM job "Mine: settings": changing the password, from the settings page. */
@RunWith(RobolectricTestRunner::class)
class SettingJobsTest {

    @get:Rule
    val inPlace = CrmJobs.inPlace()

    @Test
    fun theNewPasswordReplacesTheOldOne() {
        CrmJobs.login()
        // The app's start gives the common preferences their context, which the password's encryption key is read from.
        SPreference.setContext(RuntimeEnvironment.getApplication())
        val li = CrmJobs.backend.store.users.getValue("13800000002")
        val page = CrmJobs.open(SettingFragment.newInstance())
        CrmJobs.find(page, SettingFragment::class.java).requireView().findViewById<View>(R.id.tv_account_safe).performClick()
        CrmJobs.find(page, AccountSafeFragment::class.java).requireView().findViewById<View>(R.id.tv_change_password).performClick()
        val change = CrmJobs.find(page, ChangePasswordFragment::class.java).requireView()
        change.findViewById<TextView>(R.id.tv_password).text = "Secret123"
        change.findViewById<TextView>(R.id.tv_new_password).text = "Newpass123"
        change.findViewById<TextView>(R.id.tv_new_insure_password).text = "Newpass123"
        try {
            change.findViewById<View>(R.id.btn_confirm).performClick()
            CrmJobs.settled { page.findFragment(ChangePasswordFragment::class.java) == null }
            assertTrue(CrmJobs.backend.store.checkHash(li, Store.hash("Newpass123")))
        } finally {
            // The other tests of this run sign in with the old one.
            CrmJobs.backend.store.setPassword(li, "Secret123")
        }
    }
}
