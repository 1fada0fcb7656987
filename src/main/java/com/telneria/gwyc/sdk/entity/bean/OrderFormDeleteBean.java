/*
 * Response type whose data payload holds a single int status; the nested DeleteData is the only
 * content added beyond BaseJsonData.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;

public class OrderFormDeleteBean extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    public static class DeleteData implements java.io.Serializable {
        /**
         * Primitive, so it is 0 until set.
         */
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

    }

    private DeleteData data;

    public DeleteData getData() {
        return data;
    }

    public void setData(DeleteData data) {
        this.data = data;
    }
}
