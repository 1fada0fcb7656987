/*
 * Cycles pages of adapter-built views using ViewFlipper, with the in and out animations and the
 * interval read from XML attributes. Each page holds up to mMarqueeitemCount item views; with a
 * count of one the item views are the pages themselves, otherwise they are stacked in a vertical
 * LinearLayout. setAdapter registers the view as the adapter's change listener, and every change
 * rebuilds all pages. Flipping starts on attach, on becoming visible and after each rebuild,
 * subject to the item-count rule in startLooper, and stops on detach or when the view is hidden.
 */
package com.telneria.xxf.views.marquee;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.telneria.xxf.R;

public class CRMMarqueeView extends ViewFlipper implements CRMMarqueeViewAdapter.OnDataChangedListener {
    /**
     * Sentinel for an absent duration attribute; when it is seen, the animations keep the
     * durations from their resources.
     */
    public static final int InValidateDuration = -1;
    /**
     * Flip interval in milliseconds, kept unless the attribute overrides it.
     */
    private int mInterval = 2000;
    private int mMarqueeitemCount = 1;//公告轮播的时候 一次性显示多少条内容 - viewFilper默认是1， 更多的样式肯定不行，只能做一些偏门的处理
    /**
     * When true, flipping runs even if there are fewer items than fit on one page.
     */
    private boolean mIsFlippingLessCount = false;//轮播图数量较少的时候

    private CRMMarqueeViewAdapter mMarqueeViewAdapter;

    public CRMMarqueeView(Context context) {
        this(context, null);
    }


    public CRMMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CRMMarqueeView);
        int marqueeAnimDuration = typedArray.getInteger(R.styleable.CRMMarqueeView_crmMarqueeAnimDuration, InValidateDuration);//轮播动画的时长
        mInterval = typedArray.getInteger(R.styleable.CRMMarqueeView_crmMarqueeInterval, mInterval);
        mMarqueeitemCount = typedArray.getInt(R.styleable.CRMMarqueeView_crmMarqueeCount, mMarqueeitemCount);//轮播的item 个数
        mIsFlippingLessCount = typedArray.getBoolean(R.styleable.CRMMarqueeView_crmIsFlippingLessCount, mIsFlippingLessCount);//轮播图数量较少的时候
        typedArray.recycle();

        Animation in = AnimationUtils.loadAnimation(context, R.anim.crm_anim_marquee_in);
        Animation out = AnimationUtils.loadAnimation(context, R.anim.crm_anim_marquee_out);

        if (marqueeAnimDuration != InValidateDuration) {
            //当前时常不为默认时长
            in.setDuration(marqueeAnimDuration);
            out.setDuration(marqueeAnimDuration);
        }

        setFlipInterval(mInterval);
        //进场动画
        setInAnimation(in);
        //出场动画
        setOutAnimation(out);
        // Only non-GONE children are measured and ViewFlipper hides the pages not on screen, so
        // the view sizes to the page currently shown.
        setMeasureAllChildren(false);
    }

    public void setAdapter(CRMMarqueeViewAdapter adapter) {
        if (adapter == null) {
            return;
        }

        // Rebinding drops the old pages and detaches the old adapter's listener, so that adapter's
        // later changes no longer rebuild this view.
        if (mMarqueeViewAdapter != null) {
            removeAllViews();
            mMarqueeViewAdapter.setOnDataChangedListener(null);
        }

        this.mMarqueeViewAdapter = adapter;
        this.mMarqueeViewAdapter.setOnDataChangedListener(this);

        initMarqueeView();
    }

    /**
     * 初始化MarqueeView
     */
    private void initMarqueeView() {
        removeAllViews();
        int index = 0;
        // Pages needed, rounded up: 5 items at 2 per page make 3 pages, the last one holding a
        // single item.
        int pageCount = (mMarqueeViewAdapter.getItemCount() % mMarqueeitemCount == 0 ? mMarqueeViewAdapter.getItemCount() / mMarqueeitemCount : mMarqueeViewAdapter.getItemCount() / mMarqueeitemCount + 1);


        for (int i = 0; i < pageCount; i++) {
            if (mMarqueeitemCount == 1) {//个数等于 1的时候其实不需要布局套用
                View inflate = mMarqueeViewAdapter.onCreateView(this);
                mMarqueeViewAdapter.onBindView(this, inflate, index);
                addView(inflate);
                index++;
                continue;
            }

            LinearLayout pager = new LinearLayout(getContext());
            pager.setOrientation(LinearLayout.VERTICAL);
            pager.setGravity(Gravity.CENTER);
            for (int j = 0; j < mMarqueeitemCount; j++) {
                // Stops filling the last page once every item has been placed.
                if (index >= mMarqueeViewAdapter.getItemCount()) {
                    break;
                }
                View inflate = mMarqueeViewAdapter.onCreateView(this);

                pager.addView(inflate);
                mMarqueeViewAdapter.onBindView(this, inflate, index);
                index++;
            }
            addView(pager);
        }

        // Restarted after each rebuild because the item count may have changed.
        startLooper();

    }

    private void startLooper() {
        // Unless mIsFlippingLessCount is set, flipping stops when there is no adapter or fewer
        // items than one page holds, e.g. one item at two per page; an item count equal to the
        // page size still flips.
        if (!mIsFlippingLessCount && (mMarqueeViewAdapter == null || mMarqueeViewAdapter.getItemCount() < mMarqueeitemCount)) {
            //数据源大于item 则轮播，反之
            stopFlipping();
        } else {
            startFlipping();
        }
    }

    @Override
    public void onChanged() {
        initMarqueeView();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Hidden views stop flipping; showing the view again reapplies the startLooper rule.
        if (visibility == View.VISIBLE) {
            startLooper();
        } else if (View.GONE == visibility || View.INVISIBLE == visibility) {
            stopFlipping();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLooper();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopFlipping();
    }

}
