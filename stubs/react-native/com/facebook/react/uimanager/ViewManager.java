// Stand-in for react-android (see com.facebook.react.ReactInstanceManager): the native views a package offers JS.
package com.facebook.react.uimanager;

public abstract class ViewManager {
}
