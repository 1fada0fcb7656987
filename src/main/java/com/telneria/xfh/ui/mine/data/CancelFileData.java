/*
 * Holds one cancellation file and its placement fields as the server sends them. The fields pair
 * up: imgUrl with imgPage, imgX, imgY and showImg, and timeUrl with timePage, timeX, timeY and
 * showTime. There are also three signatory fields and the file's own address, each with a plain
 * getter and setter.
 */
package com.telneria.xfh.ui.mine.data;

import java.io.Serializable;

/** The server's CancelFileData record as the pages read it. */
public class CancelFileData implements Serializable {
    private String fileUrl;
    /**
     * The page numbers are int, so a missing one reads as 0 rather than null.
     */
    private int imgPage;
    private String imgUrl;
    /**
     * The coordinates are Float, not float, so a missing value stays null. Unboxing a null
     * coordinate into a float throws NullPointerException, so check it first.
     */
    private Float imgX;
    private Float imgY;
    /**
     * Both flags default to false when unset.
     */
    private boolean showImg;
    private boolean showTime;
    private String signatoryIdCard;
    private String signatoryName;
    private String signatoryPhone;
    private int timePage;
    private String timeUrl;
    private Float timeX;
    private Float timeY;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getImgPage() {
        return imgPage;
    }

    public void setImgPage(int imgPage) {
        this.imgPage = imgPage;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Float getImgX() {
        return imgX;
    }

    public void setImgX(Float imgX) {
        this.imgX = imgX;
    }

    public Float getImgY() {
        return imgY;
    }

    public void setImgY(Float imgY) {
        this.imgY = imgY;
    }

    public boolean isShowImg() {
        return showImg;
    }

    public void setShowImg(boolean showImg) {
        this.showImg = showImg;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public String getSignatoryIdCard() {
        return signatoryIdCard;
    }

    public void setSignatoryIdCard(String signatoryIdCard) {
        this.signatoryIdCard = signatoryIdCard;
    }

    public String getSignatoryName() {
        return signatoryName;
    }

    public void setSignatoryName(String signatoryName) {
        this.signatoryName = signatoryName;
    }

    public String getSignatoryPhone() {
        return signatoryPhone;
    }

    public void setSignatoryPhone(String signatoryPhone) {
        this.signatoryPhone = signatoryPhone;
    }

    public int getTimePage() {
        return timePage;
    }

    public void setTimePage(int timePage) {
        this.timePage = timePage;
    }

    public String getTimeUrl() {
        return timeUrl;
    }

    public void setTimeUrl(String timeUrl) {
        this.timeUrl = timeUrl;
    }

    public Float getTimeX() {
        return timeX;
    }

    public void setTimeX(Float timeX) {
        this.timeX = timeX;
    }

    public Float getTimeY() {
        return timeY;
    }

    public void setTimeY(Float timeY) {
        this.timeY = timeY;
    }
}
