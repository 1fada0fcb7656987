package com.lansavio.library.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallet home's banner: one page per item of the list it is given, swiped sideways; a tap on a
 * page tells the listener which item it shows. An item given as a text is the page's image address.
 */
public class BannerView extends ViewPager {

    /** Told which page was tapped. */
    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    private final List<Object> items = new ArrayList<>();
    private BannerPageClickListener clickListener;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new Pages());
    }

    public void setBannerList(List<?> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        getAdapter().notifyDataSetChanged();
        setCurrentItem(0, false);
    }

    /** The item of the page at this position, or null past the list. */
    @SuppressWarnings("unchecked")
    public <T> T getData(int position) {
        return position >= 0 && position < items.size() ? (T) items.get(position) : null;
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        clickListener = listener;
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView page = new ImageView(container.getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Object item = items.get(position);
            if (item instanceof String) {
                Glide.with(page).load((String) item).into(page);
            }
            page.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onPageClick(v, position);
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
