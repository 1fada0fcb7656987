/*
 * Forwards main-screen requests to TrainApi: settings, table list, more-items and a phone-based
 * login. Each returns the API's Deferred unchanged.
 */
package com.telneria.module_training.maue.action.repository

import com.telneria.module_training.entity.main.MainMoreDto
import com.telneria.module_training.entity.main.MainSettingDto
import com.telneria.module_training.maue.action.api.TrainApi
import com.telneria.module_training.maue.ui.h5.bean.ZpLoginDto
import kotlinx.coroutines.Deferred

class TrainMainRepository constructor(
    private val mUserApi: TrainApi
) {

    suspend fun getMainSettingApiAsync(body: Map<String, Any>): Deferred<MainSettingDto> {
        return mUserApi.getMainSettingApiAsync(body)
    }

    /**
     * Calls a different API method than getMainSettingApiAsync but decodes into the same
     * MainSettingDto type.
     */
    suspend fun selectTableListApiAsync(body: Map<String, Any>): Deferred<MainSettingDto> {
        return mUserApi.selectTableListApiAsync(body)
    }

    suspend fun getMainMoreApiAsync(body: Map<String, Any>): Deferred<MainMoreDto> {
        return mUserApi.getMainMoreApiAsync(body )
    }

    /**
     * Sends the phone string directly rather than a parameter map.
     */
    suspend fun zpLogin(phone: String): Deferred<ZpLoginDto> {
        return mUserApi.zpLogin(phone)
    }
}
