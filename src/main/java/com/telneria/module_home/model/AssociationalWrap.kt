/*
 * Wraps every kind of suggestion row in one mutable object, so a single list can mix keywords,
 * section titles, apps, shops, contacts and the other TYPE_ kinds. The type field holds one of the
 * TYPE_ constants, and each payload field starts empty or null until a caller sets it.
 */
package com.telneria.module_home.model

import com.telneria.common.db.data.ComUsedFoldModel
import com.telneria.xinyoulib.common.bean.Contact

/**
 * 联想词统一实体
 */
class AssociationalWrap {

    companion object {
        const val TYPE_KEYWORD = 2         //关键词
        const val TYPE_MODULE_TITLE = 3    //分区标题
        const val TYPE_APP = 1             //应用
        const val TYPE_SHOP = 4            //商业
        const val TYPE_GOODS = 5           //商品
        const val TYPE_HOTEL_DETAIL = 6    //酒店详情
        const val TYPE_HOTEL_POI = 7       //酒店位置
        const val TYPE_REPORT = 8          //汇报
        const val TYPE_APPROVAL = 9        //审批
        const val TYPE_CONTACTS = 10        //联系人
    }

    /**
     * Starts at 0, which matches none of the TYPE_ constants, so a caller has to set it before the
     * row can be told apart.
     */
    var type = 0
    var keyWord = ""
    var comUsedFoldModel: ComUsedFoldModel? = null
    var shopDataModel: ShopDataModel? = null
    var contacts : List<Contact>? = null
    var moduleTitle = ""
    var totalCountContent = ""
    var galaxyType = 0

}
