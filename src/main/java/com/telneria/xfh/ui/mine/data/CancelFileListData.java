/*
 * Holds one entry of a cancellation list as the server sends it: who it concerns, when it was
 * made, its files as CancelFileData and a page index. CancelFileResponse holds a list of these
 * next to its own files and person details.
 */
package com.telneria.xfh.ui.mine.data;

import java.io.Serializable;
import java.util.List;

/** The server's CancelFileListData record as the pages read it. */
public class CancelFileListData implements Serializable {
    private String createTime;
    private String electronic;
    /**
     * Stays null if the answer has no files, so check it before iterating.
     */
    private List<CancelFileData> fileDtos;
    /**
     * Boolean rather than boolean, so null means no value was sent. Unboxing a null into a boolean
     * throws NullPointerException.
     */
    private Boolean hasSignName;
    private String identityNumber;
    private String name;
    /**
     * An int, so an unset index reads as 0.
     */
    private int pageIndex;
    private String phoneNumber;
    private String registerId;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getElectronic() {
        return electronic;
    }

    public void setElectronic(String electronic) {
        this.electronic = electronic;
    }

    public List<CancelFileData> getFileDtos() {
        return fileDtos;
    }

    public void setFileDtos(List<CancelFileData> fileDtos) {
        this.fileDtos = fileDtos;
    }

    public Boolean getHasSignName() {
        return hasSignName;
    }

    public void setHasSignName(Boolean hasSignName) {
        this.hasSignName = hasSignName;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getRegisterId() {
        return registerId;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }
}
