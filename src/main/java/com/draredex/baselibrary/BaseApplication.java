package com.draredex.baselibrary;

import android.app.Application;

/**
 * Base of the library's applications. initEnvironment hands the host application to the
 * library's helpers (UIUtils); a host that is not this class calls it with its own application.
 */
public class BaseApplication extends Application {

    public void initEnvironment(Application application) {
        UIUtils.init(application);
    }
}
