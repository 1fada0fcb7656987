package com.telneria.export.mine

import com.alibaba.android.arouter.facade.template.IProvider

interface IUserService : IProvider {
    /**
     * This may be null, so callers must check it before reading user data.
     */
    val userManager: IUserInfoManager?
}
