/*
 * Groups WhiteInfo entries in a public records list; each entry holds only public String fields
 * that are read and written directly.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.util.List;

public class ScanWhiteInfo {
    public List<WhiteInfo> records;

    public static class WhiteInfo {
        public String id;
        public String enable;
        public String link;
        public String remark;
        public String status;
        public String linkExplain;
    }
}
