/*
 * Holds the settings an H5 page is opened with. It is Serializable, so it can be handed along as
 * one object. It is built either empty or through `Builder`, which fills `url`, `title`, `style`,
 * `backBtn`, `loadType`, `recordModel` and `htmlContent`. The builder never sets the two colours
 * or `noCache`, so a built object has them null and false. The three ticket fields are public and
 * assigned directly.
 */
package com.telneria.common.h5.model;

import com.telneria.common.model.RecordModel;

import java.io.Serializable;

/**
 * What an H5 page is opened with: its URL (or HTML content), title, style and bar colours. The
 * ticket fields are filled when the page needs a login ticket (ARouterLauncher).
 */
public class DynamicsAppSample implements Serializable {

    private String url;
    private String title;
    private int style;
    private String statusColor;
    private String toolBarColor;
    private boolean noCache;
    private int backBtn;
    private int loadType;
    private RecordModel recordModel;
    private String htmlContent;

    /** Ticket type asked for with the page's ticket. */
    public int ticketType;
    /** The ticket request's parameters as JSON. */
    public String model;
    /** Whether the page is loaded with a login ticket. */
    public boolean needTicket;

    /**
     * Leaves every field at its Java default: null, 0 or false.
     */
    public DynamicsAppSample() {
    }

    /**
     * Takes the builder's values at the moment of the call, so later setter calls on that builder
     * don't change this object. `recordModel` is the same instance the builder holds.
     */
    public DynamicsAppSample(Builder builder) {
        url = builder.url;
        title = builder.title;
        style = builder.style;
        backBtn = builder.backBtn;
        loadType = builder.loadType;
        recordModel = builder.recordModel;
        htmlContent = builder.htmlContent;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public int getStyle() {
        return style;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public String getToolBarColor() {
        return toolBarColor;
    }

    public boolean isNoCache() {
        return noCache;
    }

    public int getBackBtn() {
        return backBtn;
    }

    public int getLoadType() {
        return loadType;
    }

    public RecordModel getRecordModel() {
        return recordModel;
    }

    public String getHtmlContent() {
        return htmlContent;
    }

    public int getTicketType() {
        return ticketType;
    }

    public String getModel() {
        return model;
    }

    public boolean isNeedTicket() {
        return needTicket;
    }

    /**
     * Each setter returns the same builder so calls can be chained; `builder()` then creates the
     * sample.
     */
    public static class Builder {
        private String url;
        private String title;
        private int style;
        private int backBtn;
        private int loadType;
        private RecordModel recordModel;
        private String htmlContent;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public Builder setBackBtn(int backBtn) {
            this.backBtn = backBtn;
            return this;
        }

        public Builder setLoadType(int loadType) {
            this.loadType = loadType;
            return this;
        }

        public Builder setRecordModel(RecordModel recordModel) {
            this.recordModel = recordModel;
            return this;
        }

        public Builder setHtmlContent(String htmlContent) {
            this.htmlContent = htmlContent;
            return this;
        }

        /**
         * Each call creates a new sample from the builder's current values, so one builder can
         * produce several samples.
         */
        public DynamicsAppSample builder() {
            return new DynamicsAppSample(this);
        }
    }
}
