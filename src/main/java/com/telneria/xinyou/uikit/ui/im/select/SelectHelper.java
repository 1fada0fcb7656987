/*
 * Collects the settings for a member-selection screen through chained setters, then lanuch writes
 * them as Intent extras and starts SelectMemberActivity. The setters only store values, so they
 * can run in any order before lanuch. lanuch also puts this helper in the static
 * SelectMemberActivity.helper, which leaves callback reachable from that activity.
 */
package com.telneria.xinyou.uikit.ui.im.select;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.telneria.xinyou.uikit.ui.im.bean.XYContactGroupItemVo;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.Department;
import com.telneria.xinyoulib.common.bean.GroupInfo;

import java.util.ArrayList;
import java.util.List;

public class SelectHelper {

    public Callback callback;

    /**
     * Returns a fresh helper on each call, so nothing carries over from an earlier selection.
     */
    public static SelectHelper getInstance() {
        return new SelectHelper();
    }

    private String groupId;
    private ArrayList<XYContactGroupItemVo> datas;
    private String lastTitle;
    private String title;

    private ArrayList<XYContactGroupItemVo> selectNoList;
    private ArrayList<Contact> selectContacts;
    private ArrayList<Department> selectDeparts;

    private SELECT_TYPE type;
    /**
     * Sent as MAX_COUNT; stays 50 unless setMaxPersonCount changes it.
     */
    private int maxPersonCount = 50;

    public SelectHelper() {
    }

    public SelectHelper setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Copies into a new ArrayList, so later changes to the caller's list are not sent. A null list
     * makes the constructor throw NullPointerException. The other list setters work the same way.
     */
    public SelectHelper setDatas(List<XYContactGroupItemVo> datas) {
        this.datas = new ArrayList<>(datas);
        return this;
    }

    public SelectHelper setSelectContacts(List<Contact> selectContacts) {
        this.selectContacts = new ArrayList<>(selectContacts);
        return this;
    }

    public SelectHelper setSelectDeparts(List<Department> selectDeparts) {
        this.selectDeparts = new ArrayList<>(selectDeparts);
        return this;
    }

    public SelectHelper setSelectNoList(List<XYContactGroupItemVo> selectNoList) {
        this.selectNoList = new ArrayList<>(selectNoList);
        return this;
    }

    public SelectHelper setType(SELECT_TYPE type) {
        this.type = type;
        return this;
    }

    public SelectHelper setLastTitle(String lastTitle) {
        this.lastTitle = lastTitle;
        return this;
    }

    public SelectHelper setTitle(String title) {
        this.title = title;
        return this;
    }

    public SelectHelper setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public SelectHelper setMaxPersonCount(int maxPersonCount) {
        this.maxPersonCount = maxPersonCount;
        return this;
    }

    public void lanuch(Context context) {
        Intent intent = new Intent(context, SelectMemberActivity.class);
        intent.putExtra("CONVERSATION_ID", groupId);
        intent.putExtra("LAST_TITLE", lastTitle);
        intent.putExtra("TITLE", title);
        intent.putExtra("TYPE", type);
        intent.putExtra("MAX_COUNT", maxPersonCount);
        // A list that was never set goes in as a null extra.
        intent.putParcelableArrayListExtra("NO_LISTS", selectNoList);
        intent.putParcelableArrayListExtra("MEMBERS", selectContacts);
        // DEPARTS and DATAS use the Serializable overload, since ArrayList implements
        // Serializable.
        intent.putExtra("DEPARTS", selectDeparts);
        intent.putExtra("DATAS", datas);
        context.startActivity(intent);

        // startActivity only schedules the launch, so the field is set before the new activity is
        // created. Each launch replaces the helper stored by the previous one.
        SelectMemberActivity.helper = this;
    }

    public interface Callback {
        void onResult(Activity activity, List<GroupInfo> groupInfos, List<Contact> contacts);
    }
}
