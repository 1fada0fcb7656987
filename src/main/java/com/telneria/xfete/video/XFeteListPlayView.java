/*
 * List video view that keeps its play state across being detached from and reattached to the
 * window, such as during list scrolling or a return from the background. On detach it stores
 * isPlaying() in isEverPlay and deactivates if it was playing; on attach it reactivates or
 * deactivates according to that flag. onActive and inActive also swap the control view's
 * pause/play icon, so the icon follows every state change made through them.
 */
package com.telneria.xfete.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.obrenex.slvideo.exoplayer.CustPlayerControlView;
import com.obrenex.slvideo.view.ListPlayerView;
import com.telneria.xfete.R;

/**
 * 列表播放视图，处理问题：
 * 和列表滑动、前后台切换同步播放状态
 */
public class XFeteListPlayView extends ListPlayerView {
    /**
     * Starts false, so a view attached for the first time is made inactive unless
     * setEverPlay(true) is called before attaching.
     */
    public boolean isEverPlay = false;

    public XFeteListPlayView(Context context) {
        super(context);
    }

    public XFeteListPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XFeteListPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        //从后台返回，正常播放暂停保持不变
        if (isEverPlay) {
            onActive();
        } else {
            inActive();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Read before inActive so the stored flag reflects the state at the moment of detaching.
        isEverPlay = isPlaying();
        if (isEverPlay) {
            inActive();
        }
    }


    public void setEverPlay(boolean everPlay) {
        isEverPlay = everPlay;
    }

    @Override
    public void onActive() {
        super.onActive();
        changeVideoState(true);
    }

    @Override
    public void inActive() {
        super.inActive();
        changeVideoState(false);
    }

    /**
     * Does nothing if the control view or its icon is absent; true shows the pause icon and false
     * the play icon.
     */
    public void changeVideoState(boolean isPlay) {
        //切换播放/暂停图标
        CustPlayerControlView controlView = getPlayerControlView();
        if (controlView == null) {
            return;
        }
        ImageView iv = controlView.findViewById(R.id.iv_progress_pause);
        if (iv == null) {
            return;
        }
        iv.setImageResource(isPlay ? R.drawable.ic_progress_pause : R.drawable.ic_progress_play);
    }
}
