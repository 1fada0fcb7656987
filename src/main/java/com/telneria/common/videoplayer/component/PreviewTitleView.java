/*
 * Title-bar overlay for the video player controller. It inflates a layout holding a title
 * container and a back button, starts hidden, and is shown or hidden by callbacks the controller
 * sends through IControlComponent. The back button finishes the Activity found from the view's
 * context. Visibility follows four inputs: controller show and hide, play state, player screen
 * state, and lock state. Whichever callback runs last wins, and the full-screen check reads the
 * ControlWrapper stored by attach.
 */
package com.telneria.common.videoplayer.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telneria.common.R;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;

public class PreviewTitleView extends FrameLayout implements IControlComponent {
    /**
     * Set by attach and used to ask whether the controls are showing and whether they are locked.
     */
    private ControlWrapper mControlWrapper;
    private LinearLayout mTitleContainer;

    /**
     * The three constructors repeat the same setup: hide, inflate into this view with attachToRoot
     * true so the layout joins this FrameLayout, and wire the back button.
     */
    public PreviewTitleView(@NonNull Context context) {
        super(context);
        // Starting GONE means the first show passes the GONE check in onVisibilityChanged and
        // plays its animation.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.preview_video_layout_title_view, this, true);
        mTitleContainer = findViewById(R.id.preview_title_container);
        ImageView back = findViewById(R.id.dkplayer_back);
        back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // If no Activity is found for the context, the click does nothing.
                Activity activity =PlayerUtils.scanForActivity(getContext());
                if(activity!=null){
                    activity.finish();
                }
            }
        });
    }

    /**
     * Same setup as the one-argument constructor, for inflation from XML attributes.
     */
    public PreviewTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.preview_video_layout_title_view, this, true);
        mTitleContainer = findViewById(R.id.preview_title_container);
        ImageView back = findViewById(R.id.dkplayer_back);
        back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                Activity activity =PlayerUtils.scanForActivity(getContext());
                if(activity!=null){
                    activity.finish();
                }
            }
        });
    }

    /**
     * Same setup again, with a default style attribute passed to FrameLayout.
     */
    public PreviewTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.preview_video_layout_title_view, this, true);
        mTitleContainer = findViewById(R.id.preview_title_container);
        ImageView back = findViewById(R.id.dkplayer_back);
        back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                Activity activity =PlayerUtils.scanForActivity(getContext());
                if(activity!=null){
                    activity.finish();
                }
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Visibility changes and the animation runs only on a real transition. Showing a VISIBLE
        // bar or hiding a GONE one changes nothing and plays no animation. An INVISIBLE bar
        // matches neither check, so it stays as it is either way.
        if (isVisible) {
            if (getVisibility() == GONE) {
                setVisibility(VISIBLE);
                if (anim != null) {
                    startAnimation(anim);
                }
            }
        } else {
            if (getVisibility() == VISIBLE) {
                setVisibility(GONE);
                if (anim != null) {
                    startAnimation(anim);
                }
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Hides the bar for error, idle, preparing, prepared and state 8. Any other play state
        // leaves visibility untouched.
        switch (playState) {
            case VideoView.STATE_ERROR:
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            case 8:
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        switch (playerState) {
            case VideoView.PLAYER_FULL_SCREEN:
                // Needs attach() to have run first. Only full screen can show the bar, and
                // only while the controls are showing and unlocked. Every other player state hides
                // it.
                if (mControlWrapper.isShowing() && !mControlWrapper.isLocked()) {
                    setVisibility(VISIBLE);
                }
                break;
            default:
                setVisibility(GONE);
                break;
        }
    }

    /**
     * The bar shows no progress, so progress updates are ignored.
     */
    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the bar and unlocking shows it, with no animation. Neither the screen mode
        // nor whether the controls are showing is checked here.
        if (isLocked) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }
}
