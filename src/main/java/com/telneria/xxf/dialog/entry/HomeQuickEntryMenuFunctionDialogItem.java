package com.telneria.xxf.dialog.entry;

public class HomeQuickEntryMenuFunctionDialogItem implements java.io.Serializable {
    private int p0;
    private String crm_icon_1849;
    private String p2;
    private String title;
    private int image;
    private int type;

    public HomeQuickEntryMenuFunctionDialogItem() {
    }

    public HomeQuickEntryMenuFunctionDialogItem(int p0, String crm_icon_1849, String p2) {
        this.p0 = p0;
        this.crm_icon_1849 = crm_icon_1849;
        this.p2 = p2;
    }

    public int getP0() {
        return p0;
    }

    public void setP0(int p0) {
        this.p0 = p0;
    }

    public String getCrm_icon_1849() {
        return crm_icon_1849;
    }

    public void setCrm_icon_1849(String crm_icon_1849) {
        this.crm_icon_1849 = crm_icon_1849;
    }

    public String getP2() {
        return p2;
    }

    public void setP2(String p2) {
        this.p2 = p2;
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
