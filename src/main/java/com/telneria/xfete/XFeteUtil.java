/*
 * Turns one coupon's data into the strings shown for its title, validity range, weekdays and time
 * blocks, and reads the screen size in pixels from a Context. Each decode method builds a new
 * StringBuilder from one Coupon's getters and returns it without calling toString, so callers can
 * append more. An activity type that is not recognised, or an empty list, gives an empty builder.
 * All methods are static and keep no state, so they can be called in any order.
 */
package com.telneria.xfete;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.telneria.xfete.response.Coupon;
import com.telneria.xfete.response.FullReductions;

import java.math.BigDecimal;
import java.util.List;

public class XFeteUtil {

    /**
     * 去除末尾的0，并且去除.
     */
    public static String subZeroAndDot(String s) {
        // Null and empty input both return null, not an empty string.
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        // Trimming happens only when a dot comes after the first character, so whole numbers such
        // as "100" keep their zeros. A string that starts with the dot, such as ".50", is returned
        // as it is.
        if (s.indexOf(".") > 0) {
            // The end anchor makes the lazy match still take every trailing zero. "12.500" becomes
            // "12.5", and "12.00" becomes "12." before the next line removes the dot, giving "12".
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    /**
     * 解码 标题（满减、折扣、赠送）
     */
    public static StringBuilder decodeTitleBuilder(Coupon couponBean) {
        StringBuilder sb = new StringBuilder();

        // Activity type "1" lists every full-reduction tier. For example, tiers (100, 20) and
        // (200, 50) give "满100减20, 满200减50".
        if (TextUtils.equals(couponBean.getActivityType(), "1")) {
            // 满减
            List<FullReductions> fullReductions = couponBean.getFullReductions();
            if (fullReductions != null && fullReductions.size() > 0) {

                int size = fullReductions.size();

                for (int i = 0; i < size; i++) {

                    FullReductions reductions = fullReductions.get(i);

                    if (reductions != null) {
                        sb.append("满")
                                .append(reductions.getThresholdAmount())
                                .append("减")
                                .append(reductions.getDeductionAmount());
                        // The separator is chosen by index, so no comma follows the last entry of
                        // the list.
                        if (i != size - 1) {
                            sb.append(", ");
                        }
                    }
                }
            }
        } else if (TextUtils.equals(couponBean.getActivityType(), "2")) {
            BigDecimal thresholdAmount = null;
            try {
                // A null or non-numeric threshold throws here and is caught. That leaves
                // thresholdAmount null, so the "满" wording below is used with the raw threshold
                // text.
                thresholdAmount = new BigDecimal(couponBean.getThresholdAmount());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // compareTo ignores scale, so "0", "0.0" and "0.00" all count as no threshold and
            // give, for example, "进店消费享8折". A threshold of 50 gives "满50享8折".
            if (thresholdAmount != null && BigDecimal.ZERO.compareTo(thresholdAmount) == 0) {
                sb.append("进店消费享")
                        .append(couponBean.getDiscount())
                        .append("折");
            } else {
                sb.append("满")
                        .append(couponBean.getThresholdAmount())
                        .append("享")
                        .append(couponBean.getDiscount())
                        .append("折");
            }

        } else if (TextUtils.equals(couponBean.getActivityType(), "3")) {

            BigDecimal thresholdAmount = null;
            try {
                thresholdAmount = new BigDecimal(couponBean.getThresholdAmount());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // This uses the same zero test as the discount case. A zero threshold gives "进店消费赠"
            // plus the gift name; any other threshold, parsed or not, gives "满<threshold>赠<gift>".
            if (thresholdAmount != null && BigDecimal.ZERO.compareTo(thresholdAmount) == 0) {
                sb.append("进店消费赠")
                        .append(couponBean.getGiftName());
            } else {
                sb.append("满")
                        .append(couponBean.getThresholdAmount())
                        .append("赠")
                        .append(couponBean.getGiftName());
            }
        }

        return sb;
    }

    /**
     * 解码 有效期
     */
    public static StringBuilder decodeLimitBuilder(Coupon couponBean) {
        StringBuilder sb = new StringBuilder();
        // Both times are appended as given, with no parsing. A null time appears as the text
        // "null", because StringBuilder appends null strings that way.
        sb.append(couponBean.getBeginTime())
                .append(" 至 ")
                .append(couponBean.getFinishTime());

        return sb;
    }

    /**
     * 解码 周几
     */
    public static StringBuilder decodeWeekBuilder(Coupon couponBean) {
        StringBuilder sb = new StringBuilder();
        List<String> weekDayList = couponBean.getWeekDayStr();

        if (weekDayList != null && weekDayList.size() > 0) {
            int size = weekDayList.size();

            for (int i = 0; i < size; i++) {
                String weekDay = weekDayList.get(i);

                // Null weekdays are skipped, and entries are joined with "、 ". For example, ["周一",
                // "周三"] gives "周一、 周三".
                if (weekDay != null) {
                    sb.append(weekDay);

                    if (i != size - 1) {
                        sb.append("、 ");
                    }
                }
            }

        }

        return sb;
    }

    /**
     * 解码 时段
     */
    public static StringBuilder decodeTimeBlockBuilder(Coupon couponBean) {
        StringBuilder sb = new StringBuilder();

        // Time type "1" means the whole day and ignores the block list. Any other value, null
        // included, joins the blocks the same way as the weekdays.
        if (TextUtils.equals("1", couponBean.getTimeType())) {
            sb.append("全天");
        } else {
            // 拼接时间段
            List<String> timeBlockList = couponBean.getTimeBlockList();

            if (timeBlockList != null && timeBlockList.size() > 0) {
                int size = timeBlockList.size();

                for (int i = 0; i < size; i++) {
                    String block = timeBlockList.get(i);

                    if (block != null) {
                        sb.append(block);
                        if (i != size - 1) {
                            sb.append("、 ");
                        }
                    }
                }
            }
        }

        return sb;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        // This is the pixel width of the current display configuration as reported by the
        // Context's resources, not a dp value.
        DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();
        int width = outMetrics.widthPixels;
        return width;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        // This is the pixel height, read the same way as the width above.
        DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();
        int height = outMetrics.heightPixels;
        return height;
    }
}
