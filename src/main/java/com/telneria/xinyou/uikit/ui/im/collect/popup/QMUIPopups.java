package com.telneria.xinyou.uikit.ui.im.collect.popup;

import android.content.Context;

import com.qmuiteam.qmui.widget.popup.QMUIFullScreenPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;

/** The chat kit's entry to QMUI's popups. */
public class QMUIPopups {

    public static QMUIPopup popup(Context context, int width) {
        return com.qmuiteam.qmui.widget.popup.QMUIPopups.popup(context, width);
    }

    public static QMUIFullScreenPopup fullScreenPopup(Context context) {
        return com.qmuiteam.qmui.widget.popup.QMUIPopups.fullScreenPopup(context);
    }
}
