/*
 * Shows the picker's current selection as a list dialog and edits it in place. setSelectDatas
 * stores references to the picker's own lists, and refreshShareSelectedDatas snapshots them into
 * one flat list. showDialog names each entry; a tap removes that entry from its list and reports
 * it to the listener by kind. Call refreshShareSelectedDatas before each showDialog, because
 * removals do not update the snapshot.
 */
package com.telneria.xinyou.uikit.ui.im.select.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.Department;
import com.telneria.xinyoulib.common.bean.GroupInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The pickers' "selected" sheet: every chosen contact, group and department; tapping one takes it
 * out of the selection and tells the listener.
 */
public class SelectMemberDialog {

    private final Context context;
    private List<Contact> contacts = new ArrayList<>();
    private List<GroupInfo> groups = new ArrayList<>();
    private List<Department> departs = new ArrayList<>();
    /**
     * The default listener does nothing, so a sheet used without setSelectDatas still works on its
     * own empty lists.
     */
    private MySimpleOnDealShowClickListener listener = new MySimpleOnDealShowClickListener();
    /**
     * The snapshot shown in the dialog; its indexes match the names array built from it.
     */
    private final List<Object> shown = new ArrayList<>();

    private SelectMemberDialog(Context context) {
        this.context = context;
    }

    public static SelectMemberDialog newInstance(Context context) {
        return new SelectMemberDialog(context);
    }

    /** The picker's own lists: the sheet removes from them. */
    public void setSelectDatas(List<Contact> contacts, List<GroupInfo> groups, List<Department> departs,
                               MySimpleOnDealShowClickListener listener) {
        // No copies are made, so removals in the sheet change the picker's lists directly.
        this.contacts = contacts;
        this.groups = groups;
        this.departs = departs;
        this.listener = listener;
    }

    /** Takes the selection as it is now. */
    public SelectMemberDialog refreshShareSelectedDatas() {
        shown.clear();
        // The order is groups, contacts, then departments, which is the order the names appear in.
        shown.addAll(groups);
        shown.addAll(contacts);
        shown.addAll(departs);
        return this;
    }

    public void showDialog() {
        String[] names = new String[shown.size()];
        for (int i = 0; i < names.length; i++) {
            Object o = shown.get(i);
            // Anything that is neither a Contact nor a GroupInfo is taken as a Department; the
            // snapshot only holds entries of the three lists.
            names[i] = o instanceof Contact ? ((Contact) o).getName()
                    : o instanceof GroupInfo ? ((GroupInfo) o).name : ((Department) o).getDepartName();
        }
        new AlertDialog.Builder(context).setTitle("已选择").setItems(names, (dialog, which) -> {
            Object o = shown.get(which);
            if (o instanceof Contact) {
                // Removal uses the object's equals, and the listener is told only after the list
                // has changed.
                contacts.remove(o);
                listener.onDealedClick((Contact) o);
            } else if (o instanceof GroupInfo) {
                groups.remove(o);
                listener.onDealedClick((GroupInfo) o);
            } else {
                departs.remove(o);
                listener.onDealedClick((Department) o);
            }
        }).setPositiveButton("确定", null).show();
    }

    /** What the picker does when an entry leaves the selection; each kind does nothing unless overridden. */
    public static class MySimpleOnDealShowClickListener {
        public void onDealedClick(Contact contact) {
        }

        public void onDealedClick(GroupInfo groupInfo) {
        }

        public void onDealedClick(Department department) {
        }
    }
}
