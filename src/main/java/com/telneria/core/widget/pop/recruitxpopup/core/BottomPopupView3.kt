package com.telneria.core.widget.pop.recruitxpopup.core

/** Recruiting's BottomPopupView3: the app's XPopup one. */
typealias BottomPopupView3 = com.telneria.xpopup.core.BottomPopupView
