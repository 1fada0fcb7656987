/*
 * Bundles a business type, an image URL and an ID-card side for a recognition request; the
 * constructor sets all three and nothing exposes them afterwards.
 */
package com.telneria.gwyc.sdk.entity.body;

import java.io.Serializable;

public class OcrDiscernBody extends com.telneria.gwyc.sdk.entity.request.BaseRequest {
    private String bizType;
    private String imageUrl;
    private String idCardSide;

    public OcrDiscernBody(String bizType, String imageUrl, String idCardSide) {
        this.bizType = bizType;
        this.imageUrl = imageUrl;
        this.idCardSide = idCardSide;
    }
}
