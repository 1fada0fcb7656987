// Stand-in for react-android (see com.facebook.react.ReactInstanceManager).
package com.facebook.react.modules.core;

public interface PermissionListener {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
