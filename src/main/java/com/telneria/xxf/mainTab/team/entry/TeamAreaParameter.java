/*
 * Serializable holder of a province code, a city code and an area code, three strings with plain
 * accessors. Any of them may be null, and nothing here checks that the codes belong together.
 */
package com.telneria.xxf.mainTab.team.entry;

public class TeamAreaParameter implements java.io.Serializable {
    private String provinceCode;
    private String cityCode;
    private String areaCode;

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
