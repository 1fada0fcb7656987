/*
 * Serializable record for an authorization prompt: a function title, a logo image, a product type,
 * and a status that starts at AUTHORIZED (1). The status is the only field that can change after
 * construction.
 */
package com.telneria.gwyc.sdk.db.h5;

import java.io.Serializable;

public class MTAuthorizeInfo implements Serializable {
    public static final int AUTHORIZED = 1;
    public static final int NO_AUTHORIZE = 0;

    private String functionTitle;
    private String imageLogo;
    private String productType;// 产品类型
    /**
     * setStatus stores any int; it is not limited to AUTHORIZED or NO_AUTHORIZE.
     */
    private int status = 1;// 0：未授权，1：已授权

    public MTAuthorizeInfo(String functionTitle, String imageLogo,String productType) {
        this.functionTitle = functionTitle;
        this.imageLogo = imageLogo;
        this.productType = productType;
    }

    public int getStatus() {
        return status;
    }
    public void setStatus(int status) {
        this.status = status;
    }

    public String getFunctionTitle() {
        return functionTitle;
    }
    public String getImageLogo() {
        return imageLogo;
    }
    public String getProductType(){return  productType;}

}
