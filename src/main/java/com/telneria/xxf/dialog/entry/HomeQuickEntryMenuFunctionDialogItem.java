/*
 * Serializable menu entry pairing an int type code and an int image value with a title, set by the
 * constructor or by setters.
 */
package com.telneria.xxf.dialog.entry;

public class HomeQuickEntryMenuFunctionDialogItem implements java.io.Serializable {
    private String title;
    private int image;
    private int type;

    public HomeQuickEntryMenuFunctionDialogItem() {
    }

    /**
     * Arguments come as type, image, title; type and image are both ints, so swapping them still
     * compiles.
     */
    public HomeQuickEntryMenuFunctionDialogItem(int type, int image, String title) {
        this.type = type;
        this.image = image;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
