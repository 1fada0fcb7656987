package com.telneria.xxf.mainTab.bookpick.entry;

/** Posted by the pickers: 101 close the picker, 102/103 the shared selection changed. */
public class BookPickEvent extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<Object> {
    private int type;

    public BookPickEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
