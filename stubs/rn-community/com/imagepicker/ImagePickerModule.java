// Stand-in for react-native-image-picker (an npm source module of React Native, not built here): the
// screens hand it the activity that shows the picker; it keeps that activity for the picker's result, and
// the screens pass it their activity results (with no JS host there is no picker callback to answer).
package com.imagepicker;

import android.app.Activity;
import android.content.Intent;

import java.lang.ref.WeakReference;

public class ImagePickerModule {
    private static WeakReference<Activity> activity = new WeakReference<>(null);

    public static void saveActivity(Activity current) {
        activity = new WeakReference<>(current);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
