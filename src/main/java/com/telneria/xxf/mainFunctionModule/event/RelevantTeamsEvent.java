/*
 * Serializable event value with three independent groups of fields. Refresh and delete fields have
 * the same shape as in RelatedCommonEvent. A fragment start request carries a startType and a list
 * of ids that were already chosen. A permission flag is set only through its setter. Each
 * constructor fills one group and leaves the other fields at their defaults, so startType reads 1
 * and startData is an empty list unless set.
 */
package com.telneria.xxf.mainFunctionModule.event;

import java.io.Serializable;
import java.util.ArrayList;

public class RelevantTeamsEvent implements Serializable {
    private boolean isDelete = false;//是否是删除的事件
    private boolean isRefresh = false;//是否刷新当前页面
    private String id = "";
    private String deleteId = "";//删除成功后，需要当前列表中删除的

    private boolean isStartFragment = false;//是否启动此组件，一部分是明细页面需要判空
    private int startType = 1;//启动的类型=0：不传值，就不需要校验 ==1是新增，==2是编辑
    /**
     * Each instance starts with its own empty list. The three-argument constructor and the setter
     * replace it with the caller's list itself, so later changes made by either side are seen by
     * both.
     */
    private ArrayList<String> startData = new ArrayList<>();//启动组件时，带过来的已经选择过的相关团队或相关人列表，用于拼接此组件中的列表
    private boolean isJurisdiction = false;//是否有管理权限 ： 默认无权限
    /**
     * Yields refresh and delete false, startType 1, empty startData and no permission.
     */
    public RelevantTeamsEvent(){

    }

    public RelevantTeamsEvent(String id, boolean isRefresh) {
        this.id = id;
        this.isRefresh = isRefresh;
    }

    public RelevantTeamsEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    /**
     * Leaves startData as the default empty list, unlike the three-argument form.
     */
    public RelevantTeamsEvent(boolean isStartFragment, int type) {
        this.isStartFragment = isStartFragment;
        this.startType = type;
    }

    public RelevantTeamsEvent(boolean isStartFragment, int type,ArrayList<String> startData) {
        this.isStartFragment = isStartFragment;
        this.startType = type;
        this.startData = startData;
    }

    public RelevantTeamsEvent(boolean isDelete, String deleteId) {
        this.isDelete = isDelete;
        this.deleteId = deleteId;
    }

    public ArrayList<String> getStartData() {
        return startData;
    }

    public void setStartData(ArrayList<String> startData) {
        this.startData = startData;
    }

    public boolean isStartFragment() {
        return isStartFragment;
    }

    public void setStartFragment(boolean startFragment) {
        isStartFragment = startFragment;
    }

    public int getStartType() {
        return startType;
    }

    public void setStartType(int startType) {
        this.startType = startType;
    }
    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeleteId() {
        return deleteId;
    }

    public void setDeleteId(String deleteId) {
        this.deleteId = deleteId;
    }

    public boolean isJurisdiction() {
        return isJurisdiction;
    }

    public void setJurisdiction(boolean jurisdiction) {
        isJurisdiction = jurisdiction;
    }
}
