package com.telneria.xpopup.enums;

/** Which side of its anchor (atView) a popup opens on. */
public enum PopupPosition {
    Left, Right, Top, Bottom
}
