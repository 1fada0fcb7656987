package com.telneria.gwyc.sdk.newbase.mvp;

/**
 * A screen driven by a BasePresenter.
 */
public interface IView {

    /**
     * A request failed: its message, whether it was a network error, and which request it was.
     */
    void showError(String errorMsg, boolean isNetWorkError, String invokeId);
}
