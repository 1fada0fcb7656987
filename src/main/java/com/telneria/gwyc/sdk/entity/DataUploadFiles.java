/*
 * Response type whose data is a list of file entries. Each entry holds a file path, base64 text, a
 * file URL, an id, a hardTrajectoryFlag and three public fields: picPath, select and type. The
 * only constructor takes fileUrl and picPath, so each entry starts with those two set and the rest
 * null or false.
 */
package com.telneria.gwyc.sdk.entity;

import java.io.Serializable;
import java.util.*;

public class DataUploadFiles extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String filePath;

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        private String base64;

        public String getBase64() {
            return base64;
        }

        public void setBase64(String base64) {
            this.base64 = base64;
        }


        /**
         * Declaring this constructor removes the implicit no-argument one, so every instance must
         * be given fileUrl and picPath.
         */
        public DataBean(String fileUrl, String picPath) {
            this.fileUrl = fileUrl;
            this.picPath = picPath;
        }
        /**
         * picPath, select and type are public and have no accessors, so other code reads and
         * writes them directly.
         */
        public String picPath;
        public String select;
        public String type;
        private String fileUrl;
        private boolean hardTrajectoryFlag;
        private String id;

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public boolean isHardTrajectoryFlag() {
            return hardTrajectoryFlag;
        }

        public void setHardTrajectoryFlag(boolean hardTrajectoryFlag) {
            this.hardTrajectoryFlag = hardTrajectoryFlag;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
