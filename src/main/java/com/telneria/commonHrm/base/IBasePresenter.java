package com.telneria.commonHrm.base;

/**
 * The screen binds its presenter when created and unbinds it when destroyed.
 */
public interface IBasePresenter {
    void unBind();

    void bind();
}
