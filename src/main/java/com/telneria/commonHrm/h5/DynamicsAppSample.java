/*
 * Carries the page address handed to H5WebActivity as a serializable intent extra, built through
 * the nested Builder.
 */
package com.telneria.commonHrm.h5;

import java.io.Serializable;

/**
 * What H5WebActivity opens: the page address.
 */
public class DynamicsAppSample implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public static class Builder {
        private final DynamicsAppSample sample = new DynamicsAppSample();

        public Builder setUrl(String url) {
            sample.url = url;
            return this;
        }

        /**
         * Returns the one instance the Builder holds, so a later setUrl on the same Builder also
         * changes an object already returned.
         */
        public DynamicsAppSample builder() {
            return sample;
        }
    }
}
