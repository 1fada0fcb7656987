/*
 * Declares an ARouter provider contract with a single refresh-token operation that returns
 * nothing.
 */
package com.telneria.export.common

import com.alibaba.android.arouter.facade.template.IProvider

interface ICommonService:IProvider {
    fun getRefreshToken()
}
