/*
 * Shows a centered, non-cancelable card for a shared item, built from a string-keyed params map
 * rather than typed fields. Callers chain the setters to supply params, share text, optional light
 * and dark drawables and a listener, then call showInActivity. That call picks one of three
 * layouts in updateContentView and shows the dialog. Every button only reports through
 * OnDismissListener, passing either the params as Gson JSON or the share text, so closing is left
 * to the listener. dismiss closes the dialog only while the host activity is alive, and then
 * empties params.
 */
package com.obrenex.slSdk.shareCode.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrenex.slSdk.R;
import com.obrenex.slSdk.base.popup.widget.RoundBackgroundColorSpan;
import com.obrenex.slSdk.config.SlHttpConfig;
import com.obrenex.slSdk.shareCode.model.SlCodeShareModel;
import com.obrenex.slSdk.shareCode.utils.SlShareCodeUtils;
import com.obrenex.slSdk.utils.SlLogUtil;
import com.obrenex.slSdk.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class SlShareCodeDialog extends Dialog {
    private static SlShareCodeDialog instance;
    /**
     * Host activity recorded by showInActivity. dismiss checks it, so a dialog never shown that
     * way ignores dismiss.
     */
    private Activity activity;
    private OnDismissListener dismissListener;
    /**
     * Owned copy of the caller's entries. setParams replaces its contents and dismiss clears it,
     * so each click serializes whatever it holds at that moment.
     */
    private Map<String, Object> params = new HashMap<>();
    private String shareText;
    /**
     * These four drawables stay null unless set, and null means the bundled light or dark resource
     * is used instead.
     */
    private Drawable background = null;
    private Drawable darkBackground = null;
    private Drawable shareButton = null;
    private Drawable darkShareButton = null;
    private SlCodeShareModel shareModel;

    public interface OnDismissListener {
        /**
         * v is the clicked view, which lets one listener tell the buttons apart. data is the
         * params JSON or, for the text card's action button, the share text.
         */
        void onDismiss(View v, SlShareCodeDialog dialog, String data);
    }

    public SlShareCodeDialog(Context context) {
        super(context, R.style.Theme_dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each show. It clears the window background so only the layout's own background
        // draws, centers the window, and takes the width from SlShareCodeUtils with the height
        // fitted to content.
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams winParams = window.getAttributes();
            winParams.gravity = Gravity.CENTER;
            window.setAttributes(winParams);
            window.setLayout(SlShareCodeUtils.getInstance().getDialogWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // With cancel disabled, neither the back key nor an outside touch closes the dialog; it
        // closes when something calls dismiss, typically the listener.
        setCancelable(false);
    }

    public SlShareCodeDialog setShareModel(SlCodeShareModel shareModel) {
        this.shareModel = shareModel;
        return this;
    }

    public SlShareCodeDialog setShareText(String shareText) {
        this.shareText = shareText;
        return this;
    }

    public SlShareCodeDialog setParams(Map<String, Object> params) {
        // Clearing first keeps keys from an earlier call out of the next render. A null or empty
        // argument leaves the map empty, which sends updateContentView to the share text or
        // default layout. Only the entries are copied, so mutable values stay shared with the
        // caller.
        this.params.clear();
        if (params != null && !params.isEmpty()) {
            this.params.putAll(params);
        }
        SlLogUtil.e("更新分享数据");
        return this;
    }

    public SlShareCodeDialog setBackgrounds(Drawable bg, Drawable darkBg) {
        this.background = bg;
        this.darkBackground = darkBg;
        return this;
    }

    public SlShareCodeDialog setShareButtons(Drawable shareButton, Drawable darkShareButton) {
        this.shareButton = shareButton;
        this.darkShareButton = darkShareButton;
        return this;
    }

    public SlShareCodeDialog configure(int... resIds) {
        return this;
    }

    public SlShareCodeDialog setDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    private void updateContentView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        View dialogContentView;

        // A codeType whose string form is exactly 0 gives the default card, and any other codeType
        // gives the Taobao card. Without codeType, non-empty share text gives the text card,
        // otherwise the default card. Because toString is compared, Integer 0 and "0" both match,
        // but a Double 0.0 prints as 0.0 and picks the Taobao card.
        if(!params.isEmpty() && params.containsKey("codeType")) {
            if ("0".equals(params.get("codeType").toString())) {
                dialogContentView = createDefaultView(inflater, null);
            } else {
                dialogContentView = createTbShopView(inflater, null);
            }
        }else {
            if(!TextUtils.isEmpty(shareText)){
                dialogContentView = createUnknownView(inflater,null);
            }else{
                dialogContentView = createDefaultView(inflater, null);
            }
        }
        // setContentView replaces earlier content, so every show rebuilds the view from the
        // current params.
        setContentView(dialogContentView);
    }

    /**
     * Text-only card. The close icon reports the params JSON, while the action button reports the
     * share text itself so the listener can act on it.
     */
    private View createUnknownView(LayoutInflater inflater, ViewGroup parent){
        View view = inflater.inflate(R.layout.slsdk_share_code_unknow_dialog, parent, false);
        TextView shareT = view.findViewById(R.id.tv_txt);
        shareT.setText(shareText);
        View layoutBlack = view.findViewById(R.id.slsdk_code_cl);
        // Dark mode picks the dark drawable, and in either mode a caller-supplied drawable wins
        // over the bundled resource. The other two builders repeat the same choice.
        Drawable bg = SlHttpConfig.getInstance().isDarkMode() ?
                (darkBackground != null ? darkBackground : getContext().getResources().getDrawable(R.drawable.slsdk_share_code_black_bg)) :
                (background != null ? background : getContext().getResources().getDrawable(R.drawable.slsdk_share_code_bg));
        layoutBlack.setBackground(bg);

        ImageView shareClose = view.findViewById(R.id.slsdk_share_close);
        shareClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissListener != null) {
                    dismissListener.onDismiss(v, SlShareCodeDialog.this,new Gson().toJson(params));
                }
            }
        });
        View viewBut = view.findViewById(R.id.btn_search_no_result);
        viewBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissListener != null) {
                    dismissListener.onDismiss(v, SlShareCodeDialog.this,shareText);
                }
            }
        });
        return view;
    }

    /**
     * 淘宝分享弹窗
     */
    private View createTbShopView(LayoutInflater inflater, ViewGroup parent) {
        View inflate = null;
        // couponAmount decides the layout. If it is missing or empty, the detail layout is used
        // and price stays 0, so the final price below shows no coupon deduction.
        String couponAmount = (String) params.get("couponAmount");

        double price = 0;
        if (TextUtils.isEmpty(couponAmount)) {
            inflate = inflater.inflate(R.layout.slsdk_share_code_tbshop_detail_dialog, parent, false);
            // 设置商品详情
            View detailTv = inflate.findViewById(R.id.slsdk_share_tb_detail);
            detailTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dismissListener != null) {
                        dismissListener.onDismiss(v, SlShareCodeDialog.this,new Gson().toJson(params));
                    }
                }
            });
        } else {
            // 优惠券
            price = StringUtils.isNumeric(couponAmount) ? Double.parseDouble(couponAmount) : 0;
            // Coupon layout. price was just parsed from couponAmount, falling back to 0 when
            // StringUtils.isNumeric rejects it; a value of 0 or less hides both coupon tag views.
            inflate = inflater.inflate(R.layout.slsdk_share_code_tbshop_coupon_dialog, parent, false);
            TextView couponTag = inflate.findViewById(R.id.tv_coupon_tag);
            if (price > 0) {
                couponTag.setVisibility(View.VISIBLE);
                inflate.findViewById(R.id.iv_coupon_tag).setVisibility(View.VISIBLE);
                // Concatenating a double keeps its decimal, so a coupon of 5 shows as 5.0元券.
                couponTag.setText(price + "元券");
            } else {
                couponTag.setVisibility(View.GONE);
                inflate.findViewById(R.id.iv_coupon_tag).setVisibility(View.GONE);
            }
            // 设置商品
            View detailTv = inflate.findViewById(R.id.slsdk_share_tb_detail);
            detailTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dismissListener != null) {
                        dismissListener.onDismiss(v, SlShareCodeDialog.this,new Gson().toJson(params));
                    }
                }
            });
        }
        if(inflate!=null){
            View layoutBlack = inflate.findViewById(R.id.slsdk_code_cl);
            Drawable bg = SlHttpConfig.getInstance().isDarkMode() ?
                    (darkBackground != null ? darkBackground : getContext().getResources().getDrawable(R.drawable.slsdk_share_code_black_bg)) :
                    (background != null ? background : getContext().getResources().getDrawable(R.drawable.slsdk_share_code_bg));
            layoutBlack.setBackground(bg);

            if (params.get("pictUrl") != null) {
                loadImage(inflate.findViewById(R.id.iv_cover), params.get("pictUrl").toString());
            }
            // 设置文本内容
            TextView shopTitle = inflate.findViewById(R.id.tv_shop_title);
            if (params.get("title") != null && !TextUtils.isEmpty(params.get("title").toString())) {
                // A userType of 0 gives the 淘宝 prefix, and any other value, null included, gives
                // 天猫. Both prefixes are two characters, which is why the badge and normal-weight
                // spans cover indices 0 to 2 and bold runs from 2 to the end.
                String userType = (String) params.get("userType");
                String titleS = "0".equals(userType) ? "淘宝" : "天猫";
                String title = titleS + params.get("title").toString();

                SpannableString spannableString = new SpannableString(title);
                RoundBackgroundColorSpan roundBackgroundColorSpan = new RoundBackgroundColorSpan(Color.parseColor("#FF2600"), Color.parseColor("#FFFFFF"));
                spannableString.setSpan(roundBackgroundColorSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                StyleSpan boldSpan1 = new StyleSpan(android.graphics.Typeface.NORMAL);
                spannableString.setSpan(boldSpan1, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                StyleSpan boldSpan2 = new StyleSpan(android.graphics.Typeface.BOLD);
                spannableString.setSpan(boldSpan2, 2, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                shopTitle.setText(spannableString);
            }
            // 设置价格
            TextView oldPrice = inflate.findViewById(R.id.tv_old_price);
            // The original price is shown as given and struck through; a missing or empty value
            // hides it.
            if (params.get("reservePrice") == null || TextUtils.isEmpty(params.get("reservePrice").toString())) {
                oldPrice.setVisibility(View.GONE);
            } else {
                oldPrice.setText((String) params.get("reservePrice"));
                oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            TextView newPrice = inflate.findViewById(R.id.tv_new_price);
            TextView pricePoint = inflate.findViewById(R.id.tv_price_point);
            TextView priceUnit = inflate.findViewById(R.id.tv_unit);
            // If zkFinalPrice is absent, the three price views keep their layout defaults; if it
            // is present but non-numeric, they are hidden.
            if (params.get("zkFinalPrice") != null && !TextUtils.isEmpty(params.get("zkFinalPrice").toString())) {
                String newp = params.get("zkFinalPrice").toString();
                if (StringUtils.isNumeric(newp)) {
                    Double finalPrice = Double.parseDouble(newp);
                    DecimalFormat regularDecimalFormat = new DecimalFormat("#.00");
                    // 到手价 = 折扣价 - 优惠券
                    String newPriceStr = regularDecimalFormat.format(finalPrice.doubleValue() - price);
                    // The amount shown is zkFinalPrice minus the coupon, formatted to two decimals
                    // and split at the point into integer and fraction views. Example: 25.9 with a
                    // 5 coupon gives 20.90, shown as 20 and .90. A result under 1, such as 0.5,
                    // formats as .50 and leaves the integer view empty, and a coupon above the
                    // price gives a negative amount.
                    if (newPriceStr.indexOf(".") != -1) {
                        newPrice.setText(newPriceStr.substring(0, newPriceStr.indexOf(".")));
                        pricePoint.setText(newPriceStr.substring(newPriceStr.indexOf("."), newPriceStr.indexOf(".") + 3));
                    } else {
                        newPrice.setText(newPriceStr);
                        pricePoint.setVisibility(View.GONE);
                    }
                } else {
                    newPrice.setVisibility(View.GONE);
                    pricePoint.setVisibility(View.GONE);
                    priceUnit.setVisibility(View.GONE);
                }
            }
            // 设置收益
            if (params.get("commission") != null && !TextUtils.isEmpty(params.get("commission").toString())) {
                TextView tvPredict = inflate.findViewById(R.id.tv_predict);
                // Commission is inserted verbatim after the estimated-earnings label.
                tvPredict.setText(String.format("预估收益: ¥%s", params.get("commission")));
            }
            // 搜索按钮
            View buttonSearch = inflate.findViewById(R.id.btn_search);
            // Search and close both report the same params JSON, so only the view argument tells
            // them apart.
            buttonSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dismissListener != null) {
                        dismissListener.onDismiss(v, SlShareCodeDialog.this,new Gson().toJson(params));
                    }
                }
            });
            // 关闭弹窗
            ImageView shareClose = inflate.findViewById(R.id.slsdk_share_close);
            shareClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dismissListener != null) {
                        dismissListener.onDismiss(v, SlShareCodeDialog.this,new Gson().toJson(params));
                    }
                }
            });
        }
        return inflate;
    }

    /**
     * 普通分享弹窗
     */
    private View createDefaultView(LayoutInflater inflater, ViewGroup parent) {
        View inflate = inflater.inflate(R.layout.slsdk_share_code_dialog, parent, false);
        View layoutBlack = inflate.findViewById(R.id.slsdk_code_cl);
        Drawable bg = SlHttpConfig.getInstance().isDarkMode() ?
                (darkBackground != null ? darkBackground : getContext().getResources().getDrawable(R.drawable.slsdk_share_code_black_bg)) :
                (background != null ? background : getContext().getResources().getDrawable(R.drawable.slsdk_share_code_bg));
        layoutBlack.setBackground(bg);

        // The logo loads only when imageUrl is present. The value goes through toString, so
        // non-string values are accepted.
        if (params.get("imageUrl") != null) {
            ImageView imageLogo = inflate.findViewById(R.id.slsdk_share_logo);
            Object imageUrlObject = params.get("imageUrl");
            loadImage(imageLogo, imageUrlObject.toString());
        }

        TextView shareBy = inflate.findViewById(R.id.slsdk_share_by);
        // Text colors follow dark mode separately from the background drawable choice.
        int tvColor = SlHttpConfig.getInstance().isDarkMode() ? R.color.c_9D9FA5 : R.color.c_7B7B7B;
        shareBy.setTextColor(getContext().getResources().getColor(tvColor));
        Object nameObject = params.get("userName");
        // If userName is absent, the label keeps its layout text; if it is present but empty, the
        // label is hidden.
        if (nameObject != null) {
            if (!TextUtils.isEmpty(String.valueOf(nameObject))) {
                String userName = String.valueOf(nameObject);
                Object typeObject = params.get("type");
                if (typeObject != null) {

                    // A numeric type maps 0, 1 and 2 to goods, shop and dish wording, and any
                    // other number to generic wording; a non-numeric type counts as 0. Without a
                    // type the raw name is shown. Example: name A with type 1 gives A给你分享了一个店铺.
                    Integer type = StringUtils.isNumeric(String.valueOf(typeObject)) ? Integer.parseInt(String.valueOf(typeObject)) : 0;
                    if (type == 0) {
                        userName = String.format("%s给你分享了一个商品", userName);
                    } else if (type == 1) {
                        userName = String.format("%s给你分享了一个店铺", userName);
                    } else if (type == 2) {
                        userName = String.format("%s给你分享了一个菜品", userName);
                    } else {
                        userName = String.format("%s给你分享的", userName);
                    }
                }
                shareBy.setText(userName);
            } else {
                shareBy.setVisibility(View.GONE);
            }
        }

        TextView shareTitle = inflate.findViewById(R.id.slsdk_share_title);
        tvColor = SlHttpConfig.getInstance().isDarkMode() ? R.color.c_CECFD2 : R.color.c_333333;
        shareTitle.setTextColor(getContext().getResources().getColor(tvColor));
        // A missing title reads as empty and hides the title view.
        String title = params.get("title") == null ? "" : String.valueOf(params.get("title"));
        if (!TextUtils.isEmpty(title)) {
            shareTitle.setText(title);
        } else {
            shareTitle.setVisibility(View.GONE);
        }
        TextView shareRmb = inflate.findViewById(R.id.slsdk_share_price_rmb);
        TextView sharePrice = inflate.findViewById(R.id.slsdk_share_price);
        TextView sharePricePoint = inflate.findViewById(R.id.slsdk_share_price_point);
        Object priceObject = params.get("price");
        // Unlike the Taobao card, the price is split as given without reformatting, so 12.5 shows
        // as 12 and .5. A missing or empty price also hides the currency sign.
        if (priceObject != null) {
            String price = String.valueOf(priceObject);
            if (!TextUtils.isEmpty(price)) {
                if (price.indexOf(".") != -1) {
                    sharePrice.setText(price.substring(0, price.indexOf(".")));
                    sharePricePoint.setText(price.substring(price.indexOf("."), price.length()));
                } else {
                    sharePrice.setText(price);
                    sharePricePoint.setVisibility(View.GONE);
                }
            } else {
                shareRmb.setVisibility(View.GONE);
                sharePrice.setVisibility(View.GONE);
                sharePricePoint.setVisibility(View.GONE);
            }
        } else {
            shareRmb.setVisibility(View.GONE);
            sharePrice.setVisibility(View.GONE);
            sharePricePoint.setVisibility(View.GONE);
        }

        TextView shareDetailT = inflate.findViewById(R.id.slsdk_share_detail);
        // The detail button background follows the same dark-mode and caller-override rule as the
        // card background.
        Drawable shareBtnBg = SlHttpConfig.getInstance().isDarkMode() ?
                (darkShareButton != null ? darkShareButton : getContext().getResources().getDrawable(R.drawable.slsdk_share_code_black_share_button)) :
                (shareButton != null ? shareButton : getContext().getResources().getDrawable(R.drawable.slsdk_share_code_share_button));
        shareDetailT.setBackground(shareBtnBg);
        shareDetailT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissListener != null) {
                    dismissListener.onDismiss(v, SlShareCodeDialog.this,new Gson().toJson(params));
                }
            }
        });

        ImageView shareClose = inflate.findViewById(R.id.slsdk_share_close);
        shareClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissListener != null) {
                    dismissListener.onDismiss(v, SlShareCodeDialog.this,new Gson().toJson(params));
                }
            }
        });
        return inflate;
    }

    private void loadImage(ImageView view, String url) {
        // Gray shows while loading, when loading fails, and when the URL is null. Glide ties the
        // request to the dialog's context.
        RequestOptions options = new RequestOptions()
                .placeholder(new ColorDrawable(Color.GRAY))
                .error(new ColorDrawable(Color.GRAY))
                .fallback(new ColorDrawable(Color.GRAY));

        Glide.with(getContext())
                .load(url)
                .apply(options)
                .into(view);
    }

    public void showInActivity(Activity activity) {
        // The activity is stored before the checks, so even a refused show changes what dismiss
        // later tests.
        this.activity = activity;
        // Skips and logs the reason when the activity is null, finishing or destroyed, or the
        // dialog is already showing. An already showing dialog is not rebuilt, so params set
        // meanwhile appear only on the next show.
        if (this.activity != null && !activity.isFinishing() && !isShowing() && !activity.isDestroyed()) {
            SlLogUtil.e("显示分享弹窗成功");
            updateContentView();
            super.show();

        } else {
            if (activity != null) {
                SlLogUtil.e("显示分享弹窗失败 activity finish:" + activity.isFinishing() + " isShow:" + isShowing() + " isDestory:" + activity.isDestroyed() + " className:" + activity.getClass().getSimpleName());
            } else {
                SlLogUtil.e("显示分享弹窗失败 activity is null");
            }
        }
    }

    @Override
    public void dismiss() {
        // Does nothing unless the recorded activity is alive. Whenever it is alive, params are
        // cleared even if the dialog was not showing, so the next show without setParams falls
        // back to the share text or the default card.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            if (isShowing()) {
                super.dismiss();
                SlLogUtil.e("关闭分享弹窗成功");
            } else {
                SlLogUtil.e("关闭分享弹窗失败");
            }
            params.clear();

        }

    }
}
