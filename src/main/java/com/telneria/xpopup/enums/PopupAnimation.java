package com.telneria.xpopup.enums;

/** How a popup's content comes in (XPopup.Builder.customAnimator). */
public enum PopupAnimation {
    TranslateFromBottom
}
