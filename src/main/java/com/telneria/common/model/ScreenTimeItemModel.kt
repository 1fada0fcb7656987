/*
 * Extends a screen item with required start and end strings and an optional time that stays null
 * until assigned.
 */
package com.telneria.common.model

class ScreenTimeItemModel : ScreenItemModel{

    var time:String? = null

    var start:String
    var end:String

    override val title:String
    override var isSelect:Boolean

    constructor(start:String,end:String,title:String,isSelect:Boolean):super(title, isSelect){
        this.start = start
        this.end = end
        this.title = title
        this.isSelect = isSelect
    }

}
