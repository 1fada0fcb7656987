package com.telneria.core.widget.pop.recruitxpopup.core

/** Recruiting's BasePopupView3: the app's XPopup one. */
typealias BasePopupView3 = com.telneria.xpopup.core.BasePopupView
