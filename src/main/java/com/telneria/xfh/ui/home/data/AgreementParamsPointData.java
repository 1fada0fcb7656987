/*
 * Describes one parameter placed on an agreement page: a key and value, where it sits, its font
 * size and page, and whether it shows.
 */
package com.telneria.xfh.ui.home.data;

import java.io.Serializable;

/** The server's AgreementParamsPointData record as the pages read it. */
public class AgreementParamsPointData implements Serializable {
    /**
     * Boxed Float, so a missing coordinate stays null and can be told from a real 0.0; unboxing a
     * null one into a float throws NullPointerException.
     */
    private Float coordinateX;
    private Float coordinateY;
    /**
     * fontSize and pageIndex are plain ints, so an absent key reads as 0, indistinguishable from a
     * sent 0.
     */
    private int fontSize;
    private int pageIndex;
    private String parameterKey;
    private String parameterValue;
    /**
     * False when the key is absent.
     */
    private boolean show;

    public Float getCoordinateX() {
        return coordinateX;
    }

    public void setCoordinateX(Float coordinateX) {
        this.coordinateX = coordinateX;
    }

    public Float getCoordinateY() {
        return coordinateY;
    }

    public void setCoordinateY(Float coordinateY) {
        this.coordinateY = coordinateY;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getParameterKey() {
        return parameterKey;
    }

    public void setParameterKey(String parameterKey) {
        this.parameterKey = parameterKey;
    }

    public String getParameterValue() {
        return parameterValue;
    }

    public void setParameterValue(String parameterValue) {
        this.parameterValue = parameterValue;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
