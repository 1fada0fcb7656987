/*
 * Wraps the home-page repository calls as LiveData for the UI: the home settings, the bottom tab
 * settings, the paged "more" settings list and the recruitment login. Each method awaits one
 * repository call inside the base class's emit block and returns what that block yields. The first
 * three send their arguments as a key-value map, while zpLogin passes the phone number directly.
 * The methods keep no shared state and need no call order.
 */
package com.telneria.module_training.maue.action.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telneria.module_training.comm.basemodule.base.viewmodel.TrainBaseViewModel
import com.telneria.module_training.entity.main.MainSettingDto
import com.telneria.module_training.entity.main.SetDetailsVo
import com.telneria.module_training.maue.action.repository.TrainMainRepository
import com.telneria.module_training.maue.ui.h5.bean.ZpLoginDto
import com.telneria.module_training.util.data.generateMap

/**
 * 主页面 - 模型视图
 */
class TrainMainModel internal constructor(private val mUserRepository: TrainMainRepository) :
    TrainBaseViewModel() {
    val mUserInfoModel = MutableLiveData<TrainMainRepository>()

    /**
     * 获取主页面设置信息
     */
    fun getMainSetting(companyId: String): LiveData<MainSettingDto> {
        return emit {
            mUserRepository.getMainSettingApiAsync(generateMap("companyId" to companyId)).await()
        }
    }

    /**
     * 获取主页面底部设置项
     */
    fun selectTableList(companyId: String): LiveData<MainSettingDto> {
        // Sends the same companyId map as getMainSetting but calls a different endpoint, and
        // returns the same MainSettingDto type.
        return emit {
            mUserRepository.selectTableListApiAsync(generateMap("companyId" to companyId)).await()
        }
    }

    /**
     * 设置项-更多页面
     */
    fun getMainMore(companyId: String, pageNum: Int, pageSize: Int): LiveData<List<SetDetailsVo>> {
        return emit {
            // The companyId argument is sent under the key settingId. Only the rows list is
            // returned; missing rows or items are left out.
            mUserRepository.getMainMoreApiAsync(generateMap("settingId" to companyId, "pageNum" to pageNum, "pageSize" to pageSize)).await().rows.orEmpty().filterNotNull()
        }
    }

    /**
     * 招聘精选登录
     */
    fun zpLogin(phone: String): LiveData<ZpLoginDto> {
        return emit {
            mUserRepository.zpLogin(phone).await()
        }
    }

}
