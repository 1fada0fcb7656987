package com.telneria.gwyc.sdk.mvp;

/**
 * Presenter
 */

public interface IBasePresenter {

    /**
     * 绑定
     */
    void bind();

    /**
     * 解绑
     */
    void unBind();
}
