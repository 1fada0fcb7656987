/*
 * Callback that receives the adapter position of a tapped like control.
 */
package com.telneria.module_hrm

interface OnClickLikeListener {
    fun onClickListener(position: Int)
}
