/*
 * Holds a recruit site, a user id and a saveRegisterTag boolean. The boolean getter takes the bean
 * form isSaveRegisterTag and reads false until set.
 */
package com.telneria.xfh.ui.mine.data;

import java.io.Serializable;

/** The server's QuanXian record as the pages read it. */
public class QuanXian implements Serializable {
    private String recruitSite;
    private boolean saveRegisterTag;
    private String userId;

    public String getRecruitSite() {
        return recruitSite;
    }

    public void setRecruitSite(String recruitSite) {
        this.recruitSite = recruitSite;
    }

    public boolean isSaveRegisterTag() {
        return saveRegisterTag;
    }

    public void setSaveRegisterTag(boolean saveRegisterTag) {
        this.saveRegisterTag = saveRegisterTag;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
