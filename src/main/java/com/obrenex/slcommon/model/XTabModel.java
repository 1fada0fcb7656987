/*
 * Describes one tab entry with a data type, title, position, level, selected flag and URL. Six
 * constructors fill a growing prefix of these fields in a fixed order, and fields left out keep
 * their defaults, so callers pick how many arguments to pass instead of calling setters. It
 * implements Serializable so the whole object can go through Java serialization, and toString
 * prints every field for logging.
 */
package com.obrenex.slcommon.model;

import java.io.Serializable;

public class XTabModel implements Serializable {
    public String dataType;

    /**
     * The no-argument form leaves dataType, titleName and url null, position 0, level 1 and
     * isSelected false.
     */
    public XTabModel() {
    }


    @Override
    public String toString() {
        return "XTabModel{" +
                "dataType='" + dataType + '\'' +
                ", titleName='" + titleName + '\'' +
                ", position=" + position +
                ", level=" + level +
                ", isSelected=" + isSelected +
                ", url='" + url + '\'' +
                '}';
    }

    public XTabModel( String dataType) {
        this.dataType = dataType;
    }

    public XTabModel( String dataType, String titleName) {
        this.dataType = dataType;
        this.titleName = titleName;
    }

    public XTabModel( String dataType, String titleName, int position) {
        this.dataType = dataType;
        this.titleName = titleName;
        this.position = position;
    }

    public XTabModel( String dataType, String titleName, int position, int level) {
        this.dataType = dataType;
        this.titleName = titleName;
        this.position = position;
        this.level = level;
    }

    public XTabModel(String dataType, String titleName, int position, int level, boolean isSelected){
        this.dataType = dataType;
        this.titleName = titleName;
        this.position = position;
        this.level = level;
        this.isSelected = isSelected;
    }

    public XTabModel( String dataType, String titleName, int position, int level, boolean isSelected, String url) {
        this.dataType = dataType;
        this.titleName = titleName;
        this.position = position;
        this.level = level;
        this.isSelected = isSelected;
        this.url = url;
    }
    public String titleName;
    public int position;

    /**
     * Starts at 1, not 0: field initializers run before any constructor body, so the constructors
     * taking fewer than four arguments leave level at 1; for example, new XTabModel("a", "b", 2)
     * has level 1.
     */
    public int level = 1;
    public boolean isSelected;
    public String url;

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * The boolean accessors follow the isX/setX pattern, so the property is named selected while
     * the field is isSelected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
