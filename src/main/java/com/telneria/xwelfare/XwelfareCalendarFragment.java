/*
 * Shows a calendar widget above a panel of almanac details for the chosen day, plus a scrolling
 * message line. initView stores today's date in year, MONTH and day, looks up the views and
 * registers the calendar listeners. loadData then requests the details and messages for that date
 * and observes two LiveData streams that fill the panel. loadData reads those date fields and
 * binding, so it relies on initView having run first. Picking a date repeats both requests and
 * shows a loading dialog, which either observer dismisses. Clicking the image or the status text
 * switches the calendar between week and month view.
 */
package com.telneria.xwelfare;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrenex.slui.ui.DataBindingFragment;
import com.obrenex.slui.util.LoadingDialogUtils;
import com.obrenex.slui.view.ncalendar.calendar.BaseCalendar;
import com.obrenex.slui.view.ncalendar.calendar.NestedScrollEmuiCalendarO;
import com.obrenex.slui.view.ncalendar.enumeration.CalendarState;
import com.obrenex.slui.view.ncalendar.enumeration.CheckModel;
import com.obrenex.slui.view.ncalendar.enumeration.DateChangeBehavior;
import com.obrenex.slui.view.ncalendar.listener.OnCalendarChangedListener;
import com.obrenex.slui.view.ncalendar.listener.OnCalendarStateChangedListener;
import com.obrenex.slui.view.ncalendar.painter.CalendarBackground;
import com.obrenex.slutils.DateTimeUtils;
import com.telneria.xwelfare.adapyer.CalendarJiAdapter;
import com.telneria.xwelfare.adapyer.CalendarTimeAdapter;
import com.telneria.xwelfare.adapyer.CalendarYiAdapter;
import com.telneria.xwelfare.bean.XWefareCalendarDataBean;
import com.telneria.xwelfare.databinding.XwelfareFragmentCalendarBinding;
import com.telneria.xwelfare.model.XWefareCalendarModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.Calendar;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * Description：日历
 */
public class XwelfareCalendarFragment extends DataBindingFragment<XWefareCalendarDataBean, XWefareCalendarModel> implements View.OnClickListener {

    /**
     * Assigned only in loadData, but the date-change listener registered in initView calls it
     * directly.
     */
    public XWefareCalendarModel viewModel;
    /**
     * year, MONTH and day hold the date read in initView and are used only for the first request
     * and the first header text; later date picks pass their own values and leave these fields
     * unchanged.
     */
    public int year;
    public int MONTH;
    public int day;
    public NestedScrollEmuiCalendarO emuiCalendar;
    public ImageView imageView;
    public TextView tv_status;
    public TextView tv_month;
    public TextView tv_week;
    public TextView tv_data;
    public RecyclerView recyclerViewYi;
    public RecyclerView recyclerViewJi;
    public RecyclerView recyclerViewTime;
    public NestedScrollView scrollView;
    public XwelfareFragmentCalendarBinding binding;
    public RelativeLayout relativeLayout;
    /**
     * Kept as a field so the hour-grid click listener always reads the adapter currently attached
     * to recyclerViewTime, not the one that existed when the listener was created.
     */
    public CalendarTimeAdapter calendarTimeAdapter;

    /**
     * Left empty because results arrive through the LiveData observers registered in loadData.
     */
    @Override
    public void onResult(XWefareCalendarDataBean xWefareCalendarDataBean) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.xwelfare_fragment_calendar;
    }

    @Override
    public void loadData() {
        viewModel = getViewModel();
        if (viewModel != null) {
            // Requests details for the date captured in initView; the result reaches initCalendar
            // through the first observer below.
            viewModel.getCardSendRecord(year, MONTH, day);
            //滚动消息
            viewModel.getMessageList();

            viewModel.getLiveDataCalenderBean().observe(this, new Observer<XWefareCalendarDataBean.CalendarBean.DataBean>() {
                @Override
                public void onChanged(XWefareCalendarDataBean.CalendarBean.DataBean dataBean) {
                    // Closes the dialog opened by showProgressDialog after a date pick; when
                    // dataBean is null the panel keeps the previous day's content.
                    LoadingDialogUtils.getInstance().dismissDialog();
                    if (dataBean != null) {
                        initCalendar(dataBean);
                    }
                }
            });
            viewModel.getLiveDataTalkMessgaeBean().observe(this, new Observer<List<XWefareCalendarDataBean.TalkMessageBean.DataBean>>() {
                @Override
                public void onChanged(List<XWefareCalendarDataBean.TalkMessageBean.DataBean> liveDataCacel) {
                    // A null list shows the fixed fallback text instead of starting the scrolling
                    // list.
                    LoadingDialogUtils.getInstance().dismissDialog();
                    if (liveDataCacel != null) {
                        binding.xwelfareCalenderScrollTextView.setDataList(liveDataCacel);
                        binding.xwelfareCalenderScrollTextView.startTask();
                    } else {
                        binding.xwelfareCalenderScrollTextView.setText("努力工作，快乐生活~");
                    }
                }
            });
        }

    }


    @Override
    public void initView() {

        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so adding 1 gives 1 to 12, e.g. March becomes 3, which
        // is the form shown in the header and sent to getCardSendRecord.
        MONTH = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);

        binding = (XwelfareFragmentCalendarBinding) getViewDataBinding();
        scrollView = binding.xwelfareCalendarScrollview;
        imageView = binding.xwelfareCalendarImageview;
        imageView.setOnClickListener(this);
        relativeLayout = binding.xwelfareCalendarRelativeLayout;
        tv_data = binding.xwelfareCalendarTv;
        tv_month = binding.xwelfareCalendarTvMonth;
        tv_week = binding.xwelfareCalendarTvWeek;
        tv_status = binding.xwelfareCalendarTvStatus;
        tv_status.setOnClickListener(this);
        recyclerViewYi = binding.xwelfareCalendarRecyclerviewYi;
        recyclerViewJi = binding.xwelfareCalendarRecyclerviewJi;
        recyclerViewTime = binding.xwelfareCalendarRecyclerviewTime;
        /**
         * 设置背景颜色
         */
        final Drawable drawable = getResources().getDrawable(R.drawable.xwelfare_shape_white_corner_12dp);
        emuiCalendar = binding.emuiCalendar;
        emuiCalendar.setMonthCalendarBackground(new CalendarBackground() {
            @Override
            public Drawable getBackgroundDrawable(LocalDate date, int startOfWeek, int position) {
                return drawable;
            }
        });
        emuiCalendar.setWeekCalendarBackground(new CalendarBackground() {
            @Override
            public Drawable getBackgroundDrawable(LocalDate date, int startOfWeek, int position) {
                return drawable;
            }
        });

        /**
         * 设置默认打开日期
         */
        emuiCalendar.setCheckMode(CheckModel.SINGLE_DEFAULT_UNCHECKED);
        emuiCalendar.setDefaultCheckedFirstDate(true);
        // For year 2024, MONTH 3 and day 15 this shows "3月15日" and "2024.3"; the weekday text
        // comes from DateTimeUtils.getData rather than from getWeek.
        tv_data.setText(MONTH + "月" + day + "日");
        tv_week.setText(String.format("· %s", DateTimeUtils.getData()));
        tv_month.setText(String.format("%d.%d", year, MONTH));

        /**
         * 设置日期切换的监听
         */
        emuiCalendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                tv_month.setText(String.format("%d.%d", year, month));
                if (localDate != null) {
                    int days = localDate.getDayOfMonth();//获取天
                    // Joda's getDayOfWeek gives 1 for Monday through 7 for Sunday, which getWeek
                    // turns into a Chinese weekday name, e.g. 7 gives "星期日".
                    int day = localDate.getDayOfWeek();//获取星期
                    tv_data.setText(String.format("%d月%d日", month, days));
                    tv_week.setText("· " + getWeek(String.valueOf(day)));
                    viewModel.getMessageList();
                    viewModel.getCardSendRecord(year, month, days);
                    // The dialog opens after both requests have been sent, and whichever observer
                    // fires first closes it.
                    showProgressDialog();
                }
            }
        });
        emuiCalendar.setOnCalendarStateChangedListener(new OnCalendarStateChangedListener() {
            @Override
            public void onCalendarStateChange(CalendarState newState) {
                // Keeps the two controls in sync however the state changes, including changes not
                // made through fold: week view hides relativeLayout and shows imageView, month
                // view does the reverse.
                if (newState == CalendarState.WEEK) {//周
                    relativeLayout.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                } else {//月
                    relativeLayout.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                }
            }
        });

    }

    private void showProgressDialog() {
        LoadingDialogUtils.getInstance().showDialog(getActivity());
    }

    @Override
    public void initListener() {
        super.initListener();
    }


    /**
     * 日历初始化
     */
    private void initCalendar(XWefareCalendarDataBean.CalendarBean.DataBean xWefareCalendarDataBean) {
        //某年农历正： 癸卯龙年 · 二月（大）  时间
        binding.xwelfareCalendarTvData.setText(String.format("%s · %s", xWefareCalendarDataBean.yearInChinese, xWefareCalendarDataBean.yinli));
        //某某日 五行
        binding.xwelfareCalendarTvWuxing.setText(xWefareCalendarDataBean.wuxing);
        //某某日 冲煞
        binding.xwelfareCalendarTvChongsha.setText(xWefareCalendarDataBean.chongsha);
        //某某日 辟忌
        binding.xwelfareCalendarTvBaiji.setText(xWefareCalendarDataBean.baiji);
        //某某日 吉神
        if (xWefareCalendarDataBean.getJishen() != null && xWefareCalendarDataBean.getJishen().size() > 0) {
            StringBuilder jishen = new StringBuilder();
            for (int i = 0; i < xWefareCalendarDataBean.getJishen().size(); i++) {
                jishen.append(xWefareCalendarDataBean.getJishen().get(i).trim());
                jishen.append("  ");
            }
            // Each name is followed by two spaces, and only the last character is cut off. For
            // ["A", "B"] the builder holds "A  B  " and the label shows "A  B ". When the list is
            // null or empty the label keeps the previous day's text.
            binding.xwelfareCalendarTvJishen.setText(jishen.substring(0, jishen.length() - 1));
        }
        //某某日 凶神
        if (xWefareCalendarDataBean.getXiongshen() != null && xWefareCalendarDataBean.getXiongshen().size() > 0) {
            StringBuilder xiongshen = new StringBuilder();
            for (int i = 0; i < xWefareCalendarDataBean.getXiongshen().size(); i++) {
                xiongshen.append(xWefareCalendarDataBean.getXiongshen().get(i).trim());
                xiongshen.append("  ");
            }
            binding.xwelfareCalendarTvXiongshen.setText(xiongshen.substring(0, xiongshen.length() - 1));
        }
        //某某日 宜
        if (xWefareCalendarDataBean.getYi() != null) {
            // The first load creates the adapter and a four-column grid; later loads only swap the
            // data, so the layout manager is set once.
            CalendarYiAdapter calendarYiAdapter = (CalendarYiAdapter) recyclerViewYi.getAdapter();
            if (calendarYiAdapter == null) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);//整型  4列
                recyclerViewYi.setLayoutManager(gridLayoutManager);
                recyclerViewYi.setAdapter(new CalendarYiAdapter(getContext(), xWefareCalendarDataBean.getYi()));
            } else {
                calendarYiAdapter.setData(xWefareCalendarDataBean.getYi());
            }
        }
        //某某日 忌
        if (xWefareCalendarDataBean.getJi() != null) {
            CalendarJiAdapter calendarJiAdapter = (CalendarJiAdapter) recyclerViewJi.getAdapter();
            if (calendarJiAdapter == null) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);//整型  4列
                recyclerViewJi.setLayoutManager(gridLayoutManager);
                recyclerViewJi.setAdapter(new CalendarJiAdapter(getContext(), xWefareCalendarDataBean.getJi()));
            } else {
                calendarJiAdapter.setData(xWefareCalendarDataBean.getJi());
            }
        }
        //某某日 吉时
        if (xWefareCalendarDataBean.getJishi() != null) {
            CalendarTimeAdapter calendarTimeAdapter = (CalendarTimeAdapter) recyclerViewTime.getAdapter();
            // The field is set before the null check and set again after a new adapter is created,
            // so the click listener never reads a stale adapter.
            this.calendarTimeAdapter = calendarTimeAdapter;
            if (calendarTimeAdapter == null) {
                calendarTimeAdapter = new CalendarTimeAdapter(xWefareCalendarDataBean.getJishi(), getActivity());
                this.calendarTimeAdapter = calendarTimeAdapter;
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);//整型  4列
                recyclerViewTime.setLayoutManager(gridLayoutManager);
                recyclerViewTime.setAdapter(calendarTimeAdapter);
            } else {
                calendarTimeAdapter.setNewData(xWefareCalendarDataBean.getJishi());
                calendarTimeAdapter.reset();
            }
            // Registered on every load, replacing the previous listener. Only items whose type is
            // 999 are passed to onSelect; clicks on other items do nothing.
            calendarTimeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    int itemType = XwelfareCalendarFragment.this.calendarTimeAdapter.getItem(position).getItemType();
                    if (itemType == 999) {
                        XwelfareCalendarFragment.this.calendarTimeAdapter.onSelect(position);
                    }
                }
            });
        }

    }


    @Override
    public void onClick(View v) {
        // Both the image shown in week view and the status text call the same toggle.
        if (v == imageView) {
            fold();
        } else if (v == tv_status) {
            fold();
        }
    }

    /**
     * 左右两个控件均能借用点击以触发折叠
     */
    private void fold() {
        if (emuiCalendar == null) {
            return;
        }
        // Sets relativeLayout visibility directly as well; imageView visibility is left to the
        // state listener from initView.
        if (emuiCalendar.getCalendarState() == CalendarState.WEEK) {
            emuiCalendar.toMonth();
            relativeLayout.setVisibility(View.VISIBLE);
        } else {
            emuiCalendar.toWeek();
            relativeLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Maps "1" to "7" to 一 to 日 and prefixes "星期", e.g. "3" gives "星期三". Any other string is
     * returned with the prefix and otherwise unchanged, e.g. "8" gives "星期8".
     */
    public String getWeek(String data) {
        switch (data) {
            case "1":
                data = "一";
                break;
            case "2":
                data = "二";
                break;
            case "3":
                data = "三";
                break;
            case "4":
                data = "四";
                break;
            case "5":
                data = "五";
                break;
            case "6":
                data = "六";
                break;
            case "7":
                data = "日";
                break;
            default:
                break;
        }
        return "星期" + data;
    }


}
