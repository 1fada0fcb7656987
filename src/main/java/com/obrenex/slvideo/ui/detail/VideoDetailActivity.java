/*
 * Hosts the full-screen video pager and, when allowed, opens MoreVideoListActivity on a left
 * swipe. start packs the list, the start position, the flags and the caller's current page number
 * into the intent. The list fragment reads these and calls setTitle, which this activity routes to
 * the source label. dispatchTouchEvent sees gestures before the children do: a qualifying
 * horizontal move arms or disarms openMoreArmed, and the following up event launches the more
 * list.
 */
package com.obrenex.slvideo.ui.detail;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.obrenex.slui.ui.BaseActivity;
import com.obrenex.slui.ui.UIUtils;
import com.obrenex.slui.util.FastClickUtils;
import com.obrenex.slutils.PixUtils;
import com.obrenex.slvideo.R;
import com.obrenex.slvideo.model.Video;
import com.obrenex.slvideo.model.viewmodel.VideoListViewModel;
import com.obrenex.slvideo.ui.more.MoreVideoListActivity;

import java.util.ArrayList;
import java.util.List;

public class VideoDetailActivity extends BaseActivity {
    /**
     * 初始数据集合
     */
    public static final String KEY_INIT_DATA = "key_init_data";
    /**
     * 数据集合中的启动点位置
     */
    public static final String KEY_CURRENT_POSITION = "key_current_position";
    /**
     * 是否为单条视频
     */
    public static final String KEY_SINGLE_ITEM = "key_single_item";
    /**
     * 是否支持左滑打开更多列表
     */
    public static final String KEY_CAN_OPEN_MORE = "key_can_open_more";
    public static final String KEY_INIT_PAGENO = "key_init_pageno";
    public static final String KEY_SHOW_4G_TIP = "key_show_4g_tip";

    public boolean singleItem;
    public boolean canOpenMore;
    public TextView sourceText;
    /**
     * Touch-down position, used as the origin for every later move delta.
     */
    public int downX;
    public int downY;
    /**
     * Set by a qualifying move, then consumed and cleared by the next up event.
     */
    public boolean openMoreArmed;

    @Override
    public void initData() {
        super.initData();
        singleItem = getIntent().getBooleanExtra(KEY_SINGLE_ITEM, false);
        canOpenMore = getIntent().getBooleanExtra(KEY_CAN_OPEN_MORE, false);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_video_detail);
        sourceText = (TextView) findViewById(R.id.tv_video_source);
    }

    @Override
    public void onResume() {
        super.onResume();
        UIUtils.lightStatusBar(this, false);
    }

    public void onBackClick(View view) {
        finish();
    }

    /**
     * Redirects activity titles into the source label; it relies on initView having run, because
     * sourceText is null before that.
     */
    @Override
    public void setTitle(CharSequence title) {
        sourceText.setText(title);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Single videos and screens without the more list skip gesture tracking entirely.
        if (singleItem || !canOpenMore) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) (ev.getX() - downX);
                int moveY = (int) (ev.getY() - downY);
                // Moves whose current y lies in the bottom 50dp plus the navigation bar never
                // qualify.
                int heightLimit = PixUtils.screenHeight() - PixUtils.dp2px(50) - PixUtils.getNavigationBarHeight();
                //1:横向滑动  2:滑动距离够 3:竖向偏移量小于15px 4:当前y坐标小于heightLimit
                if (Math.abs(moveX) > Math.abs(moveY) && Math.abs(moveX) > 100 && Math.abs(moveY) < 15 && ev.getY() < heightLimit) {
                    // Example: a touch goes down at (500,800) and is now at (350,810). That gives
                    // moveX -150 and moveY 10, so the swipe qualifies and, being leftward, arms
                    // the launch; a qualifying rightward move disarms it. Returning true keeps
                    // this move from reaching the pager.
                    openMoreArmed = moveX < 0;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Launching on the up event opens the list once per gesture; clearing the flag
                // makes the next gesture start unarmed.
                if (openMoreArmed) {
                    MoreVideoListActivity.start(this);
                    openMoreArmed = false;
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Defaults to showing the 4G tip.
     */
    public static void start(Activity activity, List<Video> data, int currentPosition, boolean single, boolean canOpenMore) {
        start(activity, data, currentPosition, single, canOpenMore, true);
    }

    public static void start(Activity activity, List<Video> data, int currentPosition, boolean single, boolean canOpenMore, boolean tip4g) {
        // Returns without launching when FastClickUtils reports a fast click.
        if (FastClickUtils.isFastClick()) {
            return;
        }
        // The caller must be a FragmentActivity; its VideoListViewModel supplies the page number
        // that the caller's list has reached.
        VideoListViewModel viewModel = ViewModelProviders.of((FragmentActivity) activity).get(VideoListViewModel.class);
        Intent intent = new Intent(activity, VideoDetailActivity.class);
        // data must be an ArrayList of Parcelable videos for this cast and extra to work.
        intent.putParcelableArrayListExtra(KEY_INIT_DATA, (ArrayList) data);
        intent.putExtra(KEY_CURRENT_POSITION, currentPosition);
        intent.putExtra(KEY_SINGLE_ITEM, single);
        intent.putExtra(KEY_CAN_OPEN_MORE, canOpenMore);
        intent.putExtra(KEY_INIT_PAGENO, viewModel.getPageNo());
        intent.putExtra(KEY_SHOW_4G_TIP, tip4g);
        if (canOpenMore) {
            //栈顶已是详情页时复用它
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }
}
