/*
 * Response whose non-null data wraps a Serializable Data carrying a nullable mobile number and
 * name.
 */
package com.telneria.xqy.models.jsondata

import java.io.Serializable

/**
 * @Description : 经办人模块后台返回经办人信息的json
 */
data class OpenUserInfo(val data: Data) : BaseJsonData(){

    data class Data(
            val mobile : String?,//手机号码
            val name : String?//名字
    ) : Serializable
}
