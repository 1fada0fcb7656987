/*
 * Holds a picture type code and a photo URL as a plain data object, filled through a no-argument
 * constructor, two convenience constructors, or the setters.
 */
package com.telneria.gwyc.sdk.entity.body;

public class ApplyForPhotoBody {
    private int pictureType;

    private String phtotoUrl;

    public ApplyForPhotoBody() {
    }

    /**
     * Leaves pictureType at the int default of 0, so a caller needing another type must use the
     * two-argument form or setPictureType.
     */
    public ApplyForPhotoBody(String phtotoUrl) {
        this.phtotoUrl = phtotoUrl;
    }

    public ApplyForPhotoBody(int pictureType, String phtotoUrl) {
        this.pictureType = pictureType;
        this.phtotoUrl = phtotoUrl;
    }

    public int getPictureType() {
        return pictureType;
    }

    public void setPictureType(int pictureType) {
        this.pictureType = pictureType;
    }

    public String getPhtotoUrl() {
        return phtotoUrl;
    }

    public void setPhtotoUrl(String phtotoUrl) {
        this.phtotoUrl = phtotoUrl;
    }
}
