package com.telneria.core.widget.pop.recruitxpopup;

import android.content.Context;

import com.telneria.xpopup.XPopup;
import com.telneria.xpopup.impl.ConfirmPopupView;
import com.telneria.xpopup.interfaces.OnCancelListener;
import com.telneria.xpopup.interfaces.OnConfirmListener;

/** Recruiting's popup builder: the app's XPopup. */
public class XPopup3 {
    public static class Builder extends XPopup.Builder {
        public Builder(Context context) {
            super(context);
        }

        @Override
        public Builder dismissOnTouchOutside(Boolean dismiss) {
            super.dismissOnTouchOutside(dismiss);
            return this;
        }

        /** Popups here are not dragged to close, so either way they stay where they open. */
        public Builder enableDrag(boolean enableDrag) {
            return this;
        }

        /** The confirm popup in its own layout (bindLayoutId 0). */
        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText, CharSequence confirmBtnText,
                                          OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean isHideCancel) {
            return asConfirm(title, content, cancelBtnText, confirmBtnText, confirmListener, cancelListener, isHideCancel, 0);
        }
    }
}
