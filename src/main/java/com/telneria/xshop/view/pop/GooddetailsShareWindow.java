/*
 * A popup that shows the current goods item and lets the user share it as an image or save it to
 * the album. It shows the name with an optional tag, the sale price and a struck-through
 * third-party price. It also shows the goods image and a code image built from the share URL. The
 * constructor reads the goods parameters from the GoodsDetailsHelper singleton and immediately
 * calls initView, so the content view must already contain every referenced id. Share actions
 * render contentLayout to a bitmap. WeChat and QQ first check that the app is installed and
 * otherwise show a dialog leading to the app market.
 */
package com.telneria.xshop.view.pop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrenex.slSdk.utils.ApkUtils;
import com.obrenex.slbase.imageloader.ImageLoaderManager;
import com.obrenex.slcommon.config.Env;
import com.obrenex.slui.dialog.BaseDialog;
import com.obrenex.slutils.TextViewUtils;
import com.telneria.xshop.R;
import com.telneria.xshop.helper.GoodsDetailsHelper;
import com.telneria.xshop.helper.XShopCommonHelper;
import com.telneria.xshop.model.request.GoodsParamsDetailContainer;
import com.telneria.xshop.view.TagTextView;

public class GooddetailsShareWindow extends PopupWindow {
    private RelativeLayout contentLayout;
    private GoodsParamsDetailContainer details;
    private Context mContext;
    private RelativeLayout rl_bottom;
    private String shareUrl;
    private View view;

    /**
     * The goods parameters are read once from the singleton here and used throughout initView, so
     * they must be loaded before the window is built.
     */
    public GooddetailsShareWindow(View contentView, int width, int height, String shareUrl) {
        super(contentView, width, height);
        this.view = contentView;
        this.shareUrl = shareUrl;
        this.details = GoodsDetailsHelper.getInstance().getGoodsParams();
        initView();
    }

    public void initView() {
        this.mContext = this.view.getContext();
        this.contentLayout = (RelativeLayout) this.view.findViewById(R.id.rl_goods_details);
        this.rl_bottom = (RelativeLayout) this.view.findViewById(R.id.rl_bottom);
        // With a non-empty tag the title view shows the name followed by the tag padded with one
        // space on each side; otherwise it shows only the name.
        if (!TextUtils.isEmpty(this.details.getTag())) {
            TagTextView tv_title = (TagTextView) this.view.findViewById(R.id.tv_title);
            tv_title.setContentAndTag(this.details.getName(), " " + this.details.getTag() + " ");
        } else {
            TagTextView tv_title2 = (TagTextView) this.view.findViewById(R.id.tv_title);
            tv_title2.setText(this.details.getName());
        }
        String price = "¥ " + this.details.getPrice();
        String thirdPrice = "¥ " + this.details.getThirdPrice();
        TextView tv_sell_price = (TextView) this.view.findViewById(R.id.tv_sell_price);
        tv_sell_price.setText(TextViewUtils.getMoneySpannable(price, 10));
        TextView tv_third_price = (TextView) this.view.findViewById(R.id.tv_third_price);
        tv_third_price.setText(TextViewUtils.getMoneySpannable(thirdPrice, 10));
        // Strike-through for the third-party price
        ((TextView) this.view.findViewById(R.id.tv_third_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The third-party price is shown only when it exceeds the sale price: price 99 and third
        // price 129 give -30, so it is visible, while 129 against 99 gives 30, so it is hidden. A
        // value that fails to parse also hides it. An empty third price leaves the layout's
        // default visibility.
        try {
            if (!TextUtils.isEmpty(this.details.getThirdPrice())) {
                Double priceDoulbe = Double.valueOf(Double.parseDouble(this.details.getPrice()) - Double.parseDouble(this.details.getThirdPrice()));
                if (priceDoulbe.doubleValue() >= 0.0d) {
                    this.view.findViewById(R.id.tv_third_price).setVisibility(View.GONE);
                } else {
                    this.view.findViewById(R.id.tv_third_price).setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.view.findViewById(R.id.tv_third_price).setVisibility(View.GONE);
        }
        ImageView iv_goods_img = (ImageView) this.view.findViewById(R.id.riv_goods_img);
        ImageView iv_share_code = (ImageView) this.view.findViewById(R.id.iv_share_code);
        String url = Env.baseUrl;
        // Builds the share-code bitmap from shareUrl with both sides set to the dp_80 dimension in
        // pixels, passing the small logo bitmap to the helper.
        iv_share_code.setImageBitmap(GoodsDetailsHelper.createImage(this.shareUrl, this.mContext.getResources().getDimensionPixelOffset(R.dimen.dp_80), this.mContext.getResources().getDimensionPixelOffset(R.dimen.dp_80), BitmapFactory.decodeResource(this.mContext.getResources(), R.mipmap.icon_logo_small)));
        ImageLoaderManager.getInstance().displayImageForView(iv_goods_img, this.details.getImagePath());
        this.view.findViewById(R.id.btn_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GooddetailsShareWindow.this.dismiss();
            }
        });
        // All three share buttons use the same listener class, which tells them apart by view id.
        this.view.findViewById(R.id.tv_share_wechat).setOnClickListener(new ShareBTNOnclicker());
        this.view.findViewById(R.id.tv_share_qq).setOnClickListener(new ShareBTNOnclicker());
        this.view.findViewById(R.id.tv_save_album).setOnClickListener(new ShareBTNOnclicker());
    }

    /**
     * Dismisses the popup before acting, then dispatches by button id. WeChat and QQ go through
     * checkApkExist with their package name and platform key. The album button saves the rendered
     * content layout through XShopCommonHelper, and any other id only dismisses.
     */
    public class ShareBTNOnclicker implements View.OnClickListener {
        public ShareBTNOnclicker() {
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            GooddetailsShareWindow.this.dismiss();
            if (id == R.id.tv_share_wechat) {
                GooddetailsShareWindow gooddetailsShareWindow = GooddetailsShareWindow.this;
                gooddetailsShareWindow.checkApkExist(gooddetailsShareWindow.mContext, "com.tencent.mm", "WX");
            } else if (id == R.id.tv_share_qq) {
                GooddetailsShareWindow gooddetailsShareWindow2 = GooddetailsShareWindow.this;
                gooddetailsShareWindow2.checkApkExist(gooddetailsShareWindow2.mContext, "com.tencent.mobileqq", "QQ");
            } else if (id == R.id.tv_save_album) {
                XShopCommonHelper.saveToGallery(GooddetailsShareWindow.this.mContext, GooddetailsShareWindow.this.loadBitmapFromView(GooddetailsShareWindow.this.contentLayout));
            }
        }
    }

    // Shares via the given app if installed, otherwise offers to open the app market
    private void checkApkExist(final Context context, final String packageName, String platform) {
        // The share path casts mContext to Activity, so the content view must have been inflated
        // with an Activity context.
        if (ApkUtils.checkApkExist(context, packageName)) {
            GoodsDetailsHelper.shareImg((Activity) this.mContext, platform, loadBitmapFromView(this.contentLayout));
            return;
        }
        // When the app is missing, a dialog offers to open the market; both of its buttons dismiss
        // it, and only OK launches the market intent.
        final BaseDialog dialog = new BaseDialog(context, R.layout.dialog_common_layout);
        dialog.setText(R.id.tips_dialog_title, "温馨提示");
        dialog.setText(R.id.tips_dialog_content, "当前手机没有安装该应用，即将前往应用市场下载");
        dialog.setText(R.id.tips_dialog_btn_ok, "去下载");
        dialog.onClick(R.id.tips_dialog_btn_ok, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=" + packageName);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.onClick(R.id.tips_dialog_btn_cancel, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Captures the view at its current measured size onto an ARGB_8888 bitmap, so the view must
     * already be laid out, because Bitmap.createBitmap rejects a width or height of 0.
     */
    public Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // White background
        c.drawColor(-1);
        // Gives the view bounds at the origin matching the bitmap's w by h size before drawing, so
        // its content lines up with the canvas.
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }
}
