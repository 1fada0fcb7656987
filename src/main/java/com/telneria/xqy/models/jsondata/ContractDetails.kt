/*
 * Holds the parsed JSON reply for one contract's details: a root wrapper around a Data record
 * whose fields are nested value types for signatories, documents, appendices, seals, form
 * parameters and signature positions. Every nested type is Serializable. Several of them also
 * implement UI-side interfaces (appendix adapter item, file dialog bean, multi-item list entity,
 * Indexes), so parsed objects can be given directly to those components. Through isCheck, the
 * Indexes types report whether an entry counts as done: parameters by having a value, signatures
 * by having an image when placed, and audit seals never.
 */
package com.telneria.xqy.models.jsondata

import com.telneria.signsdk.R
import com.telneria.xqy.ui.approval.template.adapter.ContractAppendixAdapter
import com.telneria.xqy.ui.contract.details.ContractFileDialogBean
import com.telneria.xqy.ui.contract.details.fragment.Indexes
import com.telneria.xqy.util.PDF2ImageHelper
import xqythirdlib.com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.File
import java.io.Serializable

/**
 * Root object extending BaseJsonData, with all contract content under the single data property.
 */
data class ContractDetails(val data: Data) : BaseJsonData() {
    data class Data(
        val assignPositionFlag: String?, val belongStatus: String, val boolVisibleSignature: String?, val boolWriteNode: String?,
        val checkBeforeSignVo: CheckBeforeSignVo?, val className: String, val contractDocumentList: ArrayList<ContractDocument>?,
        val contractEndDate: String, var contractFileAppendixList: ArrayList<ContractFileAppendixVO>?,
        val contractName: String, val contractNo: String, val contractStatus: String?,
        val contractTypeName: String, val copyFlag: String, val copyList: List<ContractCopyUserVo>, val createTime: String, val defaultSeal: Any,
        val effectiveDateStr: String, val handleBatchNo: String, val invalidType: String, val issueComments: String?, val issueCompanyId: String,
        val issueCompanyName: String, val issueType: String?, val issueUserId: String, val issueUserName: String,
        val myNode: String, val myNodeId: String, val operateRecordList: List<OperateRecord>, var paramMap: LinkedHashMap<String, List<ContractParamVo>>?,
        val principalId: String?, val shareInfo: ShareInfo,
        val signatoryList: List<Signatory>, var signaturePositionMap: Map<String, List<Signature>>?,
        val signatureType: String, val tagList: List<Any>, val ztProcessInsId: String?, val writtenParamMap: HashMap<String, List<ContractParamVo>>?,
        val sealList: List<ContractSignatureVo>?, val auditSealMap: Map<String, List<AuditSealVo>>?, val useScena: String?,
        val authorizeStatus: String?, val authorizeRemark: String?, val requireSealType: String?, val refuseReason: String?, var attachParamList: List<ContractParamVo>?,
        val signatoryAttach: Map<String, List<ContractFileAppendixVO>>?
    ) : Serializable {
        // Exact, case-sensitive comparison: only the string "true" gives true, while null, "TRUE"
        // or "1" give false.
        val isAssignPosition: Boolean get() = assignPositionFlag == "true"
    }

    data class OperateRecord(
        val companyName: String?, val companySignerName: String?, val nodeRole: String?,
        val operateDate: String?, val operateDesc: String?, val operateType: String?,
        val userName: String?, val userPhone: String?
    ) : Serializable {
    }

    data class CheckBeforeSignVo(
        var allowSignFlag: String?, var notAllowMsg: String?,
        val remindCompanyName: String?, var remindFlag: String?, var remindMsg: String?, var remindState: String?,
        val remindCompanyId : String?
    ) : Serializable

    data class ShareInfo(
        val sharePath: String?, val shareTitle: String?,
        val shareContant: String?, val shareLogo: String?
    ) : Serializable

    data class ContractCopyUserVo(
        val name: String?, val realNameFlag: String?, val userLogo: String?, val companyName: String?,
        val companyAuthFlag: String?, val companyLogo: String?, val phone: String?, val copyType: String?,
        val authDetailState: String?, val copySendLimit: String?
    ) : Serializable

    data class ContractFileAppendixVO(
        @JvmField val fileName: String?, val fileNo: String?,
        val url: String?, val fileSize: String, val fileSuffix: String?,
        val signatoryName: String?
    ) : Serializable, ContractAppendixAdapter.AffixInfo {
        /**
         * Exposes the raw url unchanged, which may be null when the server omits it.
         */
        override fun getFileUrl(): String? {
            return url
        }

        override fun getFileName(): String? {
            return fileName
        }
    }

    /**
     * Defaults are all null, so an instance can be built empty. type starts as a layout resource
     * id and is returned as the list item type; because it is a var, a caller can reassign it to
     * render the same seal with another layout.
     */
    data class ContractSignatureVo(
        val signatureType: String? = null,
        val sealUrl: String? = null,
        val isDefault: String? = null,
        val sealNo: String? = null,
        val needAudit: String? = null,
        val sealType: String? = null,
        var type: Int = R.layout.xqy_item_contract_my_sign
    ) : Serializable, MultiItemEntity {
        override fun getItemType(): Int {
            return this.type
        }
    }

    data class Signatory(
        val agentName: String?, val agentPhone: String?,
        val boolIssue: String?, val companyName: String?, val companyAuthFlag: String?,
        val companyLogo: String?, val nodeStatus: String?, val signatoryNo: String?,
        val signatoryType: String?, val userName: String?, val userPhone: String?, val userLogo: String,
        val realNameFlag: String?, val operatorList: List<Operator>?,
        val operateType: String?, val authDetailState: String?, val boolCopyLink: String?
    ) : Serializable {
        data class Operator(val operatorName: String?) : Serializable
    }

    /**
     * Mixes server fields with client-side vars (draftValue, draftTag, localName, localPath,
     * uploadState) that are mutable in place after parsing.
     */
    data class ContractParamVo(
        val autoMatically: String?, val contractNo: String?, val contractPage: String?,
        val documentNo: String?, val perHeight: String?, val height: String?,
        val isEditable: String?, val isRequired: String?, val linkageNo: String?,
        val modelSet: String?, val paramName: String?, val paramNo: String?,
        var paramType: String?, var paramValue: String?, val positionX: String?,
        val positionY: String?, val signatoryNo: String?, val width: String?, val perWidth: String?
        , var draftValue: String?, var draftTag: Boolean = false, var dateFormat: String?
        , val singleBox: String?, val paramFont: String?, val paramFontSize: String?, val maxNum: String?
        , var localName: String?, var localPath: String?, var uploadState: String?
    ) : Serializable, Indexes {
        /**
         * An entry counts as filled only when paramValue is non-null and non-empty; draftValue
         * plays no part, so a draft-only value still reads as unfilled.
         */
        override fun isCheck(): Boolean {
            return !paramValue.isNullOrEmpty()
        }
    }

    data class Signature(
        val contractNo: String? = null, val signProcessNo: String? = null, val signatureNo: String? = null,
        var pageIndex: String? = null, var signatureX: String? = null, var signatureY: String? = null,
        var dateX: String? = null, var dateY: String? = null, var boolMergeDate: String? = null,
        val dateFormat: String? = null, val boolCrossSeal: String? = null, var signatureUrl: String? = null,
        val isCustomCrossSeal: Boolean = false, var sealNo: String? = null, var needAudit: String? = null
    ) : Serializable, Indexes {
        /**
         * Completion for a signature position is the result of addSignature, so an unplaced entry
         * never blocks completion.
         */
        override fun isCheck(): Boolean {
            return addSignature()
        }

        /**
         * Returns false only when both coordinates contain a minus sign. For example, X "-1" and Y
         * "-1" give false, X "-1" and Y "30" give true, and null coordinates give true.
         */
        fun isSignature(): Boolean {
            return !(signatureX?.contains("-") == true && signatureY?.contains("-") == true)
        }

        /**
         * A placed signature needs a non-empty signatureUrl to count, while an unplaced one always
         * counts. For example, X "120", Y "300" and a null URL give false, and X "-1", Y "-1" give
         * true whatever the URL.
         */
        fun addSignature(): Boolean {
            return if (isSignature()) {
                !signatureUrl.isNullOrEmpty()
            } else {
                true
            }
        }
    }

    /**
     * The dialog getters map documentNo, not fileNo, as the file number and privateFileUrl as the
     * address. pdfImageList and localList are vars that can be set after parsing.
     */
    data class ContractDocument(
        val contractNo: String?, val documentNo: String?, val fileNo: String?, val filePage: String?,
        val id: String?, val fileName: String?, val fileSize: String?, val privateFileUrl: String?,
        var pdfImageList: List<File>?,
        var localList: List<PDF2ImageHelper.LocalFile>?
    ) : Serializable, ContractFileDialogBean {
        override fun dialogFileNo() = documentNo
        override fun dialogFileName() = fileName
        override fun dialogFileSize() = fileSize
        override fun dialogFileUrl() = privateFileUrl
    }

    data class AuditSealVo(
        val boolAudit: String? = null, val boolMergeDate: String? = null, val contractNo: String? = null,
        val dateFormat: String? = null, val documentNo: String? = null, val pageIndex: String? = null,
        val positionX: String? = null, val positionY: String? = null, val processInsId: String? = null,
        val sealNo: String? = null, val sealUrl: String? = null, val boolCrossSeal: String? = null
        ) : Serializable, Indexes {
        /**
         * Audit seal entries always report unchecked, so they never count as completed in the
         * Indexes check.
         */
        override fun isCheck(): Boolean = false
    }
}
