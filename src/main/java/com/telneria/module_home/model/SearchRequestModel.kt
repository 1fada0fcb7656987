/*
 * Search request pairing keywords with the module pages to query.
 */
package com.telneria.module_home.model

data class SearchRequestModel(

    val cityName: String? = null,

    val keyWords: String,

    val openId :String? = null,

    val moduleCodePageList: List<ModuleCodePage>,

    val location: List<Double>? = null
) {


    /**
     * A body property, so equals and copy leave it out.
     */
    val urlType = "H5"

}
