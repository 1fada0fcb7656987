package com.telneria.xpopup.core;

import android.view.View;

import com.telneria.xpopup.animator.TranslateAnimator;
import com.telneria.xpopup.enums.PopupPosition;

import com.telneria.xpopup.interfaces.XPopupCallback;

/** The settings a popup is shown with (set through XPopup.Builder). */
public class PopupInfo {
    public Boolean isDismissOnTouchOutside = true;
    public Boolean isDismissOnBackPressed = true;
    public Boolean hasShadowBg = true;
    public boolean isDestroyOnDismiss = false;
    public boolean isDarkTheme = false;
    /** Whether a list popup closes itself after a choice. */
    public boolean autoDismiss = true;
    public View atView;
    public PopupPosition popupPosition = PopupPosition.Bottom;
    /** The content's greatest height in pixels; 0 for no limit. */
    public int maxHeight;
    /** How far the content is moved from where it sits, in pixels. */
    public float offsetX, offsetY;
    public XPopupCallback xPopupCallback;
    public Boolean isMoveUpToKeyboard = true;
    public boolean enableDrag = true;
    public boolean autoFocusEditText = true;
    public TranslateAnimator customAnimator;
}
