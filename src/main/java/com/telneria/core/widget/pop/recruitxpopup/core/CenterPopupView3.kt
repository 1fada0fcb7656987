package com.telneria.core.widget.pop.recruitxpopup.core

/** Recruiting's CenterPopupView3: the app's XPopup one. */
typealias CenterPopupView3 = com.telneria.xpopup.core.CenterPopupView
