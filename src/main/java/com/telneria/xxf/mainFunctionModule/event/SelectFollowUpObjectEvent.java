/*
 * Serializable event that pairs a related-business type code string with one
 * FollowRelatedBusinessItem.Bean. The class declares no constructor, so both fields start null and
 * are filled only through setters.
 */
package com.telneria.xxf.mainFunctionModule.event;

import com.telneria.xxf.mainFunctionModule.follow.entry.FollowRelatedBusinessItem;

import java.io.Serializable;

public class SelectFollowUpObjectEvent implements Serializable {
    private String relationBusinessType; //关联业务类型  1:客户 2：联系人 3：商机
    /**
     * Holds a reference to the bean, not a copy.
     */
    private FollowRelatedBusinessItem.Bean bean;

    public String getRelationBusinessType() {
        return relationBusinessType;
    }

    public void setRelationBusinessType(String relationBusinessType) {
        this.relationBusinessType = relationBusinessType;
    }

    public FollowRelatedBusinessItem.Bean getBean() {
        return bean;
    }

    public void setBean(FollowRelatedBusinessItem.Bean bean) {
        this.bean = bean;
    }
}
