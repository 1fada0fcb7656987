package com.telneria.xqy.base.mvp;

/**
 * view
 */
public interface IBaseView {
}
