/*
 * An ARouter provider that hands out the IUserInfoManager.
 */
package com.telneria.export.mine;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IUserService extends IProvider {
    IUserInfoManager getUserManager();
}
