package com.telneria.xpopup.interfaces;

import com.telneria.xpopup.core.BasePopupView;

/** A popup's life: created once, then each show and dismiss. */
public interface XPopupCallback {
    void onCreated(BasePopupView popupView);

    void beforeShow(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void beforeDismiss(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    /** True when the callback handled the back press itself. */
    boolean onBackPressed(BasePopupView popupView);
}
