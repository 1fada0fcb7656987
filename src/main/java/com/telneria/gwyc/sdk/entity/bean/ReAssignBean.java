/*
 * A request object built in one step: the constructor stores an assignee, a comment, an employee
 * id, a process id and a SubmitFlowBean.Attachment list, and no other method in this class reads
 * or changes them.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;
import java.util.*;

public class ReAssignBean extends com.telneria.gwyc.sdk.entity.request.BaseRequest {
    private String assignee;
    private String comment;
    private String employeeId;
    private String processId;
    private List<SubmitFlowBean.Attachment> attachments;

    public ReAssignBean(String assignee, String comment, String employeeId, String processId, List<SubmitFlowBean.Attachment> attachments) {
        this.assignee = assignee;
        this.comment = comment;
        this.employeeId = employeeId;
        this.processId = processId;
        this.attachments = attachments;
    }
}
