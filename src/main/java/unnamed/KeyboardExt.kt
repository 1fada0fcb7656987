@file:JvmName("KeyboardExt")

package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

private fun Context.inputMethodManager(): InputMethodManager? =
    getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

/** Shows the soft keyboard for [editText]. */
fun openKeyboard(context: Context, editText: EditText) {
    editText.requestFocus()
    context.inputMethodManager()?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
}

/** Hides the soft keyboard that [editText] opened. */
fun closeKeyboard(context: Context, editText: EditText) {
    context.inputMethodManager()?.hideSoftInputFromWindow(editText.windowToken, 0)
}

/** Hides the soft keyboard of the activity's focused view (or its window). */
fun hideSoftKeyboard(activity: Activity) {
    val view: View = activity.currentFocus ?: activity.window.decorView
    activity.inputMethodManager()?.hideSoftInputFromWindow(view.windowToken, 0)
}
