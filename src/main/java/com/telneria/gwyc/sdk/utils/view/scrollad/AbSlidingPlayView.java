/*
 * Keeps its pages in a list that feeds a ViewPager, the one real child of the frame. addView and
 * removeAllViews are overridden to edit that list and refresh the adapter instead of adding
 * children to the frame. Autoplay is a runnable on a main-thread handler: it advances one page and
 * reposts itself while the playing flag is set. startPlay and stopPlay set the flag and clear
 * pending posts, and the adapter reports a tap on a page with that page's index.
 */
package com.telneria.gwyc.sdk.utils.view.scrollad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner of added views, one per page: startPlay turns the page every three seconds (back to the
 * first after the last), a tap on a page reports its index.
 */
public class AbSlidingPlayView extends FrameLayout {

    public interface AbOnItemClickListener {
        void onClick(int position);
    }

    /**
     * The delay between page turns, and also before the first turn after startPlay.
     */
    private static final long PLAY_INTERVAL_MS = 3000L;

    private final List<View> pages = new ArrayList<>();
    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AbOnItemClickListener listener;
    private boolean playing;
    /**
     * Reposts itself only while playing and while pages exist; with 3 pages, index 2 goes to
     * (2+1)%3 = 0.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (playing && !pages.isEmpty()) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size(), true);
                handler.postDelayed(this, PLAY_INTERVAL_MS);
            }
        }
    };

    public AbSlidingPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        // Android saves a view's state only when the view has an id, so the generated id lets the
        // pager keep its current page.
        pager.setId(View.generateViewId());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = pages.get(position);
                // The listener is read at tap time, so a listener set after the pages are shown
                // still receives taps; the position is captured when the page is instantiated.
                page.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClick(position);
                    }
                });
                // The listed view itself goes into the pager, so it must not already belong to
                // another parent, or ViewGroup.addView throws.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager drop and re-create every page on
                // notifyDataSetChanged, so edits to the list show at once.
                return POSITION_NONE;
            }
        });
        // Goes through the superclass because this class's addView(View) now adds pages; the pager
        // fills the frame.
        super.addView(pager, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Adds a page. */
    @Override
    public void addView(View child) {
        pages.add(child);
        pager.getAdapter().notifyDataSetChanged();
    }

    /** Removes every page. */
    @Override
    public void removeAllViews() {
        pages.clear();
        pager.getAdapter().notifyDataSetChanged();
    }

    /** Where the page dots would sit; the pages themselves fill the view. */
    public void setNavHorizontalGravity(int gravity) {
        setForegroundGravity(gravity | Gravity.BOTTOM);
    }

    public void setOnItemClickListener(AbOnItemClickListener listener) {
        this.listener = listener;
    }

    public void startPlay() {
        playing = true;
        // Removing any pending turn first keeps a repeated startPlay from running two chains of
        // posts.
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, PLAY_INTERVAL_MS);
    }

    public void stopPlay() {
        playing = false;
        // Clearing the flag alone would end the chain only at the next run; removing the callback
        // stops it now.
        handler.removeCallbacks(turn);
    }
}
