/*
 * Tests showConfirmDialog with a single labelled action, and EditText.isValidText, on plain
 * Robolectric activities. Each activity gets AppTheme before a dialog is shown from it, so the
 * appcompat dialog inflates with the app's theme.
 */
package com.telneria.common.utils.ext

import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.telneria.xxp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AlertDialogExtTest {
    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java)
        .create().get().apply { setTheme(R.style.AppTheme) }

    @Test fun confirmRunsOkAndOnlyOfferedButtons() {
        var confirmed = false
        activity().showConfirmDialog("Delete", "Sure?", "OK" to { confirmed = true })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // With only the OK pair passed, the negative button must show no text; takeIf treats empty
        // text the same as null.
        assertNull(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text?.takeIf { it.isNotEmpty() })
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The click's action runs once the looper idles.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(confirmed)
    }

    @Test fun blankTextIsInvalid() {
        val edit = EditText(activity())
        edit.setText("   ")
        assertFalse(edit.isValidText())
        // Surrounding spaces are accepted once a visible character is present.
        edit.setText(" a ")
        assertTrue(edit.isValidText())
    }
}
