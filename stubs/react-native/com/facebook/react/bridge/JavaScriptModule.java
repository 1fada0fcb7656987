// Stand-in for react-android (see com.facebook.react.ReactInstanceManager): a module on the JS side.
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
