/*
 * One person a share goes to, passed as a Serializable with plain fields. In sendShare, toId and
 * scene become one batch target, and the name and head picture are not sent.
 */
package com.telneria.xinyoulib.common.bean;

import java.io.Serializable;

/** One person a share goes to: id, name, head picture and the conversation scene (1, one-to-one). */
public class SingleInfo implements Serializable {

    private String toId;
    private String toName;
    private String toHeadPic;
    /**
     * Sent unchanged as the target's scene; it is 0 if never set.
     */
    private int scene;

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getToHeadPic() {
        return toHeadPic;
    }

    public void setToHeadPic(String toHeadPic) {
        this.toHeadPic = toHeadPic;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }
}
