package com.obrenex.slvideo.ui.more;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obrenex.slui.ui.BaseActivity;
import com.obrenex.slui.ui.UIUtils;
import com.obrenex.slvideo.R;
import com.obrenex.slvideo.ui.list.VideoListFragment;

/**
 * More videos, opened by a left swipe on the detail page: the video list as covers in two
 * columns; a tap opens the detail page from that video on.
 */
public class MoreVideoListActivity extends BaseActivity {

    public static void start(Activity from) {
        from.startActivity(new Intent(from, MoreVideoListActivity.class));
        from.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_more_video_list);
    }

    @Override
    public void onResume() {
        super.onResume();
        UIUtils.lightStatusBar(this, false);
    }

    public void onBackClick(View view) {
        finish();
    }

    /** The list of covers (the adapter's "imageMore" rows). */
    public static class MoreVideoListFragment extends VideoListFragment {

        @Override
        public String getPageName() {
            return PAGE_IMAGE_MORE;
        }

        @Override
        public void initView() {
            super.initView();
            mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        }
    }
}
