/*
 * Request object carrying an order string with optional address, local and detail address strings,
 * which can be set through constructors or setters.
 */
package com.telneria.gwyc.sdk.entity.body;

import java.io.Serializable;

public class GoingTripAddressBody extends com.telneria.gwyc.sdk.entity.request.BaseRequest {

    /**
     * The no-argument form leaves every field null, to be filled through setters.
     */
    public GoingTripAddressBody() {
    }

    /**
     * Sets only order; address, local and detailAddress stay null.
     */
    public GoingTripAddressBody(String order) {
        this.order = order;
    }

    public GoingTripAddressBody(String order, String address, String local) {
        this.order = order;
        this.address = address;
        this.local = local;
    }

    /**
     * Delegates to the three-argument constructor first, so order, address and local are set
     * before detailAddress.
     */
    public GoingTripAddressBody(String order, String address, String local, String detailAddress) {
        this(order, address, local);
        this.detailAddress = detailAddress;
    }
    private String address;
    private String detailAddress;
    private String local;
    private String order;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
