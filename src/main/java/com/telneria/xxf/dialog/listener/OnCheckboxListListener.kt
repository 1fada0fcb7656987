/*
 * Single callback for the confirm action, passing nullable content.
 */
package com.telneria.xxf.dialog.listener

interface OnCheckboxListListener {
    //确定
    fun onOptionAffirm(content: String?)
}
