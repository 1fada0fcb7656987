/*
 * Models one node of an area tree (country, province, city, region) as a list item that can be
 * selected or left out. Each node links down through childrens and up through parent. Deselection
 * is recorded in two places: the node's own isSelected flag and its parent's unSelectedChildrens
 * list. onUnSelectedChildrenRefreshed keeps those lists in step by recursing up the parent chain,
 * and isSelected combines the node's flag with the state of every ancestor.
 */
package com.telneria.xxf.mainTab.team.entry;

import com.telneria.platform.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TeamAreaData implements MultiItemEntity, Serializable {

    /**
     * Values stored in addrLevel; onUnSelectedChildrenRefreshed clears a node's own flag on
     * deselection only when the node is at ProvinceLevel.
     */
    public static final int CountryLevel = 0;
    public static final int ProvinceLevel = 1;
    public static final int CityLevel = 2;
    public static final int RegionLevel = 3;/** 区域 */


    // 标题的类型
    public static final int TitleItemType = 1;
    // 正常 类型
    public static final int NormalItemType = 2;

    private int code;
    private int addrLevel;
    private int pAddrCode;
    private String address;
    private String longitude;
    private String latitude;
    /**
     * May be null, in which case onUnSelectedChildrenRefreshed never treats this node as having
     * all its children unselected.
     */
    private List<TeamAreaData> childrens;

    /**
     * Defaults to true, so a new node reads as selected unless an ancestor or its parent's
     * unSelectedChildrens list says otherwise.
     */
    private boolean isSelected = true;


    /**
     * Children of this node that are currently deselected. contains and remove rely on equals,
     * which this class does not override, so entries match by object identity.
     */
    private List<TeamAreaData> unSelectedChildrens;


    //当前数据的上级数据，可能为空
    private TeamAreaData parent;

    // 分类文字
    private String firstLetter;

    private boolean isUPState = true;// isUPState true：向上，false:向下


    /**
     * Value returned by getItemType for the multi-item adapter; defaults to NormalItemType, and
     * TitleItemType is the other defined value.
     */
    private int mItemType = NormalItemType;

    private String subAddress;

    public TeamAreaData() {
        // Starting with an empty list lets onUnSelectedChildrenRefreshed call contains, add and
        // remove without a null check.
        unSelectedChildrens = new ArrayList<>();
    }

    public TeamAreaData(int code, int addrLevel, String address) {
        this.code = code;
        this.addrLevel = addrLevel;
        this.address = address;
        unSelectedChildrens = new ArrayList<>();
    }

    public String getAddress() {
        return address;
    }

    public String getSubAddress() {
        return subAddress;
    }

    public void setSubAddress(String subAddress) {
        this.subAddress = subAddress;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getpAddrCode() {
        return pAddrCode;
    }

    public void setpAddrCode(int pAddrCode) {
        this.pAddrCode = pAddrCode;
    }

    public int getAddrLevel() {
        return addrLevel;
    }

    public void setAddrLevel(int addrLevel) {
        this.addrLevel = addrLevel;
    }

    public TeamAreaData getParent() {
        return parent;
    }

    public void setParent(TeamAreaData parent) {
        this.parent = parent;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public List<TeamAreaData> getChildrens() {
        return childrens;
    }

    public void setChildrens(List<TeamAreaData> childrens) {
        this.childrens = childrens;
    }

    public List<TeamAreaData> getUnSelectedChildrens() {
        return unSelectedChildrens;
    }

    public void setUnSelectedChildrens(List<TeamAreaData> unSelectedChildrens) {
        this.unSelectedChildrens = unSelectedChildrens;
    }

    /**
     * Updates this node after its child currentData changes selection, then climbs toward the root
     * as needed. Example: a province with 3 cities receives 3 deselect calls; after the third, the
     * list size 3 equals the childrens size 3, so the province flag drops to false and its parent
     * is told with false.
     */
    public void onUnSelectedChildrenRefreshed(TeamAreaData currentData, boolean selected) {
        if (selected) {
            if (!isSelected) {
                isSelected = true;
            }
            // remove does nothing if the child was not listed, so repeated select calls are
            // harmless.
            unSelectedChildrens.remove(currentData);

            // The second test lets a reselected child undo an earlier upward deselection of this
            // node, even while sibling children remain unselected.
            if (unSelectedChildrens.isEmpty() || (parent != null && parent.unSelectedChildrens.contains(this))) {
                if (parent != null) {
                    // 子元素全部被选中，或自己仍在父级未选中列表中，通知父级递归刷新
                    parent.onUnSelectedChildrenRefreshed(this, true);
                }
            }

        } else {
            // The contains guard keeps duplicates out, so the size comparison below counts each
            // child only once.
            if (!unSelectedChildrens.contains(currentData)) {
                unSelectedChildrens.add(currentData);
            }

            // This compares counts, not members, so it is correct only while the list holds
            // entries drawn from childrens.
            if (childrens != null && unSelectedChildrens.size() == childrens.size()) {
                // 子元素全部未被选中，省级置为未选中
                if (addrLevel == ProvinceLevel) {
                    isSelected = false;
                }

                if (parent != null) {
                    parent.onUnSelectedChildrenRefreshed(this, false);
                }
            }
        }
    }


    @Override
    public int getItemType() {
        return mItemType;
    }

    public void setItemType(int type) {
        mItemType = type;
    }

    public boolean isSelected() {
        // Because this recurses through every ancestor, one deselected ancestor makes the whole
        // subtree read as unselected while each node's raw flag stays unchanged.
        if (parent != null) {
            // isSelected的计算为三个条件进行与判断，同时为true则选中
            // 1.父元素选中
            // 2.未被选中列表没有自己
            // 3.自己被选择
            return parent.isSelected() && !parent.unSelectedChildrens.contains(this) && isSelected;
        }
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public boolean isUPState() {
        return isUPState;
    }

    public void setUPState(boolean UPState) {
        isUPState = UPState;
    }

}
