// Stand-in for DKVideoPlayer's controller module (com.github.dueeeke.dkplayer:videocontroller, not served): the common ground of the stock components: a
// frame built in code whose views take the app's ids by name.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

abstract class BaseComponent extends FrameLayout implements IControlComponent {
    protected ControlWrapper wrapper;

    BaseComponent(Context context) {
        super(context);
        setVisibility(GONE);
    }

    /** Gives the view the app's id of that name (if the app has one). */
    <V extends View> V named(V view, String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        if (id != 0) view.setId(id);
        return view;
    }

    TextView text(String s) {
        TextView t = new TextView(getContext());
        t.setText(s);
        t.setTextColor(0xFFFFFFFF);
        return t;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) { wrapper = controlWrapper; }

    @Override
    public View getView() { return this; }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) { }

    @Override
    public void onPlayerStateChanged(int playerState) { }

    @Override
    public void setProgress(int duration, int position) { }

    @Override
    public void onLockStateChanged(boolean isLocked) { }
}
