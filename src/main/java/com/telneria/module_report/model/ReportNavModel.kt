/*
 * Navigation entry; img, type and url sit in the body, so equals and copy ignore them.
 */
package com.telneria.module_report.model

data class ReportNavModel(var imgId: Int, //图片
                          var name: String //名字
) {
    var img:String? = null
    var type:String? = null
    var url:String? = null

}
