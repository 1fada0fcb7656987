/*
 * Debounces clicks process-wide: onDoubleCheck returns true for calls within one second of the
 * last accepted call.
 */
package com.telneria.xxf.utils

/**
 * 点击防抖
 */
class CRMClickDoubleCheck {
    companion object {
        private var mLastClickTime: Long = 0

        private const val MIN_CLICK_DELAY_TIME: Long = 1000

        /**
         * 防抖
         */
        fun onDoubleCheck(): Boolean {
            var flag = false
            val currentTime = System.currentTimeMillis()
            if (currentTime - mLastClickTime < MIN_CLICK_DELAY_TIME) {
                flag = true
            } else {
                // Only accepted calls move the timestamp, so repeated taps stay blocked until a
                // second after the last accepted one.
                mLastClickTime = currentTime
            }
            return flag
        }
    }
}
