/*
 * Provides the user service, which creates a UserInfoManager in init and returns that one instance
 * from getUserManager.
 */
package com.telneria.module_mine

import android.content.Context
import com.telneria.common.serveice.AbsService
import com.telneria.export.mine.IUserInfoManager
import com.telneria.export.mine.IUserService

class UserService : AbsService(), IUserService {

    /**
     * Calling getUserManager before init throws UninitializedPropertyAccessException, because this
     * lateinit field is still unset.
     */
    private lateinit var mUserInfoManager: IUserInfoManager

    override fun getUserManager(): IUserInfoManager {
        return mUserInfoManager
    }

    override fun init(context: Context) {
        mUserInfoManager = UserInfoManager()
    }

}
