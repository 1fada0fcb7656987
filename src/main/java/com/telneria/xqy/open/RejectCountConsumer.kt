/*
 * Writes each received text's length over maxLength into tvCount, so 12 characters with maxLength
 * 200 show as 12/200.
 */
package com.telneria.xqy.open

import android.widget.TextView

import io.reactivex.functions.Consumer

class RejectCountConsumer<T>(private val tvCount: TextView, private val maxLength: Int): Consumer<CharSequence>{
    override fun accept(t: CharSequence?) {
        tvCount.text = "${t!!.length}/${maxLength}"
    }
}
