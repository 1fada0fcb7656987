/*
 * Groups an id, a register id and a list of signed files for a signing call.
 */
package com.telneria.xfh.ui.home.data;

import java.io.Serializable;
import java.util.List;

/** The server's NewSignRequestBody record as the pages read it. */
public class NewSignRequestBody implements Serializable {
    private String id;
    private String registerId;
    /**
     * With Gson's default settings a null list is left out of the JSON rather than sent as null;
     * serialising this object also needs SignedFilesBean to be Serializable.
     */
    private List<SignedFilesBean> signedFiles;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRegisterId() {
        return registerId;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public List<SignedFilesBean> getSignedFiles() {
        return signedFiles;
    }

    public void setSignedFiles(List<SignedFilesBean> signedFiles) {
        this.signedFiles = signedFiles;
    }
}
