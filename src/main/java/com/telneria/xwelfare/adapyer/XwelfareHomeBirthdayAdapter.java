/*
 * Binds each birthday entry of the home index data into an xwelfare_item_birthday row. Each row
 * shows the relative's avatar, a shortened name, the next birthday and day count, up to two tags,
 * up to three product slots and a weather and location strip. Callers replace the whole list
 * through setData, which puts the new items into the base adapter's mData and redraws; the base
 * class then calls onBindData once per visible row. The visibility of the product slots, the tags
 * and the weather strip is set on every bind, so recycled rows follow the current bean and not the
 * one shown before. Prices pass through getSpannableString, and nullable weather and location
 * strings pass through orEmpty before formatting.
 */
package com.telneria.xwelfare.adapyer;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obrenex.slbase.imageloader.ImageLoaderManager;
import com.obrenex.slcommon.handler.CommonBridgeHandler;
import com.obrenex.slui.adapter.BaseBindingAdapter;
import com.obrenex.slui.adapter.ViewHolder;
import com.obrenex.slutils.PixUtils;
import com.telneria.xwelfare.R;
import com.telneria.xwelfare.bean.XWefareHomeIndexDataBean;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * The row type is the per-relative DataBean, and the row layout is fixed to xwelfare_item_birthday
 * in the constructor.
 */
public class XwelfareHomeBirthdayAdapter extends BaseBindingAdapter<XWefareHomeIndexDataBean.BirthdayAndCommodity.DataBean> {
    public Context context;

    public XwelfareHomeBirthdayAdapter(Context context, List<XWefareHomeIndexDataBean.BirthdayAndCommodity.DataBean> data) {
        super(context, data, R.layout.xwelfare_item_birthday);
        this.context = context;
    }

    /**
     * Replaces every row and redraws the list. The incoming list is copied before mData is
     * cleared, so a caller passing mData itself still gets its items back instead of an emptied
     * list. If the list is null, or mData is null, the current rows stay as they are and no notify
     * happens.
     */
    public void setData(List<XWefareHomeIndexDataBean.BirthdayAndCommodity.DataBean> data) {
        if (data != null) {
            List<XWefareHomeIndexDataBean.BirthdayAndCommodity.DataBean> dataList = new ArrayList<>(data);
            if (mData != null) {
                mData.clear();
                mData.addAll(dataList);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBindData(ViewHolder holder, int position, XWefareHomeIndexDataBean.BirthdayAndCommodity.DataBean birthdayBean) {

        // A null bean returns before any view is touched, so the recycled row keeps whatever it
        // showed last.
        if (birthdayBean == null) {
            return;
        }
        TextView tagOne = holder.getView(R.id.xwelfare_birthday_tv_lable1);
        TextView tagSecond = holder.getView(R.id.xwelfare_birthday_tv_lable2);
        ImageView weatherIv = holder.getView(R.id.iv_wethater);
        TextView tv_weather = holder.getView(R.id.tv_weather);
        TextView tv_address = holder.getView(R.id.tv_address);

        //        商品
        ImageView xwe_kinsfolk_iv_one = holder.getView(R.id.xwe_kinsfolk_iv_one);
        ImageView xwe_kinsfolk_iv_two = holder.getView(R.id.xwe_kinsfolk_iv_two);
        ImageView xwe_kinsfolk_iv_three = holder.getView(R.id.xwe_kinsfolk_iv_three);
        TextView xwe_kinsfolk_tv_one = holder.getView(R.id.xwe_kinsfolk_tv_one);
        TextView xwe_kinsfolk_tv_two = holder.getView(R.id.xwe_kinsfolk_tv_two);
        TextView xwe_kinsfolk_tv_three = holder.getView(R.id.xwe_kinsfolk_tv_three);
        TextView xwe_kinsfolk_tv_one_price = holder.getView(R.id.xwe_kinsfolk_tv_one_price);
        TextView xwe_kinsfolk_tv_two_price = holder.getView(R.id.xwe_kinsfolk_tv_two_price);
        TextView xwe_kinsfolk_tv_three_price = holder.getView(R.id.xwe_kinsfolk_tv_three_price);
        // This container holds all three product slots, so a tap anywhere on the block is handled
        // by one listener rather than one per product.
        ConstraintLayout xwe_kinsfolk_ll = holder.getView(R.id.xwe_kinsfolk_ll);
        // Every row calls CommonBridgeHandler.launchMiniProgram with an empty first argument and
        // the same fixed id, whatever bean is bound. The listener is replaced on each bind.
        xwe_kinsfolk_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonBridgeHandler.launchMiniProgram("", "gh_2793a8e526ea");
            }
        });
        // The product slots follow the list size. With 1 item, slot one is shown and slots two and
        // three become INVISIBLE, so slot one keeps its position. With 2 items, slots one and two
        // are shown. With 3 or more, only indexes 0 to 2 are shown and later items are ignored.
        // With an empty or null list, all nine views become GONE and the block collapses.
        if (birthdayBean.getProductsResponseVOList() != null) {
            if (birthdayBean.getProductsResponseVOList().size() == 1) {

                // Each slot loads its image with a 12dp radius on all corners, and uses the
                // default icon shape as both the placeholder and the error image.
                ImageLoaderManager.getInstance().setPlaceholder(R.drawable.xwelfare_shape_default_icon).setErrorIcon(R.drawable.xwelfare_shape_default_icon).displayImageForCorner(xwe_kinsfolk_iv_one, birthdayBean.getProductsResponseVOList().get(0).getActivityImageUrl(), PixUtils.dp2px(12), RoundedCornersTransformation.CornerType.ALL);
                xwe_kinsfolk_tv_one.setText(birthdayBean.getProductsResponseVOList().get(0).getWareName());
                // getSpannableString is only called when the price is non-empty, so it never
                // receives null. An empty price clears the text.
                if (!TextUtils.isEmpty(birthdayBean.getProductsResponseVOList().get(0).getChannelPrice())) {
                    xwe_kinsfolk_tv_one_price.setText(getSpannableString(birthdayBean.getProductsResponseVOList().get(0).getChannelPrice()));
                } else {
                    xwe_kinsfolk_tv_one_price.setText("");
                }
                xwe_kinsfolk_iv_one.setVisibility(View.VISIBLE);
                xwe_kinsfolk_tv_one.setVisibility(View.VISIBLE);
                xwe_kinsfolk_tv_one_price.setVisibility(View.VISIBLE);
                xwe_kinsfolk_iv_two.setVisibility(View.INVISIBLE);
                xwe_kinsfolk_tv_two.setVisibility(View.INVISIBLE);
                xwe_kinsfolk_tv_two_price.setVisibility(View.INVISIBLE);
                xwe_kinsfolk_iv_three.setVisibility(View.INVISIBLE);
                xwe_kinsfolk_tv_three.setVisibility(View.INVISIBLE);
                xwe_kinsfolk_tv_three_price.setVisibility(View.INVISIBLE);
            } else if (birthdayBean.getProductsResponseVOList().size() == 2) {

                // The two-item case fills slot one from index 0 and slot two from index 1. Each
                // price is then set, or cleared when empty, just as in the one-item case.
                ImageLoaderManager.getInstance().setPlaceholder(R.drawable.xwelfare_shape_default_icon).setErrorIcon(R.drawable.xwelfare_shape_default_icon).displayImageForCorner(xwe_kinsfolk_iv_one, birthdayBean.getProductsResponseVOList().get(0).getActivityImageUrl(), PixUtils.dp2px(12), RoundedCornersTransformation.CornerType.ALL);
                xwe_kinsfolk_tv_one.setText(birthdayBean.getProductsResponseVOList().get(0).getWareName());

                ImageLoaderManager.getInstance().setPlaceholder(R.drawable.xwelfare_shape_default_icon).setErrorIcon(R.drawable.xwelfare_shape_default_icon).displayImageForCorner(xwe_kinsfolk_iv_two, birthdayBean.getProductsResponseVOList().get(1).getActivityImageUrl(), PixUtils.dp2px(12), RoundedCornersTransformation.CornerType.ALL);
                xwe_kinsfolk_tv_two.setText(birthdayBean.getProductsResponseVOList().get(1).getWareName());
                if (!TextUtils.isEmpty(birthdayBean.getProductsResponseVOList().get(0).getChannelPrice())) {
                    xwe_kinsfolk_tv_one_price.setText(getSpannableString(birthdayBean.getProductsResponseVOList().get(0).getChannelPrice()));
                } else {
                    xwe_kinsfolk_tv_one_price.setText("");
                }
                if (!TextUtils.isEmpty(birthdayBean.getProductsResponseVOList().get(1).getChannelPrice())) {
                    xwe_kinsfolk_tv_two_price.setText(getSpannableString(birthdayBean.getProductsResponseVOList().get(1).getChannelPrice()));
                } else {
                    xwe_kinsfolk_tv_two_price.setText("");
                }
                xwe_kinsfolk_iv_one.setVisibility(View.VISIBLE);
                xwe_kinsfolk_tv_one.setVisibility(View.VISIBLE);
                xwe_kinsfolk_tv_one_price.setVisibility(View.VISIBLE);
                xwe_kinsfolk_iv_two.setVisibility(View.VISIBLE);
                xwe_kinsfolk_tv_two.setVisibility(View.VISIBLE);
                xwe_kinsfolk_tv_two_price.setVisibility(View.VISIBLE);
                xwe_kinsfolk_iv_three.setVisibility(View.INVISIBLE);
                xwe_kinsfolk_tv_three.setVisibility(View.INVISIBLE);
                xwe_kinsfolk_tv_three_price.setVisibility(View.INVISIBLE);
            } else if (birthdayBean.getProductsResponseVOList().size() >= 3) {

                ImageLoaderManager.getInstance().setPlaceholder(R.drawable.xwelfare_shape_default_icon).setErrorIcon(R.drawable.xwelfare_shape_default_icon).displayImageForCorner(xwe_kinsfolk_iv_one, birthdayBean.getProductsResponseVOList().get(0).getActivityImageUrl(), PixUtils.dp2px(12), RoundedCornersTransformation.CornerType.ALL);
                xwe_kinsfolk_tv_one.setText(birthdayBean.getProductsResponseVOList().get(0).getWareName());

                ImageLoaderManager.getInstance().setPlaceholder(R.drawable.xwelfare_shape_default_icon).setErrorIcon(R.drawable.xwelfare_shape_default_icon).displayImageForCorner(xwe_kinsfolk_iv_two, birthdayBean.getProductsResponseVOList().get(1).getActivityImageUrl(), PixUtils.dp2px(12), RoundedCornersTransformation.CornerType.ALL);
                xwe_kinsfolk_tv_two.setText(birthdayBean.getProductsResponseVOList().get(1).getWareName());


                // Slot three reads index 2; this is the last index used, even when the list is
                // longer.
                ImageLoaderManager.getInstance().setPlaceholder(R.drawable.xwelfare_shape_default_icon).setErrorIcon(R.drawable.xwelfare_shape_default_icon).displayImageForCorner(xwe_kinsfolk_iv_three, birthdayBean.getProductsResponseVOList().get(2).getActivityImageUrl(), PixUtils.dp2px(12), RoundedCornersTransformation.CornerType.ALL);
                xwe_kinsfolk_tv_three.setText(birthdayBean.getProductsResponseVOList().get(2).getWareName());
                if (!TextUtils.isEmpty(birthdayBean.getProductsResponseVOList().get(0).getChannelPrice())) {
                    xwe_kinsfolk_tv_one_price.setText(getSpannableString(birthdayBean.getProductsResponseVOList().get(0).getChannelPrice()));
                } else {
                    xwe_kinsfolk_tv_one_price.setText("");
                }
                if (!TextUtils.isEmpty(birthdayBean.getProductsResponseVOList().get(1).getChannelPrice())) {
                    xwe_kinsfolk_tv_two_price.setText(getSpannableString(birthdayBean.getProductsResponseVOList().get(1).getChannelPrice()));
                } else {
                    xwe_kinsfolk_tv_two_price.setText("");
                }
                if (!TextUtils.isEmpty(birthdayBean.getProductsResponseVOList().get(2).getChannelPrice())) {
                    xwe_kinsfolk_tv_three_price.setText(getSpannableString(birthdayBean.getProductsResponseVOList().get(2).getChannelPrice()));
                } else {
                    xwe_kinsfolk_tv_three_price.setText("");
                }
                xwe_kinsfolk_iv_one.setVisibility(View.VISIBLE);
                xwe_kinsfolk_tv_one.setVisibility(View.VISIBLE);
                xwe_kinsfolk_tv_one_price.setVisibility(View.VISIBLE);
                xwe_kinsfolk_iv_two.setVisibility(View.VISIBLE);
                xwe_kinsfolk_tv_two.setVisibility(View.VISIBLE);
                xwe_kinsfolk_tv_two_price.setVisibility(View.VISIBLE);
                xwe_kinsfolk_iv_three.setVisibility(View.VISIBLE);
                xwe_kinsfolk_tv_three.setVisibility(View.VISIBLE);
                xwe_kinsfolk_tv_three_price.setVisibility(View.VISIBLE);
            } else if (birthdayBean.getProductsResponseVOList().size() == 0) {
                xwe_kinsfolk_iv_one.setVisibility(View.GONE);
                xwe_kinsfolk_tv_one.setVisibility(View.GONE);
                xwe_kinsfolk_tv_one_price.setVisibility(View.GONE);
                xwe_kinsfolk_iv_two.setVisibility(View.GONE);
                xwe_kinsfolk_tv_two.setVisibility(View.GONE);
                xwe_kinsfolk_tv_two_price.setVisibility(View.GONE);
                xwe_kinsfolk_iv_three.setVisibility(View.GONE);
                xwe_kinsfolk_tv_three.setVisibility(View.GONE);
                xwe_kinsfolk_tv_three_price.setVisibility(View.GONE);
            }
        } else {
            xwe_kinsfolk_iv_one.setVisibility(View.GONE);
            xwe_kinsfolk_tv_one.setVisibility(View.GONE);
            xwe_kinsfolk_tv_one_price.setVisibility(View.GONE);
            xwe_kinsfolk_iv_two.setVisibility(View.GONE);
            xwe_kinsfolk_tv_two.setVisibility(View.GONE);
            xwe_kinsfolk_tv_two_price.setVisibility(View.GONE);
            xwe_kinsfolk_iv_three.setVisibility(View.GONE);
            xwe_kinsfolk_tv_three.setVisibility(View.GONE);
            xwe_kinsfolk_tv_three_price.setVisibility(View.GONE);
        }
        //        天气
        RelativeLayout xwe_relative = holder.getView(R.id.xwe_relative);

        //  头像
        if (!TextUtils.isEmpty(birthdayBean.getRelativeAvatar()))
            ImageLoaderManager.getInstance().setPlaceholder(R.drawable.xwelfare_shape_default_icon).setErrorIcon(R.drawable.xwelfare_shape_default_icon).displayImageForCircle((ImageView) holder.getView(R.id.xwelfare_birthday_headimg), birthdayBean.getRelativeAvatar());
        else
            ((ImageView) holder.getView(R.id.xwelfare_birthday_headimg)).setImageResource(R.drawable.xwelfare_shape_default_icon);
        //  姓名
        if (!TextUtils.isEmpty(birthdayBean.getRelativeName())) {
            // Names longer than 4 chars are cut to their first 4 UTF-16 units followed by "...".
            // For example, a 9-character name shows its first 4 characters and then "...". Names
            // of 4 or fewer chars are shown whole.
            if (birthdayBean.getRelativeName().length() > 4) {
                holder.setTextView(R.id.xwelfare_birthday_name, birthdayBean.getRelativeName().substring(0, 4) + "...");
            } else {
                holder.setTextView(R.id.xwelfare_birthday_name, birthdayBean.getRelativeName());
            }
        } else {
            // An empty name sets empty text, so a recycled row does not keep the previous
            // relative's name.
            holder.setTextView(R.id.xwelfare_birthday_name, "");
        }
        //  距离X天
        if (!TextUtils.isEmpty(birthdayBean.getNextBirthday())) {
            // The else branch clears an empty next-birthday value, for the same reason as the
            // name.
            holder.setTextView(R.id.xwelfare_birthday_item_next, birthdayBean.getNextBirthday());
        } else {
            holder.setTextView(R.id.xwelfare_birthday_item_next, "");
        }

        // The remaining day is compared as a string. Exactly "0" shows the single character 今, and
        // any other value, such as "00", is shown as it is. An empty value sets no text here.
        if (!TextUtils.isEmpty(birthdayBean.getRemainingDay())) {
            if (birthdayBean.getRemainingDay().equals("0")) {
                holder.setTextView(R.id.xwelfare_birthday_item_number, "今");
            } else {
                holder.setTextView(R.id.xwelfare_birthday_item_number, birthdayBean.getRemainingDay());
            }
        }

        // When the birthday contains 年, only the text after its first occurrence is shown, so
        // "x年y" shows "y". Otherwise the whole string is shown.
        if (!TextUtils.isEmpty(birthdayBean.getBirthday())) {
            //  生日
            if (birthdayBean.getBirthday().contains("年")) {
                holder.setTextView(R.id.xwelfare_birthday_tv_time, birthdayBean.getBirthday().substring(birthdayBean.getBirthday().indexOf("年") + 1));
            } else {
                holder.setTextView(R.id.xwelfare_birthday_tv_time, birthdayBean.getBirthday());
            }
        }

        // Tags are separated by commas. One tag shows only the first label, and two or more show
        // the first two. For example, "a,b,c" shows a and b and drops c. An empty tag string hides
        // both labels.
        if (!TextUtils.isEmpty(birthdayBean.getRelativeTags())) {
            String[] childInfos = birthdayBean.getRelativeTags().split(",");
            if (childInfos.length == 1) {
                tagOne.setVisibility(View.VISIBLE);
                tagSecond.setVisibility(View.GONE);
                tagOne.setText(childInfos[0]);
            } else if (childInfos.length >= 2) {
                tagOne.setVisibility(View.VISIBLE);
                tagSecond.setVisibility(View.VISIBLE);
                tagOne.setText(childInfos[0]);
                tagSecond.setText(childInfos[1]);
            }
        } else {
            tagOne.setVisibility(View.GONE);
            tagSecond.setVisibility(View.GONE);
        }
        // The weather strip is hidden only when all six weather and location fields are empty. Any
        // single non-empty field shows it, and null fields are printed as empty text below.
        if (TextUtils.isEmpty(birthdayBean.getWeaImg()) &&
                TextUtils.isEmpty(birthdayBean.getWea()) &&
                TextUtils.isEmpty(birthdayBean.getMaxTemperature()) &&
                TextUtils.isEmpty(birthdayBean.getMinTemperature()) &&
                TextUtils.isEmpty(birthdayBean.getProvinceName()) &&
                TextUtils.isEmpty(birthdayBean.getCityName())) {
            xwe_relative.setVisibility(View.GONE);
        } else {
            xwe_relative.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(birthdayBean.getWeaImg())) {
            // Each known icon code maps to its own weather mipmap, set as the view background.
            // There is no default branch, so any other code sets no background in this call.
            switch (birthdayBean.getWeaImg()) {
                case "qing":
                    weatherIv.setBackgroundResource(R.mipmap.xwe_weather_qing);
                    break;
                case "xue":
                    weatherIv.setBackgroundResource(R.mipmap.xwe_weather_xue);
                    break;
                case "lei":
                    weatherIv.setBackgroundResource(R.mipmap.xwe_weather_lei);
                    break;
                case "shachen":
                    weatherIv.setBackgroundResource(R.mipmap.xwe_weather_shachen);
                    break;
                case "wu":
                    weatherIv.setBackgroundResource(R.mipmap.xwe_weather_wu);
                    break;
                case "bingbao":
                    weatherIv.setBackgroundResource(R.mipmap.xwe_weather_binbao);
                    break;
                case "yun":
                    weatherIv.setBackgroundResource(R.mipmap.xwe_weather_yun);
                    break;
                case "yu":
                    weatherIv.setBackgroundResource(R.mipmap.xwe_weather_yu);
                    break;
                case "yin":
                    weatherIv.setBackgroundResource(R.mipmap.xwe_weather_yin);
                    break;

            }
        }
        // With wea "w", max "30" and min "20", this prints "w    30°  ~  20°". The maximum comes
        // before the minimum, and a null field leaves only its degree sign.
        tv_weather.setText(String.format("%s    %s°  ~  %s°", orEmpty(birthdayBean.getWea()), orEmpty(birthdayBean.getMaxTemperature()), orEmpty(birthdayBean.getMinTemperature())));
        // Province and city are joined with no separator between them.
        tv_address.setText(String.format("%s%s", orEmpty(birthdayBean.getProvinceName()), orEmpty(birthdayBean.getCityName())));
    }

    /**
     * Prefixes the price with the currency sign and scales only the price part. The span runs from
     * index 1 to length + 1, so "99.5" becomes "￥99.5" with indexes 1 to 5 enlarged, while the
     * sign at index 0 keeps its normal size.
     */
    private SpannableString getSpannableString(String channelPrice) {
        SpannableString spanna = new SpannableString("￥" + channelPrice);//"￥"是特殊符号长度为1
        spanna.setSpan(new RelativeSizeSpan(1.4f), 1,channelPrice.length()+1, 0);//第一个参数是设置比例，1.4f代表1.4倍
        return spanna;
    }

    /**
     * Turns null into an empty string, so String.format prints nothing instead of the text "null".
     */
    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }


}
