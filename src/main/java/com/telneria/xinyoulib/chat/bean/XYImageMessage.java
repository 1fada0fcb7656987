package com.telneria.xinyoulib.chat.bean;

/** The payload of an image message: the file and the size it is shown at. */
public class XYImageMessage extends XYFileMessage {

    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
