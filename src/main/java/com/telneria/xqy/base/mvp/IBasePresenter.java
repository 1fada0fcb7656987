package com.telneria.xqy.base.mvp;

/**
 * BaseActivity calls bind while creating and unBind on destroy; unBind releases the view.
 */
public interface IBasePresenter {
    //释放 view对象
    void unBind();

    //绑定
    void bind();
}
