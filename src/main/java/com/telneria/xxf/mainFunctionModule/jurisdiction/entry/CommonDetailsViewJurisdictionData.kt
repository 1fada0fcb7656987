package com.telneria.xxf.mainFunctionModule.jurisdiction.entry

import java.io.Serializable

/**
 * Serializable, so the whole set of flags can be passed in a Bundle or Intent. Every flag starts
 * false, so a permission never set counts as denied.
 */
class CommonDetailsViewJurisdictionData : Serializable{
    // true：有修改权限 false：没有修改权限
    var isEditJurisdiction = false
    // true：有放入公海权限 false：没有放入公海权限
    var isMovingIntoTheHighSeasJurisdiction = false
    // true：有拨打电话权限 false：没有拨打电话权限
    var isCallPhoneJurisdiction = false
    // true：有更多权限 false：没有更多权限
    var isMoreJurisdiction = false
    // true：有相关动态权限 false：没有相关动态权限
    var isRelevantJurisdiction = false
    // true：有日程权限 false：没有日程权限
    var isScheduleJurisdiction = false
    // true：有获取权限 false：没有获取权限
    var isClaimJurisdiction = false
    // true：有转入线索池权限 false：没有转入线索池权限
    var isTransferToCluePoolJurisdiction = false
    // true：有变更销售阶段权限 false：没有变更销售阶段权限
    var isSalesStageJurisdiction = false
    // true：有变更营销状态权限 false：没有变更营销状态权限
    var isReplacementStatusJurisdiction = false
    // true：有商机复制权限 false：没有商机复制权限
    var isBusinessCopyJurisdiction = false
    /**
     * Defaults to false like the other flags, so it stays denied unless set.
     */
    var isCollectionOfFollowUpRecordsJurisdiction = false
    // true：有删除跟进记录权限 false：没有删除跟进记录权限
    var isDeleteFollowUpRecordsJurisdiction = false
    // true：有新建跟进记录权限 false：没有新建跟进记录权限
    var isNewFollowUpRecordsJurisdiction = false
    // true：有更多跟进记录权限 false：没有更多跟进记录权限
    var isMoreOfFollowUpRecordsJurisdiction = false
    // true：有详情权限 false：没有详情权限
    var isDetailsJurisdiction = false
    // true：有其他信息权限 false：没有其他信息权限
    var isOtherInformationJurisdiction = false
    // true：有编辑相关团队权限 false：没有编辑相关团队权限
    var isEditRelatedTeamsJurisdiction = false
    // true：有添加相关团队权限 false：没有添加相关团队权限
    var isAddRelatedTeamsJurisdiction = false
    // true：有转化权限 false：没有转化权限
    var isConversionJurisdiction = false
    // true：有无效权限 false：没有无效权限
    var isBecomeInvalidJurisdiction = false
    // true：有分配权限 false：没有分配权限
    var isDistributionJurisdiction = false
    // true：有更改负责人权限 false：没有更改负责人权限
    var isChangeThePersonInChargeJurisdiction = false
    // true：有关联客户权限 false：没有关联客户权限
    var isAddAssociatedCustomersJurisdiction = false
    // true：有编辑关联客户权限 false：没有编辑关联客户权限
    var isEditAssociatedCustomersJurisdiction = false
    // true：有关联联系人权限 false：没有关联联系人权限
    var isAddAssociatedContactsJurisdiction = false
    // true：有编辑关联联系人权限 false：没有编辑关联联系人权限
    var isEditAssociatedContactsJurisdiction = false
    // true：有关联商机权限 false：没有关联商机权限
    var isAddAssociatedBusinessJurisdiction = false
    // true：有编辑关联商机权限 false：没有编辑关联商机权限
    var isEditAssociatedBusinessJurisdiction = false
    // true：有关联合同权限 false：没有关联合同权限
    var isAddAssociatedContractJurisdiction = false
    // true：有编辑关联合同权限 false：没有编辑关联合同权限
    var isEditAssociatedContractJurisdiction = false
    // true：有关联合作伙伴权限 false：没有关联合作伙伴权限
    var isAddAssociatedPartnersJurisdiction = false
    // true：有编辑关联合作伙伴权限 false：没有编辑关联合作伙伴权限
    var isEditAssociatedPartnersJurisdiction = false
    // true：有关联报价单权限 false：没有关联报价单权限
    var isAddAssociatedStatementJurisdiction = false
    // true：有编辑关联报价单权限 false：没有编辑关联报价单权限
    var isEditAssociatedStatementJurisdiction = false
    // true：有关联产品权限 false：没有关联产品权限
    var isAddAssociatedProductJurisdiction = false
    // true：有编辑关联产品权限 false：没有编辑关联产品权限
    var isEditAssociatedProductJurisdiction = false
    // true：有添加开票主体权限 false：没有添加开票主体权限
    var isAddBillingEntityJurisdiction = false
    // true：有编辑开票主体权限 false：没有编辑开票主体权限
    var isEditBillingEntityJurisdiction = false
    // true：有添加批复信息权限 false：没有添加批复信息权限
    var isAddApprovalInformationJurisdiction = false
    // true：有编辑批复信息权限 false：没有编辑批复信息权限
    var isEditApprovalInformationJurisdiction = false
    // true：有关联商务信息权限 false：没有关联商务信息权限
    var isAddAssociatedBusinessInformationJurisdiction = false
    // true：有编辑关联商务信息权限 false：没有编辑关联商务信息权限
    var isEditAssociatedBusinessInformationJurisdiction = false
    // true：有关联提成分配权限 false：没有关联提成分配权限
    var isAddAssociatedCommissionDistributionRecordJurisdiction = false
    // true：有编辑关联提成分配权限 false：没有编辑关联提成分配权限
    var isEditAssociatedCommissionDistributionRecordJurisdiction = false
    // true：有查看线索转化记录权限 false：没有查看线索转化记录权限
    var isViewClueConversionRecordJurisdiction = false
    /**
     * These flags have no Jurisdiction suffix and are set separately from the ones above. They
     * also start false.
     */
    var operationJournal = false
    var followUpRecords = false
    var associatedCustomers = false
    var associatedContacts = false
    var associatedBusiness = false
    var associatedContract = false
    var associatedPartners = false
    var associatedStatement = false
    var associatedProduct = false
    var associatedCommissionDistributionRecord = false
    var billingEntity = false
    var approvalInformation = false
    var associatedBusinessInformation = false
    var relatedTeams = false
    /**
     * Kotlin would name these accessors getMMoreList and setMMoreList. JvmName keeps the Java
     * names getmMoreList and setmMoreList, so Java callers that use those names still compile. The
     * list starts empty, never null, and ArrayList of String keeps the class serializable.
     */
    @get:JvmName("getmMoreList")
    @set:JvmName("setmMoreList")
    var mMoreList: ArrayList<String> = arrayListOf()
    /**
     * Same naming rule as mMoreList: Java sees getmBottomList and setmBottomList. The list starts
     * empty, not null.
     */
    @get:JvmName("getmBottomList")
    @set:JvmName("setmBottomList")
    var mBottomList: ArrayList<String> = arrayListOf()
}
