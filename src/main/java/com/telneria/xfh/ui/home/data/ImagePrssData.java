package com.telneria.xfh.ui.home.data;

/** How far a contract page's picture has loaded: 0 to 100, or -1 when it failed. */
public class ImagePrssData {
    private final int progress;

    public ImagePrssData(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }
}
