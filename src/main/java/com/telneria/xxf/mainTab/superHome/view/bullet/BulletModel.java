package com.telneria.xxf.mainTab.superHome.view.bullet;

/** An entry of the bullet (danmaku) view: its type picks the adapter's view type and cache. */
public class BulletModel implements java.io.Serializable {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
