/*
 * Builds a vertical panel whose own height follows vertical drags: a header container sits above a
 * NestedScrollView that wraps a RecyclerView and an optional empty view laid over it.
 * dispatchTouchEvent feeds every touch position to the SlidingHeightScroller.
 * onInterceptTouchEvent uses the scroller's direction and the scroll state to decide whether this
 * view or the list handles a move. onTouchEvent then recomputes the height from the scroller's
 * offset. In MODE_AUTO a release animates the height to the nearest stop from the Config, while
 * MODE_ALL_FIXED skips all of this and behaves as a plain LinearLayout.
 */
package com.telneria.gwyc.sdk.utils.view.customsrollview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.gwyc.sdk.utils.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SlidingHeightView extends LinearLayout {

    /**
     * Only MODE_AUTO and MODE_ALL_FIXED are tested below; any other mode value, including
     * MODE_TOP_FIXED and the default 0, resizes while dragging but does not snap on release.
     */
    public static final int MODE_AUTO = 1;
    public static final int MODE_TOP_FIXED = 2;
    public static final int MODE_ALL_FIXED = 3;
    /**
     * Holder inside the NestedScrollView for the list and the empty view, so setEmptyView can
     * stack the empty view over the list.
     */
    private RelativeLayout relativeLayout;
    /**
     * Set on the first dispatched touch and never cleared; read through isUse().
     */
    private boolean isUse = false;//是否已经接收过触摸事件

    /**
     * Called from measureHeight after the list has been re-measured, so a listener can react to
     * the new child sizes.
     */
    public interface IChangeChilder {
        void changeChilder(SlidingHeightView view);
    }

    private SlidingHeightAdapter adapter;
    private Config config;

    /**
     * Settings read by the touch handling, built by Builder or by getDefult, whose values are
     * defultHieght -1, empty autoHeight and mode 0, so the default neither sets an initial height
     * nor snaps.
     */
    public static class Config {

        private Config() {
        }

        private float defultHieght = -1;
        private float maxHeight = -1;
        /**
         * Snap heights in pixels; autoHeight() sorts this array in place, so an array passed to
         * setAutoHeight ends up reordered.
         */
        private float[] autoHeight = new float[]{};
        /**
         * When true, resetHeight skips clamping the height between the header height and
         * getMaxHeight().
         */
        private boolean isMaxHeighterChilren = false;
        private int mode;

        protected Config(Builder builder) {
            this.defultHieght = builder.defultHeight;
            this.autoHeight = builder.autoHeight;
            this.maxHeight = builder.maxHeight;
            this.mode = builder.mode;
            this.isMaxHeighterChilren = builder.isMaxHeighterChilren;
        }

        public static Config getDefult() {
            return new Config();
        }

        /**
         * Unlike the private Config constructor, the Builder starts defultHeight at 0, which
         * restDefultHeight also treats as leaving the height alone.
         */
        public static class Builder {
            private float defultHeight = 0;
            private float maxHeight = -1;
            private float[] autoHeight = new float[]{};
            private boolean isMaxHeighterChilren = false;
            private int mode;

            public Builder setMaxHeighterChilren(boolean maxHeighterChilren) {
                isMaxHeighterChilren = maxHeighterChilren;
                return this;
            }

            public Builder setMode(int mode) {
                this.mode = mode;
                return this;
            }

            public Builder setDefultHeight(float defultHeight) {
                this.defultHeight = defultHeight;
                return this;
            }

            public Builder setMaxHeight(float maxHeight) {
                this.maxHeight = maxHeight;
                return this;
            }

            /**
             * Values outside the open range between the header height and getMaxHeight() are
             * dropped later by sort.
             */
            public Builder setAutoHeight(float... autoHeight) {
                this.autoHeight = autoHeight;
                return this;
            }

            public Config build() {
                return new Config(this);
            }
        }
    }

    private IChangeChilder iChangeChilder;
    private View emtyView;

    public SlidingHeightView(Context context) {
        super(context);
        init();
    }

    /**
     * Receives the touch positions from dispatchTouchEvent; its direction and diffY drive
     * interception and resizing.
     */
    private SlidingHeightScroller scroller;

    private NestedScrollView nestedScrollView;
    private RelativeLayout layoutTop;
    private SlidingRecyclerView recyclerView;

    public SlidingHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlidingHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // Config is set before the views are built so touch handling never sees a null config;
        // initView must run before measureHeight, which needs layoutTop and recyclerView.
        config = Config.getDefult();
        scroller = new SlidingHeightScroller();
        initView();
        measureHeight();
    }

    private void initView() {
        setOrientation(VERTICAL);
        initLayoutTop();
        initRv();
        // Header first and scroll area below it; resetHeight never goes below the header's height,
        // so the header stays visible unless isMaxHeighterChilren is set.
        addView(layoutTop);
        addView(nestedScrollView);

    }

    @Override
    public void invalidate() {
        super.invalidate();
    }

    private void measureHeight() {
        if (layoutTop != null) {
            // measure(0, 0) passes an UNSPECIFIED spec, giving the header's natural height
            // whatever the current bounds; that height is then written into its layout params so
            // the header keeps it.
            layoutTop.measure(0, 0);
            ViewGroup.LayoutParams params = layoutTop.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            if (params.height != layoutTop.getMeasuredHeight()) {
                params.height = layoutTop.getMeasuredHeight();
                layoutTop.requestLayout();
            }
        }
        if (recyclerView != null) {
            // The list's measured height from this pass feeds getMaxHeight.
            this.recyclerView.measure(0, 0);
            if (this.iChangeChilder != null) {
                this.iChangeChilder.changeChilder(this);
            }
        }
    }

    private void initRv() {
        // The RelativeLayout lets the empty view overlay the list.
        nestedScrollView = new NestedScrollView(getContext());
        LinearLayout.LayoutParams lpLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nestedScrollView.setLayoutParams(lpLayoutParams);
        recyclerView = new SlidingRecyclerView(getContext());
        LinearLayout.LayoutParams lpLayoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(lpLayoutParams2);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SlidingHeightAdapter();
        recyclerView.setAdapter(adapter);
        relativeLayout = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeLayout.setLayoutParams(llp);
        // Only the holder goes into the NestedScrollView, which takes a single direct child.
        relativeLayout.addView(recyclerView);
        nestedScrollView.addView(relativeLayout);
    }

    private void initLayoutTop() {
        layoutTop = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Clickable so the header consumes the DOWN of a gesture; later moves still reach this
        // view through onInterceptTouchEvent.
        layoutTop.setClickable(true);
        layoutTop.setLayoutParams(lp);
    }

    /**
     * 添加头部的容器
     *
     * @param view 头部的数据
     */
    public void addHeader(View view) {
        // Default params keep the header full-width and wrap its height when the caller set none.
        if (view.getLayoutParams() == null)
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        layoutTop.addView(view);
        invalidate();
        // Re-measures the header so its layout params pick up the height of the new child.
        notifyDataSetChanged();
    }

    /**
     * Callback invoked after the children have been re-measured
     * */
    public void setiChangeChilder(IChangeChilder iChangeChilder) {
        this.iChangeChilder = iChangeChilder;
    }

    /**
     * 添加友好的控件，没有数据的显示。
     */
    public void setEmptyView(View emptyView) {

        if (emptyView.getLayoutParams() == null)
            emptyView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        // Added after the list, so the RelativeLayout draws it over the list.
        relativeLayout.addView(emptyView);
        recyclerView.setEmptyView(emptyView);
        // Hidden right after setEmptyView's own check; it is shown again only when a later
        // checkIfEmpty, from notifyDataSetChanged or an adapter change, finds no items.
        emptyView.setVisibility(GONE);
    }

    /**
     * 添加Item的，跟RecycleView的使用是一样的。
     */
    public void addSrollItemAdapter(SlidingHeightItemAdapter itemAdapter) {
        adapter.addData(itemAdapter);
        invalidate();
        notifyDataSetChanged();

    }

    /**
     * Besides notifying the adapter, re-measures header and list, which also fires the
     * IChangeChilder callback, and updates the empty view.
     */
    public void notifyDataSetChanged() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
        measureHeight();
        if (recyclerView != null) {
            recyclerView.checkIfEmpty();
        }
    }

    /**
     * Unlike addSrollItemAdapter(SlidingHeightItemAdapter), this and the two following methods
     * only delegate to the adapter and do not call notifyDataSetChanged, so header and list are
     * not re-measured here.
     */
    public void replaceSrollItemAdapter(List<SlidingHeightItemAdapter> itemsAdapters) {
        adapter.setData(itemsAdapters);
    }

    public void addSrollItemAdapters(List<SlidingHeightItemAdapter> itemsAdapters) {
        adapter.addData(itemsAdapters);
    }

    public void addSrollItemAdapter(int index, SlidingHeightItemAdapter itemAdapter) {
        adapter.addData(index, itemAdapter);
    }

    /**
     * Content height capped at the root view's height, e.g. list 600 plus header 200 is 800, which
     * a 1500-pixel root leaves as 800 and a 700-pixel root cuts to 700; it reads measured heights,
     * so it relies on measureHeight having run.
     */
    private int getMaxHeight() {
        int h = recyclerView.getMeasuredHeight() + layoutTop.getMeasuredHeight();
        return h > getRootHeight() ? getRootHeight() : h;
    }

    private int getRootHeight() {
        return getRootView().getHeight();
    }

    /**
     * Turns the scroller's offset into a height: current height minus diffY, clamped to header
     * height and getMaxHeight() unless isMaxHeighterChilren; e.g. height 800 and diffY 120 give
     * 680, kept with header 200 and max 900, while diffY -300 gives 1100, cut to 900.
     */
    private void resetHeight() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    getHeight());
        }
        int maxHeight = getMaxHeight();
        int mDiffY = (int) scroller.getDiffY();
        int height = getHeight() - mDiffY;
        int min = layoutTop.getHeight();
        LogUtil.i("resetHeight", "===================================");
        LogUtil.i("resetHeight", "\nmaxHeight=" + maxHeight + "\ndiffY=" + mDiffY + "\nheight=" + height + "\nminHeight="
                + min);
        LogUtil.i("resetHeight", "===================================");
        if (!config.isMaxHeighterChilren) {
            if (height > maxHeight) {
                height = maxHeight;
            }
            if (height < min) {
                height = min;
            }
        }
        params.height = height;
        requestLayout();
    }

    /**
     * 核心代码，每次移动的时候会击中RecycleView始终是在动到NestedScrollView移动RecycleView.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // In MODE_ALL_FIXED interception is left entirely to LinearLayout.
        if (this.config.mode == MODE_ALL_FIXED) {
            LogUtil.i("xjm", "2222222");
            return super.onInterceptTouchEvent(ev);
        }
        boolean b = super.onInterceptTouchEvent(ev);
        // Only moves are decided here; other actions, and moves with any other direction value,
        // return LinearLayout's result.
        if (ev.getAction() != MotionEvent.ACTION_MOVE) {
            LogUtil.i("xjm", "1111111::" + ev.getAction());
        } else {
            LogUtil.i("xjm", "ccccccccccccccccccccc");
            // For direction 0 the list keeps the gesture while the NestedScrollView can still
            // scroll toward its top; once it is at the top this view takes over and resizes.
            if (scroller.getDirection() == 0) {
                if (nestedScrollView.canScrollVertically(-1)) {
                    LogUtil.i("xjm", "4444444");
                    return false;
                }
                LogUtil.i("xjm", "55555");
                return true;
            } else if (scroller.getDirection() == 1) {
                if (getTop() <= 0) {
                    LogUtil.i("xjm", "6666");
                    return false;
                }
                LogUtil.i("xjm", "77777");
                return true;
            }
        }
        LogUtil.i("xjm", "00000000::" + ev.getAction());
        return b;
    }

    public RelativeLayout getLayoutTop() {
        return layoutTop;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Set before the mode check, so touches in MODE_ALL_FIXED count too.
        isUse = true;
        if (this.config.mode == MODE_ALL_FIXED)
            return super.dispatchTouchEvent(event);
        // 记录手指按下时的坐标点和滑动方向
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scroller.setStartEv(event.getRawX(), event.getRawY());
                break;
            case MotionEvent.ACTION_MOVE:
                scroller.setMoveEv(event.getRawX(), event.getRawY());
                break;
            default:
                scroller.setEndEv(event.getRawX(), event.getRawY());
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 滑动处理
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.config.mode == MODE_ALL_FIXED) {
            return super.onTouchEvent(event);
        }
        // Always returns true so this view keeps receiving the rest of a gesture it has taken.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                resetHeight();
                break;
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
            default:
                // The height is set from the last offset before snapping, and scroller.finish()
                // runs only after its diffY has been used.
                resetHeight();
                if (this.config.mode == MODE_AUTO) {
                    autoHeight();
                }
                scroller.finish();
                break;
        }
        return true;
    }


    /**
     * 启动自动吸顶动画
     */
    private void autoHeight() {
        // sort() orders config.autoHeight in place; the list it returns is the header height, the
        // configured stops strictly between header and max height, then getMaxHeight().
        sort(config.autoHeight);
        startAni(getAutoHeight(sort(config.autoHeight), getHeight()));

    }

    private void startAni(final int height) {
        // Starts from the layout-param height that resetHeight has just set and writes each frame
        // back to the same params over 200 ms.
        ValueAnimator anim = ValueAnimator.ofInt(getLayoutParams().height,
                height);
        setPivotX(0f);
        setPivotY(0f);
        anim.setDuration(200);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int newHeight = (Integer) animation.getAnimatedValue();
                getLayoutParams().height = newHeight;
                requestLayout();
                // When the target differs from getMaxHeight(), the inner scroll is reset to the
                // top so the list is not left scrolled inside a shortened panel.
                if (height != getMaxHeight() && nestedScrollView.canScrollVertically(-1)) {
                    nestedScrollView.scrollTo(0, 0);
                }
            }
        });

        anim.start();
    }

    /**
     * Picks the stop nearest the current height: content shorter than the view returns the content
     * height; otherwise it walks pairs of stops and returns the lower one once the height is below
     * their midpoint, else the last stop. E.g. stops 200, 500, 900 and height 400: midpoint 350 is
     * passed, midpoint 700 is not, so 500 is returned.
     */
    private int getAutoHeight(List<Float> autos, int CurrentHeight) {
        int totle = recyclerView.getHeight() + layoutTop.getHeight();
        if (totle < getHeight()) {
            return totle;
        }
        if (autos == null || autos.size() == 0) {
            return CurrentHeight;
        }
        float lastHeight = -1F;
        for (Float height : autos) {
            if (lastHeight != -1) {
                if (CurrentHeight < (height + lastHeight) / 2f) {
                    return (int) lastHeight;
                }
            }
            lastHeight = height;
        }
        return (int) autos.get(autos.size() - 1).floatValue();
    }

    private List<Float> sort(float[] heights) {
        Arrays.sort(heights);
        List<Float> f = new ArrayList<>();
        float min = layoutTop.getHeight();
        float max = getMaxHeight();
        // The header height is always first and getMaxHeight() always last, so the list holds at
        // least two stops; configured values equal to either bound are dropped, since the
        // comparisons are strict.
        f.add((float) layoutTop.getHeight());
        if (heights != null && heights.length != 0) {
            for (float h : heights) {
                if (h > min && h < max) {
                    f.add(h);
                }
            }
        }
        f.add(max);
        return f;
    }

    public boolean isUse() {
        return isUse;
    }

    /**
     * 设置配置
     *
     * @param config 配置
     */
    public void setConfig(Config config) {
        // A defultHieght above 0 is applied at once as this view's height.
        this.config = config;
        restDefultHeight();
    }

    /**
     * 重置默认的高度
     */
    private void restDefultHeight() {
        // Zero or negative leaves the height alone; the getDefult value -1 and the Builder default
        // 0 both end here.
        if (this.config.defultHieght <= 0) {
            return;
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Without params yet, new ones are attached so the height has somewhere to be stored.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            setLayoutParams(lp);
        }
        lp.height = (int) this.config.defultHieght;
        requestLayout();
    }

    /**
     * 判断是否在区域内
     */
    public static boolean inTouchInslideOfView(View view, MotionEvent event) {
        // Compares raw screen coordinates with the view's on-screen bounds; the comparisons are
        // strict, so a touch exactly on an edge counts as outside.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        if (event.getRawX() > x && event.getRawX() < x + view.getWidth()
                && event.getRawY() > y
                && event.getRawY() < y + view.getHeight()) {
            return true;
        }
        return false;
    }
}
