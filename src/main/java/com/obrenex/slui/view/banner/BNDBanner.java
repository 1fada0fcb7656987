/*
 * A banner of pages in a ViewPager, set up through chained setters and put on screen only by
 * start(). start() builds the adapter and one indicator image for each item. A main-thread Handler
 * posts the turn runnable every delayTime milliseconds while playing is true. The pager's page
 * listener keeps the indicator images in step with the current page and passes each selection on
 * to the outside listener. Setters that feed the adapter or the indicator (pages, style, indicator
 * images) take effect at the next start().
 */
package com.obrenex.slui.view.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obrenex.slui.view.banner.holder.BannerViewHolder;
import com.obrenex.slui.view.banner.holder.HolderCreator;
import com.obrenex.slui.view.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged banner: one page an item, made by the holder creator's holders; with more than one item
 * it turns to the next page every delay time, and a row of indicator images (selected, unselected)
 * shows the current page. A tap on a page tells the click listener the item's index.
 */
public class BNDBanner extends FrameLayout {
    private final ViewPager viewPager;
    private final LinearLayout indicator;
    /**
     * Posts go to the main looper, so turn always runs on the UI thread, where the pager may be
     * changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds a copy of the list given to setPages, so later changes to the caller's list don't
     * reach the adapter.
     */
    private final List<Object> data = new ArrayList<>();
    private HolderCreator<? extends BannerViewHolder> creator;
    private OnBannerClickListener onBannerClickListener;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private int delayTime = 2000;
    private int bannerStyle;
    /**
     * A value of 0 for either image means showIndicator leaves those images unset.
     */
    private int selectedRes, unselectedRes;
    private boolean playing;
    private boolean autoPlay = true;
    private boolean loop = true;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // The turn stops and is not posted again when playing is off, when there are fewer
            // than two items, or when looping is off and the last page shows. Auto play then stays
            // stopped until startAutoPlay is called again.
            if (!playing || data.size() < 2 || !loop && viewPager.getCurrentItem() == data.size() - 1) return;
            // The modulo takes the last page back to the first: with 3 items on page 2, (2 + 1) %
            // 3 = 0.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % data.size());
            // Each run posts the next one, so a single post keeps the pages turning.
            handler.postDelayed(this, delayTime);
        }
    };

    public BNDBanner(Context context) {
        this(context, null);
    }

    public BNDBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        // The row sits at the bottom centre until setIndicatorGravity moves it. The params are
        // FrameLayout's, which setIndicatorGravity relies on when it casts them.
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Runs for user swipes and for auto turns alike, so the indicator follows either
                // kind of page change.
                showIndicator(position);
                if (onPageChangeListener != null) onPageChangeListener.onPageSelected(position);
            }
        });
    }

    public BNDBanner setPages(List<?> items, HolderCreator<? extends BannerViewHolder> creator) {
        data.clear();
        if (items != null) data.addAll(items);
        this.creator = creator;
        return this;
    }

    public BNDBanner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public BNDBanner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public BNDBanner setIndicatorRes(int selectedRes, int unselectedRes) {
        this.selectedRes = selectedRes;
        this.unselectedRes = unselectedRes;
        return this;
    }

    /** Where the indicator row sits along the bottom: 5 left, 6 centre, 7 right. */
    public BNDBanner setIndicatorGravity(int type) {
        // Any value other than 5 or 7, such as 0, also centres the row.
        int horizontal = type == 5 ? Gravity.START : type == 7 ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | horizontal;
        // Changing the params alone doesn't move the row, so a new layout pass is asked for.
        indicator.requestLayout();
        return this;
    }

    public BNDBanner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            // The class is built through its no-argument constructor. If that fails, the error is
            // printed, the pager keeps the transformer it had, and the chain goes on.
            viewPager.setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public BNDBanner setOnBannerClickListener(OnBannerClickListener listener) {
        this.onBannerClickListener = listener;
        return this;
    }

    /** Whether start() turns the pages by itself (on unless set off). */
    public BNDBanner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /** Whether turning on from the last page goes back to the first (on unless set off). */
    public BNDBanner setLoop(boolean loop) {
        this.loop = loop;
        return this;
    }

    public BNDBanner setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
        return this;
    }

    public BNDBanner setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
        return this;
    }

    /** Shows the pages from the first and starts turning them. */
    public BNDBanner start() {
        viewPager.setAdapter(new Pages());
        indicator.removeAllViews();
        // The row is hidden for style 0 or for one page or none, yet its images are still added,
        // so showIndicator works the same either way.
        indicator.setVisibility(bannerStyle == 0 || data.size() < 2 ? GONE : VISIBLE);
        for (int i = 0; i < data.size(); i++) {
            indicator.addView(new ImageView(getContext()));
        }
        showIndicator(0);
        if (autoPlay) startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        playing = true;
        // Removing any pending turn first means calling this twice still leaves only one turn
        // queued.
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, delayTime);
    }

    public void stopAutoPlay() {
        playing = false;
        handler.removeCallbacks(turn);
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending turn so the handler holds no post after the view leaves the window.
        // The playing flag is left as it is.
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private void showIndicator(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            int res = i == position ? selectedRes : unselectedRes;
            // Each image's resource is set again on every page change, so the earlier selection is
            // cleared as the new one is drawn.
            if (res != 0) ((ImageView) indicator.getChildAt(i)).setImageResource(res);
        }
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // Each page gets a new holder from the creator. The holder makes the view and then
            // fills it with the item at the same index.
            BannerViewHolder<Object> holder = creator.createViewHolder();
            View page = holder.createView(getContext());
            holder.onBind(getContext(), position, data.get(position));
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the one captured when the page was made. Because the adapter
                    // keeps no extra pages for looping, it is also the item's index in data.
                    if (onBannerClickListener != null) onBannerClickListener.onBannerClick(position);
                }
            });
            container.addView(page);
            // The page view itself is the key object, which is why isViewFromObject compares by
            // identity and destroyItem casts it back to a View.
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
