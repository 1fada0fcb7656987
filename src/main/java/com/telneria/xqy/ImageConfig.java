package com.telneria.xqy;

/**
 * What the host app's image loader is given: the address, and the drawables to show while it loads
 * and when it fails (0 for none).
 */
public class ImageConfig {

    private final String url;
    private final int placeholder;
    private final int errorPic;

    private ImageConfig(Builder builder) {
        this.url = builder.url;
        this.placeholder = builder.placeholder;
        this.errorPic = builder.errorPic;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public int getErrorPic() {
        return errorPic;
    }

    public static final class Builder {
        private String url;
        private int placeholder;
        private int errorPic;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder errorPic(int errorPic) {
            this.errorPic = errorPic;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
