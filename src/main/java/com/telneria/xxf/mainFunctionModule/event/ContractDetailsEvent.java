/*
 * Holds the state of one contract-details notice: five boolean flags that default to false, a file
 * text and an id that default to empty, and a list of type strings. Each field is read and written
 * only through its own getter and setter, with no checks and no link between fields, so a receiver
 * tests each flag it needs.
 */
package com.telneria.xxf.mainFunctionModule.event;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 合同据截的eventBus
 */
public class ContractDetailsEvent implements Serializable {
    private boolean isRefresh=false;
    private boolean isRelevantRefresh=false;
    private boolean isPop=false;
    private boolean isJurisdiction=false;
    private boolean isFile=false;
    private String fileContent="";
    private String id="";
    /**
     * Starts as a new empty list for each event. getTypeList returns this same list, so adding to
     * it changes the event. It is null only if setTypeList was given null.
     */
    private ArrayList<String> typeList=new ArrayList<>();
    public ContractDetailsEvent(){

    }
    /**
     * Sets only isRefresh. For example, new ContractDetailsEvent(true) still has an empty id and
     * an empty typeList.
     */
    public ContractDetailsEvent(boolean isRefresh){
        this.isRefresh=isRefresh;
    }

    public boolean isPop() {
        return isPop;
    }

    public void setPop(boolean pop) {
        isPop = pop;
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

    public boolean isRelevantRefresh() {
        return isRelevantRefresh;
    }

    public void setRelevantRefresh(boolean relevantRefresh) {
        isRelevantRefresh = relevantRefresh;
    }

    public boolean isJurisdiction() {
        return isJurisdiction;
    }

    public void setJurisdiction(boolean jurisdiction) {
        isJurisdiction = jurisdiction;
    }

    public ArrayList<String> getTypeList() {
        return typeList;
    }

    public void setTypeList(ArrayList<String> typeList) {
        this.typeList = typeList;
    }

    public boolean isFile() {
        return isFile;
    }

    public void setFile(boolean file) {
        isFile = file;
    }

    public String getFileContent() {
        return fileContent;
    }

    public void setFileContent(String fileContent) {
        this.fileContent = fileContent;
    }
}
