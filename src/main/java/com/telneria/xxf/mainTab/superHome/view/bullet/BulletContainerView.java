/*
 * Shows scrolling bullet views in fixed rows. The adapter builds and recycles the views, and the
 * data list supplies models in a repeating cycle. Once the adapter and the data are set and the
 * view has a size, initBulletShowViews places up to seven starting views and startLooper begins
 * ticking. A background handler thread ticks every 14 ms and posts doBulletAction to the UI
 * thread. That method moves each child left by the speed, adds a follower to a row once its last
 * view has moved far enough, and recycles views that have passed the left edge. Attach, detach and
 * visibility changes start and stop the loop.
 */
package com.telneria.xxf.mainTab.superHome.view.bullet;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.draredex.baselibrary.UIUtils;
import com.draredex.baselibrary.framework.toast.ToastUtil;
import com.telneria.xxf.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/***
 * 创建子View -->{@link BulletContainerView#initBulletShowViews()}
 * <br/>开始轮询 -->{@link BulletContainerView#startLooper()}
 * <br/>轮询实现 -->{@link BulletContainerView.BulletRunnable}
 * <br/>拖影位置 -->{@link BulletContainerView#doBulletAction()}
 */
public class BulletContainerView extends ViewGroup {

    public static final int GRAVITY_TOP = 1;
    public static final int GRAVITY_CENTER = 2;//暂时没用上
    public static final int GRAVITY_BOTTOM = 4;//暂时没用上
    /**
     * Combines all three bits, 1|2|4 = 7, and is the default for mGravity.
     */
    public static final int GRAVITY_FULL = GRAVITY_TOP | GRAVITY_CENTER | GRAVITY_BOTTOM;//全部可见


    //低速
    public static final int LOW_SPEED = -1;
    //普通速度
    public static final int NORMAL_SPEED = -4;
    //高速
    public static final int HIGH_SPEED = -8;

    /**
     * Delay in milliseconds before the first tick after startLooper; later ticks come every 14 ms.
     */
    public static final long COMMON_DELAY = 100L;

    private OnItemClickListener mOnItemClickListener;

    private int mGravity = GRAVITY_FULL;//默认全部可见

    /**
     * 弹幕速度
     */
    int mBulletSpeed = LOW_SPEED;

    /**
     * Cap on the views made by initBulletShowViews, whose switch places exactly seven, at indexes
     * 0 to 6.
     */
    private int mBulletDefaultCount = 7;//默认展示子view最大数

    /**
     * 弹幕行数
     */
    private int mBulletSpanCount = 3;//默认行划分

    /**
     * Cached gap for row 0: half the width left beside its current view. Zero means it is worked
     * out again on the next tick, and it is zeroed after each follower is added.
     */
    private int mFirstMidBulletSpanGap = 0; //默认计算时才用

    /**
     * Same as the row 0 gap, for row 2.
     */
    private int mSecondMidBulletSpanGap = 0; //默认计算时才用

    /**
     * Same as the row 0 gap, for row 4.
     */
    private int mThirdMidBulletSpanGap = 0; //默认计算时才用

    /**
     * Space a view in row 1 or 3 must clear before the next view enters. It is also the spacing
     * between the two starting views of those rows.
     */
    private int mBulletSpanGap = UIUtils.dp2px(24.0F);//同行弹幕间距

    private int mBulletWidth;

    private int mBulletHeight;
    /**
     * Container height divided by the row count, set in onMeasure; row n starts at n times this.
     */
    private int mBulletLineHeight;

    private BulletBaseAdapter mBulletAdapter;

    private List<? extends BulletModel> mBulletDataList;

    /**
     * Position in the data list, advanced by nextBulletModel and reset to zero when the starting
     * views are rebuilt.
     */
    private volatile int mBulletDataIndex = 0;

    private HandlerThread mBulletHandlerThread = new HandlerThread("BulletThread");

    private Handler mBulletWorkHandler = null;

    private BulletRunnable mBulletRunnable = null;

    /**
     * Shared between the UI thread and the worker thread.
     */
    private AtomicBoolean mIsBulletRunning = new AtomicBoolean(false);

    public BulletContainerView(final Context context) {
        this(context, null);
    }

    public BulletContainerView(final Context context, final AttributeSet attrs) {
        this(context, attrs, -1);


    }

    public BulletContainerView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // Starting the thread here lets setBulletAdapter take its looper right away.
        mBulletHandlerThread.start();
        mBulletRunnable = new BulletRunnable();

    }

    public void setGravity(int gravity) {
        mGravity = gravity;
    }

    public void setBulletSpeed(int speed) {
        mBulletSpeed = speed;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    protected BulletModel nextBulletModel() {
        // Cycles through the list: with three models the indexes go 0, 1, 2, 0 and so on. abs
        // keeps the index non-negative if the counter wraps past the int maximum. The list must
        // not be empty, since the modulo divides by its size.
        final BulletModel bulletModel = mBulletDataList.get(Math.abs((mBulletDataIndex++) % mBulletDataList.size()));
        return bulletModel;
    }


    public void setBulletAdapter(final BulletBaseAdapter adapter) {

        mBulletAdapter = adapter;
        // Replaces the default of three rows that onMeasure uses for the row height.
        mBulletSpanCount = adapter.getLineSize();
        // Tick handler on the worker thread; startLooper does nothing until this exists.
        mBulletWorkHandler = new Handler(mBulletHandlerThread.getLooper());

    }


    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        mBulletWidth = width;
        mBulletHeight = height;
        // With a height of 300 and three rows, each row is 100 pixels high.
        mBulletLineHeight = mBulletHeight / mBulletSpanCount;

    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        // Children are placed by explicit layout calls and moved by offsetLeftAndRight, so the
        // layout pass leaves them where they are.
        return;
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Rebuilds on each size change once data is set, since row height and centred positions
        // depend on the size.
        if (mBulletDataList != null) {
            initBulletShowViews();
            startLooper();
        }
    }

    public void setBulletData(List<? extends BulletModel> dataList) {
        // A null list becomes empty, which builds no views and so leaves the loop stopped.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }

        mBulletDataList = dataList;


        // Before the first measure, the build waits for onSizeChanged instead.
        if (getMeasuredHeight() > 0) {
            initBulletShowViews();
            startLooper();
        }
    }

    private void initBulletShowViews() {
        //重置数据过程中不准拖动
        stopLooper();

        // Drops the old views without putting them into the adapter's cache.
        removeAllViews();
        mBulletDataIndex = 0;
        final int MAX_COUNT = mBulletDataList.size();
        final int INIT_COUNT = mBulletDefaultCount;
        // Builds at most seven views, fewer if the list is shorter. Rows 0, 2 and 4 get one
        // centred view. Rows 1 and 3 get a view at the left edge, marked as already followed, plus
        // one after it at the span gap.
        for (int index = 0; index < Math.min(MAX_COUNT, INIT_COUNT); index++) {
            View childView = null;
            int top = 0, left = 0;
            switch (index) {
                case 0:/*第一行头部*/
                    childView = initBullet(nextBulletModel(), 0, false);
                    // Centring: a width of 1000 and a view of 200 give left = 400.
                    left = (mBulletWidth - childView.getMeasuredWidth()) / 2;
                    break;
                case 1:/*第二行头部*/
                    childView = initBullet(nextBulletModel(), 1, true);
                    top = mBulletLineHeight * 1;
                    break;
                case 2:/*第二行拖尾*/
                    childView = initBullet(nextBulletModel(), 1, false);
                    // The follower begins where the row's first view, at left 0, ends, plus the
                    // span gap.
                    left = getChildAt(index - 1).getMeasuredWidth() + mBulletSpanGap;
                    top = mBulletLineHeight * 1;
                    break;
                case 3:/*第三行头部*/
                    childView = initBullet(nextBulletModel(), 2, false);
                    left = (mBulletWidth - childView.getMeasuredWidth()) / 2;
                    top = mBulletLineHeight * 2;
                    break;
                case 4:/*第四行头部*/
                    childView = initBullet(nextBulletModel(), 3, true);
                    top = mBulletLineHeight * 3;
                    break;
                case 5:/*第四行拖尾*/
                    childView = initBullet(nextBulletModel(), 3, false);
                    left = getChildAt(index - 1).getMeasuredWidth() + mBulletSpanGap;
                    top = mBulletLineHeight * 3;
                    break;
                case 6:/*第五行头部*/
                    childView = initBullet(nextBulletModel(), 4, false);
                    left = (mBulletWidth - childView.getMeasuredWidth()) / 2;
                    top = mBulletLineHeight * 4;
                    break;
                default:
                    break;
            }
            // Positions are set directly because onLayout does nothing.
            childView.layout(left, top, left + childView.getMeasuredWidth(), top + childView.getMeasuredHeight());
        }


    }

    public View initBullet(final BulletModel model, final int bestLine, final boolean isAddNext) {
        if (mBulletAdapter == null) {
            throw new RuntimeException("BulletBaseAdapter can't be null,you should call setAdapter firstly");
        }

        // Null when the type's cache is empty, so the adapter gets no view to reuse.
        View cacheView = mBulletAdapter.obtainCacheView(model.getType());

        View childView = mBulletAdapter.createBulletView(model, cacheView);

        super.addView(childView);

        // Measures with unspecified width and height, so each view takes its natural size for the
        // position maths.
        childView.measure(0, 0);

        if (mOnItemClickListener != null) {
            childView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    mOnItemClickListener.onItemClick(v, model);
                }
            });
        }

        // Recycled views keep their tag, so the row state object is reused and overwritten.
        InnerEntity entity = (InnerEntity) childView.getTag(R.id.tag_inner_entity);
        if (entity == null) {
            entity = new InnerEntity();
        }
        entity.model = model;
        entity.bestLine = bestLine;
        entity.isAddNext = isAddNext;

        childView.setTag(R.id.tag_inner_entity, entity);

        return childView;
    }

    /***
     * 对于刚开始进入的没了个行数 必须 第三个靠另一侧 （两边） 然后循环。。。（此处只在Gravity_full 下才这样处理）
     * 所以要加入 bestLine 和 isAddNext
     */
    public void addBullet(final BulletModel model, int bestLine) {
        // New views start unfollowed, so doBulletAction will add a follower behind them.
        View bulletView = initBullet(model, bestLine, false);

        addBulletTypeView(model, bulletView, bestLine);

    }


    private void addBulletTypeView(final BulletModel model, final View bulletChildView, int bestLine) {

        final int childWidth = bulletChildView.getMeasuredWidth();
        final int childHeight = bulletChildView.getMeasuredHeight();
        // The left edge sits at the container's right edge, just out of view, so the view slides
        // in.
        int left = mBulletWidth;
        int top = mBulletLineHeight * bestLine;

        bulletChildView.layout(left, top, left + childWidth, top + childHeight);

    }

    /**
     * One UI-thread tick. For each child in order, it may add a follower and then shifts the child
     * by the speed, or it removes the child once it has left the left edge. Followers added here
     * join the end of the child list and are moved in the same pass.
     */
    public void doBulletAction() {

        try {
            /**
             * 开始整体 弹幕动画
             */
            for (int index = 0; index < getChildCount(); index++) {
                View child = getChildAt(index);

                final InnerEntity entity = (InnerEntity) child.getTag(R.id.tag_inner_entity);

                //检测出界
                if (child.getRight() > 0) {

                    //检测是否该 添加数据
                    if (!entity.isAddNext) {
                        // Rows 1 and 3 use the fixed span gap. Rows 0, 2 and 4 use the centring
                        // gap: a width of 1000 and a view of 200 give 400, so the follower enters
                        // when the view's right edge reaches 600.
                        int mConstBulletSpanGap = mBulletSpanGap;
                        switch (entity.bestLine) {
                            case 0:
                                if (mFirstMidBulletSpanGap <= 0) {
                                    mFirstMidBulletSpanGap = (mBulletWidth - child.getMeasuredWidth()) / 2;
                                }
                                mConstBulletSpanGap = mFirstMidBulletSpanGap;
                                break;
                            case 2:
                                if (mSecondMidBulletSpanGap <= 0) {
                                    mSecondMidBulletSpanGap = (mBulletWidth - child.getMeasuredWidth()) / 2;
                                }
                                mConstBulletSpanGap = mSecondMidBulletSpanGap;
                                break;
                            case 4:
                                if (mThirdMidBulletSpanGap <= 0) {
                                    mThirdMidBulletSpanGap = (mBulletWidth - child.getMeasuredWidth()) / 2;
                                }
                                mConstBulletSpanGap = mThirdMidBulletSpanGap;
                                break;
                        }


                        // Free space between the view's right edge and the container's right edge.
                        if ((getMeasuredWidth() - child.getRight()) >= mConstBulletSpanGap) {

                            addBullet(nextBulletModel(), entity.bestLine);/**
                             * 行间 补充数据
                             */
                            entity.isAddNext = true;
                            // Zeroing makes the row's gap be worked out again from the follower
                            // just added.
                            switch (entity.bestLine) {
                                case 0:
                                    mFirstMidBulletSpanGap = 0;
                                    break;
                                case 2:
                                    mSecondMidBulletSpanGap = 0;
                                    break;
                                case 4:
                                    mThirdMidBulletSpanGap = 0;
                                    break;
                            }
                        }
                    }

                    // A negative speed moves left; LOW_SPEED shifts one pixel per tick.
                    child.offsetLeftAndRight(mBulletSpeed);
                } else {
                    //当前不可见


                    /**
                     * 检测到不可见 回收item
                     * **/
                    final int ItemType = entity.model.getType();
                    // Cleared so the view starts unfollowed when it is reused from the cache.
                    entity.isAddNext = false;
                    mBulletAdapter.recycleBulletView(ItemType, child);
                    removeView(child);
                    // removeView shifts later children down one slot, so the index steps back to
                    // avoid skipping one.
                    index--;
                }
            }
        }catch (Exception e){
            // Any exception in a tick is shown as a toast with its message, and the ticks keep
            // coming.
            ToastUtil.show(e.getMessage());
        }
    }

    private void startLooper() {
        // Clears any pending tick first, so only one chain of ticks runs at a time.
        stopLooper();
        // Without an adapter, a handler or any child there is nothing to move, so the loop stays
        // stopped.
        if (mBulletAdapter == null || mBulletWorkHandler == null || getChildCount() <= 0) {
            stopLooper();
            return;
        }

        stopLooper();
        mIsBulletRunning.set(true);


        mBulletWorkHandler.postDelayed(mBulletRunnable, COMMON_DELAY);
    }


    public void stopLooper() {
        // The flag ends a tick that has already left the queue; removeCallbacks drops the one
        // still waiting.
        mIsBulletRunning.set(false);
        if (mBulletWorkHandler != null) {
            mBulletWorkHandler.removeCallbacks(mBulletRunnable);
        }
    }

    @Override
    protected void onVisibilityChanged(final View changedView, final int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // VISIBLE, GONE and INVISIBLE are the only visibility values, so every change either
        // starts or stops the loop.
        if (View.VISIBLE == visibility) {
            startLooper();
        } else if (View.GONE == visibility || View.INVISIBLE == visibility) {
            stopLooper();
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After a detach the field holds an unstarted thread, so this starts it. The handler is
        // remade only when an adapter is set; otherwise setBulletAdapter makes it later.
        if (!mBulletHandlerThread.isAlive()) {
            mBulletHandlerThread = new HandlerThread("BulletThread");
            mBulletHandlerThread.start();
            if (mBulletAdapter != null) {
                mBulletWorkHandler = new Handler(mBulletHandlerThread.getLooper());
            }
        }
        startLooper();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopLooper();
        mBulletHandlerThread.quit();
        // A quit thread may still be alive when the view is attached again at once (a list's
        // rebind), so the next attach starts this fresh one.
        mBulletHandlerThread = new HandlerThread("BulletThread");
    }

    /**
     * Receives the tapped view and the model it shows. initBullet only attaches it to views built
     * while a listener is set.
     */
    public interface OnItemClickListener {
        void onItemClick(View child, BulletModel model);
    }

    /**
     * Row state kept in each child's tag: its row, its model, and whether a follower has been
     * added behind it.
     */
    public class InnerEntity {
        public int bestLine;
        public BulletModel model;

        public boolean isAddNext;

    }

    /**
     * 起拖影轮询
     */
    private class BulletRunnable implements Runnable {
        @Override
        public void run() {
            // With no children the chain ends without rescheduling, and only startLooper starts it
            // again.
            if (getChildCount() <= 0) {
                return;
            }

            if (!mIsBulletRunning.get()) {
                return;
            }

            // Moves views on the UI thread; the worker thread only keeps time.
            post(new Runnable() {
                @Override
                public void run() {
                    doBulletAction();
                }
            });
            // The next tick comes in 14 ms, about 71 ticks a second, so LOW_SPEED moves about 71
            // pixels a second.
            mBulletWorkHandler.postDelayed(this, 14L);

        }
    }


}
