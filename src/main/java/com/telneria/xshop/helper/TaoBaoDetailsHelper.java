package com.telneria.xshop.helper;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.obrenex.slbase.event.EventManager;
import com.obrenex.slwebview.view.BrowserActivity;
import com.telneria.xshop.activity.TaoBaoGoodsDetailsActivity;
import com.telneria.xshop.model.response.TaoBaoGoodsModel;

/**
 * Where the Taobao screens lead: a Taobao item's details, its buy page and shop (in the in-app
 * browser; the Taobao trade SDK that would open them in Taobao is not in this build, see
 * stubs/baichuan), and the customer service chat with a goods card.
 */
public class TaoBaoDetailsHelper {
    private static final TaoBaoDetailsHelper INSTANCE = new TaoBaoDetailsHelper();

    public static TaoBaoDetailsHelper getInstance() {
        return INSTANCE;
    }

    /** Called by name at the H5 lines' start; the trade SDK it set up is a vendor service that is not rebuilt. */
    public static void initAlibcTradeSDK(Application application) {
    }

    public void startIntentTBDetails(Context context, TaoBaoGoodsModel.DataBean data) {
        Intent intent = new Intent(context, TaoBaoGoodsDetailsActivity.class);
        intent.putExtra("params_third_sku", data.getItemId());
        intent.putExtra("data_bean", data);
        context.startActivity(intent);
    }

    /** The customer service chat, handed the goods' card (its picture, link and name). */
    public void gotoXinKeFu(Context context, String imagePath, String sharedUrl, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("key_share_link", sharedUrl);
        bundle.putString("key_share_image", imagePath);
        bundle.putStringArray("key_share_title", new String[]{name});
        EventManager.getInstance().dispatchEvent(context, "to_xinkefu", bundle);
    }

    /** A Taobao item's buy page. */
    public void viewTaoBaoGoods(Context context, String detailsUrl, String title, String itemId, String pid) {
        if (TextUtils.isEmpty(detailsUrl)) return;
        new BrowserActivity.Builder().setTitle(title).setUrl(detailsUrl).setLoadType(0).launch(context);
    }

    /** A Taobao shop's page by its address (by id alone only the Taobao app, which is not joined, opens it). */
    public void viewTaoBaoShop(Context context, String shopUrl, String shopName, String shopId) {
        if (TextUtils.isEmpty(shopUrl)) return;
        new BrowserActivity.Builder().setTitle(shopName).setUrl(shopUrl).setLoadType(0).launch(context);
    }
}
