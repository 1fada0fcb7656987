/*
 * Serializable holder for one list of ComponentLibraryListItem.Bean entries. The list is null
 * until setSearchList is called, and the getter returns the stored list itself.
 */
package com.telneria.xxf.mainFunctionModule.currency.entry;

import com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem;

import java.io.Serializable;
import java.util.ArrayList;

public class DuplicateCheckResultSearchListItem implements Serializable {
    private ArrayList<ComponentLibraryListItem.Bean> searchList;

    public ArrayList<ComponentLibraryListItem.Bean> getSearchList() {
        return searchList;
    }

    public void setSearchList(ArrayList<ComponentLibraryListItem.Bean> searchList) {
        this.searchList = searchList;
    }
}
