/*
 * Holds one approval-list item as an immutable data class: applicant details, H5 page URLs for
 * agree, refuse, transfer and details, process and task ids, and integer or string codes whose
 * meanings the inline comments give. Only isEmpty can change after construction.
 */
package com.telneria.module_approve.model

/**
 * Description : 待审数据实体类
 */
data class ApproveItemModel(
    val applyPeople: String,
    val applyPeopleId: String,
    val applyUserDept: String,
    val applyUserJob: String,
    val approvalAgreeH5URL: String,
    val approvalDetailsH5URL: String,
    val approvalRefuseH5URL: String,
    val approvalTransferH5URL: String,
    val assignee: String,
    val auditItemName: String,
    val avatar: String,
    val businessKey: String,
    val flowState: String,
    val isManual: Boolean,
    val isNeedParam: Int,//1需要同意传统表单参数 2一体化撤回审批效果
    //外部审批
    val isOstNavigation: Int,//外部审批：0是外部 ，1是本地
    val manual: Boolean,
    val modelId: String,
    val name: String,
    val ostNavigationColor: String,
    val partContent: String,
    val partContents: List<List<String>>,
    val processInstanceId: String,
    val processState2: Int,
    val startCompName: String,
    val startTime: Long,
    val state: String,
    val sysUserId: String,
    val taskId: String,
    val /*审批类型 ： 1：待处理任务，2：审批中任务，3：已办理任务，4：审批同意任务， 5：审批拒绝任务
         6：审批转交任务，7：审批退回任务，8：客服回访，9：抄送任务，10：已处理任务*/
    approvalState: String,
    val templateId: String,
    val turnAppointLink: Int,//流程是否指定下一节点： 1是；2否
    val turnAudit: Int,//判断是否好客邦审批：1是 ；2 不是
    val type: String,
) {
    /**
     * Declared in the body rather than the constructor, so equals, hashCode, toString and copy
     * ignore it: two items differing only in this flag compare equal, and copy() yields false.
     */
    var isEmpty = false
}
