/*
 * Holds, under data, a list of DialogData entries, each pairing a code string with a pop boolean.
 * pop is primitive, so it reads false until set, and its getter uses the isPop form.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;
import java.util.*;

public class MyDialogBean extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    private List<MyDialogBean.DialogData> data;

    public List<MyDialogBean.DialogData> getData() {
        return data;
    }

    public void setData(List<MyDialogBean.DialogData> data) {
        this.data = data;
    }

    public static class DialogData implements Serializable {
        private String code;
        private boolean pop;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public boolean isPop() {
            return pop;
        }

        public void setPop(boolean pop) {
            this.pop = pop;
        }
    }
}
