package com.telneria.module_card.model

data class RecordsData(
    val moduleId: kotlin.Int,//属于 cardModule 下 id 获取
    val moduleTypeNo: kotlin.Int,//item 的展示样式标识
    val cardName: String,//卡包名称
    val cardType: String,//"COMMON"卡包类型，枚举列表如下： GONGJIAO：公交卡 YINLIAN：银联卡 DUOYING：多应用卡 YINHANG：银行卡 XIECENG：卸层卡 NFC：NFC 卡 SOCIAL：社保卡 HUNYIN: 婚姻登记 PUBLIC：公租房 COMMON：通用卡 BIXIU：毕休卡 YOUHUI:优惠码
    val moduleInfo: List<ModuleInfoData>,//子列表
){
    /**
     * Body properties are left out of equals, hashCode, copy and toString, so edit and selection
     * flags never affect equality.
     */
    var isEditState: Boolean = false//是否是编辑状态（自定义）
    var isSelected: Boolean = false//是否已选中（自定义）
}
