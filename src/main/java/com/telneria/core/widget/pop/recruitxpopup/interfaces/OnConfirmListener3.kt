package com.telneria.core.widget.pop.recruitxpopup.interfaces

/** Recruiting's OnConfirmListener3: the app's XPopup one. */
typealias OnConfirmListener3 = com.telneria.xpopup.interfaces.OnConfirmListener
