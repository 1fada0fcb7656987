/*
 * Holds the string keys shared by code that stores a value and code that reads it back. A value is
 * found only when both sides use the same constant, and every value here is distinct.
 */
package com.telneria.core.constant

object BundleKey {
    const val NAME = "name"
    const val ID = "id"
    const val POSITION_MODEL = "position_model"
    const val POSITION_ID_UP = "position_id_up"
    const val POSITION_ID = "position_id"
    const val PEOPLE_List = "people_list"
    const val SMS_DATA = "sms_data"
    const val JOBMEINTO = "jobMeInto"
    const val POSITION_NAME = "position_name"
    const val PARAM_EDIT_CITY = "edit_city"
    const val PARAM_DETAIL_ADDRESS = "detail_address"
    const val PAGE_POSITION = "page_position"
    const val PARAM_CITY_NAME = "city_name"
    const val PARAM_CITY = "city"
    const val PARAM_CITY_LIST = "city_list"
    const val POSITION_SIMPLE_MODEL = "position_simple_model"
    const val TYPE = "type"
    const val FROM = "from"
    const val POSITION_IS_EDITOR = "position_is_editor"
    const val POSITION_TYPE = "position_type"
    const val RNPOSITIONID = "rnPositionId" // 招聘职位id
    const val RNID = "rnid"
    const val POSITION_DATA = "position_data" // 发布职位返回的数据
    const val OBJECT = "object"
    const val PAGE = "page"
    const val PARAM_SELECT_ADDRESS = "address_select"
    /**
     * Unlike most keys here, its value is the constant's own upper-case name, so a lower-case
     * spelling of it would not match.
     */
    const val IS_FROM_PERSONNEL = "IS_FROM_PERSONNEL"
}
