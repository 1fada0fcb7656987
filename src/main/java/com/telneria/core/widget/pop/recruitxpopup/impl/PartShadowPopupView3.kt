package com.telneria.core.widget.pop.recruitxpopup.impl

/** Recruiting's PartShadowPopupView3: the app's XPopup one. */
typealias PartShadowPopupView3 = com.telneria.xpopup.impl.PartShadowPopupView
