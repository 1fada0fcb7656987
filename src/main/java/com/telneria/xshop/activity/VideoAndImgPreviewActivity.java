/*
 * Shows a full-screen preview that splits one list of media URLs into at most two tabs: a video
 * tab when the first entry is a video, and an image tab holding the remaining images. initView
 * binds the close button and the views, initData reads the intent extras, and loadData builds the
 * fragments and the tab strip through initIndicator. initIndicator uses the views found in
 * initView and the extras read in initData, so it has to run after both. Titles and fragments are
 * added in the same order, so a tab index is also the pager page index.
 */
package com.telneria.xshop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obrenex.slui.ui.BaseActivity;
import com.obrenex.slui.view.magicindicator.MagicIndicator;
import com.obrenex.slui.view.magicindicator.ViewPagerHelper;
import com.obrenex.slui.view.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.obrenex.slui.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.obrenex.slui.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.obrenex.slui.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.obrenex.slui.view.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.obrenex.slui.view.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.obrenex.slutils.PixUtils;
import com.telneria.xshop.R;
import com.telneria.xshop.adapter.MallTabPagerAdapter;
import com.telneria.xshop.fragment.ImgPreviewFragment;
import com.telneria.xshop.fragment.VideoPlayFragment;

import java.util.ArrayList;
import java.util.List;

public class VideoAndImgPreviewActivity extends BaseActivity {


    MagicIndicator magicIndicator;
    private CommonNavigator commonNavigator;
    private CommonNavigatorAdapter commonNavigatorAdapter;
    private List<String> tabTitles = new ArrayList<>();
    ViewPager vp_bottom_pager;
    private List<Fragment> fragments = new ArrayList<>();
    private MallTabPagerAdapter mTabPagerAdapter;
    /**
     * Position in the full media list, read from the "position" extra; 0 is the first entry, which
     * is the video when isFirstVideo is true.
     */
    private int mPosition;
    private boolean isFirstVideo;
    private String videoSize;
    private String videoCoverUrl;
    /**
     * Full media list from the "images" extra; when isFirstVideo is set, element 0 is the video
     * URL and the rest are image URLs.
     */
    private ArrayList<String> mImages;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_video_and_img_preview);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        magicIndicator = findViewById(R.id.tab_indicator);
        vp_bottom_pager = findViewById(R.id.vp_bottom_pager);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras fall back to position 0 and an image-only list.
            mPosition = intent.getIntExtra("position", 0);
            isFirstVideo = intent.getBooleanExtra("isFirstVideo", false);
            videoSize = intent.getStringExtra("videoSize");
            videoCoverUrl = intent.getStringExtra("videoCoverUrl");
            mImages = intent.getStringArrayListExtra("images");
        }

    }

    @Override
    protected void loadData() {
        super.loadData();
        initIndicator();
    }

    private void initIndicator() {
        fragments.clear();
        if (isFirstVideo) { //视频
            tabTitles.add(getResources().getString(R.string.video_str));
            VideoPlayFragment videoPlayFragment = new VideoPlayFragment();
            // The video may start playing only when the preview was opened on it, that is at
            // position 0.
            if (mPosition == 0) {
                videoPlayFragment.setCanPlay(true);
            } else {
                videoPlayFragment.setCanPlay(false);
            }
            Bundle bundle = new Bundle();
            bundle.putInt("showType", 1);
            // The video URL is entry 0 of the list, and the same string is also passed as
            // videoCateName.
            bundle.putString("videoUrl", mImages.get(0));
            bundle.putString("videoCateName", mImages.get(0));
            bundle.putString("videoCoverUrl", videoCoverUrl);
            bundle.putString("videoSize", videoSize);
            videoPlayFragment.setArguments(bundle);
            fragments.add(videoPlayFragment);
        }
        // The image tab is added only when at least one image exists: more than one entry with a
        // leading video, or at least one entry without it.
        if ((isFirstVideo && mImages.size() > 1) || (!isFirstVideo && mImages.size() > 0)) { //图片
            tabTitles.add(getResources().getString(R.string.img_str));
            ImgPreviewFragment imgPreviewFragment = new ImgPreviewFragment();
            Bundle bundle = new Bundle();
            ArrayList<String> imgs = new ArrayList<>();
            if (isFirstVideo) {
                // subList(1, size) drops the video entry, so [video, a, b] gives the image tab [a,
                // b].
                imgs.addAll(mImages.subList(1, mImages.size()));
            } else {
                imgs.addAll(mImages);
            }
            bundle.putStringArrayList("images", imgs);
            int postion;
            // Maps a full-list position to an image-list position: with a leading video, position
            // 2 becomes image index 1; without one it stays 2; 0 or below becomes 0.
            if (mPosition > 0) {
                if (isFirstVideo) {
                    postion = mPosition - 1;
                } else {
                    postion = mPosition;
                }
            } else {
                postion = 0;
            }
            bundle.putInt("position", postion);
            imgPreviewFragment.setArguments(bundle);
            fragments.add(imgPreviewFragment);
        }

        commonNavigator = new CommonNavigator(VideoAndImgPreviewActivity.this);
        // The adapter reads tabTitles on each call, so its count matches the tabs added above.
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.c_999999));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.white));
                simplePagerTitleView.setText(tabTitles.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clicking a title selects the page with the same index, which holds
                        // because titles and fragments were added in the same order.
                        vp_bottom_pager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the indicator at the fixed 30dp width set below rather than
                // at the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(PixUtils.dp2px(30));
                indicator.setLineHeight(PixUtils.dp2px(2));
                indicator.setRoundRadius(PixUtils.dp2px(1));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(context, R.color.white));
                return indicator;
            }

        };

        commonNavigator.setAdapter(commonNavigatorAdapter);
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        mTabPagerAdapter = new MallTabPagerAdapter(getSupportFragmentManager(), fragments);
        vp_bottom_pager.setAdapter(mTabPagerAdapter);
        // A limit equal to the tab count keeps every page's fragment attached while switching
        // tabs.
        vp_bottom_pager.setOffscreenPageLimit(tabTitles.size());
        // Binding makes the indicator follow pager swipes as well as title clicks.
        ViewPagerHelper.bind(magicIndicator, vp_bottom_pager);
        // Any position above 0 opens page 1, which is the image tab when a video precedes it.
        // ViewPager clamps the item to the last page, so with only one page it stays on page 0.
        vp_bottom_pager.setCurrentItem(mPosition > 0 ? 1 : 0);
    }

}
