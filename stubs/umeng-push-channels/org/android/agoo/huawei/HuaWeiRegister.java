// Stand-in for the Umeng push vendor channels (not served; a push service): there is no vendor push here, so registering does nothing.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static void register(Application application) {
    }
}
