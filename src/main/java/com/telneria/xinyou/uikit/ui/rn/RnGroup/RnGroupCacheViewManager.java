package com.telneria.xinyou.uikit.ui.rn.RnGroup;

import com.telneria.circle.CircleManager;

/**
 * The chat kit's handle on the preloaded RN group screens, which the circle module keeps
 * ({@link CircleManager#getPreloadActivity()}, {@link CircleManager#finishPreloadActivity()}).
 */
public class RnGroupCacheViewManager extends CircleManager {
}
