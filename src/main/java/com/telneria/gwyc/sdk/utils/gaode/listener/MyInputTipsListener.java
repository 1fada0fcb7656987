/*
 * Callback receiving input-tip suggestions and the result code from a tips query.
 */
package com.telneria.gwyc.sdk.utils.gaode.listener;

import com.amap.api.services.help.Tip;

import java.util.List;

/**
 * 高德输入提示监听
 */

public interface MyInputTipsListener {
    void onGetInputTips(List<Tip> inputTipsList, int code);
}
