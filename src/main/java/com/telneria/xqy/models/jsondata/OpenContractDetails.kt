package com.telneria.xqy.models.jsondata

import com.telneria.signsdk.R
import com.telneria.xqy.open.info.OpenAppendixAdapter
import com.telneria.xqy.ui.contract.details.ContractFileDialogBean
import com.telneria.xqy.ui.contract.details.fragment.Indexes
import com.telneria.xqy.util.PDF2ImageHelper
import xqythirdlib.com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable
import java.util.ArrayList

/**
 * 合同详情
 */
data class OpenContractDetails(val data: Data) : BaseJsonData() {

    /**
     * Data and everything it holds is meant to travel as Serializable; a field whose runtime type
     * is not Serializable makes serializing Data fail with NotSerializableException.
     * contractSignerVOS and contractRecordVOs are non-null, so parsing needs them present.
     */
    data class Data(
        val contractName: String,//合同名称
        val specifySignature: String?,//签名类型 0 空白处签名  1指定位置签名
        val contractNo: String,//合同编号
        val contractRemark: String?,//合同备注
        val contractStatus: String?,//合同状态
        val operationType: String?,//1允许签署
        val validityTime: String?,//有效时间
        val issueTime: String?,//下单时间
        val signOrderType: String?,//签署顺序 0无顺序，1有顺序
        val contractFileVOS: ArrayList<ContractDocument>?,//合同文件信息
        val contractExtraVOS: ArrayList<ContractFileAppendixVO>?,//合同附件信息
        var contractParamVOS: MutableMap<String, MutableList<Signature>>?,//key文档id  vlist签名盖章参数
        val contractSignerVOS: List<Signatory>,//签署人信息
        val contractRecordVOs: List<OperateRecord>,//操作记录
        var sealList: List<ContractSignatureVo>?,//个性化签名列表
        var signatureType: String?,//本机型选择signatureType = 1, 扫码的设置signatureType = 2
        var wish: String?
    ) : Serializable {
        /**
         * Only the exact string "1" means assigned position; null, "0" or any other text falls
         * back to false.
         */
        val isAssignPosition: Boolean get() = "1" == specifySignature
    }

    /**
     * 签署操作验证
     */
    data class CheckBeforeSignVo(
        var allowSignFlag: String?,//是否允许签署
        var notAllowMsg: String?,//非允许签署提示
        val remindCompanyName: String?,//签章企业名称：
        var remindFlag: String?,//是否提示签章公司不一致 1提示 0不提示
        var remindMsg: String?,//提示公司不一致提示语
        var remindState: String?,//签章状态 1可以正常签章 2需要轮询签章结果 签章不一致的情况下
        val remindCompanyId: String?//签章企业id
    ) : Serializable

    /**
     * 合同文档信息
     */
    data class ContractDocument(
            val contractNo: String?,//合同编号
            val contractFileId: String?,//文件id
            val fileName: String?,//文件名称
            val filePage: String?,//文件页数
            val fileSize: String?,//文件大小
            val fileUrl: String?,//文件pdf url
            var localList: List<PDF2ImageHelper.LocalFile>?
    ) : Serializable, ContractFileDialogBean {
        /**
         * These accessors pass the file fields to the dialog unchanged, so any of them may return
         * null; contractFileId serves as the dialog's file number.
         */
        override fun dialogFileNo(): String? = contractFileId
        override fun dialogFileName(): String? = fileName
        override fun dialogFileSize(): String? = fileSize
        override fun dialogFileUrl(): String? = fileUrl
    }

    /**
     * 合同附件信息
     */
    data class ContractFileAppendixVO(
            override val fileName: String?,//文件名称
            override val fileUrl: String?//文件pdf url
    ) : Serializable, OpenAppendixAdapter.AffixInfo

    /**
     * 合同签字location
     */
    data class ContractParamVo(
            val autoMatically: String?,//设置是否自动化标识         0 关闭 1开启
            val contractNo: String?,//合同编号
            val contractPage: String?,      //文档页数
            val documentNo: String?,        //文档id
            val perHeight: String?,         //签字h
            val height: String?,            //签字h
            val isEditable: String?,        //手机端填写标识   0,1
            val isRequired: String?,        //必填标识 0非必填字段 1必填字段
            val linkageNo: String?,         //关联编号 关联签名必须有
            val modelSet: String?,          //模式设置 0不自动转换 1自动转换
            val paramName: String?,         //参数名称
            val paramNo: String?,           //参数编号
            var paramType: String?,         //内容类型 1签名区域 2 印章区域 3日期区域 10文本
            var paramValue: String?,        //签名url
            val positionX: String?,         //坐标左x
            val positionY: String?,         //坐标右y
            val signatoryNo: String?,       //签署方标识 合同参数和签署人关联id
            val width: String?,             //签字区域宽
            val perWidth: String?,          //签字区域宽
            var draftValue: String?,        //草稿value
            var draftTag: Boolean = false,  //是否显示草稿数据的标识 true正在显示草稿
            var dateFormat: String?,         //自定义日期格式
            val singleBox: String?,//文本框格式(-1：单元格；0：下划线；1：方框)
            val paramFont: String?,//字体样式 仅在paramType为10时存在
            val paramFontSize: String?,//字体大小 仅在paramType为10时存在
            val maxNum: String?//仅在单元格模式下,展示最大字符数
    ) : Serializable, Indexes {
        // Checked only once paramValue holds text; null and "" both leave the parameter unchecked.
        override fun isCheck(): Boolean {
            return !this.paramValue.isNullOrEmpty()
        }
    }

    /**
     * 签署方和操作人信息
     */
    data class Signatory(
            val signerType: String?,//签约人类型 0：个人 1：企业
            val signerCompanyName: String?,
            val signerUserName: String?,
            val signerUserPhone: String?,
            val signStatus: String?,//签署状态 0未签署 1已签  2 拒签
            val signerId: String?//签署方id
    ) : Serializable {

        /**
         * 签署人
         */
        data class Operator(
                val operatorName: String?
        ) : Serializable
    }

    /**
     * 合同需要签字的参数/自签草稿,签字的盖章都放这里了
     */
    data class Signature(
            val contractNo: String? = null,         //合同编号
            var fileNo: String? = null,             //文件编号
            val signerId: String? = null,           //签名人编号
            var paramNo: String? = null,            //参数编号
            var sealNo: String? = null,             //印章ID
            var pageNum: String? = null,         //页码
            var positionX: String? = null,       //签名的可点击区域
            var positionY: String? = null,       //签名的可点击区域
            var boolMergeDate:String? = null,       //是否跟印章一起合并日期
            var dateFormat:String? = null,
            var signatureUrl:String? = null,        //签名文件
            val isCustomCrossSeal:Boolean = false   //是否是自定义骑缝章
    ) : Serializable,
            Indexes {
        // 只有X、Y坐标都含"-"区间时才不算签名
        fun isSignature() = !(this.positionX?.contains("-") == true && this.positionY?.contains("-") == true)

        /**
         * Returns false only for an area that counts as a signature (see isSignature) and still
         * has no signatureUrl; null and "" are both treated as missing. Example: positionX "10-20"
         * with positionY "30-40" returns true even without a url, but positionX "10" with
         * positionY "30-40" needs a url to return true.
         */
        fun addSignature():Boolean{
            // Both conditions are needed: an entry that is not a signature passes here even with
            // an empty url.
            if(isSignature() && this.signatureUrl.isNullOrEmpty()) {
                return false
            }
            return true
        }

        /**
         * The Indexes check state mirrors addSignature, so a range-only entry in both axes always
         * reads as checked.
         */
        override fun isCheck():Boolean{
            return addSignature()
        }
    }

    /**
     * 操作记录
     */
    data class OperateRecord(
            val recordType: String?,//操作记录类型 1发起 2 审核 3签署
            val operateCompanyName: String?,
            val operateTime: String?,
            val operateRemark: String?,//操作备注
            val operateType: String?,//操作类型 0保存 1发起 2撤销 3作废 4拒签 5签署 6备注 7催办 8 转办
            val operateName: String?,
            val operatePhone: String?
    ) : Serializable

    /**
     * 分享合同信息
     */
    data class ShareInfo(
            val sharePath: String?,
            val shareTitle: String?,
            val shareContant: String?,
            val shareLogo: String?

    ) : Serializable

    /**
     * 抄送人信息
     */
    data class ContractCopyUserVo(
            val name: String?,//用户名
            val realNameFlag: String?,//是否实名
            val userLogo: String?,//头像
            val companyName: String?,//公司名
            val companyAuthFlag: String?,//是否认证
            val companyLogo: String?,//公司logo
            val phone: String?,//手机号
            val copyType: String?,//抄送人类型：0个人 1企业
            val authDetailState: String?,//认证详情状态: 1成功 0拒绝
            val copySendLimit: String?//抄送人发送短信上限
    ) : Serializable

    //印章类型
    data class ContractSignatureVo(
        val signatureType: String? = null,// 类型 本地计算跟服务器没关系
        val sealUrl: String? = null,
        val isDefault: String? = null,
        val sealId: String? = null,
        val paramNo: String? = null,                 //用来过滤个人印章和日期印章, 个人印章的paramType=1, 日期的paramType=3
        val needAudit: String? = null, //印章需要审核  0 不需要审核 1需要审核
        val sealType: String? = null, //印章类型  0 公章 1骑缝章
        var type: Int = R.layout.xqy_open_item_contract_my_sign //用于判断adapter布局  本地计算跟服务器没关系
    ) : Serializable, MultiItemEntity {

        /**
         * The view type is the type field, which defaults to a layout resource id, so a value set
         * in type must be one the adapter has a layout for.
         */
        override fun getItemType(): Int {
            return type
        }
    }

    /**
     * Unlike Signature, this type never reports itself as checked, so it adds nothing to a checked
     * count.
     */
    data class AuditSealVo(
        val boolAudit: String? = null,//是否需要审核    0 否    1 是
        val boolMergeDate: String? = null,//是否合并日期 0 否 1 是
        val contractNo: String? = null,//合同id
        val dateFormat: String? = null,//日期格式
        val documentNo: String? = null,//文档id
        val pageIndex: String? = null,//第几页
        val positionX: String? = null,//坐标x
        val positionY: String? = null,//坐标y
        val processInsId: String? = null,//审批id
        val sealNo: String? = null,//印章id
        val sealUrl: String? = null,//印章url
        val boolCrossSeal:String? = null  //是否骑缝章
    ) : Serializable, Indexes {
        /**
         * Always unchecked, whatever the audit fields hold.
         */
        override fun isCheck(): Boolean {
            return false
        }
    }
}
