/*
 * Shows a list of certificate records as a looping, auto-advancing card carousel: a ViewPager
 * reports Integer.MAX_VALUE pages and each page position is reduced modulo the list size to pick a
 * record. The constructor reads style attributes before building the pager and the top-centred
 * indicator, because margin mode changes how both are laid out. setBannerData fills the list and
 * starts a Handler loop of PLAY messages; each message moves the pager to mCurrentIndex and, while
 * isPlay holds, schedules the next one. Page selection writes back into mCurrentIndex and
 * currentPosition, and a user drag pauses the loop until the pager settles.
 */
package com.telneria.module_training.comm.basemodule.utils.view.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telneria.module_training.R;
import com.telneria.module_training.comm.basemodule.utils.view.banner.indicator.BaseIndicator;
import com.telneria.module_training.comm.basemodule.utils.view.banner.indicator.CircleIndicator;
import com.telneria.module_training.comm.basemodule.utils.view.banner.transformers.ScalePageTransformer;
import com.telneria.module_training.entity.certemplate.CertificateDetailModel;
import com.telneria.module_training.util.timeUtil.TimeUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class YBannerView extends FrameLayout {

    private ViewPager mBannerViewPager;

    private List<CertificateDetailModel> mBannerUrlList;

    private InnerPagerAdapter mAdapter;

    private long mDelayTime;

    private BaseIndicator mIndicator;

    private boolean mIsAutoScroll;

    private boolean mIsMargin;

    private int mPageMargin;

    /**
     * Raw adapter position, started in the middle of the virtual range (1073741823) so the pager
     * can move either way; play() increments it before scheduling, so each PLAY message shows the
     * following page.
     */
    private int mCurrentIndex = Integer.MAX_VALUE / 2;

    /**
     * stopPlay only clears this flag, so a PLAY message already queued still moves the pager once
     * but does not schedule another.
     */
    private boolean isPlay = false;


    private final int PLAY = 0x123;

    ScrollPageListener mScrollPageListener;

    /**
     * True only between a user drag and the next idle state, so idle states reached by
     * programmatic scrolls do not reschedule playback.
     */
    private boolean mGestureScroll = false;

    private float mBannerRadius;
    /**
     * Real list index (0 to size-1) of the selected page, read by the card click handler.
     */
    private int currentPosition=0;

    public YBannerView(Context context) {
        this(context, null);
    }


    public YBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before init, which reads mIsMargin and mPageMargin set here.
        handleStyleable(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    ItemClickListener mItemClickListener;

    public void init(Context context, AttributeSet attrs) {
        if (mIsMargin) {
            // Lets neighbouring cards draw into the side margins instead of being clipped.
            setClipChildren(false);
        }
        initBannerViewPager(context, attrs);
        initIndicatorView(context);
    }

    private void handleStyleable(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.train_BannerView, defStyleAttr, 0);
        try {
            mIsAutoScroll = ta.getBoolean(R.styleable.train_BannerView_banner_auto_scroll, true);
            mPageMargin = ta.getDimensionPixelSize(R.styleable.train_BannerView_banner_page_margin, 0);
            // Auto-play interval in milliseconds, 2000 if the attribute is absent.
            mDelayTime = ta.getInteger(R.styleable.train_BannerView_banner_toggle_duration, 2000);
            mBannerRadius = ta.getDimensionPixelSize(R.styleable.train_BannerView_banner_radius, 0);
            // Margin mode switches on only for a positive margin; zero keeps full-width pages.
            if (mPageMargin > 0) mIsMargin = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ta.recycle();
        }
    }

    private void initBannerViewPager(Context context, AttributeSet attrs) {
        mBannerViewPager = new ViewPager(context, attrs);
        LayoutParams vpLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (mIsMargin) {
            // Horizontal inset equals the configured margin; a fixed 16dp is added top and bottom.
            vpLp.setMargins(mPageMargin, dp2px(16), mPageMargin, dp2px(16));
        }
        addView(mBannerViewPager, vpLp);
        mBannerViewPager.addOnPageChangeListener(mPageListener);
        mBannerUrlList = new ArrayList<>();
        mAdapter = new InnerPagerAdapter();
        mBannerViewPager.setAdapter(mAdapter);
        // Matches the starting value of mCurrentIndex so the first auto-advance continues from the
        // middle.
        mBannerViewPager.setCurrentItem(Integer.MAX_VALUE / 2);
        mBannerViewPager.setPageTransformer(true, new ScalePageTransformer());
        if (mIsMargin) {
            // Keeps five pages on each side alive so cards peeking into the margins stay rendered,
            // with half the side margin as the gap between pages.
            mBannerViewPager.setOffscreenPageLimit(5);
            mBannerViewPager.setPageMargin(mPageMargin / 2);
            mBannerViewPager.setClipChildren(false);
        }
    }

    private void initIndicatorView(Context context) {
        mIndicator = new CircleIndicator(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        addView(mIndicator, lp);
    }

    public void setIndicator(BaseIndicator indicator) {
        // The replacement gets the same top-centred layout; its cell count is set the next time
        // setBannerData runs.
        removeView(mIndicator);
        mIndicator = indicator;
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        addView(mIndicator, lp);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Any non-exact height becomes 200dp; an exact height is kept, and the pager always
        // receives an EXACTLY spec.
        if (heightMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.AT_MOST) {
            height = dp2px(200);
        }
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Copies the records into the view's own list, refreshes the pager and restarts playback with
     * the current interval.
     */
    public void setBannerData(List<CertificateDetailModel> resIds) {
        mBannerUrlList.clear();
        mBannerUrlList.addAll(resIds);
        mAdapter.notifyDataSetChanged();
        startPlay(mDelayTime);
        mIndicator.setCellCount(resIds.size());
    }

    public void startPlay(long delayTime) {
        // Clearing queued messages first keeps only one PLAY chain running when this is called
        // repeatedly.
        mHandler.removeMessages(PLAY);
        isPlay = true;
        mDelayTime = delayTime;
        play();
    }

    private void play() {
        mCurrentIndex++;
        mHandler.sendEmptyMessageDelayed(PLAY, mDelayTime);
    }

    public void stopPlay() {
        this.isPlay = false;
    }

    /**
     * Created without a Looper argument, so messages are handled on the thread that constructed
     * the view; with auto-scroll off a message is consumed without rescheduling, ending the chain.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == PLAY && mIsAutoScroll) {
                mBannerViewPager.setCurrentItem(mCurrentIndex);
                if (isPlay) {
                    play();
                }
            }
        }
    };

    ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Guards the modulo below against division by zero.
            if (mBannerUrlList.isEmpty()) return;
            // Stores the raw position before it is reduced, so auto-play continues from whichever
            // page was selected, including by a swipe.
            setScrollPosition(position);
            // With three records, position 1073741825 maps to index 2.
            position %= mBannerUrlList.size();
            currentPosition=position;
            mIndicator.setCurrentPosition(position);

            if (mScrollPageListener != null) {
                mScrollPageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            onPageScrollStateChange(state);
        }
    };

    /**
     * Dragging drops the pending message; when the drag settles a message is sent after 100 ms.
     * Because onPageSelected has set mCurrentIndex to the landed page, that message stays on the
     * same page, and only its play() call advances the index for the next interval.
     */
    private void onPageScrollStateChange(int state) {
        if (!mIsAutoScroll) return;
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                if (!mGestureScroll) return;
                mGestureScroll = false;
                mHandler.removeMessages(PLAY);
                mHandler.sendEmptyMessageDelayed(PLAY, 100);
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                mGestureScroll = true;
                mHandler.removeMessages(PLAY);
                break;
        }
    }

    public void setScrollPosition(int postion) {
        this.mCurrentIndex = postion;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing pending messages stops page changes after detach; the loop resumes only through
        // startPlay or the end of a drag.
        mHandler.removeMessages(PLAY);
    }

    public void setAutoScrollEnable(boolean isAutoScroll) {
        // Turning this off ends the loop at the next message; turning it back on does not restart
        // a loop by itself.
        this.mIsAutoScroll = isAutoScroll;
    }

    public void setHasIndicator(boolean hasIndicator) {
        mIndicator.setVisibility(hasIndicator ? VISIBLE : GONE);
    }

    /**
     * The converted value is truncated toward zero by the int cast.
     */
    public int dp2px(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    public void setScrollPageListener(ScrollPageListener p) {
        this.mScrollPageListener = p;
    }

    public void setItemClickListener(ItemClickListener p) {
        this.mItemClickListener = p;
    }


    private class InnerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A non-empty list yields an effectively endless pager; an empty one yields no pages
            // at all.
            return mBannerUrlList.isEmpty() ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a new card wrapping the inflated item layout, with elevation 5 and the
            // configured corner radius.
            CardView cardView = new CardView(getContext());
            cardView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            cardView.setCardElevation(5);
            cardView.setRadius(mBannerRadius);
            View instantiateItem = LayoutInflater.from(getContext()).inflate(R.layout.train_certificate_detail_item, null);
            ImageView ivBg=instantiateItem.findViewById(R.id.iv_bg);
            TextView tvCertificateName=instantiateItem.findViewById(R.id.value_text1);
            TextView tvSn=instantiateItem.findViewById(R.id.value_text2);
            TextView tvStatus=instantiateItem.findViewById(R.id.value_text3);
            TextView tvGetTime=instantiateItem.findViewById(R.id.value_text4);
            TextView tvExpireTime=instantiateItem.findViewById(R.id.value_text5);
            TextView tvCertificateBody=instantiateItem.findViewById(R.id.value_text6);
            if (mBannerUrlList.size() == 0) {
                return ivBg;
            }
            // With three records, position 1073741823 maps to index 0; the next line turns a
            // negative remainder into a valid index.
            int realPosition = position %  mBannerUrlList.size();
            realPosition = realPosition < 0 ? (realPosition + mBannerUrlList.size()) : realPosition;
            // 设置背景图片
            Glide.with(getContext()).load(mBannerUrlList.get(realPosition).getBackgroundPic()).into(ivBg);
            //设置证书名称
            if(!TextUtils.isEmpty(mBannerUrlList.get(realPosition).getCertificateName())){
                tvCertificateName.setText(mBannerUrlList.get(realPosition).getCertificateName());
            }
            //设置证书SN
            if(!TextUtils.isEmpty(mBannerUrlList.get(realPosition).getSn())){
                tvSn.setText(mBannerUrlList.get(realPosition).getSn());
            }
            //设置证书状态
            if(mBannerUrlList.get(realPosition).getStatus()!=null){
                if(mBannerUrlList.get(realPosition).getStatus()==0){
                    tvStatus.setText("正常");
                }else if(mBannerUrlList.get(realPosition).getStatus()==1){
                    tvStatus.setText("过期");
                }else if(mBannerUrlList.get(realPosition).getStatus()==2){
                    tvStatus.setText("吊销");
                }else{
                    tvStatus.setText("正常");
                }
            }
            //设置证书获得日期
            if(!TextUtils.isEmpty(mBannerUrlList.get(realPosition).getGetTime())){
                tvGetTime.setText(TimeUtil.Companion.getInstance().timeFormat(mBannerUrlList.get(realPosition).getGetTime()));
            }
            //设置证书失效日期
            if(!TextUtils.isEmpty(mBannerUrlList.get(realPosition).getExpireTime())){
                tvExpireTime.setText(TimeUtil.Companion.getInstance().timeFormat(mBannerUrlList.get(realPosition).getExpireTime()));
            }else{
                tvExpireTime.setText("永久有效");
            }
            //设置证书发证单位
            if(!TextUtils.isEmpty(mBannerUrlList.get(realPosition).getCertificationBody())){
                tvCertificateBody.setText(mBannerUrlList.get(realPosition).getCertificationBody());
            }
            // Reports currentPosition, the selected page, not this card's realPosition, so a tap
            // on a side card visible in margin mode reports the centred record.
            ivBg.setOnClickListener(v->{
                if(mItemClickListener!=null){
                    mItemClickListener.click(currentPosition,
                            mBannerUrlList.get(currentPosition).getId(),
                            mBannerUrlList.get(currentPosition).getBackgroundPic());
                }
            });
            cardView.addView(instantiateItem);
            // The card itself is returned because isViewFromObject compares by identity and
            // destroyItem removes the returned object from the container.
            container.addView(cardView);
            return cardView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface ScrollPageListener {
        void onPageSelected(int position);
    }

    public interface ItemClickListener {
        /**
         * Receives the real list index, that record's id and its background image URL.
         */
        void click(int postion,int id,String picUrl);
    }
}
