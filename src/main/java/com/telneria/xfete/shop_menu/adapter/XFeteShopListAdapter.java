/*
 * Feeds a list of shop search records into a RecyclerView, using one of two row layouts chosen for
 * every row by the isIndex flag. The adapter holds the records list and the click listener.
 * onCreateViewHolder inflates the layout and wraps it in a holder. onBindViewHolder casts the
 * holder to the matching type and calls its bindView, which reads one record and shows or hides
 * each view for logo, status, tags, coupons, distance, price and the fanDou/diDou icons. Taps on a
 * row, and on the reserve button in the index layout, pass a null check and a fast-click check
 * before reaching OnResultItemClickListener.
 */
package com.telneria.xfete.shop_menu.adapter;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obrenex.slui.util.FastClickUtils;
import com.obrenex.slutils.PixUtils;
import com.telneria.xfete.GlideUtils;
import com.telneria.xfete.R;
import com.telneria.xfete.XFeteUtil;
import com.telneria.xfete.response.Coupon;
import com.telneria.xfete.response.XFeteCommonSearchRspItem;
import com.telneria.xfete.response.XFeteXDBean;
import com.telneria.xfete.widget.ShadowLayout;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The type parameter is VHBase so one adapter can return either holder; the concrete holder type
 * is fixed by isIndex when the holder is created.
 */
public class XFeteShopListAdapter extends RecyclerView.Adapter<XFeteShopListAdapter.VHBase> {

    /**
     * Read when a tap happens, not when the row is bound, so a listener set after binding still
     * gets clicks; while it is null, every tap is dropped.
     */
    public OnResultItemClickListener itemClickListener;
    /**
     * Stored by reference as given, with no copy; null is allowed and counts as zero rows.
     */
    public List<XFeteCommonSearchRspItem.Records> recordsList;
    /**
     * Both onCreateViewHolder and onBindViewHolder read this flag, so it must be set before
     * holders are created; a holder made under the other value would fail the cast in
     * onBindViewHolder.
     */
    public boolean isIndex = false;

    public void setItemClickListener(OnResultItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Replaces the list without notifying the RecyclerView, so rows already on screen keep their
     * old content until something triggers a rebind; changeRecordsList is the variant that
     * refreshes.
     */
    public void setRecordsList(List<XFeteCommonSearchRspItem.Records> recordsList) {
        this.recordsList = recordsList;
    }

    public List<XFeteCommonSearchRspItem.Records> getRecordsList() {
        return this.recordsList;
    }

    /**
     * Swaps the list and calls notifyDataSetChanged, so every visible row is rebound and
     * getItemCount is read again.
     */
    public void changeRecordsList(List<XFeteCommonSearchRspItem.Records> recordsList) {
        this.recordsList = recordsList;
        notifyDataSetChanged();
    }

    public void setIndex(boolean index) {
        isIndex = index;
    }

    /**
     * Inflates the index layout into a VHForIndx when isIndex is set, else the plain layout into a
     * VH; viewType is not consulted. The view is inflated against parent without being attached,
     * as RecyclerView expects.
     */
    @NonNull
    @Override
    public VHBase onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (isIndex) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.xfete_common_shoplist_item_index, parent, false);
            return new VHForIndx(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.xfete_common_shoplist_item, parent, false);
            return new VH(v);
        }
    }

    /**
     * The cast matches the holder made by onCreateViewHolder only while isIndex has not changed in
     * between.
     */
    @Override
    public void onBindViewHolder(@NonNull VHBase holder, int position) {
        if (isIndex) {
            ((VHForIndx) holder).bindView(position);
        } else {
            ((VH) holder).bindView(position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0, so the RecyclerView shows no rows instead of calling size on null.
        return recordsList == null ? 0 : recordsList.size();
    }

    /**
     * Turns a metre count held as a string into display text with one decimal: values of 1000 or
     * more become kilometres, smaller ones stay in metres. Example: "1234" becomes 1.234 km and
     * prints "1.2km"; "850" prints "850.0m"; "1000" prints "1.0km". Empty or null input returns an
     * empty string, and so does unparsable input, after its stack trace is printed.
     */
    public static String decodeDistance(String distance) {
        if (TextUtils.isEmpty(distance)) {
            return "";
        }
        // Built without an explicit locale, so the decimal separator follows the device's default
        // locale.
        DecimalFormat format = new DecimalFormat("0.0");
        try {
            double meter = Double.parseDouble(distance);
            if (meter >= 1000) {
                double km = meter / 1000;

                return String.format("%skm", format.format(km));
            } else {
                return String.format("%sm", format.format(meter));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Zeroes only the horizontal offsets and leaves top and bottom as they arrive; being an inner
     * class, it can only be created through an adapter instance.
     */
    public class NoItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.left = 0;
            outRect.right = 0;
        }
    }

    /**
     * Common holder type so the adapter's type parameter can cover both layouts.
     */
    public class VHBase extends RecyclerView.ViewHolder {
        public VHBase(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for the plain layout, where price, distance and district each have their own text
     * view.
     */
    public class VH extends VHBase {

        public ImageView shopImageRiv;                     //顶部图片
        public TextView shopNameTv;
        public TextView shopStatusTv;                      //休息中 暂停营业
        public TextView shopPriceTv;                        //人均¥165
        public ConstraintLayout typeParent;                         //中广场 按餐
        public TextView type1Tv, type2Tv;                          //中广场 按餐
        public LinearLayout middleParent;                   //包含优惠
        public LinearLayout couponParent;                         //优惠内容
        public LinearLayout coupon1Parent, coupon2Parent, coupon3Parent;
        public LinearLayout areaParent;                    //包含区域
        public TextView areaTv;
        public TextView distanceTv;
        public ImageView fanDouIv, diDouIv;
        public ImageView coupon1Iv, coupon2Iv, coupon3Iv;
        public TextView coupon1Tv, coupon2Tv, coupon3Tv;
        /**
         * Refers to the same view as the inherited itemView; bindView attaches the row click
         * listener through it.
         */
        public View itemView;

        public VH(@NonNull View itemView) {
            super(itemView);

            initWidget(itemView);

        }

        /**
         * Looks up every child view once per holder, so bindView only sets content; an ID missing
         * from the inflated layout leaves its field null.
         */
        private void initWidget(View itemView) {
            shopImageRiv = itemView.findViewById(R.id.xfete_common_shoplist_image);
            shopStatusTv = itemView.findViewById(R.id.xfete_common_shoplist_status_tv);
            shopNameTv = itemView.findViewById(R.id.xfete_common_shoplist_shop_name);
            middleParent = itemView.findViewById(R.id.xfete_common_shoplist_index_middle);
            shopPriceTv = itemView.findViewById(R.id.xfete_common_shoplist_shop_price);
            typeParent = itemView.findViewById(R.id.xfete_common_shoplist_shop_type_parent);
            type1Tv = itemView.findViewById(R.id.xfete_common_shoplist_shop_type1);
            type2Tv = itemView.findViewById(R.id.xfete_common_shoplist_shop_type2);
            couponParent = itemView.findViewById(R.id.xfete_common_shoplist_shop_coupon_parent);
            coupon1Parent = itemView.findViewById(R.id.xfete_common_shoplist_shop_coupon1_parent);
            coupon2Parent = itemView.findViewById(R.id.xfete_common_shoplist_shop_coupon2_parent);
            coupon3Parent = itemView.findViewById(R.id.xfete_common_shoplist_shop_coupon3_parent);
            coupon1Iv = itemView.findViewById(R.id.xfete_common_shoplist_shop_coupon1_iv);
            coupon2Iv = itemView.findViewById(R.id.xfete_common_shoplist_shop_coupon2_iv);
            coupon3Iv = itemView.findViewById(R.id.xfete_common_shoplist_shop_coupon3_iv);
            coupon1Tv = itemView.findViewById(R.id.xfete_common_shoplist_shop_coupon1_tv);
            coupon2Tv = itemView.findViewById(R.id.xfete_common_shoplist_shop_coupon2_tv);
            coupon3Tv = itemView.findViewById(R.id.xfete_common_shoplist_shop_coupon3_tv);
            areaParent = itemView.findViewById(R.id.xfete_common_shoplist_shop_reserve_area_parent);
            areaTv = itemView.findViewById(R.id.xfete_common_shoplist_shop_area_tv);
            distanceTv = itemView.findViewById(R.id.xfete_common_shoplist_shop_distance_tv);
            fanDouIv = itemView.findViewById(R.id.xfete_common_shoplist_fan_dou);
            diDouIv = itemView.findViewById(R.id.xfete_common_shoplist_di_dou);
            this.itemView = itemView;
        }

        /**
         * Rebinds every part of the row from the record at position. Holders are reused, so each
         * branch sets visibility both ways instead of only showing views; otherwise a view shown
         * for one shop would stay visible for the next. A null or empty list leaves the row as it
         * was.
         */
        private void bindView(final int position) {
            if (recordsList == null || recordsList.size() < 1) {
                return;
            }
            final XFeteCommonSearchRspItem.Records records = recordsList.get(position);

            // An empty logo is replaced with a bare scheme string rather than passed as empty, and
            // the same default image resource fills both image-resource arguments with a 6dp
            // corner size.
            GlideUtils.loadCornerImage(shopImageRiv, TextUtils.isEmpty(records.getShopLogo()) ? "http://" : records.getShopLogo(),
                    R.mipmap.xfete_shoplist_default, R.mipmap.xfete_shoplist_default, PixUtils.dp2px(6));
            shopNameTv.setText(records.getShopName());

            // The stopped flag wins. Past this branch getStopBusiness is false, so only
            // getInBusiness decides whether the label is hidden, and a shop that is neither
            // stopped nor in business gets the other label.
            if (records.getStopBusiness()) {
                shopStatusTv.setVisibility(View.VISIBLE);
                shopStatusTv.setText("暂停营业");
            } else if (records.getStopBusiness() || records.getInBusiness()) {
                shopStatusTv.setVisibility(View.GONE);

            } else {
                shopStatusTv.setVisibility(View.VISIBLE);
                shopStatusTv.setText("休息中");

            }


            //人均
            String perMonetary = records.getPerMonetary();
            // Text is cleared as well as hidden, so a reused holder keeps no value from an earlier
            // shop.
            if (TextUtils.isEmpty(perMonetary)) {
                shopPriceTv.setVisibility(View.GONE);
                shopPriceTv.setText("");
            } else {
                shopPriceTv.setVisibility(View.VISIBLE);
                shopPriceTv.setText(String.format("人均 ¥%s", perMonetary));
            }

            //距离
            String distance = records.getDistance();
            if (TextUtils.isEmpty(distance)) {
                distanceTv.setVisibility(View.GONE);
                distanceTv.setText("");
            } else {
                distanceTv.setVisibility(View.VISIBLE);
                // When decodeDistance cannot parse the value it returns an empty string, so the
                // view stays visible but blank.
                distanceTv.setText(String.format("%s", decodeDistance(distance)));
            }

            //商圈
            String area = records.getShopDistrictName();
            if (TextUtils.isEmpty(area)) {
                areaTv.setVisibility(View.GONE);
                areaTv.setText("");
            } else {
                areaTv.setVisibility(View.VISIBLE);
                areaTv.setText(String.format("%s", area));
            }


            //类型 这个类型接口返回的是tagNames 一个集合 页面只支持两个类型 所以需要获取前两个
            List<String> tagNames = records.getTagNames();
            // Both type views are hidden first, then at most the first two tags are shown, each
            // only if non-empty. Example: ["A", "", "B"] shows A in the first view and hides the
            // second, and B at index 2 is never looked at; a list of only empty tags leaves the
            // parent visible with both children hidden.
            if (tagNames != null && tagNames.size() > 0) {
                typeParent.setVisibility(View.VISIBLE);
                type1Tv.setVisibility(View.GONE);
                type2Tv.setVisibility(View.GONE);
                for (int i = 0; i < Math.min(tagNames.size(), 2); i++) {
                    String item = tagNames.get(i);
                    if (i == 0 && !TextUtils.isEmpty(item)) {
                        type1Tv.setVisibility(View.VISIBLE);
                        type1Tv.setText(item);
                    } else if (i == 1 && !TextUtils.isEmpty(item)) {
                        type2Tv.setVisibility(View.VISIBLE);
                        type2Tv.setText(item);
                    }
                }
            } else {
                typeParent.setVisibility(View.GONE);
            }

            //优惠
            List<Coupon> couponList = records.getCouponList();
            // Only the first three coupons are looked at, and each goes to the slot for its
            // activity type, not the slot for its index. Types "1", "2" and "3" each own one slot,
            // and any other type is skipped. Example: types [2, 2, 1, 3] show slot 2 with the
            // second coupon's title, which overwrites the first, show slot 1, and never reach the
            // type-3 coupon at index 3.
            if (couponList != null && couponList.size() > 0) {
                couponParent.setVisibility(View.VISIBLE);
                coupon1Parent.setVisibility(View.GONE);
                coupon2Parent.setVisibility(View.GONE);
                coupon3Parent.setVisibility(View.GONE);

                for (int i = 0; i < Math.min(couponList.size(), 3); i++) {
                    Coupon coupon = couponList.get(i);

                    if (TextUtils.equals(coupon.getActivityType(), "1")) {
                        coupon1Parent.setVisibility(View.VISIBLE);
                        coupon1Iv.setImageResource(R.mipmap.xfete_fes_icon_jian);
                        coupon1Tv.setText(XFeteUtil.decodeTitleBuilder(coupon));

                    } else if (TextUtils.equals(coupon.getActivityType(), "2")) {
                        coupon2Parent.setVisibility(View.VISIBLE);
                        coupon2Iv.setImageResource(R.mipmap.xfete_fes_icon_zhe);

                        coupon2Tv.setText(XFeteUtil.decodeTitleBuilder(coupon));
                    } else if (TextUtils.equals(coupon.getActivityType(), "3")) {
                        coupon3Parent.setVisibility(View.VISIBLE);
                        coupon3Iv.setImageResource(R.mipmap.xfete_fes_icon_zeng);

                        coupon3Tv.setText(XFeteUtil.decodeTitleBuilder(coupon));
                    }


                }
            } else {
                couponParent.setVisibility(View.GONE);
            }

            //新逗
            XFeteXDBean xdBean = records.getShopXinDouActivity();
            // When getShopXinDouActivity returns null, both ratios fall back to 0 and the
            // deduction flag to 1, which hides both icons.
            double fanDou = xdBean == null ? 0 : xdBean.getReturnRatio();
            double diDou = xdBean == null ? 0 : xdBean.getDeductionRatio();
            int isDeduction = xdBean == null ? 1 : xdBean.getIsDeduction();

            fanDouIv.setVisibility(fanDou > 0 ? View.VISIBLE : View.GONE);
            // The diDou icon needs the flag to equal 0 as well as a positive ratio. Example:
            // return ratio 0.05, deduction ratio 0.1 and flag 1 show only the fanDou icon.
            diDouIv.setVisibility(isDeduction == 0 && diDou > 0 ? View.VISIBLE : View.GONE);

            // Each bind replaces the listener with a new one that captures this bind's position
            // and record. The reported position is therefore the one at bind time, and it stays
            // correct as long as every list change is followed by a rebind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener == null) {
                        return;
                    }

                    // Checked after the listener test, so a tap that isFastClick flags is
                    // swallowed without any callback.
                    if (FastClickUtils.isFastClick()) {
                        return;
                    }
                    itemClickListener.onResultItemClickListener(position, records.getShopId());
                }
            });

        }
    }

    /**
     * Holder for the index layout, which joins district, distance and price into one text line and
     * adds a reserve button, a video marker, a shadow container and a container around the
     * fanDou/diDou icons.
     */
    public class VHForIndx extends VHBase {

        public ImageView shopImageRiv;                     //顶部图片
        public TextView shopNameTv;
        public TextView shopStatusTv;                      //休息中 暂停营业
        public TextView shopPriceTv;                        //人均¥165
        public LinearLayout typeParent;                         //中广场 按餐
        public TextView type1Tv, type2Tv;                          //中广场 按餐
        public LinearLayout middleParent;                   //包含优惠
        public LinearLayout couponParent;                         //优惠内容
        public LinearLayout coupon1Parent, coupon2Parent, coupon3Parent;
        public ImageView fanDouIv, diDouIv;
        public ImageView coupon1Iv, coupon2Iv, coupon3Iv;
        public TextView coupon1Tv, coupon2Tv, coupon3Tv;

        public LinearLayout xindouParent;
        public ShadowLayout shadowLayout;
        public ImageView shopVideoIv;

        public View itemView;
        public TextView reserveTv;

        public VHForIndx(@NonNull View itemView) {
            super(itemView);

            initWidget(itemView);

        }

        /**
         * Same lookup-once pattern as VH, using the index layout's IDs.
         */
        private void initWidget(View itemView) {
            shopVideoIv = itemView.findViewById(R.id.xfete_common_shoplist_index_video_iv);
            shopImageRiv = itemView.findViewById(R.id.xfete_common_shoplist_index_image);
            shopStatusTv = itemView.findViewById(R.id.xfete_common_shoplist_index_status_tv);
            shopNameTv = itemView.findViewById(R.id.xfete_common_shoplist_index_shop_name);
            middleParent = itemView.findViewById(R.id.xfete_common_shoplist_index_index_middle);
            shopPriceTv = itemView.findViewById(R.id.xfete_common_shoplist_index_shop_price);
            couponParent = itemView.findViewById(R.id.xfete_common_shoplist_index_shop_coupon_parent);
            coupon1Iv = itemView.findViewById(R.id.xfete_common_shoplist_index_shop_coupon1_iv);
            coupon2Iv = itemView.findViewById(R.id.xfete_common_shoplist_index_shop_coupon2_iv);
            coupon3Iv = itemView.findViewById(R.id.xfete_common_shoplist_index_shop_coupon3_iv);
            coupon1Tv = itemView.findViewById(R.id.xfete_common_shoplist_index_shop_coupon1_tv);
            coupon2Tv = itemView.findViewById(R.id.xfete_common_shoplist_index_shop_coupon2_tv);
            coupon3Tv = itemView.findViewById(R.id.xfete_common_shoplist_index_shop_coupon3_tv);
            coupon1Parent = itemView.findViewById(R.id.xfete_common_shoplist_index_shop_coupon1_parent);
            coupon2Parent = itemView.findViewById(R.id.xfete_common_shoplist_index_shop_coupon2_parent);
            coupon3Parent = itemView.findViewById(R.id.xfete_common_shoplist_index_shop_coupon3_parent);
            typeParent = itemView.findViewById(R.id.xfete_common_shoplist_index_shop_type_parent);
            type1Tv = itemView.findViewById(R.id.xfete_common_shoplist_index_shop_type1);
            type2Tv = itemView.findViewById(R.id.xfete_common_shoplist_index_shop_type2);
            reserveTv = itemView.findViewById(R.id.xfete_common_shoplist_index_shop_reserve_btn);
            fanDouIv = itemView.findViewById(R.id.xfete_common_shoplist_index_fan_dou);
            diDouIv = itemView.findViewById(R.id.xfete_common_shoplist_index_di_dou);

            xindouParent = itemView.findViewById(R.id.xfete_common_shoplist_index_dou_parent);
            shadowLayout = itemView.findViewById(R.id.xfete_common_shoplist_index_parent);

            this.itemView = itemView;
        }

        /**
         * Follows the same reuse rule as VH, setting every view both ways on each bind; unlike VH,
         * it also returns early when the record at position is null.
         */
        private void bindView(final int position) {
            if (recordsList == null || recordsList.size() < 1) {
                return;
            }
            final XFeteCommonSearchRspItem.Records records = recordsList.get(position);
            if (records == null) {
                return;
            }

            // The radius is set in code on each bind and matches the 12dp corner passed for the
            // logo below.
            shadowLayout.setmCornerRadius(PixUtils.dp2px(12));

            GlideUtils.loadCornerImage(shopImageRiv, TextUtils.isEmpty(records.getShopLogo()) ? "http://" : records.getShopLogo(),
                    R.mipmap.xfete_shoplist_default, R.mipmap.xfete_shoplist_default, PixUtils.dp2px(12));
            shopNameTv.setText(records.getShopName());

            // Same status rule as VH: stopped first, then getInBusiness alone decides.
            if (records.getStopBusiness()) {
                shopStatusTv.setVisibility(View.VISIBLE);
                shopStatusTv.setText("暂停营业");
            } else if (records.getStopBusiness() || records.getInBusiness()) {
                shopStatusTv.setVisibility(View.GONE);

            } else {
                shopStatusTv.setVisibility(View.VISIBLE);
                shopStatusTv.setText("休息中");

            }

            //城市 人均 距离
            StringBuilder stringBuilder = new StringBuilder();
            // Tracks whether anything has been written yet, so a separator goes only between
            // parts. Example: district "X", distance "1500" and price "80" give "X 1.5km | ¥80/人";
            // with only the price, the line is "¥80/人" with no leading separator.
            boolean canAddLine = false;
            //城市
            String city = records.getShopDistrictName();
            if (!TextUtils.isEmpty(city)) {
                stringBuilder.append(city);
                canAddLine = true;
            }

            //距离
            String distance = records.getDistance();
            if (!TextUtils.isEmpty(distance)) {
                if (canAddLine) {
                    // District and distance are joined by a space, and the price by a bar with
                    // spaces around it.
                    stringBuilder.append(" ");
                }
                stringBuilder.append(decodeDistance(distance));
                canAddLine = true;
            }

            //人均
            String perMonetary = records.getPerMonetary();
            if (!TextUtils.isEmpty(perMonetary)) {
                if (canAddLine) {
                    stringBuilder.append(" | ");
                }
                stringBuilder.append(String.format("¥%s/人", perMonetary));
            }

            // TextUtils.isEmpty takes the builder as a CharSequence, so the line is hidden when no
            // part was present.
            if (TextUtils.isEmpty(stringBuilder)) {
                shopPriceTv.setVisibility(View.GONE);
                shopPriceTv.setText("");
            } else {
                shopPriceTv.setVisibility(View.VISIBLE);
                shopPriceTv.setText(stringBuilder);
            }


            //优惠
            List<Coupon> couponList = records.getCouponList();
            if (couponList != null && couponList.size() > 0) {
                couponParent.setVisibility(View.VISIBLE);
                coupon1Parent.setVisibility(View.GONE);
                coupon2Parent.setVisibility(View.GONE);
                coupon3Parent.setVisibility(View.GONE);

                // Same type-to-slot rule as in VH: only the first three coupons count, and a later
                // coupon of one type overwrites an earlier one.
                for (int i = 0; i < Math.min(couponList.size(), 3); i++) {
                    Coupon coupon = couponList.get(i);

                    if (TextUtils.equals(coupon.getActivityType(), "1")) {
                        coupon1Parent.setVisibility(View.VISIBLE);
                        coupon1Iv.setImageResource(R.mipmap.xfete_fes_icon_jian);
                        coupon1Tv.setText(XFeteUtil.decodeTitleBuilder(coupon));

                    } else if (TextUtils.equals(coupon.getActivityType(), "2")) {
                        coupon2Parent.setVisibility(View.VISIBLE);
                        coupon2Iv.setImageResource(R.mipmap.xfete_fes_icon_zhe);

                        coupon2Tv.setText(XFeteUtil.decodeTitleBuilder(coupon));
                    } else if (TextUtils.equals(coupon.getActivityType(), "3")) {
                        coupon3Parent.setVisibility(View.VISIBLE);
                        coupon3Iv.setImageResource(R.mipmap.xfete_fes_icon_zeng);

                        coupon3Tv.setText(XFeteUtil.decodeTitleBuilder(coupon));
                    }


                }
            } else {
                couponParent.setVisibility(View.GONE);
            }


            //类型 中广场/按人
            List<String> tagNames = records.getTagNames();
            // Same first-two-tags rule as in VH, with empty tags hidden.
            if (tagNames != null && tagNames.size() > 0) {
                typeParent.setVisibility(View.VISIBLE);
                type1Tv.setVisibility(View.GONE);
                type2Tv.setVisibility(View.GONE);
                for (int i = 0; i < Math.min(tagNames.size(), 2); i++) {
                    String item = tagNames.get(i);
                    if (i == 0 && !TextUtils.isEmpty(item)) {
                        type1Tv.setVisibility(View.VISIBLE);
                        type1Tv.setText(item);
                    } else if (i == 1 && !TextUtils.isEmpty(item)) {
                        type2Tv.setVisibility(View.VISIBLE);
                        type2Tv.setText(item);
                    }
                }
            } else {
                typeParent.setVisibility(View.GONE);
            }


            //新逗
            XFeteXDBean xdBean = records.getShopXinDouActivity();
            double fanDou = xdBean == null ? 0 : xdBean.getReturnRatio();
            double diDou = xdBean == null ? 0 : xdBean.getDeductionRatio();
            int isDeduction = xdBean == null ? 1 : xdBean.getIsDeduction();

            // Uses the same two conditions as the icons below, so the container is shown exactly
            // when at least one icon is.
            boolean isVisable = ((fanDou > 0) || (isDeduction == 0 && diDou > 0));
            xindouParent.setVisibility(isVisable ? View.VISIBLE : View.GONE);
            fanDouIv.setVisibility(fanDou > 0 ? View.VISIBLE : View.GONE);
            diDouIv.setVisibility(isDeduction == 0 && diDou > 0 ? View.VISIBLE : View.GONE);

            //是否有视频
            shopVideoIv.setVisibility((records.getHasVideoInfo() == null || !records.getHasVideoInfo()) ? View.GONE : View.VISIBLE);

            // Same bind-time capture of position and record, and the same null and fast-click
            // guards, as VH's row listener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener == null) {
                        return;
                    }
                    if (FastClickUtils.isFastClick()) {
                        return;
                    }
                    itemClickListener.onResultItemClickListener(position, records.getShopId());
                }
            });

            // A second listener on the reserve view, with the same guards, passes the shop's name,
            // logo and id along with the bind-time position.
            reserveTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener == null) {
                        return;
                    }
                    if (FastClickUtils.isFastClick()) {
                        return;
                    }
                    itemClickListener.onResultItemReserveClickListener(position, records.getShopName(), records.getShopLogo(), records.getShopId());
                }
            });

        }
    }

    /**
     * Callback for taps on a row and, in the index layout, on the reserve button; the adapter
     * calls it only after its own null and fast-click checks.
     */
    public interface OnResultItemClickListener {
        void onResultItemClickListener(int position, String shopId);

        void onResultItemReserveClickListener(int position, String shopName, String shopLogo, String shopId);

    }
}
