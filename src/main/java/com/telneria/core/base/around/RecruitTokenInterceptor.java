/*
 * Declares the recruitment navigation and token hooks as an ARouter IProvider, the type ARouter
 * serves as a service.
 */
package com.telneria.core.base.around;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface RecruitTokenInterceptor extends IProvider {

    /**
     * 跳转求职主页面
     */
    void loadJumpJobMain();

    /**
     * 跳转招聘主页面
     */
    void loadJumpEnterPriseMain();

    /**
     * 培训考试
     */
    void loadJumpTrainingExam();

    void setUserToken(String userToken);




}
