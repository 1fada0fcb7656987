/*
 * Callback contract that receives the popup view it was invoked for.
 */
package com.telneria.common.utils

import com.telneria.xpopup.core.BasePopupView

interface CallbackReturnUnit {
    fun callback(popupView: BasePopupView)
}
