/*
 * Contract for a map initializer: initialize reports completion through a callback, and
 * isInitialized tells whether initialization has taken place.
 */
package com.telneria.gwyc.sdk.ui.map.init;

import com.telneria.gwyc.sdk.callback.Callback;

public interface IInitializer {

    /**
     * 地图初始化
     */
    void initialize(Callback<?> callback);

    /**
     * @return 是否已初始化
     */
    boolean isInitialized();
}
