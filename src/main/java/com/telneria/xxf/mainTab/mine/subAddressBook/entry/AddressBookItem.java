/*
 * One address book list row, either a letter title or a contact row depending on mItemType. It
 * carries the letter, the display order and the contact data, plus header and selection flags that
 * are read through getters or directly as public fields.
 */
package com.telneria.xxf.mainTab.mine.subAddressBook.entry;

import com.telneria.platform.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * <p>des: 通讯录列表Item实体
 *
 */
public class AddressBookItem implements MultiItemEntity, Serializable {

    public static final int TitleItemType = 1;//标题布局
    public static final int ContentItemType = 2;//内容布局

    /**
     * Defaults to ContentItemType, so a row is a content row unless setItemType marks it as a
     * title.
     */
    private int mItemType = ContentItemType;
    private String letter;//当前用户的拼音首字母
    private String oder;//当前用户在当前通讯录界面中的展示顺序
    private BookCollectItem userInfoVO;//内容数据对象

    public boolean isAddHeaderView;
    /**
     * Public and also exposed through isChoosed and setChoosed, so both paths change the same
     * flag.
     */
    public boolean isChoosed;//是否被选中

    @Override
    public int getItemType() {
        return mItemType;
    }

    public void setItemType(int itemType) {
        this.mItemType = itemType;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getOder() {
        return oder;
    }

    public void setOder(String oder) {
        this.oder = oder;
    }

    public BookCollectItem getUserInfoVO() {
        return userInfoVO;
    }

    public void setUserInfoVO(BookCollectItem userInfoVO) {
        this.userInfoVO = userInfoVO;
    }

    public boolean isAddHeaderView() {
        return isAddHeaderView;
    }

    public void setAddHeaderView(boolean addHeaderView) {
        isAddHeaderView = addHeaderView;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }


}
