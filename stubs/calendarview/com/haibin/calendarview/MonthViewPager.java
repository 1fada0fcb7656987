// Stand-in for CalendarView (com.haibin:calendarview, not served): the pages of months between the range ends;
// each page is tagged with its position.
package com.haibin.calendarview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages months for its CalendarView, with a height of one row of itemHeight when week-only and six
 * rows otherwise; because getItemPosition returns POSITION_NONE, every page is rebuilt on
 * notifyDataSetChanged.
 */
public class MonthViewPager extends ViewPager {
    private final CalendarView calendarView;

    MonthViewPager(Context context, CalendarView calendarView) {
        super(context);
        this.calendarView = calendarView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = calendarView.weekOnly ? 1 : 6;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(rows * calendarView.itemHeight, MeasureSpec.EXACTLY));
    }

    void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).requestLayout();
            getChildAt(i).invalidate();
        }
        requestLayout();
    }

    static class Adapter extends PagerAdapter {
        private final CalendarView view;

        Adapter(CalendarView view) {
            this.view = view;
        }

        @Override
        public int getCount() {
            return view.monthCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            BaseMonthView page = view.newMonthView();
            int[] ym = view.monthAt(position);
            page.setup(view, ym[0], ym[1]);
            page.setTag(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
