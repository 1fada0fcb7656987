/*
 * Resolves color resource IDs through the application context held by AppHolder, either as an int
 * or as a hex string.
 */
package com.telneria.gwyc.sdk.utils;

import androidx.core.content.ContextCompat;

import com.telneria.gwyc.sdk.base.AppHolder;

/**
 * 功能描述：用于把资源文件里的资源转成String颜色值方便项目使用
 */

public class ColorTransformUtils {

  /** 获取颜色资源对应的色值 */
  public static int getColor(int colorId) {
    return ContextCompat.getColor(AppHolder.getContext(), colorId);
  }

  /** 颜色资源转为带#的16进制颜色值 */
  public static String changeColor(int colorId) {
    // toHexString keeps the alpha byte and drops leading zeros, e.g. 0xFF112233 gives "#ff112233".
    return "#" + Integer.toHexString(ContextCompat.getColor(AppHolder.getContext(), colorId));
  }
}
