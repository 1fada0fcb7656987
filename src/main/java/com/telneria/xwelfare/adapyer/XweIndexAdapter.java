/*
 * Binds the sections of the welfare home screen, one RecyclerView row per
 * XWefareHomeIndexDataBean. getItemViewTypePosition picks each row's type from the bean's
 * moduleName string, and onBindData hands the row to the matching init method. Most list sections
 * cap their items at six, five, four or three, create a child adapter on the first bind, and call
 * setData on that adapter on later binds. The init methods store the views they bind, plus ids and
 * statuses from the data, in public fields. onClick matches the clicked view by reference against
 * those fields and opens an H5 route, recharge, Elm or a mini program. The kinship section's
 * IndicatorLayoutManager reports scroll state back through onStateChange, which moves the page
 * indicator saved by the same bind.
 */
package com.telneria.xwelfare.adapyer;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrenex.slbase.imageloader.ImageLoaderManager;
import com.obrenex.slcommon.handler.CommonBridgeHandler;
import com.obrenex.slui.adapter.BaseBindingAdapter;
import com.obrenex.slui.adapter.ViewHolder;
import com.obrenex.slutils.LogUtils;
import com.obrenex.slutils.PixUtils;
import com.telneria.base.CommonCityBean;
import com.telneria.base.H5RouteConfig;
import com.telneria.base.XSCInitUtil;
import com.telneria.xwelfare.R;
import com.telneria.xwelfare.bean.XWefareHomeIndexDataBean;
import com.telneria.xwelfare.model.XWelfareCommonMethod;
import com.telneria.xwelfare.view.IndicatorLayoutManager;
import com.telneria.xwelfare.view.PageIndicatorView;
import com.telneria.xwelfare.view.XwelfareSpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 *  星福利主页面adapter
 */
public class XweIndexAdapter extends BaseBindingAdapter<XWefareHomeIndexDataBean> implements View.OnClickListener,
        IndicatorLayoutManager.OnRecycleViewScrollStateChange {


    /**
     * 天气部分
     */
    public ConstraintLayout rlWeatherBg;
    /**
     * City name from XSCInitUtil's current city, with a trailing 市, 地区 or 半岛 removed by
     * initWeatherData; onClick passes it to the weather page.
     */
    public String cityName;
    //投票活动
    public ImageView voteImageView;
    //报名活动
    public ImageView applyImageView;


    /**
     * Root views of the apply and vote cards. A click on one opens the detail page for applyId or
     * voteId.
     */
    public ConstraintLayout applyRootview;
    public ConstraintLayout voteRootview;

    /**
     * Status labels, each set to one of four texts from the first activity's activityStatus.
     */
    public TextView tvApplyStatus;
    public TextView tvVoteStatus;

    /**
     * activityStatus of the first entry at the latest bind. Clicking the card image passes it to
     * the matching list page.
     */
    public String voteStatus;
    public String applyStatus;


    /**
     * Ids of the first apply or vote entry at the latest bind, used to open the detail pages.
     */
    public String voteId;
    public String applyId;

    //重要日期
    public TextView tvNodata;
    /**
     * Header of the important-dates section, which opens the memorial list when clicked; tvNodata
     * opens the add page instead.
     */
    public ConstraintLayout commemorationConstraintLayoutTitle;

    //亲属关爱布局
    public TextView kinshipCareTextView;
    /**
     * Opens the birthday edit page when clicked; kinshipCareTextView launches a mini program
     * instead.
     */
    public ImageView addBirthdayImageview;
    /**
     * Replaced on each kinship bind so onStateChange can move its selected dot; it stays null
     * until that section has been bound.
     */
    public PageIndicatorView pageIndicatorView;

    //三张卡片布局
    public ConstraintLayout giftRootview;
    /**
     * Seasons card root, which opens the seasons page; mGuidLines is the guide root, which opens
     * the new-user page.
     */
    public ConstraintLayout seasonsRootview;
    public ConstraintLayout mGuidLines;


    //本地生活
    public ImageView rechargeImageView;
    /**
     * Local-life entries. The recharge image calls jumptoRecharge with 1, and this one calls toElm
     * with an empty string.
     */
    public ImageView elmView;


    //季节跟换
    public ImageView seasonsImageView;
    /**
     * id of the first holiday entry at the latest seasons bind. Clicking seasonsImageView opens
     * that holiday's detail page.
     */
    public String holidayId;

    /**
     * Helper behind most navigation in onClick, built once in the constructor with a null
     * argument.
     */
    public XWelfareCommonMethod xWelfareCommonMethod;

    /**
     * The thirteen layouts are listed in the same order as the TYPE_ constants, from 0x00 weather
     * through 0x0c vote.
     */
    public XweIndexAdapter(Context context, List<XWefareHomeIndexDataBean> data) {
        super(context, data, R.layout.xwelfare_item_home_weather,
                R.layout.xwe_item_kinship_care,
                R.layout.xwe_item_home_wish_list,
                R.layout.xwe_item_commemoration_day,
                R.layout.xwe_item_home_gift_exchange,
                R.layout.xwe_item_holiday_greetings,
                R.layout.xwe_item_holiday_seasons,
                R.layout.xwe_item_new_guidelines,
                R.layout.xwe_item_goods_product,
                R.layout.xwe_item_local_life,
                R.layout.xwe_item_guess_like,
                R.layout.xwe_item_home_apply,
                R.layout.xwe_item_home_vote);
        xWelfareCommonMethod = new XWelfareCommonMethod(null);
    }

    /**
     * Dispatches on the type from getItemViewTypePosition. A type of -1, from a null item or an
     * unknown moduleName, matches no case, so the row is left unbound.
     */
    @Override
    public void onBindData(ViewHolder holder, int position, XWefareHomeIndexDataBean data) {
        switch (getItemViewTypePosition(position)) {
            //天气
            case TYPE_WEATHER:
                initWeatherData(holder, data);
                break;

            //亲属关爱，生日提醒/列表
            case TYPE_KINSHIP_CARE:
                initKinshipCareData(holder, data);
                break;

            //心愿清单

            case TYPE_WISH_LIST:
                initWishListData(holder, data);
                break;

            //重要日期

            case TYPE_COMMEMORATION_DAY:
                initAnniversaryData(holder, data);
                break;

            //礼品兑换

            case TYPE_GIFT_EXCHANGE:
                initCard(holder, data);
                break;

            //节日问候

            case TYPE_HOLOD_GREETING:
                initGreetingData(holder, data);
                break;

            //季节

            case TYPE_HOLIDAY_SEASONS:
                initSeasonsData(holder, data);
                break;

            //新手指南

            case TYPE_GUIDLINES:
                initGuidLinesData(holder, data);
                break;

            //优品好物

            case TYPE_GOODIES_PRODUCT:
                initGoodsProductData(holder, data);
                break;

            //本地生活

            case TYPE_LOCAL_LIFE:
                initLoaclLife(holder, data);
                break;

            //猜你喜欢

            case TYPE_GUESS_LIKE:
                initGuessLike(holder, data);
                break;

            //报名活动

            case TYPE_APPLY_DATA:
                initApplyData(holder, data);
                break;

            //投票活动

            case TYPE_VOTE_DATA:
                initVoteData(holder, data);
                break;
        }
    }

    //亲属关爱,生日提醒/生日心愿列表
    private void initKinshipCareData(ViewHolder holder, XWefareHomeIndexDataBean data) {
        // Click listeners and the indicator are wired before the null check, so they are set even
        // when data is null.
        LinearLayout emptyLayout = holder.getView(R.id.xwelfare_birthday_empty);
        LinearLayout dataLayout = holder.getView(R.id.xwelfare_birthday_line_data);
        RecyclerView recyclerView = holder.getView(R.id.xwelfare_birthday_recyclerview);
        kinshipCareTextView = holder.getView(R.id.xwelfare_birthday_tv_gift);
        addBirthdayImageview = holder.getView(R.id.xwelfare_birthday_iv_add);
        addBirthdayImageview.setOnClickListener(this);
        kinshipCareTextView.setOnClickListener(this);
        //管理器
        pageIndicatorView = holder.getView(R.id.indicator);
        if (data == null) {
            return;
        }
        // At most six birthday entries are copied into datas. For example, nine entries give six
        // items and initIndicator(6).
        List lists = data.birthdayAndCommodity;
        List datas = new ArrayList<>();
        if (lists != null && lists.size() > 0) {
            if (lists.size() > 6) {
                // subList on a fresh copy, so datas receives the first six entries.
                ArrayList dataBeans = new ArrayList(lists);
                datas.addAll(dataBeans.subList(0, 6));
            } else {
                datas.addAll(lists);
            }
            emptyLayout.setVisibility(View.GONE);
            dataLayout.setVisibility(View.VISIBLE);
            // The inner RecyclerView's existing adapter is cast to XwelfareHomeBirthdayAdapter,
            // the type this method installs on the first bind.
            XwelfareHomeBirthdayAdapter adapter = ((XwelfareHomeBirthdayAdapter) recyclerView.getAdapter());
            pageIndicatorView.initIndicator(datas.size());
            // First bind: a horizontal IndicatorLayoutManager with this as its listener, so scroll
            // changes reach onStateChange.
            if (adapter == null) {
                IndicatorLayoutManager manager = new IndicatorLayoutManager(mContext);
                manager.setListener(this);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(manager);
                XwelfareHomeBirthdayAdapter xwelfareHomeBirthdayAdapter = new XwelfareHomeBirthdayAdapter(mContext, datas);
                recyclerView.setAdapter(xwelfareHomeBirthdayAdapter);
            } else {
                // Rebind of a recycled row: scrolls back to the first entry before swapping in the
                // new data.
                recyclerView.scrollToPosition(0);
                adapter.setData(datas);
            }
        } else {
            // Null or empty list: the empty layout is shown, and any old inner adapter stays
            // attached but hidden.
            emptyLayout.setVisibility(View.VISIBLE);
            dataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化 weather view数据
     */
    private void initWeatherData(ViewHolder holder, XWefareHomeIndexDataBean data) {
        // When data or weatherBean is null the method returns before fetching or changing any
        // view.
        if (data == null) {
            return;
        }
        XWefareHomeIndexDataBean.WeatherBean.DataBean dataBean = data.weatherBean;
        TextView xwelfareWeatherTvCondition;
        if (dataBean == null) {
            return;
        }

        rlWeatherBg = holder.getView(R.id.xwelfare_weather_rl_bg);
        TextView indexWeatherTemperature = holder.getView(R.id.xwelfare_weather_tv_temperature);
        xwelfareWeatherTvCondition = holder.getView(R.id.xwelfare_weather_tv_temperature_max);
        rlWeatherBg.setVisibility(View.VISIBLE);
        // The city comes from XSCInitUtil's current city, not from the bean.
        CommonCityBean cityBean = XSCInitUtil.getInstance().getCurrentCity();
        //北京市
        if (!TextUtils.isEmpty(cityName = cityBean.getCityName())) {
            if (cityName.endsWith("市")) {
                cityName = cityName.substring(0, cityName.length() - 1);
            } else if (cityName.endsWith("地区") || cityName.endsWith("半岛")) {
                cityName = cityName.substring(0, cityName.length() - 2);
            }
        }
        // Address line is the province followed by the untrimmed city name. It is empty when the
        // province is empty, and the city part is dropped when the city name is empty.
        holder.setTextView(R.id.xwelfare_weather_tv_address, TextUtils.isEmpty(cityBean.getProvinceName()) ? ""
                : cityBean.getProvinceName() + (TextUtils.isEmpty(cityBean.getCityName()) ? "" : cityBean.getCityName()));
        // For example, temperature 25 shows as 25°.
        indexWeatherTemperature.setText(String.format("%s°", dataBean.temperature));
        // Shows wea, then maxTem and minTem. For example, max 30 and min 20 give the condition,
        // two spaces, then "30° ~ 20°".
        xwelfareWeatherTvCondition.setText(String.format("%s  %s° ~ %s°", dataBean.wea, dataBean.maxTem, dataBean.minTem));
        rlWeatherBg.setOnClickListener(this);
        // weaImg selects the background and text colors. The first case uses two orange tones, the
        // other listed codes all use c_4da1ff, and an unlisted code leaves background and colors
        // unchanged.
        if (!TextUtils.isEmpty(dataBean.weaImg)  ) {
            switch (dataBean.weaImg) {
                case "qing":
                    rlWeatherBg.setBackgroundResource(R.mipmap.xwe_weather_qing_icon);
                    indexWeatherTemperature.setTextColor(mContext.getResources().getColor(R.color.color_ffff8327));
                    xwelfareWeatherTvCondition.setTextColor(mContext.getResources().getColor(R.color.color_ffff984c));
                    break;
                case "xue":
                    rlWeatherBg.setBackgroundResource(R.mipmap.xwe_weather_xue_icon);
                    indexWeatherTemperature.setTextColor(mContext.getResources().getColor(R.color.c_4da1ff));
                    xwelfareWeatherTvCondition.setTextColor(mContext.getResources().getColor(R.color.c_4da1ff));
                    break;
                case "lei":
                    rlWeatherBg.setBackgroundResource(R.mipmap.xwe_weather_lei_icon);
                    indexWeatherTemperature.setTextColor(mContext.getResources().getColor(R.color.c_4da1ff));
                    xwelfareWeatherTvCondition.setTextColor(mContext.getResources().getColor(R.color.c_4da1ff));
                    break;
                case "yu":
                    rlWeatherBg.setBackgroundResource(R.mipmap.xwe_weather_yu_icon);
                    indexWeatherTemperature.setTextColor(mContext.getResources().getColor(R.color.c_4da1ff));
                    xwelfareWeatherTvCondition.setTextColor(mContext.getResources().getColor(R.color.c_4da1ff));
                    break;
                case "wu":
                    rlWeatherBg.setBackgroundResource(R.mipmap.xwe_weather_wu_icon);
                    indexWeatherTemperature.setTextColor(mContext.getResources().getColor(R.color.c_4da1ff));
                    xwelfareWeatherTvCondition.setTextColor(mContext.getResources().getColor(R.color.c_4da1ff));
                    break;
                case "shachen":
                    rlWeatherBg.setBackgroundResource(R.mipmap.xwe_weather_shachen_icon);
                    indexWeatherTemperature.setTextColor(mContext.getResources().getColor(R.color.c_4da1ff));
                    xwelfareWeatherTvCondition.setTextColor(mContext.getResources().getColor(R.color.c_4da1ff));
                    break;
                case "yun":
                    rlWeatherBg.setBackgroundResource(R.mipmap.xwe_weather_yun_icon);
                    indexWeatherTemperature.setTextColor(mContext.getResources().getColor(R.color.c_4da1ff));
                    xwelfareWeatherTvCondition.setTextColor(mContext.getResources().getColor(R.color.c_4da1ff));
                    break;
                case "yin":
                    rlWeatherBg.setBackgroundResource(R.mipmap.xwe_weather_yin_icon);
                    indexWeatherTemperature.setTextColor(mContext.getResources().getColor(R.color.c_4da1ff));
                    xwelfareWeatherTvCondition.setTextColor(mContext.getResources().getColor(R.color.c_4da1ff));
                    break;
                case "bingbao":
                    rlWeatherBg.setBackgroundResource(R.mipmap.xwe_weather_bingbao_icon);
                    indexWeatherTemperature.setTextColor(mContext.getResources().getColor(R.color.c_4da1ff));
                    xwelfareWeatherTvCondition.setTextColor(mContext.getResources().getColor(R.color.c_4da1ff));
                    break;
            }
        }
    }

    /**
     * Shows at most five entries, so eight entries become the first five. A null or empty list
     * changes nothing, and the inner list keeps what it held before.
     */
    private void initWishListData(ViewHolder holder, XWefareHomeIndexDataBean data) {
        if (data == null) {
            return;
        }
        RecyclerView recyclerView = holder.getView(R.id.xwelfare_wish_recyclerview);
        List lists = new ArrayList<>();
        List dataBeans = data.mArkList;
        if (dataBeans != null && dataBeans.size() > 0) {
            if (dataBeans.size() > 5) {
                ArrayList markListBeans = new ArrayList(dataBeans);
                lists.addAll(markListBeans.subList(0, 5));
            } else {
                lists.addAll(dataBeans);
            }
            XweWishListAdapter adapter = ((XweWishListAdapter) recyclerView.getAdapter());
            if (adapter == null) {
                // The vertical LinearLayoutManager and adapter are created only on the first bind;
                // later binds go through setData.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.setAdapter(new XweWishListAdapter(mContext, lists));
            } else {
                adapter.setData(lists);

            }
        }

    }

    /**
     * Only wires the two click targets; data is not read.
     */
    private void initLoaclLife(ViewHolder holder, XWefareHomeIndexDataBean data) {
        rechargeImageView = holder.getView(R.id.xwe_loacl_life_recharge);
        elmView = holder.getView(R.id.xwe_loacl_life_elm);
        rechargeImageView.setOnClickListener(this);
        elmView.setOnClickListener(this);


    }

    /**
     * Listeners are set before the null check. All records are shown with no cap, and an empty
     * list swaps in the no-data layout, whose text opens the add page.
     */
    private void initAnniversaryData(ViewHolder holder, XWefareHomeIndexDataBean data) {
        ConstraintLayout constraintLayout = holder.getView(R.id.xwe_item_nodata_constraintLayout);
        commemorationConstraintLayoutTitle = holder.getView(R.id.xwe_commemoration_constraintLayout);
        commemorationConstraintLayoutTitle.setOnClickListener(this);
        tvNodata = holder.getView(R.id.xwe_item_nodata_tv);
        tvNodata.setOnClickListener(this);
        RecyclerView recyclerView = holder.getView(R.id.xwelfare_recyclerview_commemoration_greetings);
        if (data == null) return;
        XWefareHomeIndexDataBean.AnniversaryDayBean.DataBean dataBean = data.anniversaryBean;
        // A null anniversaryBean leaves both the list and the placeholder as they were.
        if (dataBean != null) {
            List<XWefareHomeIndexDataBean.AnniversaryDayBean.DataBean.RecordsBean> lists = dataBean.getRecords();
            if (lists != null && lists.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                constraintLayout.setVisibility(View.GONE);
                XweCommemorationAdapter adapter = ((XweCommemorationAdapter) recyclerView.getAdapter());
                if (adapter == null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerView.setAdapter(new XweCommemorationAdapter(mContext, lists));
                } else {
                    adapter.setData(lists);
                }
            } else {
                recyclerView.setVisibility(View.GONE);
                constraintLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initVoteData(ViewHolder holder, XWefareHomeIndexDataBean data) {
        if (data == null) {
            return;
        }
        voteRootview = holder.getView(R.id.xwelfare_vote_rootview);
        voteImageView = holder.getView(R.id.xwe_vote_iv);
        tvVoteStatus = holder.getView(R.id.xwe_vote_tv_status);
        voteRootview.setOnClickListener(this);
        voteImageView.setOnClickListener(this);
        // Reads applyBeanList, the same field initApplyData reads, and uses only its first entry.
        List<XWefareHomeIndexDataBean.ApplyBean.DataBean> dataBeans = data.applyBeanList;
        if (dataBeans != null && dataBeans.size() > 0) {
            // Saved for onClick: the id opens the vote detail, and the status is passed to the
            // vote list.
            voteStatus = dataBeans.get(0).activityStatus;
            voteId = dataBeans.get(0).id;
            holder.setTextView(R.id.xwe_vote_tv_title, dataBeans.get(0).voteTitle);
            holder.setTextView(R.id.xwe_vote_tv_votecount, dataBeans.get(0).joinCount);
            holder.setTextView(R.id.xwe_vote_tv_endtime, dataBeans.get(0).voteEndTime);
            String status = dataBeans.get(0).activityStatus;
            // The contains tests run in the order 0, 1, 2, 3, and the first match wins. For
            // example, 1 gives 进行中 on the d82525 background. A value containing none of these
            // digits leaves the previous text and background.
            if (!TextUtils.isEmpty(status)) {
                if (status.contains("0")) {
                    tvVoteStatus.setText("未开始");
                    tvVoteStatus.setBackgroundResource(R.drawable.xwe_apply_btn_bg_ff812a);
                } else if (status.contains("1")) {
                    tvVoteStatus.setText("进行中");
                    tvVoteStatus.setBackgroundResource(R.drawable.xwe_vote_btn_bg_d82525);
                } else if (status.contains("2")) {
                    tvVoteStatus.setText("已结束");
                    tvVoteStatus.setBackgroundResource(R.drawable.xwe_apply_btn_bg_a8a8ab);
                } else if (status.contains("3")) {
                    tvVoteStatus.setText("已过期");
                    tvVoteStatus.setBackgroundResource(R.drawable.xwe_apply_btn_bg_a8a8ab);
                }
            }
        }
    }

    private void initApplyData(ViewHolder holder, XWefareHomeIndexDataBean data) {
        if (data == null) {
            return;
        }
        applyRootview = holder.getView(R.id.xwelfare_apply_rootview);
        tvApplyStatus = holder.getView(R.id.xwe_apply_tv_status);
        applyImageView = holder.getView(R.id.xwe_apply_iv);
        applyRootview.setOnClickListener(this);
        applyImageView.setOnClickListener(this);
        List<XWefareHomeIndexDataBean.ApplyBean.DataBean> dataBeans = data.applyBeanList;
        if (dataBeans != null && dataBeans.size() > 0) {
            // Saved for onClick: the id opens the activity detail, and the status is passed to the
            // activity list.
            applyStatus = dataBeans.get(0).activityStatus;
            applyId = dataBeans.get(0).id;
            holder.setTextView(R.id.xwe_apply_tv_title, dataBeans.get(0).entryTitle);
            // For example, joinNumber 12 and shareCount 50 show as 12/50人.
            holder.setTextView(R.id.xwe_apply_tv_yibaoming, dataBeans.get(0).joinNumber + "/" + dataBeans.get(0).shareCount + "人");
            // Start and end times are joined with " - ", and the entry deadline below is prefixed
            // with 截止.
            holder.setTextView(R.id.xwe_apply_tv_time, dataBeans.get(0).activityStartTime + " - " + dataBeans.get(0).activityEndTime);
            holder.setTextView(R.id.xwe_apply_tv_endtime, "截止" + dataBeans.get(0).entryEndTime);
            String status = dataBeans.get(0).activityStatus;
            // Same status mapping and order as the vote card, except that 进行中 uses the 0a6cfe
            // background.
            if (!TextUtils.isEmpty(status)) {
                if (status.contains("0")) {
                    tvApplyStatus.setText("未开始");
                    tvApplyStatus.setBackgroundResource(R.drawable.xwe_apply_btn_bg_ff812a);
                } else if (status.contains("1")) {
                    tvApplyStatus.setText("进行中");
                    tvApplyStatus.setBackgroundResource(R.drawable.xwe_apply_btn_bg_0a6cfe);
                } else if (status.contains("2")) {
                    tvApplyStatus.setText("已结束");
                    tvApplyStatus.setBackgroundResource(R.drawable.xwe_apply_btn_bg_a8a8ab);
                } else if (status.contains("3")) {
                    tvApplyStatus.setText("已过期");
                    tvApplyStatus.setBackgroundResource(R.drawable.xwe_apply_btn_bg_a8a8ab);
                }
            }
        }

    }

    /**
     * Unlike the other list sections, this builds a new horizontal layout manager and
     * XweGlkAdapter on every bind and passes guessYouLikeList uncapped, as it is.
     */
    private void initGuessLike(ViewHolder holder, XWefareHomeIndexDataBean data) {
        if (data == null) {
            return;
        }
        List<XWefareHomeIndexDataBean.GuessYouLike.DataBean> dataBean = data.guessYouLikeList;
        RecyclerView rv = holder.getView(R.id.xwelfare_guess_like_recyclerview);
        LinearLayoutManager personLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        // setHasFixedSize tells RecyclerView that adapter content changes do not change the
        // RecyclerView's own size.
        rv.setHasFixedSize(true);
        XweGlkAdapter adapter = new XweGlkAdapter(mContext, dataBean);
        rv.setLayoutManager(personLayoutManager);
        rv.setAdapter(adapter);

    }

    private void initGoodsProductData(ViewHolder holder, XWefareHomeIndexDataBean data) {
        if (data == null) {
            return;
        }
        RecyclerView recyclerView = holder.getView(R.id.xwelfare_recyclerview_product);
        List lists = new ArrayList<>();
        List dataBeans = data.goodiesProductsList;
        if (dataBeans != null && dataBeans.size() > 0) {
            // Capped at three, so five products show the first three. A null or empty list changes
            // nothing.
            if (dataBeans.size() > 3) {
                ArrayList beans = new ArrayList(dataBeans);
                lists.addAll(beans.subList(0, 3));
            } else {
                lists.addAll(dataBeans);
            }
            XweGoodsProductAdapter adapter = ((XweGoodsProductAdapter) recyclerView.getAdapter());
            if (adapter == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.setAdapter(new XweGoodsProductAdapter(mContext, lists));
            } else {
                adapter.setData(lists);
            }
        }
    }

    /**
     * Only sets the click target; data is not read.
     */
    private void initGuidLinesData(ViewHolder holder, XWefareHomeIndexDataBean data) {
        mGuidLines = holder.getView(R.id.xwelfare_guidance_rootview);
        mGuidLines.setOnClickListener(this);

    }

    private void initSeasonsData(ViewHolder holder, XWefareHomeIndexDataBean data) {
        if (data == null) {
            return;
        }
        // Unlike initCard, the listeners here are set only after the null check on data.
        seasonsRootview = holder.getView(R.id.xwelfare_seasons_rootview);
        seasonsImageView = holder.getView(R.id.xwelfare_seasons_iv);
        seasonsRootview.setOnClickListener(this);
        seasonsImageView.setOnClickListener(this);
        List<XWefareHomeIndexDataBean.HolidaySeasonsBean.DataBean> lists = new ArrayList<>();
        List<XWefareHomeIndexDataBean.HolidaySeasonsBean.DataBean> dataBeans = data.holidayList;
        RecyclerView recyclerView = holder.getView(R.id.xwelfare_item_seasons_recyclerview);
        if (dataBeans != null && dataBeans.size() > 0) {
            // The first entry supplies holidayId and the large image, loaded with 12 dp rounding
            // on all corners.
            holidayId = dataBeans.get(0).id;
            ImageLoaderManager.getInstance().displayImageForCorner(((ImageView) holder.getView(R.id.xwelfare_seasons_iv)), dataBeans.get(0).showUrl, PixUtils.dp2px(12), RoundedCornersTransformation.CornerType.ALL);
            // The inner list holds up to four entries, counting that first one; six entries show
            // the first four.
            if (dataBeans.size() > 4) {
                ArrayList<XWefareHomeIndexDataBean.HolidaySeasonsBean.DataBean> beans = new ArrayList<>(dataBeans);
                lists.addAll(beans.subList(0, 4));
            } else {
                lists.addAll(dataBeans);
            }
            XwelfareHomeHolodaySeasonsAdapter adapter = ((XwelfareHomeHolodaySeasonsAdapter) recyclerView.getAdapter());
            if (adapter == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.setAdapter(new XwelfareHomeHolodaySeasonsAdapter(mContext, lists));
            } else {
                adapter.setData(lists);
            }
        }
    }

    /**
     * The whole list is shown with no cap. A null or empty list leaves the RecyclerView as it was.
     */
    private void initGreetingData(ViewHolder holder, XWefareHomeIndexDataBean data) {
        if (data == null) {
            return;
        }
        List<XWefareHomeIndexDataBean.GreetingCardBean.DataBean> dataBean = data.greetingCardBeanList;
        RecyclerView recyclerView = holder.getView(R.id.xwelfare_recyclerview_holiday_greetings);
        if (dataBean != null && dataBean.size() > 0) {
            HolidayGreetingsAdapter adapter = ((HolidayGreetingsAdapter) recyclerView.getAdapter());
            if (adapter == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.setAdapter(new HolidayGreetingsAdapter(mContext, dataBean));
            } else {
                adapter.setData(dataBean);
            }
            }
    }

    private void initCard(ViewHolder holder, XWefareHomeIndexDataBean data) {
        if (data == null) {
            return;
        }
        // The root becomes clickable even when giftExchangeBean is null, because the listener is
        // set before that check.
        giftRootview = holder.getView(R.id.xwelfare_gift_exchange_rootview);
        giftRootview.setOnClickListener(this);
        XWefareHomeIndexDataBean.GiftExchangeBean.DataBean dataBean = data.giftExchangeBean;
        if (dataBean == null) {
            return;
        }
        // Header image from headUrl with 12 dp rounding on all corners.
        ImageLoaderManager.getInstance().displayImageForCorner(((ImageView) holder.getView(R.id.xwelfare_gift_exchange_iv)), dataBean.headUrl,
                PixUtils.dp2px(12), RoundedCornersTransformation.CornerType.ALL);
        RecyclerView recyclerView = holder.getView(R.id.xwelfare_gift_recyclerview);
        XwelfareHomeGiftExchangeAdapter adapter = (XwelfareHomeGiftExchangeAdapter) recyclerView.getAdapter();
        List giftGoodsBeans = dataBean.getGiftGoods();
        List datas = new ArrayList<>();
        if (giftGoodsBeans != null && giftGoodsBeans.size() > 0) {
            // At most three goods, which fill one row of the three-column grid; five goods show
            // the first three.
            if (giftGoodsBeans.size() > 3) {
                ArrayList beans = new ArrayList(giftGoodsBeans);
                datas.addAll(beans.subList(0, 3));
            } else {
                datas.addAll(giftGoodsBeans);
            }
            // The spacing decoration of 8 is added only when the adapter is first created.
            // addItemDecoration appends another decoration each time it is called, so adding it on
            // every rebind would stack spacing.
            if (adapter == null) {
                GridLayoutManager manager = new GridLayoutManager(mContext, 3, LinearLayoutManager.VERTICAL, false);
                recyclerView.addItemDecoration(new XwelfareSpacesItemDecoration(8));
                recyclerView.setLayoutManager(manager);
                recyclerView.setAdapter(new XwelfareHomeGiftExchangeAdapter(mContext, datas));
            } else {
                adapter.setData(datas);
            }
        }
    }

    /**
     * View type numbers 0x00 to 0x0c, one per section, in the order of the constructor's layouts;
     * getItemViewTypePosition uses -1 for no type.
     */
    private final static int TYPE_WEATHER = 0x00;
    private final static int TYPE_KINSHIP_CARE = 0x01;
    private final static int TYPE_WISH_LIST = 0x02;
    private final static int TYPE_COMMEMORATION_DAY = 0x03;
    private final static int TYPE_GIFT_EXCHANGE = 0x04;
    private final static int TYPE_HOLOD_GREETING = 0x05;
    private final static int TYPE_HOLIDAY_SEASONS = 0x06;
    private final static int TYPE_GUIDLINES = 0x07;
    private final static int TYPE_GOODIES_PRODUCT = 0x08;
    private final static int TYPE_LOCAL_LIFE = 0x09;
    private final static int TYPE_GUESS_LIKE = 0x0a;
    private final static int TYPE_APPLY_DATA = 0x0b;
    private final static int TYPE_VOTE_DATA = 0x0c;

    @Override
    public int getItemViewTypePosition(int position) {
        // A null item maps to -1.
        XWefareHomeIndexDataBean data = getItem(position);
        if (data == null) {
            return -1;
        }
        // A null moduleName is replaced with an empty string on the bean itself, because a switch
        // on a null String throws NullPointerException. The empty string then falls through to -1.
        if (data.moduleName == null) {
            data.moduleName = "";
        }
        // Matching is exact and case-sensitive: Weather maps to TYPE_WEATHER, but weather returns
        // -1.
        switch (data.moduleName) {
            //天气
            case "Weather":
                return TYPE_WEATHER;
            //亲属关爱
            case "selectListByIndex":
                return TYPE_KINSHIP_CARE;
            //心愿记录
            case "MarkList":
                return TYPE_WISH_LIST;

            //重要日期
            case "AnniversaryDayList":
                return TYPE_COMMEMORATION_DAY;

            //礼品兑换
            case "giftUserCard":
                return TYPE_GIFT_EXCHANGE;

            //节日问候
            case "GreetingCard":
                return TYPE_HOLOD_GREETING;

            //节日季节
            case "HolidaySeasons":
                return TYPE_HOLIDAY_SEASONS;

            //新手指南
            case "NewGuidelines":
                return TYPE_GUIDLINES;

            //优品好物
            case "FavoriteGoods":
                return TYPE_GOODIES_PRODUCT;

            //本地生活
            case "localLife":
                return TYPE_LOCAL_LIFE;

            //猜你喜欢
            case "GuessYouLike":
                return TYPE_GUESS_LIKE;

            //报名活动
            case "ApplyActivityByIndex":
                return TYPE_APPLY_DATA;

            //投票活动
            case "VoteByAppIndex":
                return TYPE_VOTE_DATA;
        }
        return -1;
    }

    /**
     * Compares the clicked view by reference with the fields set by the latest binds. The first
     * match opens its target and returns, and a view matching none does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == giftRootview) {
            // 礼品券
            xWelfareCommonMethod.launchLocalWeb(mContext, H5RouteConfig.getGiftCoupon());
            return;
        } else if (v == seasonsRootview) {
            xWelfareCommonMethod.launchLocalWeb(mContext, H5RouteConfig.getHolidaySeasons());
            return;
        } else if (v == seasonsImageView) {
            xWelfareCommonMethod.launchLocalWeb(mContext, H5RouteConfig.getHolidayDetail(holidayId));
            return;
        } else if (v == mGuidLines) {
            xWelfareCommonMethod.launchLocalWeb(mContext, H5RouteConfig.getNewPoint());
            return;
        } else if (v == rechargeImageView) {
            // Recharge is started through jumptoRecharge with the argument 1 rather than through
            // an H5 route.
            xWelfareCommonMethod.jumptoRecharge(mContext, 1);
            return;
        } else if (v == elmView) {
            xWelfareCommonMethod.toElm(mContext, "");
            return;
        } else if (v == applyRootview) {
            xWelfareCommonMethod.launchLocalWeb(mContext, H5RouteConfig.getActiveDetail(applyId));
            return;
        } else if (v == applyImageView) {
            // The card image opens the activity list filtered by the first activity's saved
            // status, while the root above opens that activity's detail.
            xWelfareCommonMethod.launchLocalWeb(mContext, H5RouteConfig.getActiveList(applyStatus));
            return;
        } else if (v == voteRootview) {
            xWelfareCommonMethod.launchLocalWeb(mContext, H5RouteConfig.getVoteDetail(voteId));
            return;
        } else if (v == voteImageView) {
            xWelfareCommonMethod.launchLocalWeb(mContext, H5RouteConfig.getVoteList(voteStatus));
            return;
        } else if (v == rlWeatherBg) {
            // Logs cityName under the tag xxx, then opens the weather page for that trimmed name.
            LogUtils.i("xxx", cityName);
            xWelfareCommonMethod.launchLocalWeb(mContext, H5RouteConfig.getWeather(cityName));
            return;
        } else if (v == tvNodata) {
            xWelfareCommonMethod.launchLocalWeb(mContext, H5RouteConfig.getMemorialIncreased());
            return;
        } else if (v == commemorationConstraintLayoutTitle) {
            xWelfareCommonMethod.launchLocalWeb(mContext, H5RouteConfig.getMemorialList());
            return;
        } else if (v == addBirthdayImageview) {
            xWelfareCommonMethod.launchLocalWeb(mContext, H5RouteConfig.getEditBirthday());
            return;
        } else if (v == kinshipCareTextView) {
            // Launches a mini program through CommonBridgeHandler with this app id and an empty
            // page path.
            String appId = "YOUR_MINI_PROGRAM_ID";
            String pageUrl = "";
            CommonBridgeHandler.launchMiniProgram(pageUrl, appId);
            return;
        }

    }

    /**
     * Called by IndicatorLayoutManager. Idle and dragging both move the indicator to
     * currentPosition, while settling is ignored, so the dot changes when a drag starts and when
     * scrolling stops.
     */
    @Override
    public void onStateChange(int state, int currentPosition) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                initIndicator(currentPosition);
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                //用手指滚动
                initIndicator(currentPosition);
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                break;
        }
    }

    /*
初始化底部圆点指示器
 */
    private void initIndicator(int count) {
        // Receives currentPosition from onStateChange; for example, 2 selects the third dot. It
        // does nothing until a kinship bind has set pageIndicatorView.
        if (pageIndicatorView != null) {
            pageIndicatorView.setSelectedPage(count);
        }

    }
}
