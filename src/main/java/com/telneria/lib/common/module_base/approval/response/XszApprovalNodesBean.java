package com.telneria.lib.common.module_base.approval.response;

import java.io.Serializable;

/** An approval node of an xsz application's process (approvers chosen for the node). */
public class XszApprovalNodesBean implements Serializable {
}
