package com.telneria.gwyc.sdk.utils.luban.core;

import java.io.File;

/**
 * Callbacks for a compression run; onSuccess receives the output file.
 */
public interface OnCompressListener {
    /**
     * 开始压缩资源
     */
    void onStart();

    /**
     * 压缩成功
     *
     * @param file 压缩后的文件
     */
    void onSuccess(File file);

    /**
     * 出错
     *
     * @param e
     */
    void onError(Throwable e);
}
