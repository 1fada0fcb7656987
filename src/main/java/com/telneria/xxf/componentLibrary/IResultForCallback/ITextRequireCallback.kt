/*
 * Notifies a listener that a required text view changed, with its possibly null content.
 */
package com.telneria.xxf.componentLibrary.IResultForCallback

import android.widget.TextView

interface ITextRequireCallback {
    fun onRequireTextChanged(view: TextView, content: String?)
}
