package com.obrenex.slvideo.model;

import androidx.databinding.BaseObservable;

/** One target of the share sheet: its icon, its title and, for "collect", whether it is on. */
public class ShareItem extends BaseObservable {
    public int drawable;
    public String title;
    public boolean selected;

    public ShareItem(int drawable, String title) {
        this(drawable, title, false);
    }

    public ShareItem(int drawable, String title, boolean selected) {
        this.drawable = drawable;
        this.title = title;
        this.selected = selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyChange();
    }
}
