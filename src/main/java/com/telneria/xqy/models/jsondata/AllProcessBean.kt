/*
 * Models a process response whose single nullable Data holds two kinds of lists: signProcessList
 * reuses ApprovalProcessDetail's Data, and the zt lists carry approval nodes and copy recipients.
 * Every class is Serializable, so the whole tree can be passed as one object.
 */
package com.telneria.xqy.models.jsondata

import java.io.Serializable

data class AllProcessBean(val data: Data? = null) : BaseJsonData() {

    data class Data(
        val signProcessList: ArrayList<ApprovalProcessDetail.Data>?,
        val ztIssueProcess: ArrayList<ApproveVo>?,
        val ztSignProcess: ArrayList<ApproveVo>?,
        val ztIssueCcList: ArrayList<CopyInfo>?,
        val ztSignCcList: ArrayList<CopyInfo>?
    ) : Serializable {

        data class CopyInfo(val copyName: String?) : Serializable

        data class ApproveVo(
            val activateType: String?,
            val assignessUserList: List<AssignessUser>?,
            val nodeState: String?, //节点状态
            val totalState: String?
        ) : Serializable {

            data class AssignessUser(
                val assigneeUserName: String?,
                val avatar: String?,
                val endTime: String?,
                val processState: String?,
                val taskComment: String?,
                val transferListVo: List<TransferListVo>?
            ) : Serializable {

                /**
                 * Holds the same fields as AssignessUser except a transfer list, so transfers nest
                 * only one level deep.
                 */
                data class TransferListVo(
                    val processState: String?,
                    val taskComment: String?,
                    val assigneeUserName: String?,
                    val endTime: String?,
                    val avatar: String?
                ) : Serializable
            }
        }
    }
}
