/*
 * Represents one duplicate-check result entry for a multi-type adapter. It has a title, an expand
 * flag and optional nested content rows, and both levels carry their own search flag and search
 * list.
 */
package com.telneria.xxf.mainFunctionModule.currency.entry

import com.telneria.platform.adapter.base.entity.MultiItemEntity

import java.io.Serializable
import java.util.ArrayList

 class DuplicateCheckResultItem : MultiItemEntity , Serializable {
    var id: String? = ""
    /**
     * Exposed only through getItemType, and nothing in this class changes its initial 0.
     */
    private var itemType:Int =0//条目
    var title: String? = ""//title
    var contentList : ArrayList<ContentList>? = null
    var isShow:Boolean?=false//是否展开
    var isSearch:Boolean?=false
    var searchList : ArrayList<String>?=null
    /**
     * Nullable Int that defaults to 1, kept apart from the adapter item type.
     */
    var type:Int?=1

    class ContentList : Serializable{
        var isSearch:Boolean?=false
        var searchList : ArrayList<String>?=null
        var title: String? = ""//title
        var content: String? = ""

    }


    override fun getItemType(): Int {
        return itemType
    }
}
