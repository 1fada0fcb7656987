/*
 * Covers the settings area under Robolectric in five tests and two helpers. Profile edits are
 * saved on UserInfoEditFragment and must show on UserInfoFragment. A user with two companies
 * enters through the splash with a ticket, picks the first company in the company dialog and
 * switches to the second on CompanySwitchFragment. The phone change page refuses a number that
 * already belongs to an account and confirms a free one in a dialog. A password change must update
 * the stored hash, after which the old password is put back, and the about page must stay on top
 * when no app answers the rating link.
 */
package com.telneria.xxf.mainTab.mine.subSetting

import android.view.View
import android.view.ViewGroup
import com.telneria.xxf.views.CommonFormView
import org.robolectric.shadows.ShadowToast
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.Store
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.CrmJobs
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.mainTab.mine.UserInfoEditFragment
import com.telneria.xxf.mainTab.mine.UserInfoFragment
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import com.telneria.xxf.views.EasyToolBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import com.telneria.common.utils.SPreference
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * CRM job "Mine: settings": the user's own details saved from the profile page (the home's name opens it), switching
 * the company, a new phone number's check and changing the password, from the settings page.
 */
@RunWith(RobolectricTestRunner::class)
class SettingJobsTest {

    @get:Rule
    val inPlace = CrmJobs.inPlace()

    @Test
    fun theProfileSavedShowsTheNewDetails() {
        CrmJobs.login()
        val page = CrmJobs.open(CRMFunctionUtils.UserInfoMenuNo)
        val info = CrmJobs.find(page, UserInfoFragment::class.java).requireView()
        info.findViewById<View>(R.id.crm_iv_right).performClick()
        val edit = CrmJobs.find(page, UserInfoEditFragment::class.java).requireView()
        val save = edit.findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView
        // The field is changed only once save is enabled, so the edit page has finished its own
        // setup before the new value is typed.
        CrmJobs.settled { save.isEnabled }
        edit.findViewById<CommonFormView>(R.id.formView_weixin).rightTextView.setText("lisi_sales")
        save.performClick()
        // The edit page leaving the stack marks the save as done; the profile page's view, taken
        // before the edit, must then show the new value.
        CrmJobs.settled { page.findFragment(UserInfoEditFragment::class.java) == null }
        assertEquals("lisi_sales", info.findViewById<CommonFormView>(R.id.formView_weixin).rightTextViewString)
    }

    @Test
    fun aUserOfTwoCompaniesSwitchesToTheOther() {
        // 张三 enters the first of his two companies.
        System.setProperty(Backend.SETTING, CrmJobs.backend.url())
        // The splash is entered with a ticket that the backend store makes for a known user, so no
        // login form is filled.
        CrmJobs.splash(CrmJobs.backend.store.ticket(CrmJobs.backend.store.users.getValue("13800000001"), 1))
        CrmJobs.settle()
        val companies = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerview)
        val picker = companies.adapter as BaseQuickAdapter<*, *>
        // The company dialog's click is fired through the adapter's own listener at position 0,
        // the first company.
        picker.onItemClickListener.onItemClick(picker, companies, 0)
        CrmJobs.settled { APPHelp.getInstance().userData?.companyName == "Northwind Trading" }

        val page = CrmJobs.open(SettingFragment.newInstance())
        CrmJobs.find(page, SettingFragment::class.java).requireView().findViewById<View>(R.id.tv_companies_switch).performClick()
        val switch = CrmJobs.find(page, CompanySwitchFragment::class.java).requireView()
        // Row 1 of the switch list is the second company, the one not entered above.
        CrmJobs.row(switch.findViewById(R.id.content_recyclerview), 1).findViewById<View>(R.id.rlly_switch_company).performClick()
        // The list redraws with the new selection.
        CrmJobs.settle()
        switch.findViewById<View>(R.id.tv_confirm).performClick()
        CrmJobs.settled { page.findFragment(CompanySwitchFragment::class.java) == null }
        // The switch is proved by the user data's company name, which is read only after the
        // switch page has closed.
        assertEquals("Harbor Services", APPHelp.getInstance().userData.companyName)
    }

    @Test
    fun aNewPhoneNumberMustBeNoColleaguesAccount() {
        CrmJobs.login()
        // 张三's number is an account: refused; a number of no account is confirmed before its code is sent.
        newPhone("13800000001")
        // The refusal is shown as a toast, which ShadowToast reads back.
        assertEquals("该手机号已被其他员工绑定为登陆账号，请尝试其他号码", ShadowToast.getTextOfLatestToast())
        newPhone("13900000009")
        // The confirmation is found by searching the text views of every shown dialog for one that
        // ends with the new number, so the check does not depend on the dialog's layout.
        CrmJobs.settled { ShadowDialog.getShownDialogs().any { texts(it.window!!.decorView).any { t -> t.endsWith("13900000009") } } }
    }

    @Test
    fun theRatingRowOfAboutUsOnADeviceWithoutAnAppStoreKeepsThePageOpen() {
        CrmJobs.login()
        val page = CrmJobs.open(SettingFragment.newInstance())
        CrmJobs.find(page, SettingFragment::class.java).requireView().findViewById<View>(R.id.tv_about_us).performClick()
        val about = CrmJobs.find(page, AboutUsFragment::class.java).requireView()
        // No app on the device answers the store's market link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        about.findViewById<View>(R.id.tv_score).performClick()
        CrmJobs.settle()
        // The about page must still be the top fragment after the rating tap.
        assertTrue(page.topFragment is AboutUsFragment)
    }

    /** Types the number on the phone change page, opened from the account page's phone row, and taps next. */
    private fun newPhone(number: String) {
        val page = CrmJobs.open(SettingFragment.newInstance())
        CrmJobs.find(page, SettingFragment::class.java).requireView().findViewById<View>(R.id.tv_account_safe).performClick()
        CrmJobs.find(page, AccountSafeFragment::class.java).requireView().findViewById<CommonFormView>(R.id.formview_bind_phone).rightTextView.performClick()
        val phone = CrmJobs.find(page, PhoneUpdateFragment::class.java).requireView()
        // The number is set directly on the text view; then next is tapped and the result settled
        // before the caller checks it.
        phone.findViewById<TextView>(R.id.tv_phone).text = number
        phone.findViewById<View>(R.id.btn_next).performClick()
        CrmJobs.settle()
    }

    /**
     * Collects the text of every TextView under a view, depth first; a view that is neither a
     * ViewGroup nor a TextView adds nothing, and an empty group gives an empty list.
     */
    private fun texts(view: View): List<String> = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun theNewPasswordReplacesTheOldOne() {
        CrmJobs.login()
        // The app's start gives the common preferences their context, which the password's encryption key is read from.
        SPreference.setContext(RuntimeEnvironment.getApplication())
        // The user is taken before the change so that the finally block restores the password of
        // the same user.
        val li = CrmJobs.backend.store.users.getValue("13800000002")
        val page = CrmJobs.open(SettingFragment.newInstance())
        CrmJobs.find(page, SettingFragment::class.java).requireView().findViewById<View>(R.id.tv_account_safe).performClick()
        CrmJobs.find(page, AccountSafeFragment::class.java).requireView().findViewById<View>(R.id.tv_change_password).performClick()
        val change = CrmJobs.find(page, ChangePasswordFragment::class.java).requireView()
        change.findViewById<TextView>(R.id.tv_password).text = "Secret123"
        change.findViewById<TextView>(R.id.tv_new_password).text = "Newpass123"
        change.findViewById<TextView>(R.id.tv_new_insure_password).text = "Newpass123"
        // The change and its check run inside try, so the finally block restores the old password
        // even when an assertion fails.
        try {
            change.findViewById<View>(R.id.btn_confirm).performClick()
            CrmJobs.settled { page.findFragment(ChangePasswordFragment::class.java) == null }
            // checkHash compares the store's saved hash with Store.hash of the new password, so
            // the check holds only when the new password is the one stored.
            assertTrue(CrmJobs.backend.store.checkHash(li, Store.hash("Newpass123")))
        } finally {
            // The other tests of this run sign in with the old one.
            CrmJobs.backend.store.setPassword(li, "Secret123")
        }
    }
}
