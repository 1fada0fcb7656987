/*
 * Holds one hotel push: hotel, price, stay dates, invoice flag, type, message, calling page and
 * thread name.
 */
package com.telneria.xtravel.data

/**
 * Only hotelId, checkInDate, isPlatInvoice, type, message, pageName and threadName are var, so
 * they can change after construction.
 */
data class PushHotelInfo(
        val sendTag: String,
        //酒店id
        var hotelId: String,
        val price: String,
        //入住时间
        var checkInDate: String,
        //离店时间
        val checkOutDate: String,
        var isPlatInvoice: Boolean,
        //标识
        var type: String,
        var message: String,
        //是什么页面调起的
        var pageName: String,
        var threadName: String
)
