/*
 * Request object whose constructor stores employee, company and process ids, a pass value, a
 * comment and a list of Attachment entries. The nested Attachment is built the same way, from a
 * name, a type, a path and an uploaded flag.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;
import java.util.*;

public class SubmitFlowBean extends com.telneria.gwyc.sdk.entity.request.BaseRequest {
    private String employeeId;
    private String companyId;
    /**
     * Held as a String rather than a boolean, so callers pass its text form.
     */
    private String pass;
    private String comment;
    private String processId;
    private List<Attachment> attachments;

    public SubmitFlowBean(String employeeId, String companyId, String pass, String comment, String processId, List<Attachment> attachments) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.pass = pass;
        this.comment = comment;
        this.processId = processId;
        this.attachments = attachments;
    }

    public static class Attachment implements Serializable {
        private String name;
        private String type;
        private String path;
        /**
         * Primitive, and set only by the constructor.
         */
        private boolean uploaded;

        public Attachment(String name, String type, String path, boolean uploaded) {
            this.name = name;
            this.type = type;
            this.path = path;
            this.uploaded = uploaded;
        }
    }
}
