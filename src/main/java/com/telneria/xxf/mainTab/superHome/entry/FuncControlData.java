/*
 * Serializable payload of two item lists: listShotCuts holds FunctionItem entries directly, while
 * listUnShotCuts groups further entries under a title through ListUnShotCutsBean. FuncControlEntry
 * carries this class as its BaseEntity data. The string-keyed map rides along with the lists and
 * is only read or replaced through its accessors.
 */
package com.telneria.xxf.mainTab.superHome.entry;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class FuncControlData implements Serializable {

    private List<FunctionItem> listShotCuts;
    private List<ListUnShotCutsBean> listUnShotCuts;

    /**
     * Starts as an empty map, so the getter returns non-null unless null is passed to the setter.
     */
    private HashMap<String , FunctionItem> mSrcSelectedHashMap = new HashMap<>();

    public List<FunctionItem> getListShotCuts() {
        return listShotCuts;
    }

    public void setListShotCuts(List<FunctionItem> listShotCuts) {
        this.listShotCuts = listShotCuts;
    }

    public List<ListUnShotCutsBean> getListUnShotCuts() {
        return listUnShotCuts;
    }

    public void setListUnShotCuts(List<ListUnShotCutsBean> listUnShotCuts) {
        this.listUnShotCuts = listUnShotCuts;
    }

    public HashMap<String, FunctionItem> getSrcSelectedHashMap() {
        return mSrcSelectedHashMap;
    }

    public void setSrcSelectedHashMap(HashMap<String, FunctionItem> srcSelectedHashMap) {
        mSrcSelectedHashMap = srcSelectedHashMap;
    }

    /**
     * One titled group of FunctionItem entries; both fields stay null until set.
     */
    public static class ListUnShotCutsBean implements Serializable {

        private String title;
        private List<FunctionItem> listMenus;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<FunctionItem> getListMenus() {
            return listMenus;
        }

        public void setListMenus(List<FunctionItem> listMenus) {
            this.listMenus = listMenus;
        }
    }
}
