// Stand-in for react-android (see com.facebook.react.ReactInstanceManager): the context of a running JS instance.
// This host never starts one (no JS engine), so a JS module can't be reached: as in the real host
// before the instance is set up, asking for one throws.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ReactContext extends ContextWrapper {
    public ReactContext(Context base) {
        super(base);
    }

    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        throw new IllegalStateException("Tried to access a JS module before the React instance was fully set up");
    }

    /** No activity hosts a running instance here. */
    public Activity getCurrentActivity() {
        return null;
    }
}
