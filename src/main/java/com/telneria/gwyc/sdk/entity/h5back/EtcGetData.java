/*
 * Describes one HTTP call as text: URL, request type, content type, headers, parameters, a remark
 * and a road id. Every field is a plain string with a matching getter and setter, and none is
 * parsed or checked here, so headers and parameters stay in whatever text form they arrived in and
 * must be decoded by the caller before use. All fields stay null until set.
 */
package com.telneria.gwyc.sdk.entity.h5back;

import java.io.Serializable;

public class EtcGetData implements Serializable {
    private String contentType;
    /**
     * Headers are kept as one string rather than a map; this class fixes no format for them.
     */
    private String requestHead;
    private String requestParam;
    private String requestRemark;
    private String requestType;
    private String roadId;
    private String url;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getRequestHead() {
        return requestHead;
    }

    public void setRequestHead(String requestHead) {
        this.requestHead = requestHead;
    }

    public String getRequestParam() {
        return requestParam;
    }

    public void setRequestParam(String requestParam) {
        this.requestParam = requestParam;
    }

    public String getRequestRemark() {
        return requestRemark;
    }

    public void setRequestRemark(String requestRemark) {
        this.requestRemark = requestRemark;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getRoadId() {
        return roadId;
    }

    public void setRoadId(String roadId) {
        this.roadId = roadId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
