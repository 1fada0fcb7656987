package com.telneria.xinyou.uikit.ui.im.video;

/** The video screen's top bar: more (share) and close. */
public interface TopBarClickListener {

    void onMoreClick();

    void onCloseClick();
}
