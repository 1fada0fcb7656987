/*
 * Models an approval detail as a tree: Data holds NodeList entries, which hold OperatorList
 * entries, which hold ChildNodeList entries, where the nesting ends. The nested classes start with
 * all properties null, and because their setters are private, outside code can read those
 * properties but not assign them.
 */
package com.telneria.xqy.models.jsondata

import java.io.Serializable

/**
 * Unlike AllProcessBean, data has no default and is non-null, so a Data must be given at
 * construction.
 */
data class ApprovalProcessDetail(val data: Data) : BaseJsonData() {

    data class Data(
        val processName: String?,
        val processNodeList: List<NodeList>?,  //审批节点
        val copyInfoList: List<CopyInfoList>?, //抄送信息列表
        val boolMyNode: String?, //当前节点是否为我
        val boolFinish: String? //该流程是否完结
    ) : Serializable

    class NodeList : Serializable {
        var approvalWay: String? = null
            private set
        var nodeStateCode: String? = null
            private set

        var operatorList: List<OperatorList>? = null
            private set
    }

    class CopyInfoList : Serializable { //抄送信息列表
        var copyMobile: String? = null
            private set
        var copyName: String? = null
            private set
    }

    class OperatorList : Serializable { //操作人列表
        var operateOpinion: String? = null
            private set
        var operateTime: String? = null
            private set
        var operatorName: String? = null
            private set
        var state: String? = null
            private set
        var stateCode: String? = null //状态编码
            private set
        var childNodeList: List<ChildNodeList>? = null
            private set
    }

    /**
     * Same fields as OperatorList without childNodeList, so nothing nests below it.
     */
    class ChildNodeList : Serializable {
        var operateOpinion: String? = null
            private set
        var operateTime: String? = null
            private set
        var operatorName: String? = null
            private set
        var state: String? = null
            private set
        var stateCode: String? = null //状态编码
            private set
    }
}
