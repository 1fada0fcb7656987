/*
 * Holds contract values: four strings (a PDF URL, a remote unique value, a sign id and a params
 * URL) and two groups of three integers. Each integer group has a page value and x and y values,
 * one group for the image and one for the time. There is no logic beyond the accessors. Unset
 * strings stay null and unset integers stay 0.
 */
package com.telneria.xfh.ui.home.data;

public class ContractData {

    private String pdfUrl;
    private String remoteUnique;
    private String signId;
    private String paramsUrl;
    /**
     * Together with imgX and imgY this forms the image group; an unset field reads as 0, which
     * looks the same as an explicit 0.
     */
    private int imgPage;
    private int imgX;
    private int imgY;
    /**
     * The time group mirrors the image group field for field and has the same 0 default.
     */
    private int timePage;
    private int timeX;
    private int timeY;

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public String getRemoteUnique() {
        return remoteUnique;
    }

    public void setRemoteUnique(String remoteUnique) {
        this.remoteUnique = remoteUnique;
    }

    public String getSignId() {
        return signId;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }

    public String getParamsUrl() {
        return paramsUrl;
    }

    public void setParamsUrl(String paramsUrl) {
        this.paramsUrl = paramsUrl;
    }

    public int getImgPage() {
        return imgPage;
    }

    public void setImgPage(int imgPage) {
        this.imgPage = imgPage;
    }

    public int getImgX() {
        return imgX;
    }

    public void setImgX(int imgX) {
        this.imgX = imgX;
    }

    public int getImgY() {
        return imgY;
    }

    public void setImgY(int imgY) {
        this.imgY = imgY;
    }

    public int getTimePage() {
        return timePage;
    }

    public void setTimePage(int timePage) {
        this.timePage = timePage;
    }

    public int getTimeX() {
        return timeX;
    }

    public void setTimeX(int timeX) {
        this.timeX = timeX;
    }

    public int getTimeY() {
        return timeY;
    }

    public void setTimeY(int timeY) {
        this.timeY = timeY;
    }


}
