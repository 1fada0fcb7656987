/*
 * Adds nothing to BaseJsonData; every member comes from that parent.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;

public class ApprovalCompileBean extends com.telneria.gwyc.sdk.entity.BaseJsonData {
}
