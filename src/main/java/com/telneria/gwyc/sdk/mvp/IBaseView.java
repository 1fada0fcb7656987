package com.telneria.gwyc.sdk.mvp;

/**
 * 基类View
 */

public interface IBaseView {

}
