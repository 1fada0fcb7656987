/*
 * Builds PermissionActivity for a camera request, then calls its result handler directly and
 * checks which method of the static PermissionCallback it reaches.
 */
package com.telneria.gwyc.comm.lib.hipermission

import android.Manifest
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** How PermissionActivity reports the system's answer to HiPermission's callback. */
@RunWith(RobolectricTestRunner::class)
class PermissionActivityTest {

    @Test
    fun requestInterruptedWithoutResultsIsReportedAsClosed() {
        var outcome = ""
        // The callback is static and set before the activity is built, and outcome records
        // whichever of onClose or onFinish ran last.
        PermissionActivity.sCallback = object : PermissionCallback {
            override fun onClose() { outcome = "close" }
            override fun onFinish() { outcome = "finish" }
            override fun onDeny(permission: String, position: Int) {}
            override fun onGuarantee(permission: String, position: Int) {}
        }
        val camera = arrayOf(Manifest.permission.CAMERA)
        val intent = Intent(RuntimeEnvironment.getApplication(), PermissionActivity::class.java)
            .putExtra(PermissionActivity.EXTRA_PERMISSIONS, camera)
        val activity = Robolectric.buildActivity(PermissionActivity::class.java, intent).setup().get()
        // The system answers an interrupted request with empty arrays.
        activity.onRequestPermissionsResult(0x110, arrayOf(), IntArray(0))
        assertEquals("close", outcome)
    }
}
