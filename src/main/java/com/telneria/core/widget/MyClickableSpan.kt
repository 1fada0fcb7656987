package com.telneria.core.widget

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.telneria.core.R

/**
 * A link inside a text: drawn in the accent colour without underline; a tap reports the position
 * it was made with to its listener.
 */
class MyClickableSpan(private val content: String, private val context: Context, private val position: Int) : ClickableSpan() {

    interface OnClickListener {
        fun onClick(position: Int)
    }

    private var listener: OnClickListener? = null

    fun setOnClickListener(listener: OnClickListener) {
        this.listener = listener
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ContextCompat.getColor(context, R.color.c_2EC7B8)
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        listener?.onClick(position)
    }

    override fun toString(): String = content
}
