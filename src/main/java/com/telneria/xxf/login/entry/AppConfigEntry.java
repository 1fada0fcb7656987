/*
 * BaseEntity carrying AppConfigData; getAppConfig names this class as its response type.
 */
package com.telneria.xxf.login.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

public class AppConfigEntry extends BaseEntity<AppConfigData> {
}
