/*
 * Serializable name and code pair with plain accessors; both fields stay null until set.
 */
package com.telneria.xxf.mainTab.notice.entry;

public class MsgTypeListData implements java.io.Serializable {
    private String name;
    public String getName() { return name; }
    public void setName(String v) { this.name = v; }
    private String code;
    public String getCode() { return code; }
    public void setCode(String v) { this.code = v; }

}
