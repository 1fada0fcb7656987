/*
 * Models a contact-list response. The outer type wraps, through BaseEntity, a list of Bean rows.
 * Each Bean is one contact row: it can appear in a multi-type list and can be passed between
 * Android components as a Parcelable. getItemType gives the adapter the row's layout type, kept in
 * mItemType. Parceling runs writeToParcel on the sending side and CREATOR.createFromParcel on the
 * receiving side; the two must handle the same fields in the same order, and only the fields they
 * name survive the trip.
 */
package com.telneria.xxf.mainFunctionModule.contacts.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;
import com.telneria.platform.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

/**
 * The type argument makes the wrapper's data a list of Bean rows, one per contact entry.
 */
public class AppApiContactGetListByPageItem extends BaseEntity<ArrayList<AppApiContactGetListByPageItem.Bean>> {
    /**
     * A single row. Several fields look alike (phoneNumber, phoneNum, callPhoneNumber,
     * cellPhoneNum), but each is stored and parceled separately, and nothing here keeps them in
     * step.
     */
    public static class Bean implements MultiItemEntity, Parcelable {
        /**
         * Rebuilds a Bean in exactly the order writeToParcel wrote it: the item type, the header
         * flag, sixteen strings, then the select flag.
         */
        public static final Creator<Bean> CREATOR = new Creator<Bean>() {
            @Override
            public Bean createFromParcel(Parcel in) {
                // Starts from the no-argument constructor, so any field not read below
                // (contactSex, avatar, userName, contactDept, isNotEdit) stays null on the rebuilt
                // item.
                Bean item = new Bean();
                item.setItemType(in.readInt());
                // Booleans travel as one-element arrays. The array passed here must have the same
                // length as the one written, which is one, or the read fails.
                boolean[] isAddHeaderView = new boolean[1];
                in.readBooleanArray(isAddHeaderView);
                item.setAddHeaderView(isAddHeaderView[0]);
                // Adding, removing or reordering any read here without the same change in
                // writeToParcel shifts every later value into the wrong field.
                item.setTitle(in.readString());
                item.setId(in.readString());
                item.setName(in.readString());
                item.setObjStr(in.readString());
                item.setFirstName(in.readString());
                item.setPosition(in.readString());
                item.setCallPhoneNumber(in.readString());
                item.setPhoneNumber(in.readString());
                item.setHead(in.readString());
                item.setContactId(in.readString());
                item.setContactName(in.readString());
                item.setPhoneNum(in.readString());
                item.setCellPhoneNum(in.readString());
                item.setPositionName(in.readString());
                item.setPrimaryPerson(in.readString());
                item.setSex(in.readString());
                // The select flag is read last because writeToParcel writes it last, right after
                // sex.
                boolean[] isSelect = new boolean[1];
                in.readBooleanArray(isSelect);
                item.setSelect(isSelect[0]);
                return item;
            }

            @Override
            public Bean[] newArray(int size) {
                return new Bean[size];
            }
        };
        /**
         * Layout type for the list adapter. getItemType and getmItemType read it; setItemType and
         * setmItemType both write it.
         */
        private int mItemType;

        private boolean isAddHeaderView;
        private String title;
        private String id;
        private String name;
        private String objStr;// 申请对象字符串 业务机会--商机id
        private String firstName;
        private String position;// 客户--联系人--“工作电话”name
        private String callPhoneNumber;
        private String phoneNumber;
        //用户头像
        private String head;
        private boolean isSelect;
        private String phoneNum;
        private String contactId;
        private String contactName;
        private String cellPhoneNum;
        private String primaryPerson;// 主联系人name
        private String sex;
        private String positionName;// 职位
        /**
         * contactSex, avatar, userName, and the contactDept and isNotEdit fields below, are not
         * written by writeToParcel, so they come back null after a parcel round trip. To carry one
         * of them, it has to be added at the same position in both writeToParcel and
         * createFromParcel.
         */
        private String contactSex;
        private String avatar;
        private String userName;

        public String getContactDept() {
            return contactDept;
        }

        public void setContactDept(String contactDept) {
            this.contactDept = contactDept;
        }

        /**部门*/
        private String contactDept;
        /**客户导入人员 0 编辑 1 不能编辑*/
        private String isNotEdit;

        /**
         * Used by CREATOR. It leaves every field at its default (null, false or 0) until the
         * setters run.
         */
        public Bean() {

        }

        /**
         * Fills the item type, the header flag and eight text fields. All other fields keep their
         * defaults: null strings, with isSelect false.
         */
        public Bean(int itemType, boolean isAddHeaderView, String title, String id, String name, String objStr,
                    String firstName, String position, String callPhoneNumber, String phoneNumber) {
            this.mItemType = itemType;
            this.isAddHeaderView = isAddHeaderView;
            this.title = title;
            this.id = id;
            this.name = name;
            this.objStr = objStr;
            this.firstName = firstName;
            this.position = position;
            this.callPhoneNumber = callPhoneNumber;
            this.phoneNumber = phoneNumber;
        }


        public String getIsNotEdit() {
            return isNotEdit;
        }

        public void setIsNotEdit(String isNotEdit) {
            this.isNotEdit = isNotEdit;
        }

        /**
         * Static accessor for the same CREATOR instance.
         */
        public static Creator<Bean> getCREATOR() {
            return CREATOR;
        }

        public String getContactSex() {
            return contactSex;
        }

        public void setContactSex(String contactSex) {
            this.contactSex = contactSex;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Returns the same value as getItemType; both read mItemType.
         */
        public int getmItemType() {
            return mItemType;
        }

        public void setmItemType(int mItemType) {
            this.mItemType = mItemType;
        }

        public String getObjStr() {
            return objStr;
        }

        public void setObjStr(String objStr) {
            this.objStr = objStr;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getCallPhoneNumber() {
            return callPhoneNumber;
        }

        public void setCallPhoneNumber(String callPhoneNumber) {
            this.callPhoneNumber = callPhoneNumber;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns whatever was last set through setItemType, setmItemType, the ten-argument
         * constructor or the parcel.
         */
        @Override
        public int getItemType() {
            return mItemType;
        }

        public void setItemType(int itemType) {
            mItemType = itemType;
        }

        public boolean isAddHeaderView() {
            return isAddHeaderView;
        }

        public void setAddHeaderView(boolean addHeaderView) {
            isAddHeaderView = addHeaderView;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        /**
         * Returns 0 because the parcel holds only an int, strings and boolean arrays, with no file
         * descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public String getContactId() {
            return contactId;
        }

        public void setContactId(String contactId) {
            this.contactId = contactId;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        public String getCellPhoneNum() {
            return cellPhoneNum;
        }

        public void setCellPhoneNum(String cellPhoneNum) {
            this.cellPhoneNum = cellPhoneNum;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getPrimaryPerson() {
            return primaryPerson;
        }

        public void setPrimaryPerson(String primaryPerson) {
            this.primaryPerson = primaryPerson;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        /**
         * Writes nineteen values in a fixed order that createFromParcel mirrors. flags is not
         * used.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mItemType);
            // Wrapped in a one-element array to match the readBooleanArray call on the reading
            // side.
            dest.writeBooleanArray(new boolean[]{isAddHeaderView});
            dest.writeString(title);
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(objStr);
            dest.writeString(firstName);
            dest.writeString(position);
            dest.writeString(callPhoneNumber);
            dest.writeString(phoneNumber);
            dest.writeString(head);
            dest.writeString(contactId);
            dest.writeString(contactName);
            dest.writeString(phoneNum);
            dest.writeString(cellPhoneNum);
            dest.writeString(positionName);
            dest.writeString(primaryPerson);
            dest.writeString(sex);
            // Written last so it lines up with the final readBooleanArray in createFromParcel.
            dest.writeBooleanArray(new boolean[]{isSelect});
        }
    }
}
