package com.telneria.module_contact

import com.telneria.common.router.ARouterLauncher
import com.telneria.module_contact.activity.ContactActivity
import com.telneria.module_contact.fragment.ContactToFragment
import com.telneria.module_mine.SignedIn
import com.telneria.module_mine.settle
import com.telneria.xxp.AppHost
import com.telneria.xxp.AppTestHost
import org.junit.Rule
import org.junit.Test

/**
 * The contact picker (route /module_contact/ContactActivity, as ARouterLauncher.launcherContactActivity
 * opens it; nothing in the program calls that): it opens on its first list in its fragment container.
 */
class ContactScreenTest : AppTestHost() {

    @get:Rule
    val signedIn = SignedIn()

    @Test
    fun thePickerOpensOnItsFirstListInItsContainer() {
        ARouterLauncher.launcherContactActivity()
        val page = AppHost.next(ContactActivity::class.java)
        settle { page.supportFragmentManager.findFragmentById(R.id.contact_fragment) is ContactToFragment }
    }
}
