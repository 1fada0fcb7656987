/*
 * Touch listener that records a click tracking event each time a touch reaches it, then returns
 * false so the touch is not consumed and the view still handles it.
 */
package com.telneria.xxf.aOutSDK

import android.view.MotionEvent
import android.view.View

import com.telneria.xxf.app.CRMH5Help

object CRMHomeInstrumentPanelClickListener : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        CRMH5Help.getInstance().clickBuriedPoint("crm_home_instrumentPanel_btn_click", "点击仪表盘")
        return false
    }
}
