// Stand-in for the Umeng push vendor channels (not served; a push service): there is no vendor push here, so registering does nothing.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static void register(Context context, String xiaomiId, String xiaomiKey) {
    }
}
