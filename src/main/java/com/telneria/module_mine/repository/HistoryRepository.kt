/*
 * Passes channel list requests straight through to InitApi. One suspend call returns the channels
 * already added and the other returns all channels, each as the HttpResponse the API gives, with
 * no local processing.
 */
package com.telneria.module_mine.repository

import com.telneria.common.model.AllChannelDataModel
import com.telneria.common.model.ChannelDataModel
import com.telneria.common.network.HttpResponse
import com.telneria.common.public_business.InitApi

class HistoryRepository(private val mInitApi: InitApi) {

    /**
     * 获取已添加的所有列表
     */
    suspend fun getShowChannelList(): HttpResponse<ChannelDataModel> {
        return mInitApi.showChannelList()
    }

    /**
     * 获取所有的列表
     */
    suspend fun getAllChannelList(): HttpResponse<AllChannelDataModel> {
        return mInitApi.allChannelList()
    }
}
