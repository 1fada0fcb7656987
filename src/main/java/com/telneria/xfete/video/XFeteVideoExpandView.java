/*
 * Report button panel that slides in and out with two preloaded animations. expand() makes the
 * view visible before starting its animation, while collapse() leaves it visible and relies on the
 * collapse animation's end listener to set it GONE. mIsExpand is flipped at the start of each call
 * and guards both, so repeated expand or collapse calls do nothing. initView must be called to
 * build the single clickable image; its clicks are debounced and forwarded to the registered
 * listener's onJuBao.
 */
package com.telneria.xfete.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obrenex.slui.util.FastClickUtils;
import com.obrenex.slutils.PixUtils;
import com.telneria.xfete.R;

/**
 * @Description 视频预览举报按钮的展开/收缩视图
 */
public class XFeteVideoExpandView extends LinearLayout {
    /**
     * Starts false whatever the layout's initial visibility is, so collapse() does nothing until
     * expand() has run once.
     */
    public boolean mIsExpand;
    public Animation mExpandAnimation;
    public Animation mCollapseAnimation;
    public onVideoViewClickListener listener;

    public XFeteVideoExpandView(Context context) {
        this(context, null);
    }

    public XFeteVideoExpandView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XFeteVideoExpandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initExpandView();
    }

    private void initExpandView() {
        mExpandAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.xfete_unexpand);
        // Visibility is set before the animation starts as well, since a GONE view does not animate.
        mExpandAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mCollapseAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.xfete_expand);
        mCollapseAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding only at the end keeps the view on screen while the collapse animation
                // plays.
                setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public void collapse() { //收缩
        if (mIsExpand) {
            this.mIsExpand = false;
            // Clearing first cancels an animation still running from the opposite call, so a quick
            // expand then collapse starts the new animation from its beginning.
            clearAnimation();
            startAnimation(mCollapseAnimation);
        }
    }

    public void expand() {//展开
        if (!mIsExpand) {
            this.mIsExpand = true;
            clearAnimation();
            setVisibility(VISIBLE);
            startAnimation(mExpandAnimation);
        }

    }

    public boolean isExpand() {
        return mIsExpand;
    }

    /**
     * A null listener keeps the previously set one; removeAllViews makes repeated calls replace
     * the button rather than add a second one.
     */
    public void initView(onVideoViewClickListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
        removeAllViews();
        ImageView view = new ImageView(getContext());
        view.setImageResource(R.mipmap.xfete_video_expand);
        view.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                // The listener is read from the field at click time, so one set by a later
                // initView call is the one notified.
                if (XFeteVideoExpandView.this.listener != null) {
                    XFeteVideoExpandView.this.listener.onJuBao();
                }
            }
        });
        //设置按钮尺寸
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(PixUtils.dp2px(84), PixUtils.dp2px(36));
        addView(view, params);//加入按钮
    }

    public interface onVideoViewClickListener {
        void onJuBao();
    }
}
