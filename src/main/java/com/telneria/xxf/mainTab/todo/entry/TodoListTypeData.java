package com.telneria.xxf.mainTab.todo.entry;

import java.io.Serializable;

public class TodoListTypeData implements Serializable {

    /**
     * None of the six fields is initialised, so each reads null until it is set.
     */
    private TodoListItem followClues;
    private TodoListItem allocateClues;
    private TodoListItem followCustomer;
    private TodoListItem allocateCustomer;
    private TodoListItem auditBusiness;
    private TodoListItem followBusiness;

    public TodoListItem getFollowClues() {
        return followClues;
    }

    public void setFollowClues(TodoListItem followClues) {
        this.followClues = followClues;
    }

    public TodoListItem getAllocateClues() {
        return allocateClues;
    }

    public void setAllocateClues(TodoListItem allocateClues) {
        this.allocateClues = allocateClues;
    }

    public TodoListItem getFollowCustomer() {
        return followCustomer;
    }

    public void setFollowCustomer(TodoListItem followCustomer) {
        this.followCustomer = followCustomer;
    }

    public TodoListItem getAllocateCustomer() {
        return allocateCustomer;
    }

    public void setAllocateCustomer(TodoListItem allocateCustomer) {
        this.allocateCustomer = allocateCustomer;
    }

    public TodoListItem getAuditBusiness() {
        return auditBusiness;
    }

    public void setAuditBusiness(TodoListItem auditBusiness) {
        this.auditBusiness = auditBusiness;
    }

    public TodoListItem getFollowBusiness() {
        return followBusiness;
    }

    public void setFollowBusiness(TodoListItem followBusiness) {
        this.followBusiness = followBusiness;
    }
}
