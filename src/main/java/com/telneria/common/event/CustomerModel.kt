/*
 * Holds ticket and script strings plus an optional SlCustomerModel that stays null until assigned.
 */
package com.telneria.common.event

import com.telneria.common.h5.model.SlCustomerModel

/**
 * describe： 智齿客服
 */
class CustomerModel(var ticket:String,var scricpt :String){
    var slModel: SlCustomerModel?=null
}
