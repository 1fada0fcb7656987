// Stand-in for the Umeng push vendor channels (not served; a push service): there is no vendor push here, so registering does nothing.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}
