/*
 * Wraps a contact, a department or a group conversation as one picker row, together with its
 * selection flags and its section. getName picks the name in that order, and compareTo sorts rows
 * by it. equals and hashCode match rows by contact, by department and by the conversation's
 * getToId. The Parcel constructor must read the fields in the same order that writeToParcel writes
 * them.
 */
package com.telneria.xinyou.uikit.ui.im.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.Department;
import com.telneria.xinyoulib.db.entity.XYConversation;

import java.io.Serializable;
import java.util.Objects;

/**
 * One row of the member pickers: a contact, a department or a group conversation, with the row's
 * state (checked, not selectable, selected on another level) and its section header or footer.
 * Rows sort by name.
 */
public class XYContactGroupItemVo implements Parcelable, Serializable, Comparable<XYContactGroupItemVo> {

    private Contact contact;
    private Department department;
    /**
     * Transient, so plain Java serialization of the row drops it and it comes back null. The
     * Parcel path writes it separately through writeSerializable.
     */
    private transient XYConversation conversation;
    private boolean checked;
    private boolean noSelect;
    private boolean select;
    private boolean header;
    private boolean foot;
    private boolean headModeFlag;
    private String section;

    public XYContactGroupItemVo() {
    }

    public XYContactGroupItemVo(Contact contact) {
        this.contact = contact;
    }

    public XYContactGroupItemVo(Department department) {
        this.department = department;
    }

    public XYContactGroupItemVo(XYConversation conversation) {
        this.conversation = conversation;
    }

    /**
     * Reads in the exact order of writeToParcel. header, foot and headModeFlag are not in the
     * parcel, so a row rebuilt here has all three false.
     */
    protected XYContactGroupItemVo(Parcel in) {
        contact = in.readParcelable(Contact.class.getClassLoader());
        department = in.readParcelable(Department.class.getClassLoader());
        conversation = (XYConversation) in.readSerializable();
        checked = in.readByte() != 0;
        noSelect = in.readByte() != 0;
        select = in.readByte() != 0;
        section = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(contact, flags);
        dest.writeParcelable(department, flags);
        dest.writeSerializable(conversation);
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeByte((byte) (noSelect ? 1 : 0));
        dest.writeByte((byte) (select ? 1 : 0));
        dest.writeString(section);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild rows and arrays of rows from a Parcel when they travel in an Intent or
     * a Bundle.
     */
    public static final Creator<XYContactGroupItemVo> CREATOR = new Creator<XYContactGroupItemVo>() {
        @Override
        public XYContactGroupItemVo createFromParcel(Parcel in) {
            return new XYContactGroupItemVo(in);
        }

        @Override
        public XYContactGroupItemVo[] newArray(int size) {
            return new XYContactGroupItemVo[size];
        }
    };

    public Contact getContact() {
        return contact;
    }

    public Department getDepartment() {
        return department;
    }

    public XYConversation getConversation() {
        return conversation;
    }

    /** The contact's, department's or conversation's name. */
    public String getName() {
        if (contact != null) {
            return contact.getName();
        }
        if (department != null) {
            return department.getDepartName();
        }
        // Null when the row wraps nothing, as after the no-argument constructor.
        return conversation == null ? null : conversation.getConversationName();
    }

    public String getContactId() {
        return contact == null ? null : contact.getContactId();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isNoSelect() {
        return noSelect;
    }

    public void setNoSelect(boolean noSelect) {
        this.noSelect = noSelect;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public boolean isFoot() {
        return foot;
    }

    public void setFoot(boolean foot) {
        this.foot = foot;
    }

    public boolean isHeadModeFlag() {
        return headModeFlag;
    }

    public void setHeadModeFlag(boolean headModeFlag) {
        this.headModeFlag = headModeFlag;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    @Override
    public int compareTo(XYContactGroupItemVo o) {
        // A null name counts as "", so nameless rows sort before named ones. String.compareTo
        // orders by UTF-16 code units rather than by locale or pinyin, so for example "B" sorts
        // before "a".
        String a = getName() == null ? "" : getName();
        String b = o.getName() == null ? "" : o.getName();
        return a.compareTo(b);
    }

    /** Rows of the same contact, department or conversation partner are one row. */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof XYContactGroupItemVo)) {
            return false;
        }
        XYContactGroupItemVo other = (XYContactGroupItemVo) o;
        // Contact and Department are compared with their own equals, but conversations only by
        // getToId. Two different conversation objects with the same peer id therefore count as the
        // same row.
        return Objects.equals(contact, other.contact) && Objects.equals(department, other.department)
                && Objects.equals(conversation == null ? null : conversation.getToId(),
                other.conversation == null ? null : other.conversation.getToId());
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares, so equal rows land in the same bucket
        // of a HashSet or HashMap.
        return Objects.hash(contact, department, conversation == null ? null : conversation.getToId());
    }
}
