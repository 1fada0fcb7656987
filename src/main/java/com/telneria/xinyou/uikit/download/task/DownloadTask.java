package com.telneria.xinyou.uikit.download.task;

/**
 * One download: the address; for a server that hands out a stored file by a key, the key (posted
 * as the form field "url"); the folder (under the chat library's files) and the file's name; the
 * authorization header's value.
 */
public class DownloadTask {

    private final String url;
    private final String requestKey;
    private final String fileParent;
    private final String fileName;
    private final String token;

    private DownloadTask(Builder builder) {
        url = builder.url;
        requestKey = builder.requestKey;
        fileParent = builder.fileParent;
        fileName = builder.fileName;
        token = builder.token;
    }

    public String getUrl() {
        return url;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public String getFileParent() {
        return fileParent;
    }

    /** The name given, else the address's last path segment. */
    public String getFileName() {
        if (fileName != null) {
            return fileName;
        }
        String path = url.split("\\?")[0];
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getToken() {
        return token;
    }

    /** What tells two downloads apart: the address and the key. */
    public String key() {
        return url + "#" + requestKey;
    }

    public static class Builder {
        private String url;
        private String requestKey;
        private String fileParent;
        private String fileName;
        private String token;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder requestKey(String requestKey) {
            this.requestKey = requestKey;
            return this;
        }

        public Builder fileParent(String fileParent) {
            this.fileParent = fileParent;
            return this;
        }

        public Builder fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public DownloadTask build() {
            return new DownloadTask(this);
        }
    }
}
