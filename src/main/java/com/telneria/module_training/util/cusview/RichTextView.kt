/*
 * setHtml parses HTML in legacy mode into styled text, treating null as empty, and makes the links
 * in it tappable.
 */
package com.telneria.module_training.util.cusview

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat

/** A TextView that shows HTML text (course introductions, picture-and-text contents). */
class RichTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setHtml(html: String?) {
        text = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Without LinkMovementMethod, the parsed link spans would show but not respond to taps.
        movementMethod = LinkMovementMethod.getInstance()
    }
}
