/*
 * Restricts an edit text to a six-digit numeric code and calls the listener set through
 * setOnCompleteListener whenever the text reaches exactly six characters.
 */
package com.telneria.module_login.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** The SMS code field: digits only, and the listener gets the code once all six are entered. */
class VerificationCodeInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    private var onComplete: ((String) -> Unit)? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        // Input past six characters is cut at six, so a longer paste still completes.
        filters = arrayOf(InputFilter.LengthFilter(LENGTH))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Fires on every change that leaves six characters, so deleting a digit and
                // retyping it calls the listener again; a code finished before a listener is set
                // is not replayed.
                if (s != null && s.length == LENGTH) onComplete?.invoke(s.toString())
            }
        })
    }

    fun setOnCompleteListener(listener: (String) -> Unit) {
        onComplete = listener
    }

    companion object {
        const val LENGTH = 6
    }
}
