package com.telneria.lib.common.module_base.approval.response;

import java.io.Serializable;
import java.util.List;

/** The approval process of an xsz application type: its approval nodes and copied employees. */
public class XszQueryProcessInfoResponse implements Serializable {
    public List<XszApprovalNodesBean> approvalNodes;
    public List<XszEmpListBean> copytoUser;
}
