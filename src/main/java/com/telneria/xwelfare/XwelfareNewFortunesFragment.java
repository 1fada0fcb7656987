/*
 * Renders a fortunes page with four cards: weather, lunar almanac, a scrolling message strip and a
 * constellation card. initView caches views from the data binding, and initListener subscribes to
 * the view model's LiveData streams, passing each non-null value to a matching init method that
 * fills the binding. The observers use fields set in initView, so initView must have run before
 * the first value arrives. Clicks open web routes or the calendar activity. Location-change events
 * on a LiveDataBus scroll the page to the top at once if the fragment is visible; otherwise they
 * set isNeedRefresh, and onFragmentResume does the scroll later.
 */
package com.telneria.xwelfare;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import com.obrenex.slui.ui.DataBindingFragment;
import com.obrenex.slui.util.LoadingDialogUtils;
import com.obrenex.slutils.LiveDataBus;
import com.telneria.base.H5RegisterHelper;
import com.telneria.base.H5RouteConfig;
import com.telneria.xwelfare.bean.XWefareCalendarDataBean;
import com.telneria.xwelfare.databinding.XwelfareFragmentNewFortunesBinding;
import com.telneria.xwelfare.model.XWelfareCommonMethod;
import com.telneria.xwelfare.model.XwefareXinLuckModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class XwelfareNewFortunesFragment extends DataBindingFragment<XWefareCalendarDataBean, XwefareXinLuckModel> implements View.OnClickListener {

    /**
     * Set by the cast in initView; every render method and listener reads views through it, so it
     * must not be used before initView.
     */
    public XwelfareFragmentNewFortunesBinding binding;
    public ConstraintLayout constraintLayoutWeather;
    public ConstraintLayout constraintLayout_horoscope;
    public ConstraintLayout constraintLayout_calendar;
    public NestedScrollView nestedScrollView_fortunes;
    /**
     * Built in initView with this fragment; onClick uses it to open both web routes.
     */
    public XWelfareCommonMethod xWelfareCommonMethod;
    /**
     * Filled only by initWeatherData, after trimming. The weather click listeners are attached in
     * the same pass, so a weather click always sees a value taken from the latest weather data.
     */
    public String cityName;
    /**
     * Assigned in loadData; until then refreshGuessYouLike does nothing.
     */
    public XwelfareHomeFragment parentFragment;
    /**
     * Records a location change that arrived while the fragment was hidden; onFragmentResume
     * clears it and performs the deferred scroll.
     */
    public boolean isNeedRefresh = false;
    /**
     * The consDate of the last constellation data; it is passed with id and name to the horoscope
     * route.
     */
    public String date;

    /**
     * Taken from getViewModel in initListener; while null, reFreshData is a no-op.
     */
    public XwefareXinLuckModel viewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.xwelfare_fragment_new_fortunes;
    }

    /**
     * Only asks the view model to reload; new values reach the screen through the observers
     * registered in initListener.
     */
    public void reFreshData() {
        if (null != viewModel) {
            viewModel.loadData();
        }
    }

    /**
     * Does no fetching; it records the parent, which is expected to be an XwelfareHomeFragment,
     * and asks it to scroll to the top. Without a parent, nothing happens.
     */
    @Override
    public void loadData() {
        parentFragment = (XwelfareHomeFragment) getParentFragment();
        if (null != parentFragment) {
            parentFragment.scrollToTop();
        }
    }


    @Override
    public void initView() {
        xWelfareCommonMethod = new XWelfareCommonMethod(this);
        binding = (XwelfareFragmentNewFortunesBinding) getViewDataBinding();
        constraintLayout_horoscope = binding.xwelfareConstraintLayoutYunshi;
        constraintLayout_calendar = binding.constraintLayoutCalendar;
        constraintLayout_calendar.setOnClickListener(this);
        constraintLayoutWeather = binding.xwelfareLuckCalendarConstraintLayout;
        nestedScrollView_fortunes = binding.nestedScrollViewFortunes;

    }

    @Override
    public void onResult(XWefareCalendarDataBean o) {

    }

    /**
     * 初始化天气数据
     */
    private void initWeatherData(XWefareCalendarDataBean.WeatherBean.DataBean dataBean) {
        ImageView iv_weather = binding.xwelfareLuckCalendarImageview;
        TextView tv_temperature = binding.xwelfareLuckCalendarTvTemperature;
        TextView tv_max_min_temperature = binding.xwelfareLuckCalendarTvTemperatureMax;
        iv_weather.setVisibility(View.VISIBLE);
        // The city comes from the registered host callback, not from the weather data, so the
        // route opened on click follows the host's current city.
        cityName = H5RegisterHelper.getInstance().getRegisterCallback().getCityInfo().getCityName();
        // Trims one known administrative suffix: "杭州市" loses one character and becomes "杭州", while
        // a name ending in "地区" or "半岛" loses two. Other names, and empty ones, pass through
        // unchanged.
        if (!TextUtils.isEmpty(cityName)) {
            if (cityName.endsWith("市")) {
                cityName = cityName.substring(0, cityName.length() - 1);
            } else if (cityName.endsWith("地区") || cityName.endsWith("半岛")) {
                cityName = cityName.substring(0, cityName.length() - 2);
            }
        }
        // Temperature "25" becomes "25°"; the next line puts the maximum before the minimum, so
        // wea "晴", maxTem "30" and minTem "20" give "晴  30° ~ 20°".
        tv_temperature.setText(String.format("%s°", dataBean.temperature));
        tv_max_min_temperature.setText(String.format("%s  %s° ~ %s°", dataBean.wea, dataBean.maxTem, dataBean.minTem));
        iv_weather.setOnClickListener(this);
        // Only "qing" uses the orange text colors; every other listed code uses the same blue. An
        // empty or unlisted code leaves the image and colors the views already had, including
        // those from an earlier update.
        if (!TextUtils.isEmpty(dataBean.weaImg)) {
            switch (dataBean.weaImg) {
                case "qing":
                    iv_weather.setImageResource(R.mipmap.xwe_luck_icon_qing);
                    tv_temperature.setTextColor(getResources().getColor(R.color.color_ffff8327));
                    tv_max_min_temperature.setTextColor(getResources().getColor(R.color.color_ffff984c));
                    break;
                case "xue":
                    iv_weather.setImageResource(R.mipmap.xwe_luck_icon_xue);
                    tv_temperature.setTextColor(getResources().getColor(R.color.c_4da1ff));
                    tv_max_min_temperature.setTextColor(getResources().getColor(R.color.c_4da1ff));
                    break;
                case "lei":
                    iv_weather.setImageResource(R.mipmap.xwe_luck_icon_lei);
                    tv_temperature.setTextColor(getResources().getColor(R.color.c_4da1ff));
                    tv_max_min_temperature.setTextColor(getResources().getColor(R.color.c_4da1ff));
                    break;
                case "shachen":
                    iv_weather.setImageResource(R.mipmap.xwe_luck_icon_shachen);
                    tv_temperature.setTextColor(getResources().getColor(R.color.c_4da1ff));
                    tv_max_min_temperature.setTextColor(getResources().getColor(R.color.c_4da1ff));
                    break;
                case "wu":
                    iv_weather.setImageResource(R.mipmap.xwe_luck_icon_wu);
                    tv_temperature.setTextColor(getResources().getColor(R.color.c_4da1ff));
                    tv_max_min_temperature.setTextColor(getResources().getColor(R.color.c_4da1ff));
                    break;
                case "bingbao":
                    iv_weather.setImageResource(R.mipmap.xwe_luck_icon_bingbao);
                    tv_temperature.setTextColor(getResources().getColor(R.color.c_4da1ff));
                    tv_max_min_temperature.setTextColor(getResources().getColor(R.color.c_4da1ff));
                    break;
                case "yun":
                    iv_weather.setImageResource(R.mipmap.xwe_luck_icon_yun);
                    tv_temperature.setTextColor(getResources().getColor(R.color.c_4da1ff));
                    tv_max_min_temperature.setTextColor(getResources().getColor(R.color.c_4da1ff));
                    break;
                case "yu":
                    iv_weather.setImageResource(R.mipmap.xwe_luck_icon_yu);
                    tv_temperature.setTextColor(getResources().getColor(R.color.c_4da1ff));
                    tv_max_min_temperature.setTextColor(getResources().getColor(R.color.c_4da1ff));
                    break;
                case "yin":
                    iv_weather.setImageResource(R.mipmap.xwe_luck_icon_yin);
                    tv_temperature.setTextColor(getResources().getColor(R.color.c_4da1ff));
                    tv_max_min_temperature.setTextColor(getResources().getColor(R.color.c_4da1ff));
                    break;
            }
        }
    }

    /**
     * 初始化黄历数据
     */
    private void initCalendarData(XWefareCalendarDataBean.CalendarBean.DataBean dataBean) {
        // The almanac line is prefixed, so yinli "四月初五" shows as "农历四月初五".
        binding.xwelfareLuckCalendarTvLunar.setText(String.format("农历%s", dataBean.yinli));
        binding.xwelfareLuckCalendarIvYearDesc.setText(dataBean.yearInChinese);
        // Each item is trimmed and followed by two spaces, then only the last character is cut.
        // ["祭祀", "出行"] thus becomes "祭祀  出行 " with one trailing space. A null or empty list leaves
        // the previous text in place; the ji block below works the same way.
        if (null != dataBean.getYi() && dataBean.getYi().size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < dataBean.getYi().size(); i++) {
                sb.append(dataBean.getYi().get(i).trim()).append("  ");
            }
            binding.xwelfareLuckCalendarTvYi.setText(sb.substring(0, sb.length() - 1));
        }
        if (null != dataBean.getJi() && dataBean.getJi().size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < dataBean.getJi().size(); i++) {
                sb.append(dataBean.getJi().get(i).trim()).append("  ");
            }
            binding.xwelfareLuckCalendarTvJi.setText(sb.substring(0, sb.length() - 1));
        }
        // Checks the twelve animals in a fixed order and shows the first one the text contains, as
        // "<animal>年". If none matches, or the text is empty, the label keeps its previous value.
        if (!TextUtils.isEmpty(dataBean.yearInChinese)) {
            if (dataBean.yearInChinese.contains("鼠")) {
                binding.xwelfareLuckCalendarIvYear.setText("鼠年");
            } else if (dataBean.yearInChinese.contains("牛")) {
                binding.xwelfareLuckCalendarIvYear.setText("牛年");
            } else if (dataBean.yearInChinese.contains("虎")) {
                binding.xwelfareLuckCalendarIvYear.setText("虎年");
            } else if (dataBean.yearInChinese.contains("兔")) {
                binding.xwelfareLuckCalendarIvYear.setText("兔年");
            } else if (dataBean.yearInChinese.contains("龙")) {
                binding.xwelfareLuckCalendarIvYear.setText("龙年");
            } else if (dataBean.yearInChinese.contains("蛇")) {
                binding.xwelfareLuckCalendarIvYear.setText("蛇年");
            } else if (dataBean.yearInChinese.contains("马")) {
                binding.xwelfareLuckCalendarIvYear.setText("马年");
            } else if (dataBean.yearInChinese.contains("羊")) {
                binding.xwelfareLuckCalendarIvYear.setText("羊年");
            } else if (dataBean.yearInChinese.contains("猴")) {
                binding.xwelfareLuckCalendarIvYear.setText("猴年");
            } else if (dataBean.yearInChinese.contains("鸡")) {
                binding.xwelfareLuckCalendarIvYear.setText("鸡年");
            } else if (dataBean.yearInChinese.contains("狗")) {
                binding.xwelfareLuckCalendarIvYear.setText("狗年");
            } else if (dataBean.yearInChinese.contains("猪")) {
                binding.xwelfareLuckCalendarIvYear.setText("猪年");
            }
        }
    }

    /**
     * 显示弹出框
     */
    private void showProgressDialog() {
        // Shows the shared loading dialog on the hosting activity.
        LoadingDialogUtils.getInstance().showDialog(getActivity());
    }

    /**
     * The location observer is registered before the view model observers. Each observer is bound
     * to this fragment's lifecycle, and LiveData delivers the latest stored value once an observer
     * is active, so data loaded earlier is still rendered.
     */
    @Override
    public void initListener() {
        super.initListener();
        initLocationChange();
        viewModel = getViewModel();
        if (null != viewModel) {
            // A null calendar value is ignored and the old almanac text stays.
            viewModel.getLiveDataCalenderBean().observe(this, new Observer<XWefareCalendarDataBean.CalendarBean.DataBean>() {
                @Override
                public void onChanged(XWefareCalendarDataBean.CalendarBean.DataBean dataBean) {
                    if (null != dataBean) {
                        initCalendarData(dataBean);
                    }
                }
            });
            // A null list hides the strip. An empty list also hides it, but it is still handed to
            // setDataList and startTask.
            viewModel.getLiveDataTalkMessgaeBean().observe(this, new Observer<List<XWefareCalendarDataBean.TalkMessageBean.DataBean>>() {
                @Override
                public void onChanged(List<XWefareCalendarDataBean.TalkMessageBean.DataBean> dataBeans) {
                    if (null != dataBeans) {
                        binding.xwelfareLuckCalendarScrollTextView.setVisibility(dataBeans.size() > 0 ? View.VISIBLE : View.GONE);
                        binding.xwelfareLuckCalendarScrollTextView.setDataList(dataBeans);
                        binding.xwelfareLuckCalendarScrollTextView.startTask();
                    } else {
                        binding.xwelfareLuckCalendarScrollTextView.setVisibility(View.GONE);
                    }
                }
            });
            // Non-null data shows the card and writes the header as the date and weekday, for
            // example "yyyy年MM月dd日 | 周三"; null hides the whole card.
            viewModel.getLiveDataWeatherBean().observe(this, new Observer<XWefareCalendarDataBean.WeatherBean.DataBean>() {
                @Override
                public void onChanged(XWefareCalendarDataBean.WeatherBean.DataBean dataBean) {
                    if (null != dataBean) {
                        constraintLayoutWeather.setOnClickListener(XwelfareNewFortunesFragment.this);
                        constraintLayoutWeather.setVisibility(View.VISIBLE);
                        binding.xwelfareLuckCalendarTvDate.setText(getNowTime() + " | " + getData());
                        initWeatherData(dataBean);
                    } else {
                        constraintLayoutWeather.setVisibility(View.GONE);
                    }
                }
            });
            // A null constellation value is ignored, so the card keeps its previous content.
            viewModel.getLiveDataConstellationBean().observe(this, new Observer<XWefareCalendarDataBean.ConstellationBean.DataBean>() {
                @Override
                public void onChanged(XWefareCalendarDataBean.ConstellationBean.DataBean dataBean) {
                    if (null != dataBean) {
                        initConstellationData(dataBean);
                    }
                }
            });
        }
    }

    /**
     * Together with date, these hold the last constellation's id and name for the horoscope route
     * built in onClick.
     */
    public String id;
    public String name;

    /**
     * The horoscope card becomes clickable only here, so onClick always has id, name and date
     * taken from real data. The emptiness check reads the name field, which was just set from
     * dataBean.constellation.
     */
    private void initConstellationData(XWefareCalendarDataBean.ConstellationBean.DataBean dataBean) {
        constraintLayout_horoscope.setOnClickListener(this);
        binding.xweLuckTvHoroscopeDate.setText(dataBean.consDate);
        binding.xweLuckTvHoroscope.setText(dataBean.constellation);
        ImageView imageview = binding.xweLuckIvHoroscopeBg;
        this.id = dataBean.id;
        this.name = dataBean.constellation;
        this.date = dataBean.consDate;
        if (!TextUtils.isEmpty(name)) {
            // The first sign found in the text wins; an unmatched name leaves the previous
            // background image.
            if (dataBean.constellation.contains("白羊座")) {
                imageview.setImageResource(R.mipmap.xwe_xingzuo_baiyan);
            } else if (dataBean.constellation.contains("金牛座")) {
                imageview.setImageResource(R.mipmap.xwe_xingzuo_jinniu);
            } else if (dataBean.constellation.contains("处女座")) {
                imageview.setImageResource(R.mipmap.xwe_xingzuo_chunv);
            } else if (dataBean.constellation.contains("巨蟹座")) {
                imageview.setImageResource(R.mipmap.xwe_xingzuo_juxie);
            } else if (dataBean.constellation.contains("摩羯座")) {
                imageview.setImageResource(R.mipmap.xwe_xingzuo_moxie);
            } else if (dataBean.constellation.contains("射手座")) {
                imageview.setImageResource(R.mipmap.xwe_xingzuo_sheshou);
            } else if (dataBean.constellation.contains("狮子座")) {
                imageview.setImageResource(R.mipmap.xwe_xingzuo_shizi);
            } else if (dataBean.constellation.contains("双鱼座")) {
                imageview.setImageResource(R.mipmap.xwe_xingzuo_shuangyu);
            } else if (dataBean.constellation.contains("双子座")) {
                imageview.setImageResource(R.mipmap.xwe_xingzuo_shaungzi);
            } else if (dataBean.constellation.contains("水瓶座")) {
                imageview.setImageResource(R.mipmap.xwe_xingzuo_shuiping);
            } else if (dataBean.constellation.contains("天秤座")) {
                imageview.setImageResource(R.mipmap.xwe_xingzuo_tiancheng);
            } else if (dataBean.constellation.contains("天蝎座")) {
                imageview.setImageResource(R.mipmap.xwe_xingzuo_tianxie);
            }
        }

        // Without today's block, the four index fields keep their old text.
        if (null != dataBean.today) {
            binding.xweHoroscopeComprehensiveIndexTvNumber.setText(dataBean.today.comprehensiveIndex);
            binding.xweHoroscopeLuckyColorTvNumber.setText(dataBean.today.luckyColor);
            binding.xweHoroscopeSpeedMatchingConstellationTvNumber.setText(dataBean.today.matchConstellation);
            binding.xweHoroscopeLuckyNumberTvNumber.setText(dataBean.today.luckyNumber);
        }
    }

    /**
     * The weather route uses the trimmed cityName. The calendar card starts a local activity. The
     * horoscope route receives the id, name and date stored by initConstellationData.
     */
    @Override
    public void onClick(View v) {
        // Clicks are matched by view identity against the three cards and the weather icon.
        if (v == constraintLayoutWeather || v == binding.xwelfareLuckCalendarImageview) {
            // 跳转天气的详情
            xWelfareCommonMethod.launchLocalWeb(getActivity(), H5RouteConfig.getWeather(cityName));
        } else if (v == constraintLayout_calendar) {
            // 跳转黄历的详情
            Intent intent = new Intent(getContext(), XwelfareCalendarctivity.class);
            startActivity(intent);
        } else if (v == constraintLayout_horoscope) {
            // 跳转星座的详情
            xWelfareCommonMethod.launchLocalWeb(getActivity(), H5RouteConfig.getHoroscopeDetail(id, name, date));
        }
    }

    //获取当前时间 xxxx年xx月xx日
    public String getNowTime() {
        // Uses the device's default time zone, while getData fixes GMT+8. Around midnight the date
        // part and the weekday part of the weather header can therefore come from different days.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日"); //格式化时间
        Date date = new Date(System.currentTimeMillis()); //获取当前时间(毫秒)
        String time = sdf.format(date); //把时间（毫秒）转成字符串
        return time;
    }

    private void initLocationChange() {
        // Only the value 1 triggers a refresh; null and every other value are ignored. Because the
        // observer is bound to this fragment's lifecycle, events stop arriving once it is
        // destroyed.
        LiveDataBus.get().with("change_location").observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (null != integer) {
                    if (integer == 1) {
                        if (isVisibleToUser()) {
                            isNeedRefresh = false;
                            refreshGuessYouLike();
                        } else {
                            isNeedRefresh = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * Does not reload any data; it scrolls this page's inner scroll view and the parent back to
     * the top. It does nothing until loadData has stored the parent.
     */
    private void refreshGuessYouLike() {
        if (null != parentFragment) {
            nestedScrollView_fortunes.scrollTo(0, 0);
            parentFragment.scrollToTop();

        }
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Both conditions are needed: a fragment that is resumed but still not visible keeps the
        // flag for a later resume.
        if (isVisibleToUser() && isNeedRefresh) {
            isNeedRefresh = false;
            refreshGuessYouLike();
        }
    }


    /**
     * 获取当前是周几
     */
    public String getData() {
        // The year, month and day are computed, but only the weekday is returned.
        Calendar cal = Calendar.getInstance();
        // Setting the zone makes the following get calls read fields in GMT+8. DAY_OF_WEEK then
        // runs from 1 for Sunday to 7 for Saturday.
        cal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String year = String.valueOf(cal.get(Calendar.YEAR));
        String month = String.valueOf(cal.get(Calendar.MONTH) + 1);
        String day = String.valueOf(cal.get(Calendar.DATE));
        String week = String.valueOf(cal.get(Calendar.DAY_OF_WEEK));
        return getWeek(week);
    }

    /**
     * 判断现在是周几
     */
    public String getWeek(String weekOfDate) {
        // Maps Calendar's weekday number to the character after "周": "1" gives "周天" and "4" gives
        // "周三". Any other string is appended as is, so "9" gives "周9".
        String week = "";
        switch (weekOfDate) {
            case "1":
                week += "天";
                break;
            case "2":
                week += "一";
                break;
            case "3":
                week += "二";
                break;
            case "4":
                week += "三";
                break;
            case "5":
                week += "四";
                break;
            case "6":
                week += "五";
                break;
            case "7":
                week += "六";
                break;
            default:
                week += weekOfDate;
                break;
        }
        return "周" + week;
    }
}
