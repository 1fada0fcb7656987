/*
 * Notice page in two levels: this object holds a NotifyList, and the NotifyList holds the item
 * list. Readers must check both getNotifyListVOList() and getData() for null before they iterate
 * over the items.
 */
package com.telneria.xxf.mainTab.notice.entry;

import java.util.List;

/** One page of notices: notifyListVOList.data holds the page's items. */
public class MsgContentData implements java.io.Serializable {
    private NotifyList notifyListVOList;

    public NotifyList getNotifyListVOList() {
        return notifyListVOList;
    }

    public void setNotifyListVOList(NotifyList notifyListVOList) {
        this.notifyListVOList = notifyListVOList;
    }

    public static class NotifyList implements java.io.Serializable {
        private List<MsgContentItem> data;

        public List<MsgContentItem> getData() {
            return data;
        }

        public void setData(List<MsgContentItem> data) {
            this.data = data;
        }
    }
}
