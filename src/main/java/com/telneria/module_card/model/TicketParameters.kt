/*
 * Mutable ticket request parameters; only constructor fields take part in data-class equals,
 * hashCode, copy and toString, while body properties do not.
 */
package com.telneria.module_card.model

import com.google.gson.annotations.SerializedName

data class TicketParameters(var companyId: String?=null, var orderSn: String?=null,var subOrderSn: String?=null,
                            var from:String? =null,var companyOpenId: String?=null,var channel: String? =null) {
    /**出发城市*/
    var departure_city:String? = null
    /**目的城市*/
    var arrival_city:String? = null
    /**出发城市全称*/
    var departure_city_cn:String? = null
    /**目的城市全称*/
    var arrival_city_cn:String? = null
    /**出发时间*/
    var departure_date:String?=null

    /**
     * Camel-case route fields kept apart from the snake_case ones above; nothing copies between
     * them.
     */
    var arriveCity:String?= null
    var departCity:String?=null
    var departDate:String?=null
    var isArriveSearch:String?=null
    var isDepartSearch:String?=null
    var id:String?=null
    /**
     * Gson maps this property to the JSON key isFrom.
     */
    @SerializedName("isFrom")
    var isFroms:String?=null
    var isHigh:String?=null
    var type:Int?=null
    var orderId:String?=null
    var tradeChannel:String?=null//渠道类型

}
