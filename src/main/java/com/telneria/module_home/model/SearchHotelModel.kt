/*
 * Mutable hotel search filters, all null by default except keyWords, which starts empty. Paging
 * starts at page 1 with 12 results per page.
 */
package com.telneria.module_home.model

class SearchHotelModel {
    var cityName: String? = null
    var keyWords: String = ""
    var brandCode: List<String>? = null
    var cityId: String? = null
    var datetime: List<String>? = null
    var facilities: List<String>? = null
    var location: List<String>? = null
    var distance: Double? = null
    var orders: List<String>? = null
    var sortFields: List<String>? = null
    var starRating: List<String>? = null
    var minPrice: Double? = null
    var maxPrice: Double? = null
    var featureCode: List<String>? = null
    var page: Int = 1
    var pageSize: Int = 12
}
