package com.telneria.circle

import android.app.Activity
import com.telneria.circle.approval.ApprovalCustomerActivity
import com.telneria.circle.approval.ApprovalHomeActivity
import com.telneria.xsp.utils.ApprovalUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The React Native pages are opened the way the program opens them, with the extras their
 * bundle reads; the host (React Native's native runtime and the JS bundles) is not in this build.
 */
@RunWith(RobolectricTestRunner::class)
class RnPagesTest {

    @Test
    fun approvalPagesOpenWithTheUserTheyShow() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ApprovalUtil.startXwlHomeApproval(host, "2", "token-1", "u1", "张三", "s1", "", "c1")
        val home = shadowOf(host).nextStartedActivity
        assertEquals(ApprovalHomeActivity::class.java.name, home.component!!.className)
        assertEquals("张三", home.getBundleExtra("userInfo")!!.getString("userName"))
        assertEquals(ApprovalHomeActivity::class.java.name,
            host.packageManager.resolveActivity(home, 0)!!.activityInfo.name)

        ApprovalUtil.startXyWorkApproval(host, "2", "token-1", "u1", "张三", "s1", "", "c1", "CNY")
        val work = shadowOf(host).nextStartedActivity
        assertEquals(ApprovalCustomerActivity::class.java.name, work.component!!.className)
        assertEquals("CNY", work.getBundleExtra("userInfo")!!.getString("platformId"))
    }
}
