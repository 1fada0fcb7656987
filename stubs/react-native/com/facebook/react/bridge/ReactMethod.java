// Stand-in for react-android (see com.facebook.react.ReactInstanceManager): marks the module methods JS may call.
package com.facebook.react.bridge;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ReactMethod {
}
