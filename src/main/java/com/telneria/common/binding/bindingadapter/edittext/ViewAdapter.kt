/*
 * Two data-binding adapters for EditText, applied from the layout attributes textChanged and
 * requestFocus. The first passes the current text to a BindingCommand as a String on every edit.
 * The second, when its flag is true, moves the caret to the end, takes focus and asks the input
 * method to show the keyboard.
 */
package com.telneria.common.binding.bindingadapter.edittext

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.databinding.BindingAdapter

import com.telneria.common.binding.conmand.BindingCommand

@BindingAdapter(value = ["textChanged"], requireAll = false)
fun EditText.addTextChangedListener(textChanged: BindingCommand<String>?) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Runs on each edit with the whole current text, not just the changed range; a null
            // command makes the edit a no-op.
            textChanged?.execute(s.toString())
        }
    })
}

/**
 * describe : 请求 Edittext 焦点并弹出软键盘
 */
@BindingAdapter(value = ["requestFocus"], requireAll = false)
fun EditText.requestFocusCommand(needRequestFocus: Boolean) {
    if (needRequestFocus) {
        // Moves the caret to the end first, so typing continues after the existing text.
        this.setSelection(this.text.length)
        this.requestFocus()
        val inputManager =
            this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
    // Runs for both values, so binding false also stops the field from taking focus on touch.
    this.isFocusableInTouchMode = needRequestFocus
}
