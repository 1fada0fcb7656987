package com.telneria.xinyou.uikit.ui.im.listener;

import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;

/** A link listener that ignores every link kind; callers override the ones they handle. */
public class SimpleLinkClickListener implements QMUILinkTextView.OnLinkClickListener {

    @Override
    public void onTelLinkClick(String phoneNumber) {
    }

    @Override
    public void onMailLinkClick(String mailAddress) {
    }

    @Override
    public void onWebUrlLinkClick(String url) {
    }
}
