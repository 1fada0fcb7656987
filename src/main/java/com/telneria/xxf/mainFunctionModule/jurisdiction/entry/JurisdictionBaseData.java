/*
 * Holds a single menuNo string, which stays null until setMenuNo runs.
 */
package com.telneria.xxf.mainFunctionModule.jurisdiction.entry;

public class JurisdictionBaseData implements java.io.Serializable {
    private String menuNo;

    public String getMenuNo() {
        return menuNo;
    }

    public void setMenuNo(String menuNo) {
        this.menuNo = menuNo;
    }
}
