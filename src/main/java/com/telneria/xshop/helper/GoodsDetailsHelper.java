/*
 * Runs the purchase and sharing flows of a goods details screen from one shared instance.
 * setViewModel routes the view model's address and stock results back into the helper.
 * setSpecifications then builds or refreshes a bottom-sheet dialog of specification rows and asks
 * for stock in the receiving area. The buy, cart, member and join-group entry points either open
 * that dialog with a location code or go straight to gotoAddcartOrBuy, which uses the last stock
 * result to add to the cart, build order data or show a toast. Sharing builds a link, asks the
 * share SDK for a code once per link and shows share popups; static helpers share links or bitmaps
 * and draw QR codes.
 */
package com.telneria.xshop.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrenex.slSdk.SLSDK;
import com.obrenex.slSdk.exception.SLException;
import com.obrenex.slSdk.listener.SlShareListener;
import com.obrenex.slbase.event.EventManager;
import com.obrenex.slcommon.config.Env;
import com.obrenex.slcommon.login.util.LoginUtils;
import com.obrenex.slutils.AppUtils;
import com.obrenex.slutils.PixUtils;
import com.obrenex.slutils.TextViewUtils;
import com.obrenex.slutils.ToastUtils;
import com.telneria.xshop.R;
import com.telneria.xshop.activity.VideoAndImgPreviewActivity;
import com.telneria.xshop.activity.XShopGoodsDetailsActivity;
import com.telneria.xshop.adapter.SpecificationAdapter;
import com.telneria.xshop.model.GoodsDetailsViewModel;
import com.telneria.xshop.model.request.ClipbordShareDataBean;
import com.telneria.xshop.model.request.DataOrderParams;
import com.telneria.xshop.model.request.GoodsParamsDetailContainer;
import com.telneria.xshop.model.request.StockStateParamJson;
import com.telneria.xshop.model.response.DataCommonDetailSpecification;
import com.telneria.xshop.model.response.DataDefaultAddress;
import com.telneria.xshop.utils.BigDataUtil;
import com.telneria.xshop.utils.DeviceUtils;
import com.telneria.xshop.view.pop.GooddetailsShareWindow;
import com.telneria.xshop.view.pop.SharePopwin;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Objects;

/**
 * Because one instance serves every details screen, the dialog, params, address and flags carry
 * over between screens. setViewModel must run before any stock query, and setSpecifications must
 * run before the click methods, because they read the adapter it creates.
 */
public class GoodsDetailsHelper {

    /**
     * volatile makes double-checked locking work: a thread that reads a non-null value also sees
     * the fully constructed helper.
     */
    private static volatile GoodsDetailsHelper sInstance;
    private BottomSheetDialog mSpecificationDialog;
    private ImageView dialogPicImageView;
    private TextView dialogPriceView;
    private TextView dialogNumberView;
    private RecyclerView dialogSpecRecyclerView;
    private SpecificationAdapter dialogAdapter;
    private String dialogImagePath = "";
    /**
     * Price text the dialog shows when the group-buy price is not used; set from outside through
     * setDialogPrice.
     */
    private String dialogPriceStr = "";
    private boolean flagDetailLoad = false;
    private boolean flagAttention = false;
    private boolean flagShare = false;
    private boolean flagSwitchTag = false;
    /**
     * True only after a stock reply other than the "can't query without address" status;
     * gotoAddcartOrBuy acts on the stock status only while this is true.
     */
    private boolean flagQueryStock = false;
    private boolean isRecommondGoods;
    private boolean isChooseAddress = false;
    /**
     * 0 blocks every buying path with a toast; the default -1 does not block here and is passed on
     * to the adapter when the dialog opens.
     */
    private int limitBuyNumber = -1;
    /**
     * Kept across screens so that later details can be priced and stocked for the same area; set
     * by the view model callback or by setReceiveAddress.
     */
    private DataDefaultAddress.Data receiveAddress;
    private GooddetailsShareWindow shareImgPopwin;
    private SharePopwin sharePopwin;
    private GoodsParamsDetailContainer mParams;
    private GoodsDetailsViewModel viewModel;

    /**
     * True when the dialog list holds only the count row, so the entry points skip the dialog and
     * go straight to gotoAddcartOrBuy.
     */
    private boolean isOneCanUseSku;
    private GoodsOptCallBack callBack;
    private boolean isStartShare;
    /**
     * shortCommand is the share code from the SDK, and shortCommandUrl is the link it was made
     * for; together they let generateShareKey reuse a code.
     */
    private String shortCommand, shareUrl;
    private String shortCommandUrl;

    /**
     * Lazy creation; the lock is taken only while no instance exists yet.
     */
    public static GoodsDetailsHelper getInstance() {
        if (sInstance == null) {
            synchronized (GoodsDetailsHelper.class) {
                if (sInstance == null) {
                    sInstance = new GoodsDetailsHelper();
                }
            }
        }
        return sInstance;
    }

    public void setCallBack(GoodsOptCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Both callbacks read mParams and dialogAdapter as they are when the result arrives, not as
     * they were when the view model was set.
     */
    public void setViewModel(GoodsDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        viewModel.setOptCallBack(new GoodsDetailsViewModel.OptCallBack() {
            @Override
            public void getAddressSucceed(DataDefaultAddress.Data address) {
                // The last used address is where stock is asked for from now on.
                receiveAddress = address;
                // With no params yet, the address is only stored; setSpecifications applies it
                // when details arrive.
                if (mParams == null) return;
                toAddress(mParams, address);
                // Stock is asked for again only once a specification dialog exists.
                if (dialogAdapter != null) getStockState(false, -1);
            }

            @Override
            public void getStockStateSucceed(int type, String stockStatus) {
                // Stock results that arrive before any dialog is built are dropped.
                if (dialogAdapter == null) return;
                dialogAdapter.setStockStatus(stockStatus);
                flagQueryStock = !TextUtils.equals(SpecificationAdapter.STOCK_STATUS_CANT_QUERY_WITHOUT_ADDRESS, stockStatus);
            }
        });
    }

    /** Stock is asked for in the receiving address's area. */
    private static void toAddress(GoodsParamsDetailContainer params, DataDefaultAddress.Data address) {
        params.setProvince(address.province);
        params.setCity(address.city);
        params.setDistrict(address.district);
        // Stock area joins the three ids with underscores, e.g. provinceId 1, cityId 72,
        // districtId 2799 gives "1_72_2799"; getStockState splits it back into ["1", "72",
        // "2799"].
        params.setStockArea(address.provinceId + "_" + address.cityId + "_" + address.districtId);
    }

    public GoodsParamsDetailContainer getGoodsParams() {
        return mParams;
    }

    public void setDialogPrice(String dialogPriceStr) {
        this.dialogPriceStr = dialogPriceStr;
    }

    /**
     * The goods' specifications as its details bring them: the choice dialog gets a row per group,
     * then the number (the dialog open on this screen, on a change of specification, stays and gets
     * the new rows). A goods without groups is bought as it is. Signed in, its stock is asked for.
     */
    public void setSpecifications(Context context, GoodsParamsDetailContainer params,
                                  List<DataCommonDetailSpecification.Data> specifications, ArrayList<String> images) {
        // The dialog is kept only when the same params object comes back while the dialog is
        // showing; any other call builds a fresh dialog and adapter.
        boolean open = params == mParams && mSpecificationDialog != null && mSpecificationDialog.isShowing();
        this.mParams = params;
        // The address may have come before the details.
        if (receiveAddress != null) toAddress(params, receiveAddress);
        // Cleared until a stock reply for the new rows arrives, so a purchase cannot act on the
        // previous goods' stock.
        flagQueryStock = false;
        if (!open) initSpecificationDialog(context, params, images);
        List<SpecificationAdapter.MultipleItem> items = new ArrayList<>();
        if (specifications != null) {
            for (DataCommonDetailSpecification.Data group : specifications) {
                items.add(new SpecificationAdapter.MultipleItem(SpecificationAdapter.MultipleItem.DATA, group));
            }
        }
        // The count row is always added last, after one row per specification group.
        items.add(new SpecificationAdapter.MultipleItem(SpecificationAdapter.MultipleItem.COUNT, params.getNum()));
        dialogAdapter.setList(items);
        // E.g. null or empty specifications give a list of just the count row, so size 1 sets the
        // flag; two groups give size 3 and the dialog is used.
        isOneCanUseSku = items.size() == 1;
        // Signed-out users get no stock query, so flagQueryStock stays false for them.
        if (LoginUtils.getInstance().isLogin()) getStockState(false, -1);
    }

    public void setLimitBuyNumber(int limitBuyNumber) {
        this.limitBuyNumber = limitBuyNumber;
    }

    public void setReceiveAddress(DataDefaultAddress.Data address) {
        this.receiveAddress = address;
    }

    /**
     * context must be an Activity because of the cast used for the transition; the three ids
     * travel as string extras.
     */
    public void jumpToGoodsDetails(Context context, String skuId, String channelId, String categoryId) {
        Intent intent = new Intent(context, XShopGoodsDetailsActivity.class);
        intent.putExtra("params_sku", skuId);
        intent.putExtra("params_channel", channelId);
        intent.putExtra("params_cateId", categoryId);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide1, R.anim.slide2);
    }

    /**
     * Opens the preview screen at currentIndex; context must be an Activity, as in
     * jumpToGoodsDetails.
     */
    public void jumpToGalley(Context context, ArrayList<String> imagePaths, int currentIndex) {
        Intent intent = new Intent(context, VideoAndImgPreviewActivity.class);
        intent.putExtra("images", imagePaths);
        intent.putExtra("position", currentIndex);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide1, R.anim.slide2);
    }

    /**
     * Replaces mParams without rebuilding the dialog; an existing dialog's listeners keep writing
     * to the container they captured when it was built.
     */
    public void setGoodsParams(GoodsParamsDetailContainer paramsDetailContainer) {
        this.mParams = paramsDetailContainer;
    }

    private void initSpecificationDialog(Context context, GoodsParamsDetailContainer paramsDetailContainer,
                                         ArrayList<String> images) {
        // Every listener below captures paramsDetailContainer, context and images from this call,
        // so a later change of mParams does not reach them until the dialog is rebuilt.
        mSpecificationDialog = new BottomSheetDialog(context);
        View specificationView = LayoutInflater.from(context).inflate(R.layout.dialog_detail_specification, null, false);
        mSpecificationDialog.setContentView(specificationView);
        mSpecificationDialog.setCanceledOnTouchOutside(true);
        // The sheet container is made transparent so that only the inflated layout's own
        // background shows.
        View bottomSheet = mSpecificationDialog.getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        bottomSheet.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        View parent = (View) specificationView.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // The sheet first opens at 508 dp, converted to pixels.
        behavior.setPeekHeight(PixUtils.dp2px(508));

        dialogPicImageView = specificationView.findViewById(R.id.iv_pic);
        dialogPicImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an image list, tapping the picture does nothing; otherwise the gallery
                // opens at the first image.
                if (images == null) {
                    return;
                }
                jumpToGalley(context, images, 0);
            }
        });
        dialogPriceView = specificationView.findViewById(R.id.tv_price);
        dialogNumberView = specificationView.findViewById(R.id.tv_number);
        dialogSpecRecyclerView = specificationView.findViewById(R.id.rv_item_list);
        dialogSpecRecyclerView.setHasFixedSize(false);
        dialogSpecRecyclerView.setFocusableInTouchMode(false);
        dialogSpecRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        dialogAdapter = new SpecificationAdapter(context, new ArrayList<>());
        dialogAdapter.setChannel(paramsDetailContainer.getChannel());
        dialogAdapter.setOnSwitchTagListener(new SpecificationAdapter.OnSwitchTagListener() {
            @Override
            public void onSwitchTag() {
                // The "sku_retain_exception" value means the selected tags do not settle on a sku,
                // so nothing changes.
                String retainSkuId = dialogAdapter.getRetainSkuId(false);
                if (TextUtils.equals("sku_retain_exception", retainSkuId))
                    return;
                paramsDetailContainer.setSku(retainSkuId);
                viewModel.insertTracks(retainSkuId);
                // Flags are reset before checkOnOff so that later state is not based on the
                // previous sku.
                revertAllFlag();
                viewModel.checkOnOff(retainSkuId);
                if (!LoginUtils.getInstance().isLogin())
                    return;
                getStockState(false, -1);
            }
        });
        dialogAdapter.setOnCounterListener(new SpecificationAdapter.OnCounterListener() {
            @Override
            public void onCount(String number) {
                // The new number goes into the captured params, which the next stock query and
                // order read.
                paramsDetailContainer.setNum(number);
                if (callBack != null) {
                    callBack.updateChosenCounterView(paramsDetailContainer.getNum());
                }
                // The stock result was for the old number, so purchases wait for a new reply.
                flagQueryStock = false;
                if (!LoginUtils.getInstance().isLogin())
                    return;
                getStockState(false, -1);
            }
        });
        dialogSpecRecyclerView.setAdapter(dialogAdapter);
        specificationView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSpecificationDialog();
            }
        });
        specificationView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks confirmation whenever the limit is 0.
                if (limitBuyNumber == 0) {
                    ToastUtils.showShort("\u5546\u54c1\u5df2\u552e\u7f44");
                    return;
                }
                // The location is the code that showSpecificationDialog stored, so the confirm
                // button repeats the action that opened the dialog.
                int location = dialogAdapter.getLocation();
                gotoAddcartOrBuy(context, location);
            }
        });
    }

    /**
     * Does nothing when no dialog has been built or one is already showing, so the stored location
     * is not overwritten mid-choice.
     */
    private void showSpecificationDialog(int location) {
        if (mSpecificationDialog == null || mSpecificationDialog.isShowing()) return;
        dialogAdapter.setLocation(location);
        TextView tvConfirm = mSpecificationDialog.findViewById(R.id.tv_confirm);
        // Location 4 gets one button label; every other location gets the other.
        if (location == 4) {
            Objects.requireNonNull(tvConfirm).setText("\u52a0\u5165\u8d2d\u7269\u8f66");
        } else {
            Objects.requireNonNull(tvConfirm).setText("\u786e\u5b9a");
        }
        dialogAdapter.setLimitBuyNumber(limitBuyNumber);
        // Group-buy price is shown only for the group-buy related locations
        int location1 = dialogAdapter.getLocation();
        // E.g. location 3, or an empty group-buy price, shows dialogPriceStr with no icon;
        // location 5 with a group-buy price of "59" shows "¥ 59" with the group-buy icon.
        if (TextUtils.isEmpty(mParams.getPinTuanPrice())
                || !(location1 == 5 || location1 == 6 || location1 == 4)) {
            TextViewUtils.setTextDrawable(dialogPriceView, 0,
                    3, 0);
            dialogPriceView.setText(TextViewUtils.getMoneySpannable(dialogPriceStr, 12));
        } else {
            dialogPriceView.setText(TextViewUtils.getMoneySpannable("\u00a5 " + mParams.getPinTuanPrice(), 12));
            TextViewUtils.setTextDrawable(dialogPriceView, R.mipmap.icon_pintuan_price, 3
                    , mSpecificationDialog.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_10));
        }

        mSpecificationDialog.show();
        // Scrolls to the last row, the count, then back to the first row 500 ms later.
        dialogSpecRecyclerView.scrollToPosition(dialogAdapter.getData().size() - 1);
        dialogSpecRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialogSpecRecyclerView.scrollToPosition(0);
            }
        }, 500);
    }

    private void hideSpecificationDialog() {
        if (mSpecificationDialog != null && mSpecificationDialog.isShowing())
            mSpecificationDialog.dismiss();
    }

    /**
     * Sends one line item made from the current num, sku and channel. An empty stock area sends a
     * null id list; the area name is province + city + district, passed along with the province
     * name.
     */
    private void getStockState(boolean isGetPostAreaId, int type) {
        String[] split = TextUtils.isEmpty(mParams.getStockArea()) ? null : mParams.getStockArea().split("_");
        viewModel.getStockState(type, new StockStateParamJson.InnerArray[]{new StockStateParamJson.InnerArray(mParams.getNum(), mParams.getSku(), mParams.getChannel())},
                split != null ? new ArrayList<>(Arrays.asList(split)) : null, mParams.getProvince() + mParams.getCity() + mParams.getDistrict(), mParams.getProvince());
    }

    /**
     * flagSwitchTag only ever moves to true here; every other flag returns to false.
     */
    private void revertAllFlag() {
        flagDetailLoad = false;
        flagAttention = false;
        flagShare = false;
        if (!flagSwitchTag)
            flagSwitchTag = true;
        flagQueryStock = false;
    }

    /**
     * Only location codes 2, 3, 4, 5 and 6 proceed; any other code returns silently.
     */
    private void gotoAddcartOrBuy(Context context, int type) {
        if (!(type == 2 || type == 3
                || type == 5 || type == 6
                || type == 4))
            return;
        // checkLogin is given the context and stops the flow when the user is not signed in.
        if (!LoginUtils.getInstance().checkLogin(context))
            return;
        // getRetainSkuId(true) is called here, whereas the tag listener uses false; the sentinel
        // means no valid sku is selected.
        if (TextUtils.equals("sku_retain_exception", this.dialogAdapter.getRetainSkuId(true)))
            return;
        BigDataUtil.getInstance().uploadChannelSkuIdPrice(context, "mall_spec_check_ck", "click", "\u5546\u54c1\u8be6\u60c5\u9875-\u9009\u89c4\u683c", mParams.getSku(), "", mParams.getChannel());
        // Stock was queried for this sku and number: codes 2 and 4 add to the cart, and the others
        // build order data, each gated on the returned status string.
        if (flagQueryStock) {
            // One status value adds to the cart and closes the dialog; another shows a toast; any
            // other status does nothing.
            if (type == 2 || type == 4) {
                if (TextUtils.equals("\u6709\u8d27", dialogAdapter.getStockStatus())) {
                    addShoppingCart(context);
                    hideSpecificationDialog();
                } else if (TextUtils.equals("\u65e0\u8d27", dialogAdapter.getStockStatus())) {
                    ToastUtils.showShort("\u8be5\u5546\u54c1\u5e93\u5b58\u4e0d\u8db3\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9");
                }
            } else {
                // Repeats the limit check because callers such as the dialog button path may reach
                // here after the limit changed.
                if (limitBuyNumber == 0) {
                    ToastUtils.showShort("\u5546\u54c1\u5df2\u552e\u7f44");
                    return;
                }
                if (TextUtils.equals("\u6709\u8d27", dialogAdapter.getStockStatus())) {
                    List<DataOrderParams.Goods> dataList = new ArrayList<>();
                    DataOrderParams.Goods dataBean = new DataOrderParams.Goods();
                    dataBean.setId(this.mParams.getSku());
                    // parseInt throws NumberFormatException if num is not a plain integer string.
                    dataBean.setGoodsNum(Integer.parseInt(this.mParams.getNum()));
                    dataBean.setGoodsName(this.mParams.getName());
                    dataBean.setUserCode(LoginUtils.getInstance().getUserId());
                    dataBean.setGoodsUrl(this.mParams.getImagePath());
                    dataBean.setDataSource(XShopCommonHelper.getInstance().getChannelString(this.mParams.getChannel()));
                    dataBean.setNewPrice(this.mParams.getPrice());
                    dataBean.setChannelId(this.mParams.getChannel());
                    dataBean.setCategoryId(this.mParams.getCategoryId());
                    dataBean.setActivityId(this.mParams.getActivityId());
                    dataBean.setActivityType(this.mParams.getActivityType());
                    // Codes 5 and 6 replace the activity id, type and price with the group-buy
                    // values; other codes keep the normal price and also log a buy click.
                    if (type == 5) {
                        dataBean.setActivityId(this.mParams.getPinTuanActivityId());
                        dataBean.setActivityType(this.mParams.getPinTuanActivityType());
                        dataBean.setNewPrice(this.mParams.getPinTuanPrice());
                        dataList.add(dataBean);
                        new DataOrderParams("goodDetail", dataList, receiveAddress);
                    } else if (type == 6) {
                        dataBean.setActivityId(this.mParams.getPinTuanActivityId());
                        dataBean.setActivityType(this.mParams.getPinTuanActivityType());
                        dataBean.setNewPrice(this.mParams.getPinTuanPrice());
                        dataList.add(dataBean);
                        new DataOrderParams("goodDetail", dataList, receiveAddress);
                    } else {
                        dataList.add(dataBean);
                        new DataOrderParams("goodDetail", dataList, receiveAddress);
                        BigDataUtil.getInstance().uploadChannelSkuIdPrice(context, "mall_commodityDetail_buy_ck", "click", "\u5546\u54c1\u8be6\u60c5\u9875-\u7acb\u5373\u8d2d\u4e70", mParams.getSku(), mParams.getPrice(), mParams.getChannel());
                    }
                    hideSpecificationDialog();
                    if (isRecommondGoods) {
                        BigDataUtil.getInstance().uploadRecommondGoods(context, "recommendGoods_Buy", "click", "\u63a8\u8350\u5546\u54c1\u8d2d\u4e70", mParams.getSku());
                    }

                } else if (TextUtils.equals("\u65e0\u8d27", dialogAdapter.getStockStatus())) {
                    ToastUtils.showShort("\u8be5\u5546\u54c1\u5e93\u5b58\u4e0d\u8db3\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9");
                }
            }
        } else {
            // Without a usable stock reply, one status closes the dialog and asks for an address,
            // another shows a toast, and any other status does nothing.
            if (TextUtils.equals("\u6ca1\u6709\u9ed8\u8ba4\u5730\u5740", dialogAdapter.getStockStatus())) {
                mSpecificationDialog.dismiss();
                ToastUtils.showShort("\u8bf7\u9009\u62e9\u6536\u8d27\u5730\u5740");
            } else if (TextUtils.equals("\u65e0\u8d27", dialogAdapter.getStockStatus())) {
                ToastUtils.showShort("\u8be5\u5546\u54c1\u5e93\u5b58\u4e0d\u8db3\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9");
            }
        }
    }

    /**
     * Posts the current sku, number, price and activity of mParams to the view model, then logs
     * the cart event.
     */
    private void addShoppingCart(Context context) {
        viewModel.addShoppingCart(mParams.getImagePath(), mParams.getCategoryId(), mParams.getChannel(), mParams.getGoodsCategoryId(), mParams.getNum(), mParams.getPrice(),
                mParams.getSku(), LoginUtils.getInstance().getUserId(), mParams.getActivityId(), mParams.getActivityType());
        HashMap<String, String> map = new HashMap<>();
        map.put("skuid", mParams.getSku());
        BigDataUtil.getInstance().uploadChannelSkuIdPrice(context, "mall_commodityDetail_shopCar_ck", "submit", "\u5546\u54c1\u8be6\u60c5\u9875-\u52a0\u5165\u8d2d\u7269\u8f66", mParams.getSku(), mParams.getPrice(), mParams.getChannel());
        if (isRecommondGoods) {
            BigDataUtil.getInstance().uploadRecommondGoods(context, "recommendGoods_Cart", "click", "\u63a8\u8350\u5546\u54c1\u52a0\u5165\u8d2d\u7269\u8f66", mParams.getSku());
        }
    }

    /**
     * Same pattern as the other entry points, with code 5: a limit of 0 stops everything; a list
     * of only the count row goes straight on; otherwise a matching status stops it, and the dialog
     * opens only if the list contains an item equal to MultipleItem(1), as decided by that class's
     * equality.
     */
    public void startMember(Context context) {
        if (limitBuyNumber == 0) {
            ToastUtils.showShort("\u5546\u54c1\u5df2\u552e\u7f44");
            return;
        }
        if (isOneCanUseSku) {
            gotoAddcartOrBuy(context, 5);
        } else {
            if (TextUtils.equals("\u65e0\u8d27", dialogAdapter.getStockStatus())) {
                ToastUtils.showShort("\u8be5\u5546\u54c1\u5e93\u5b58\u4e0d\u8db3\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9");
                return;
            }
            SpecificationAdapter.MultipleItem multipleItem = new SpecificationAdapter.MultipleItem(1);
            if (dialogAdapter.getData().contains(multipleItem))
                showSpecificationDialog(5);
            else
                gotoAddcartOrBuy(context, 5);
        }
    }

    /**
     * Entry point for code 3; same checks and order as startMember.
     */
    public void buyGoodsClick(Context context) {
        if (limitBuyNumber == 0) {
            ToastUtils.showShort("\u5546\u54c1\u5df2\u552e\u7f44");
            return;
        }
        if (isOneCanUseSku) {
            gotoAddcartOrBuy(context, 3);
        } else {
            if (TextUtils.equals("\u65e0\u8d27", dialogAdapter.getStockStatus())) {
                ToastUtils.showShort("\u8be5\u5546\u54c1\u5e93\u5b58\u4e0d\u8db3\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9");
                return;
            }
            SpecificationAdapter.MultipleItem multipleItem = new SpecificationAdapter.MultipleItem(1);
            if (dialogAdapter.getData().contains(multipleItem))
                showSpecificationDialog(3);
            else
                gotoAddcartOrBuy(context, 3);
        }
    }

    /**
     * Entry point for code 2; same checks and order as startMember.
     */
    public void addShopCartClick(Context context) {
        if (limitBuyNumber == 0) {
            ToastUtils.showShort("\u5546\u54c1\u5df2\u552e\u7f44");
            return;
        }
        if (isOneCanUseSku) {
            gotoAddcartOrBuy(context, 2);
        } else {
            if (TextUtils.equals("\u65e0\u8d27", dialogAdapter.getStockStatus())) {
                ToastUtils.showShort("\u8be5\u5546\u54c1\u5e93\u5b58\u4e0d\u8db3\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9");
                return;
            }
            SpecificationAdapter.MultipleItem multipleItem = new SpecificationAdapter.MultipleItem(1);
            if (dialogAdapter.getData().contains(multipleItem))
                showSpecificationDialog(2);
            else
                gotoAddcartOrBuy(context, 2);
        }
    }

    /**
     * Entry point for code 6; same checks and order as startMember.
     */
    public void joinGroup(Context context) {
        if (limitBuyNumber == 0) {
            ToastUtils.showShort("\u5546\u54c1\u5df2\u552e\u7f44");
            return;
        }
        if (isOneCanUseSku) {
            gotoAddcartOrBuy(context, 6);
        } else {
            if (TextUtils.equals("\u65e0\u8d27", dialogAdapter.getStockStatus())) {
                ToastUtils.showShort("\u8be5\u5546\u54c1\u5e93\u5b58\u4e0d\u8db3\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9");
                return;
            }
            SpecificationAdapter.MultipleItem multipleItem = new SpecificationAdapter.MultipleItem(1);
            if (dialogAdapter.getData().contains(multipleItem))
                showSpecificationDialog(6);
            else
                gotoAddcartOrBuy(context, 6);
        }
    }

    /**
     * Builds the share link and share code for the goods, then shows the share panel.
     *
     * @param context               host activity
     * @param paramsDetailContainer goods parameters
     * @param topShareBtn           anchor view for the share popup
     */
    public void generateShareKey(Context context, GoodsParamsDetailContainer paramsDetailContainer,
                                 View topShareBtn) {
        // Sets mParams so that shareToIM and later flows read this goods.
        this.mParams = paramsDetailContainer;
        ClipbordShareDataBean data = new ClipbordShareDataBean();
        data.setAppName(AppUtils.getAppName());
        data.setBaseUrl(Env.baseUrl);
        data.setChannelId(paramsDetailContainer.getChannel());
        data.setSkuId(paramsDetailContainer.getSku());
        data.setServerLine(0);
        data.setImageUrl(paramsDetailContainer.getImagePath());
        data.setPrice(paramsDetailContainer.getPrice());
        data.setTitle(paramsDetailContainer.getName());
        // The link carries a device id, the user's mobile, a fixed "0", channel, sku, price and
        // third price in the order the format resource expects, followed by "&share=xqc".
        shareUrl = Env.baseUrl + "xqcmall/#/scanCodeGoods?"
                + String.format(context.getResources().getString(R.string.goods_share_format),
                DeviceUtils.getUniquePsuedoID(), LoginUtils.getInstance().getMobile(),
                "0", paramsDetailContainer.getChannel(), paramsDetailContainer.getSku(),
                paramsDetailContainer.getPrice(),
                paramsDetailContainer.getThirdPrice()) + "&share=xqc";
        data.setJumpUrl(shareUrl);
        data.setClientIdSign("XQC");
        data.setTicket(1);
        data.setUserName(TextUtils.isEmpty(LoginUtils.getInstance().getUserName()) ? AppUtils.getAppName() : LoginUtils.getInstance().getUserName());
        // Once a share code is held for this link, later calls show it without asking the SDK again.
        if (!TextUtils.isEmpty(shortCommand) && TextUtils.equals(shortCommandUrl, shareUrl)) {
            showShareBottom(context, shortCommand, topShareBtn);
            return;
        }
        // Captures the link now so the code is stored against the link it was requested for, even
        // if shareUrl changes before the callback.
        final String codeUrl = shareUrl;
        try {
            SLSDK.getInstance().slShareCodeToClipboard(context, new Gson().toJson(data), new SlShareListener() {
                @Override
                public void onShareCodeSuccess(boolean success, String code) {
                    shortCommand = code;
                    shortCommandUrl = codeUrl;
                    ((Activity) (context)).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showShareBottom(context, code, topShareBtn);
                        }
                    });
                }

                @Override
                public void onShareCodeFail(SLException e) {
                    ((Activity) (context)).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort(e.getMessage());
                        }
                    });
                    e.printStackTrace();
                }
            });
        } catch (SLException e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty token shows nothing, so a failed or empty code leaves no panel.
     */
    public void showShareBottom(Context context, String token, View topShareBtn) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // One popup is reused while it is open; dismissing it clears the field, so the next call
        // inflates a new one.
        if (sharePopwin == null) {
            sharePopwin = new SharePopwin(LayoutInflater.from(context).inflate(R.layout.xshop_pop_share, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sharePopwin.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    sharePopwin = null;
                }
            });
        }
        sharePopwin.setData(3, token, new SharePopwin.BTNOnClickListener() {
            @Override
            public void shareImg() {
                if (shareImgPopwin != null) {
                    shareImgPopwin = null;
                }
                // A new image-share window is built on every tap, shown centered over the anchor
                // view and given the current shareUrl.
                shareImgPopwin = new GooddetailsShareWindow(LayoutInflater.from(context).inflate(R.layout.xshop_pop_share, null),
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, shareUrl);
                shareImgPopwin.showAtLocation(topShareBtn, Gravity.CENTER, 0, 0);

            }

            @Override
            public void shareIM() {
                shareToIM(context);
            }

            @Override
            public void startShare() {
                isStartShare = true;
            }
        });
        sharePopwin.showAtLocation(topShareBtn, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Hands the link, image and a fixed title to whatever handles the "im_share" event.
     */
    private void shareToIM(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("key_share_link", shareUrl);
        bundle.putString("key_share_image", mParams.getImagePath());
        bundle.putString("key_share_title", "\u6211\u5728\u85aa\u8d77\u7a0b\u53d1\u73b0\u4e00\u4e2a\u4e0d\u9519\u7684\u5546\u54c1\uff0c\u5feb\u6765\u770b");
        EventManager.getInstance().dispatchEvent(context, "im_share", bundle);
    }

    /**
     * Shares a web link.
     *
     * @param type "CIRCLE", "WB", "QQ", "QQZONE" or "DING"; anything else shares to WeChat
     */
    public static void share(final Activity activity, String type, String title, String description, String iconHttpRequest, int icon, String url) {
        // type must not be null, since equals is called on it.
        SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
        if (type.equals("CIRCLE")) {
            platform = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (type.equals("WB")) {
            platform = SHARE_MEDIA.SINA;
        } else if (type.equals("QQ")) {
            platform = SHARE_MEDIA.QQ;
        } else if (type.equals("QQZONE")) {
            platform = SHARE_MEDIA.QZONE;
        } else if (type.equals("DING")) {
            platform = SHARE_MEDIA.DINGTALK;
        }

        UMImage thumb;
        // Thumbnail choice in order: the image URL if non-empty, then the resource id if non-zero,
        // then the app icon.
        if (!TextUtils.isEmpty(iconHttpRequest)) {
            thumb = new UMImage(activity, iconHttpRequest);

        } else if (icon != 0) {
            thumb = new UMImage(activity, icon);
        } else {
            thumb = new UMImage(activity, AppUtils.getAppIcon());
        }
        // Scales rather than re-encodes the thumbnail when the share library compresses it.
        thumb.compressStyle = UMImage.CompressStyle.SCALE;
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(thumb);
        web.setDescription(description);
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(null)
                .share();
    }

    /**
     * Shares a bitmap.
     *
     * @param type "CIRCLE", "WB", "QQ", "QQZONE" or "DING"; anything else shares to WeChat
     */
    public static void shareImg(final Activity activity, String type, Bitmap bitmap) {
        // type must not be null; the platform is chosen the same way as in share.
        SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
        if (type.equals("CIRCLE")) {
            platform = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (type.equals("WB")) {
            platform = SHARE_MEDIA.SINA;
        } else if (type.equals("QQ")) {
            platform = SHARE_MEDIA.QQ;
        } else if (type.equals("QQZONE")) {
            platform = SHARE_MEDIA.QZONE;
        } else if (type.equals("DING")) {
            platform = SHARE_MEDIA.DINGTALK;
        }

        UMImage image = new UMImage(activity, bitmap);
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(image)
                .setCallback(null)
                .share();
    }

    /**
     * Creates a QR code bitmap with an optional logo drawn in its center.
     */
    public static Bitmap createImage(String content, int width, int height, Bitmap logo) {

        // Empty or null content gives null, as does an encoding failure.
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        try {
            Bitmap resultLogo = getScaleLogo(logo, width, height);

            int scaleLogoW = 0;
            int scaleLogoH = 0;
            // With no logo, scaleLogoW and scaleLogoH stay 0, so no pixel falls inside the logo
            // area.
            int halfW = width / 2;
            int halfH = height / 2;

            if (resultLogo != null) {
                scaleLogoW = resultLogo.getWidth();
                scaleLogoH = resultLogo.getHeight();
                // E.g. a 400×300 code with an 80×40 logo gives halfW 160 and halfH 130, so the
                // logo covers x 160–239 and y 130–169.
                halfW = (width - scaleLogoW) / 2;
                halfH = (height - scaleLogoH) / 2;
            }

            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H has the highest error correction, which lets the code stay readable with its
            // center covered by the logo.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // No quiet-zone margin, so the modules fill the requested size.
            hints.put(EncodeHintType.MARGIN, 0);

            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);

            int[] pixels = new int[width * height];

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Inside the logo rectangle the pixel comes from the logo, offset to its own
                    // origin.
                    if (x >= halfW && x < halfW + scaleLogoW && y >= halfH && y < halfH + scaleLogoH) {
                        int color = resultLogo.getPixel(x - halfW, y - halfH);
                        // Transparent logo pixels show the QR code beneath
                        if (color == 0) {
                            color = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                        }
                        pixels[y * width + x] = color;
                    } else {
                        if (bitMatrix.get(x, y)) {
                            // Opaque black and white outside the logo.
                            pixels[y * width + x] = 0xff000000;
                        } else {
                            pixels[y * width + x] = 0xffffffff;
                        }
                    }
                }
            }

            // ARGB_8888 keeps the logo's alpha along with its colors.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return null;
    }


    // Scales the logo to at most a fifth of the QR code size
    private static Bitmap getScaleLogo(Bitmap srcLogo, int createW, int createH) {
        if (srcLogo == null) {
            return null;
        }

        Matrix matrix = new Matrix();
        // The smaller of the two fifth-size ratios wins, keeping the aspect ratio. E.g. a 400×300
        // code and a 100×50 logo give 400/5/100 = 0.8 and 300/5/50 = 1.2, so 0.8 scales the logo
        // to 80×40.
        float scaleFactor = createW * 1.0f / 5 / srcLogo.getWidth() < createH
                * 1.0f / 5 / srcLogo.getHeight() ? createW * 1.0f / 5
                / srcLogo.getWidth() : createH * 1.0f / 5 / srcLogo.getHeight();
        matrix.postScale(scaleFactor, scaleFactor);

        // Filtering smooths the scaled logo.
        return Bitmap.createBitmap(srcLogo, 0, 0, srcLogo.getWidth(),
                srcLogo.getHeight(), matrix, true);
    }

    /**
     * Lets the screen show the number chosen in the dialog's counter.
     */
    public interface GoodsOptCallBack {
        void updateChosenCounterView(String number);
    }

}
