/*
 * Holds a business's cancellation answer: the person's name, ID number, phone and register id, a
 * signature flag, the files as CancelFileData and the entries of cancellationGenerates as
 * CancelFileListData. Each entry repeats these person fields and carries its own files.
 */
package com.telneria.xfh.ui.mine.data;

import java.io.Serializable;
import java.util.List;

/** The server's CancelFileResponse record as the pages read it. */
public class CancelFileResponse implements Serializable {
    /**
     * Each CancelFileListData has its own fileDtos, so there are files both here at the top level
     * and inside each entry.
     */
    private List<CancelFileListData> cancellationGenerates;
    private List<CancelFileData> fileDtos;
    /**
     * A Boolean that stays null when unset; unboxing it without a check throws
     * NullPointerException.
     */
    private Boolean hasSignName;
    private String identityNumber;
    private String name;
    private String phoneNumber;
    private String registerId;

    public List<CancelFileListData> getCancellationGenerates() {
        return cancellationGenerates;
    }

    public void setCancellationGenerates(List<CancelFileListData> cancellationGenerates) {
        this.cancellationGenerates = cancellationGenerates;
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
