/*
 * Holds sign data: an integer sign type, page values for date and name, a file strategy, two
 * flags, three URL strings, a date grid string and a content string. There is no logic beyond
 * plain accessors. Unset ints read as 0, unset booleans as false and unset strings as null. The
 * file strategy has the same int type as the one in RequestAgreementBody.
 */
package com.telneria.xfh.ui.home.data;

public class SignData {

    /**
     * The field starts with a capital S, and its accessors are getSingType and setSingType; an
     * unset value reads as 0.
     */
    private int SingType;
    /**
     * dateGrid is a String, while datePage and namePage next to it are ints.
     */
    private String dateGrid;
    private int datePage;
    private int namePage;
    private int fileStrategy;
    /**
     * Both hideSign and show default to false; hideSign is read through isHideSign and show
     * through isShow.
     */
    private boolean hideSign;
    private boolean show;
    /**
     * signUrl, stampUrl and imageUrl are three independent strings, each null until set.
     */
    private String signUrl;
    private String stampUrl;
    private String imageUrl;
    /**
     * Free text with no length or format check; it stays null until setContent is called.
     */
    private String content;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public int getFileStrategy() {
        return fileStrategy;
    }

    public void setFileStrategy(int fileStrategy) {
        this.fileStrategy = fileStrategy;
    }

    public String getStampUrl() {
        return stampUrl;
    }

    public void setStampUrl(String stampUrl) {
        this.stampUrl = stampUrl;
    }

    public int getSingType() {
        return SingType;
    }

    public void setSingType(int SingType) {
        this.SingType = SingType;
    }

    public String getDateGrid() {
        return dateGrid;
    }

    public void setDateGrid(String dateGrid) {
        this.dateGrid = dateGrid;
    }

    public int getDatePage() {
        return datePage;
    }

    public void setDatePage(int datePage) {
        this.datePage = datePage;
    }

    public int getNamePage() {
        return namePage;
    }

    public void setNamePage(int namePage) {
        this.namePage = namePage;
    }

    public boolean isHideSign() {
        return hideSign;
    }

    public void setHideSign(boolean hideSign) {
        this.hideSign = hideSign;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
