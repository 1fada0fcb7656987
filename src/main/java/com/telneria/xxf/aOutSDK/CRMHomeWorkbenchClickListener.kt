/*
 * Touch listener that records a workbench click tracking event each time a touch reaches it, and
 * returns false so the view's own touch handling still runs.
 */
package com.telneria.xxf.aOutSDK

import android.view.MotionEvent
import android.view.View

import com.telneria.xxf.app.CRMH5Help

object CRMHomeWorkbenchClickListener : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        CRMH5Help.getInstance().clickBuriedPoint("crm_home_workbench_btn_click", "点击工作台")
        return false
    }
}
