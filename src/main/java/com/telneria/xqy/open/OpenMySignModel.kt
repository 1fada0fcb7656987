/*
 * Adds a handwritten signature through the open API's create-sign endpoint. The access token given
 * at construction goes into the parameter map on each call, the base64 image goes into the JSON
 * body, and the response is parsed as OpenSealBean.
 */
package com.telneria.xqy.open

import com.telneria.xqy.base.mvp.IBaseModel
import com.telneria.xqy.base.mvp.post
import com.telneria.xqy.models.jsondata.OpenSealBean
import com.telneria.xqy.network.config.APIConfig
import com.google.gson.JsonObject

import io.reactivex.Flowable

import java.util.HashMap

class OpenMySignModel(private val access_token: String?) : IBaseModel
{
    /**
     * 添加手写签名
     */
    fun addHandwriting(base64: String?, flag: Int): Flowable<OpenSealBean> {
        val paramMap = HashMap<String, String?>()
        paramMap.apply {
            put("access_token", access_token)
        }
        val jsonObject = JsonObject().apply {
            addProperty("base64", base64)
        }
        val url = APIConfig.OpenUrl.createSign()
        return post(OpenSealBean::class.java, url, jsonObject, paramMap)
    }
}
