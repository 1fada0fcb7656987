package com.telneria.gwyc.sdk.provider;

import androidx.core.content.FileProvider;

/**
 * SDK 自有的 FileProvider 子类
 */
public class GwycSdkFileProvider extends FileProvider {}
