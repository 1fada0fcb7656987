/*
 * Holds one named group with its id, and its icons in beanList, each a NavigationNewBean that
 * carries where a tap leads.
 */
package com.telneria.xshop.model.response;

import java.util.List;

/** A group of the mall's navigation icons. */
public class NavigationClassifyDataBean {
    public String groupId;
    public String groupName;
    public List<NavigationNewBean> beanList;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<NavigationNewBean> getBeanList() {
        return beanList;
    }
}
