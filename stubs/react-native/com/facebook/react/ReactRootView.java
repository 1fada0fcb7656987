// Stand-in for react-android's root view (see ReactInstanceManager): the host would render the JS
// component here; with no JS engine and no bundle it shows which component and bundle are absent.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ReactRootView extends FrameLayout {
    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager manager, String moduleName, Bundle initialProperties) {
        removeAllViews();
        TextView absent = new TextView(getContext());
        absent.setGravity(Gravity.CENTER);
        absent.setText(moduleName + ": " + manager.bundleAssetName + " is not in this build");
        addView(absent);
    }
}
