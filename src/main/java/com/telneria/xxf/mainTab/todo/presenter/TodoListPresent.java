package com.telneria.xxf.mainTab.todo.presenter;

import com.draredex.baselibrary.framework.mvp.presenter.BasePresenter;
import com.draredex.baselibrary.framework.mvp.view.IBaseView;
import com.telneria.xxf.app.CRMApiUrl;
import com.telneria.xxf.mainTab.todo.entry.TodoListEntry;
import com.telneria.xxf.mainTab.todo.entry.TodoListTypeEntry;

import java.util.HashMap;

public class TodoListPresent extends BasePresenter<IBaseView> {
    /**
     * The value callers pass as pageNum to request the first page; no method in this class reads
     * it.
     */
    public static final int FirstPageNum = 1;
    /**
     * Sent as pageSize by every paged method, so changing it changes the page size of all of them
     * at once.
     */
    public static final int LoadePageSize = 20;
    /**
     * 获取todoList
     */
    public void getTodoList(String tag, int pageNum) {
        HashMap<String, Object> map = getNewMap();
        map.put("pageNum", pageNum);
        map.put("pageSize", LoadePageSize);
        // The caller's tag goes to postStirngRequest unchanged; this class never reads it.
        postStirngRequest(tag, "",CRMApiUrl.CRM_FOLLOWTODO_GETPAGELIST, map, TodoListEntry.class);
    }

    /**
     * 获取todoList-Type
     */
    public void getTodoTypeList() {
        HashMap<String, Object> map = getNewMap();
        // No keys are added and no tag is passed, unlike every other request method in this class.
        getRequest(CRMApiUrl.CRM_FOLLOWTODO_GETTYPECOUNTLIST, map, TodoListTypeEntry.class);
    }

    /**
     * 获取todoList-FollowClues
     */
    public void getCluesPageList(int followStatus, String tag, int pageNum) {
        HashMap<String, Object> map = getNewMap();
        // followStatus is forwarded as given, with no range check; only the clue, customer and
        // business follow lists take this filter.
        map.put("followStatus", followStatus);
        map.put("pageNum", pageNum);
        map.put("pageSize",LoadePageSize);
        postStirngRequest(tag, "",CRMApiUrl.CRM_FOLLOWTODO_GETCLUESPAGELIST, map, TodoListEntry.class);
    }

    /**
     * 获取todoList-AllocateClues
     */
    public void getNotAllocatedCluesPageList(String tag, int pageNum) {
        // The not-allocated and not-audited lists send only paging keys, with no followStatus.
        HashMap<String, Object> map = getNewMap();
        map.put("pageNum", pageNum);
        map.put("pageSize",LoadePageSize);
        postStirngRequest(tag, "",CRMApiUrl.CRM_FOLLOWTODO_GETNOTALLOCATEDCLUESPAGELIST, map, TodoListEntry.class);
    }


    /**
     * 获取todoList-FollowCustomer
     */
    public void getCustomerPageList(int followStatus, String tag, int pageNum) {
        HashMap<String, Object> map = getNewMap();
        map.put("followStatus", followStatus);
        map.put("pageNum", pageNum);
        map.put("pageSize",LoadePageSize);
        postStirngRequest(tag, "",CRMApiUrl.CRM_FOLLOWTODO_GETCUSTOMERPAGELIST, map, TodoListEntry.class);
    }

    /**
     * 获取todoList-AllocateCustomer
     */
    public void getNotAllocatedCustomerPageList(String tag, int pageNum) {
        HashMap<String, Object> map = getNewMap();
        map.put("pageNum", pageNum);
        map.put("pageSize",LoadePageSize);
        postStirngRequest(tag, "",CRMApiUrl.CRM_FOLLOWTODO_GETNOTALLOCATEDCUSTOMERPAGELIST, map, TodoListEntry.class);
    }

    /**
     * 获取todoList-AuditBusiness
     */
    public void getNotAuditBusinessPageList(String tag, int pageNum) {
        HashMap<String, Object> map = getNewMap();
        map.put("pageNum", pageNum);
        map.put("pageSize",LoadePageSize);
        postStirngRequest(tag, "",CRMApiUrl.CRM_FOLLOWTODO_GETNOTAUDITBUSINESSPAGELIST, map, TodoListEntry.class);
    }

    /**
     * 获取todoList-Business
     */
    public void getBusinessPageList(int followStatus, String tag, int pageNum) {
        HashMap<String, Object> map = getNewMap();
        map.put("followStatus", followStatus);
        map.put("pageNum", pageNum);
        map.put("pageSize",LoadePageSize);
        postStirngRequest(tag, "",CRMApiUrl.CRM_FOLLOWTODO_GETBUSINESSPAGELIST, map, TodoListEntry.class);
    }

}
