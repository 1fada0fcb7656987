// Stand-in for the wintone ID-card OCR SDK (kernal.idcard, not served): its stored settings.
package kernal.idcard.camera;

import android.content.Context;

public class SharedPreferencesHelper {
    public static int getInt(Context context, String key, int defValue) {
        return context.getSharedPreferences("kernal_idcard", Context.MODE_PRIVATE).getInt(key, defValue);
    }
}
