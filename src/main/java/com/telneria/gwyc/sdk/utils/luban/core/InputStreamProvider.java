package com.telneria.gwyc.sdk.utils.luban.core;

import java.io.IOException;
import java.io.InputStream;

/**
 * A source image: open reads it, getPath identifies it, and close releases it.
 */
public interface InputStreamProvider {
    /**
     * Open inputStream.
     *
     * @return input stream
     * @throws IOException 异常
     */
    InputStream open() throws IOException;

    /**
     * 获取路径
     * @return
     */
    String getPath();

    /**
     * 关闭
     */
    void close();
}
