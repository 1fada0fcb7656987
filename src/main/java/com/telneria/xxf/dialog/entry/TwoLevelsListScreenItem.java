/*
 * Holds one entry of a two-level selectable list. Each entry has a shown title, a backend value
 * and code, a selected flag, and an optional child list of the same class that forms the second
 * level. mItemType is written by every constructor and by setItemType, and read back through
 * MultiItemEntity.getItemType; it carries one of the five type constants below. Raw and display
 * start/end time strings sit alongside two date-format selectors that both default to 1. The class
 * is Serializable and its list is an ArrayList of the same class, so a parent carries its children
 * when serialized.
 */
package com.telneria.xxf.dialog.entry;

import com.telneria.platform.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class TwoLevelsListScreenItem implements MultiItemEntity, Serializable {
    private String title;//对应前台title显示
    private String value;//对应后台id
    private String code;//对应后台key
    private boolean isSelector;//是否被选择
    /**
     * Second-level children. This stays null unless a list-taking constructor or setList supplies
     * it, so callers of getList must handle null. The list passed in is stored as given, not
     * copied.
     */
    private ArrayList<TwoLevelsListScreenItem> list;

    /**
     * Separate from value and code. Only setId sets it, no constructor takes it, and toString
     * leaves it out.
     */
    private String id;

    /**
     * Returns the format selector described in the field comment below. A new item starts at 1,
     * which equals dateFormatTypeOne.
     */
    public int getDateFormatType() {
        return dateFormatType;
    }

    public void setDateFormatType(int dateFormatType) {
        this.dateFormatType = dateFormatType;
    }

    /**格式化样式0 yyyy-MM-dd HH:mm:ss
     * 格式化样式1 yyyy-MM-dd HH:mm
     * 格式化样式2 yyyy-MM-dd*/
    private int dateFormatType = 1;

    /**
     * Parallel selector for the shown text, also 1 on a new item. Nothing here ties it to
     * dateFormatType, so setting one leaves the other unchanged.
     */
    public int getDateFormatShowType() {
        return dateFormatShowType;
    }

    public void setDateFormatShowType(int dateFormatShowType) {
        this.dateFormatShowType = dateFormatShowType;
    }

    private int dateFormatShowType = 1;//格式化样式0 年-月-日 时:分:秒
    // / 1 年-月-日 时:分
    // / 2 年-月-日


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Leaves every reference field null, isSelector false and mItemType 0, which equals
     * SingleChoiceType.
     */
    public TwoLevelsListScreenItem() {

    }

    /**
     * Leaf form: list stays null and isSelector stays false.
     */
    public TwoLevelsListScreenItem(String code, String title, String value, int type) {
        this.code = code;
        this.title = title;
        this.value = value;
        this.mItemType = type;
    }

    /**
     * Parent form with a code; the given list becomes the second level.
     */
    public TwoLevelsListScreenItem(String code, String title, boolean isSelector, ArrayList<TwoLevelsListScreenItem> list, int type) {
        this.code = code;
        this.title = title;
        this.isSelector = isSelector;
        this.list = list;
        this.mItemType = type;
    }


    /**
     * Same as the previous constructor except that code stays null.
     */
    public TwoLevelsListScreenItem(String title, boolean isSelector, ArrayList<TwoLevelsListScreenItem> list, int type) {
        this.title = title;
        this.isSelector = isSelector;
        this.list = list;
        this.mItemType = type;
    }


    /**
     * Leaf form with a preset selection and no code; list stays null.
     */
    public TwoLevelsListScreenItem(boolean isSelector, String title, String value, int type) {
        this.isSelector = isSelector;
        this.title = title;
        this.value = value;
        this.mItemType = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns the same mItemType that the constructors and setItemType write, so its value should
     * be one of the five type constants.
     */
    @Override
    public int getItemType() {
        return mItemType;
    }

    //值为 0：单选 ，1：多选， 2：时间多选 ，3：跳转到radio列表单选，值由接口给出；4：跳转到业务列表单选
    private int mItemType;
    public void setItemType(int itemType) {
        mItemType = itemType;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<TwoLevelsListScreenItem> getList() {
        return list;
    }

    public void setList(ArrayList<TwoLevelsListScreenItem> list) {
       this.list = list;
    }

    public boolean isSelector() {
        return isSelector;
    }

    /**
     * Plain setter; changing a parent's flag does not touch its children's flags.
     */
    public void setSelector(boolean selector) {
        isSelector = selector;
    }

    /**
     * Covers title, value, code, isSelector, list, startTime, endTime and mItemType. The list
     * prints through each child's own toString, while id, the show times and both format selectors
     * are left out.
     */
    @Override
    public String toString() {
        return "TwoLevelsListScreenItem{" +
                "title='" + title + '\'' +
                ", value='" + value + '\'' +
                ", code='" + code + '\'' +
                ", isSelector=" + isSelector +
                ", list=" + list +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", mItemType=" + mItemType +
                '}';
    }


    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Raw start and end strings, set only through the setters; no parsing or format check happens
     * here.
     */
    private String startTime,endTime;

    public String getShowStartTime() {
        return showStartTime;
    }

    public void setShowStartTime(String showStartTime) {
        this.showStartTime = showStartTime;
    }

    public String getShowEndTime() {
        return showEndTime;
    }

    public void setShowEndTime(String showEndTime) {
        this.showEndTime = showEndTime;
    }

    /**
     * Stored independently of startTime and endTime, so setting one pair leaves the other as it
     * was.
     */
    private String showStartTime,showEndTime;

    //值为 0：单选 ，1：多选， 2：时间多选 ，3：跳转到radio列表单选，值由接口给出；4：跳转到业务列表单选
    public static final int SingleChoiceType = 0;
    public static final int MultipleChoiceType = 1;
    public static final int TimeType = 2;
    public static final int JumpToRadioType = 3;
    public static final int JumpBusinessToRadioType = 4;


    public static final int dateFormatTypeZero = 0;//格式化样式0 yyyy-MM-dd HH:mm:ss
    public static final int dateFormatTypeOne  = 1;//格式化样式1 yyyy-MM-dd HH:mm
    public static final int dateFormatTypeTwo  = 2;//格式化样式2 yyyy-MM-dd
    /**
     * Values 3 and 4 extend past the three commented styles; nothing in this class reads any of
     * these constants.
     */
    public static final int dateFormatTypeThree  = 3;
    public static final int dateFormatTypeFour  = 4;

}
