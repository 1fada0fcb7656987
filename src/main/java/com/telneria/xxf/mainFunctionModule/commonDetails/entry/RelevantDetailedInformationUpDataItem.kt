package com.telneria.xxf.mainFunctionModule.commonDetails.entry

import com.telneria.xxf.dialog.entry.TwoLevelsListScreenItem
import com.telneria.xxf.mainFunctionModule.currency.entry.AppCustomerContractListBusinessTypeItem
import com.telneria.xxf.mainFunctionModule.currency.entry.AppTeamRoleListRoleItem
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantTeamsItem
import com.telneria.xxf.mainFunctionModule.entry.BaseInstanceBean
import com.telneria.xxf.mainFunctionModule.entry.RequestAssociatedBeanList
import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.CommonDetailsViewJurisdictionData
import com.telneria.xxf.mainFunctionModule.partner.entry.SystemDictGetItem

/**
 * 详情上下一个共用实体，使用前请先查看实体说明
 **/
class RelevantDetailedInformationUpDataItem(
        /**
         * 小标题
         */
        var stringType: String? = "",
        /**
         * 是否显示一个标题
         */
        var isNoOneTitle: Boolean? = false,
        /**
         * 是否显示二个标题
         */
        var isNoTwoTitle: Boolean? = false,
        /**
         * 是否显示二个标题列表
         */
        var isNoTwoList: Boolean? = false,
        /**
         * 二级列表布局赋值的 list
         */
        var valueList: ArrayList<CommonDetailsBasicItem>? = ArrayList(),
        /**
         * 创建者
         */
        var createdByStr: String? = "",
        /**
         * 创建时间
         */
        var createdTime: String? = "",
        /**
         * 最后更新人
         */
        var updatedByStr: String? = "",
        /**
         * 最后更新时间
         */
        var updatedTime: String? = "",
        /**
         * 详情所需请求的ID
         */
        id: String? = "",
        /**
         * 详情所需请求的NAME
         */
        name: String? = "",
        /**
         * 跳转详情 是线索1  还是商机 2  还是联系人 3  或者校园行商 4 还是合同 5 问题反馈 6 开票主体   7 合作伙伴   8 购买历史 9
         */
        intoType: Int = 1,
        /**
         * 上下是否能点击
         */
        upData: Boolean? = false,
        /**
         * 合作伙伴需要更换title 所以要多变量 1 客户  2 周边客户  3合作伙伴  4 渠道  6 线索   7部门
         */
        var intoInvoicingEntityType: Int = 4,
        /**
         * 负责人 ID
         */
        var responsiblePersonId: String? = "",
        /**
         * 团队  ID
         */
        var teamId: String? = "",
        /**
         * 二级下拉筛选列表
         */
        var twoLevelsListScreenDialogList: ArrayList<TwoLevelsListScreenItem> = ArrayList(),
        /**
         * 相关线索 id
         */
        var clueId: String? = "",
        /**
         * 相关线索 name
         */
        var clueName: String? = "",
        /**
         * 关联客户 id
         */
        var customerId: String? = "",
        /**
         * 关联客户 name
         */
        var customerName: String? = "",
        /**
         * 关联联系人 id
         */
        var contactId: String? = "",
        /**
         * 关联联系人 name
         */
        var contactName: String? = "",
        /**
         * 渠道 ID
         */
        var partnerId: String? = "",
        /**
         * 渠道 name
         */
        var partnerName: String? = "",
        /**
         * 购买历史 合同所属的商机 ID
         */
        var businessOpportunitiesId: String? = "",
        /**
         * 购买历史 合同所属的商机 name
         */
        var businessOpportunitiesName: String? = "",
        /**
         * 合作伙伴负责人跳去的合同 ID
         */
        var contractId: String? = "",
        /**
         * 合作伙伴负责人跳去的合同 name
         */
        var contractName: String? = "",
        /**
         * 购买历史 合同所属的产品 ID
         */
        var productId: String? = "",
        /**
         * 购买历史 合同所属的产品 name
         */
        var productName: String? = "",
        /**
         * 合同详情所需 合同类型 12：联报合同
         */
        var businessType: String? = "",
        /**
         * 合作伙伴参数
         */
        var principalBy: String? = "",
        /**
         * 二级筛选  子列数据权限 1：本人（默认）  2：本人+下属  3：全部
         */
        var subCommissionDataRange: String? = "1",
        /**
         * 二级筛选 数据权限 0：本团队（默认） 1: 协同团队
         */
        var dataRange: String? = "0",
        /**
         * 全部 list (日志 附件 调填写记录)
         */
        var selectAllList: ArrayList<SystemDictGetItem.Bean>? = ArrayList(),
        /**
         * 协同团队 list (日志 附件)
         */
        var selectTeamList: ArrayList<AppTeamRoleListRoleItem.Bean>? = ArrayList(),
        /**
         * 购买历史 key
         */
        var listBusinessTypeList: ArrayList<AppCustomerContractListBusinessTypeItem.Bean.DataBean>? = ArrayList(),
        /**
         * 项目附件,建筑附件 二级筛选列表
         */
        var screenList: ArrayList<String>? = ArrayList(),
        /**
         * 上级最后一个业务参数Id
         */
        var lastId: String? = "",
        /**
         * 快捷键
         */
        var jurisdictionData: CommonDetailsViewJurisdictionData? = CommonDetailsViewJurisdictionData(),
        /**
         * 空白页 是否下拉刷新
         */
        var isEmptyViewType: Boolean = true,
        /**
         * 业务端是否加载更多
         */
        var isEnableLoadMore: Boolean = true,
        /**
         * 空白页按钮
         */
        var lastScreenBtnName: String? = "",
        /**
         * 注册用户 业务类型
         */
        var leftScreenBtnType: Int? = 1,
        /**
         * 是否从开始添加
         */
        var isAddBtnStart: Boolean? = false,
        /**
         * 是否加载更多
         */
        var isLoadMore: Boolean = true,
        /**
         * 展位是否选中  上半部分用来给跟进内容 和跟进记录的添加收藏  使用 因为要两边同步 修改
         */
        var lastIsFavorite: Boolean = false,
        /**
         * 展位是否选中  上半部分  给跟进内容 和跟进记录的添加点赞  使用 因为要两边同步 修改
         */
        var lastIsGood: Boolean = false,
        /**
         * 当前使用者Id
         */
        var lastUserId: String? = "",
        /**
         * 上一个界面的团队
         */
        var lastTeamsItem: RelevantTeamsItem? = null,
        /**
         * 权限字段
         */
        var teamRole: String? = "",
        /**
         * 是否打印
         */
        var objectType: String? = "",
        /**
         * 是否显示底部选择器
         */
        var isShowOptionsTypePickerView: Boolean? = false,
        /**
         * 多租户版本
         * 结算单列表   结算单状态  ccssc_settlement_status
         */
        var contractStatus: String? = "",
        /**
         * 结算单列表    审批
         */
        var approvalState: String? = "",
        /**
         * 结算单列表  结算类型  ccssc_settlement_type
         */
        var businessTypeCode: String? = "",
        /**
         * 结算单列表  创建时间结束
         */
        var createTimeEnd: String? = "",
        /**
         * 结算单列表   创建时间开始
         */
        var createTimeStart: String? = "",
        /**
         * 结算单列表   出款方
         */
        var custCompanyId: String? = "",
        /**
         * 结算单列表    入驻方
         */
        var followCompanyId: String? = "",
        /**
         * 结算单列表    结算月份
         */
        var settCreateMonth: String? = "",
        /**
         * 多租户版本
         *
         * 结算单列表   渠道编码:合作伙伴时必填
         */
        var partnerCode: String? = "",

        /**
         * 关联列表
         */
        var  requestAssociatedBeanList: ArrayList<RequestAssociatedBeanList>?= null
) : BaseInstanceBean(intoType = intoType, name = name, id = id), Cloneable {

        // Narrowing the return type to this class lets Kotlin callers use the copy without
        // casting. @Throws declares CloneNotSupportedException so Java callers see it as a checked
        // exception. Because the class implements Cloneable, that exception is not raised for this
        // class's own reason. It can only reach the caller from the superclass clone.
        @Throws(java.lang.CloneNotSupportedException::class)
        public override fun clone(): RelevantDetailedInformationUpDataItem {
                // This method copies none of the fields itself. That includes the lists such as
                // valueList, twoLevelsListScreenDialogList, selectAllList and
                // requestAssociatedBeanList, and the objects jurisdictionData and lastTeamsItem.
                // Whether the copy gets its own instances or shares them with the original is
                // decided entirely by the superclass clone, so adding to or clearing a list on the
                // copy can change the original as well. The id, name and intoType values are
                // handed to BaseInstanceBean rather than kept here, so they are carried over only
                // as far as that class's copy carries them. The cast throws ClassCastException if
                // the superclass clone ever returns an object of a different class.
                return super.clone() as RelevantDetailedInformationUpDataItem
        }
}
