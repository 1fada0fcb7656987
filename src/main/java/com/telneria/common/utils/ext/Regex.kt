/*
 * Provides small Context, View and EditText helpers. All the dialog helpers funnel into
 * showAlertDialog, and the text checks work on trimmed input.
 */
package com.telneria.common.utils.ext

import android.content.Context
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AlertDialog

fun Context.showAlertDialog(
    title: String,
    message: String,
    ok: Pair<String, () -> Unit>,
    cancel: Pair<String, () -> Unit>? = null
) {
    // The dialog cannot be cancelled, so only a button closes it. The negative button exists only
    // when a cancel pair is passed.
    val builder = AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(ok.first) { _, _ ->
            ok.second()
        }
    if (cancel != null) {
        builder.setNegativeButton(cancel.first) { _, _ ->
            cancel.second()
        }
    }
    builder.create().show()
}

fun Context.showConfirmDialog(
    title: String,
    message: String,
    ok: Pair<String, () -> Unit>,
    cancel: Pair<String, () -> Unit>? = null
) = showAlertDialog(title, message, ok, cancel)

/**
 * Has a single OK button and no cancel button, with a fixed "Error" title.
 */
fun Context.showErrorDialog(message: String, action: () -> Unit) =
    showAlertDialog("Error", message, "OK" to action)

fun View.onClick(f: () -> Unit) = setOnClickListener { f() }

/**
 * The text is trimmed before the check, so "  " is invalid while " a " is valid.
 */
fun EditText.isValidText(): Boolean = this.trimmedText().isValidText()

fun EditText.trimmedText(): String = text?.trim().toString()

/**
 * Only null and empty count as invalid here; a string of only whitespace passes.
 */
fun String?.isValidText(): Boolean = this != null && this.isNotEmpty()
