/*
 * Holds two int status values for a user. The no-argument constructor leaves both at 0, and the
 * two-argument one sets them in parameter order, hasCertificated first. The setters accept any int
 * without checks.
 */
package com.telneria.gwyc.sdk.entity.bean;

public class ApproveUserBean {

    private int hasCertificated;
    private int realPersonStatus;

    public ApproveUserBean(){

    }

    public ApproveUserBean(int hasCertificated, int realPersonStatus) {
        this.hasCertificated = hasCertificated;
        this.realPersonStatus = realPersonStatus;
    }

    public int getHasCertificated() {
        return hasCertificated;
    }

    public void setHasCertificated(int hasCertificated) {
        this.hasCertificated = hasCertificated;
    }

    public int getRealPersonStatus() {
        return realPersonStatus;
    }

    public void setRealPersonStatus(int realPersonStatus) {
        this.realPersonStatus = realPersonStatus;
    }
}
