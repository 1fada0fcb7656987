/*
 * Shows a two-column grid of recharge price options for a member, lets the user pick one, and
 * starts payment for it. init reads the member id and asks the presenter for product info. The
 * success callback loads a rule image and fills the grid with the first item preselected. Tapping
 * pay sends the selected price to the presenter. Its success turns the returned parameters into a
 * pay object passed to CarPayUtils as JSON. onActivityResult then forwards the outcome, with the
 * selected item, to the callback set through setPayResultCallback.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.brightoil;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.entity.FuliPay;
import com.telneria.gwyc.sdk.entity.FuliPayParamsBean;
import com.telneria.gwyc.sdk.module.home.contract.BuyRechargeCardContract;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response.RechargeCardProductBean;
import com.telneria.gwyc.sdk.module.mvp.presenter.BuyRechargeCardPresenter;
import com.telneria.gwyc.sdk.module.mvp.ui.adapter.RechargeCardRechargePriceAdapter;
import com.telneria.gwyc.sdk.newbase.base.BaseMvpFragment;
import com.telneria.gwyc.sdk.newbase.utils.WaitingDialog;
import com.telneria.gwyc.sdk.ui.activity.oil.brightoil.model.RechargePriceItem;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.pay.CarPayUtils;
import com.telneria.gwyc.sdk.utils.pay.FuliResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RechargeFragment extends BaseMvpFragment<BuyRechargeCardPresenter> implements BuyRechargeCardContract.View {

    /**
     * Written by newInstance and read back in init.
     */
    private static final String KEY_MEMBER_ID = "member_id";
    /**
     * Columns in the grid, and also the divisor for counting rows when the list is sized.
     */
    private static final int PRICE_LIST_COLUMN_COUNT = 2;

    @BindView(R2.id.rv_recharge_amount_list)
    RecyclerView rvList;

    @BindView(R2.id.tv_pay_amount)
    TextView tvPayAmount;

    @BindView(R2.id.tv_discount)
    TextView tvDiscount;

    @BindView(R2.id.iv_rule)
    ImageView ivRule;

    /**
     * "0.##" keeps at most two decimals and drops trailing zeros, so 100.0 prints "100" and 99.50
     * prints "99.5".
     */
    final DecimalFormat df = new DecimalFormat("0.##");
    final DecimalFormat df2 = new DecimalFormat("0.##");
    /**
     * The item last rendered. It stays null until a non-empty list arrives, and commit does
     * nothing while it is null.
     */
    private RechargePriceItem selectedItem;
    private RechargeCardRechargePriceAdapter adapter;

    /**
     * Without a callback, onActivityResult ignores payment results entirely.
     */
    private PayResultCallback callback;
    private String memberId;
    private FuliPay pay;
    /**
     * Its %1$s placeholder receives the formatted rebate.
     */
    private String template;

    public static RechargeFragment newInstance(String memberId) {
        Bundle args = new Bundle();
        args.putString(KEY_MEMBER_ID, memberId);
        RechargeFragment fragment = new RechargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_fragment_buy_recharge_card;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Assigned before any list render can format the rebate with it.
        template = "立返%1$s元";
        Bundle arguments = getArguments();
        if (arguments != null) {
            // With no arguments, memberId stays null and is still sent in the request below.
            memberId = arguments.getString(KEY_MEMBER_ID);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), PRICE_LIST_COLUMN_COUNT, GridLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);
        // The grid layout manager is already set, so the adapter attached later can lay out at
        // once.
        mPresenter.getRechargeCardProductInfo(memberId);
    }

    @Override
    protected BuyRechargeCardPresenter createPresenter() {
        return new BuyRechargeCardPresenter();
    }

    @Override
    public void onGetRechargeCardProductInfoSuccess(RechargeCardProductBean product, List<RechargePriceItem> list) {
        showRuleImage(product.getProductUrl()); // 显示充值规则图片
        renderRechargeAmountList(list);
    }

    @Override
    public void onRechargeAndBuyCardSuccess(FuliPayParamsBean result) {
        // Closes the dialog opened in commit.
        WaitingDialog.dismiss();
        // If conversion yields null, no payment is started and nothing is shown to the user.
        pay = FuliPay.getFuliPay(result);
        if (pay != null) {
            CarPayUtils.pay(this, new Gson().toJson(pay));
        }
    }



    @Override
    public void showError(String msg, boolean canForgetExceedSms, String errorCode) {
        WaitingDialog.dismiss();
        ToastUtils.showToast(msg);
    }

    public void setPayResultCallback(PayResultCallback callback) {
        this.callback = callback;
    }

    private void showRuleImage(String url) {
        // Both callbacks return false, so Glide still puts the image into ivRule itself. The
        // listener only resizes the view.
        Glide.with(this).load(url).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                int width = resource.getIntrinsicWidth();
                int height = resource.getIntrinsicHeight();
                // resize to fit iv's width
                int scaledWidth = ivRule.getWidth() - ivRule.getPaddingStart() - ivRule.getPaddingEnd();
                // Keeps the aspect ratio at the content width. For example, a 500x1000 image in a
                // 300-wide content area gets height 300/500*1000 = 600.
                int scaledHeight = Math.round((float)scaledWidth / (float)width * (float)height);
                ViewGroup.LayoutParams layoutParams = ivRule.getLayoutParams();
                // Full width, and the scaled height plus vertical padding, so the content area
                // matches the image. If ivRule has not been laid out, its width is 0 and the
                // height shrinks to the padding.
                layoutParams.width = ivRule.getWidth();
                layoutParams.height = scaledHeight + ivRule.getPaddingTop() + ivRule.getPaddingBottom();
                ivRule.setLayoutParams(layoutParams);
                return false;
            }
        }).into(ivRule);
    }

    public void renderRechargeAmountList(List<RechargePriceItem> list) {
        // The adapter is built once. Later calls only reset the selection and swap in the new
        // list.
        if (adapter == null) {
            adapter = new RechargeCardRechargePriceAdapter(new ArrayList<RechargePriceItem>());
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                    // The selection is set before rendering, because rendering calls
                    // notifyDataSetChanged and that redraws the highlight.
                    adapter.setSelected(i);
                    RechargePriceItem item = (RechargePriceItem) baseQuickAdapter.getItem(i);
                    renderSelectedRechargePriceItem(item);
                }
            });
            // The selection resets to position 0 on every render, matching the item rendered
            // below.
            adapter.setSelected(0);
            adapter.setList(list);
            rvList.setAdapter(adapter);
        } else {
           adapter.setSelected(0);
           adapter.setList(list);
        }
        // For a null or empty list, selectedItem and the amount texts keep their previous values.
        if (list != null && list.size() > 0) {
            renderSelectedRechargePriceItem(list.get(0));
            // adjust height of rv to contain all item;
            rvList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Rechecked because the 500 ms delay may end after the views are unbound.
                    if (rvList != null && list != null && list.size() > 0) {
                        int count = list.size();
                        View child = rvList.getChildAt(0);
                        // No child means the list has not been laid out yet. The height then stays
                        // as it is, with no retry.
                        if (child == null) {
                            return;
                        }
                        ViewGroup.LayoutParams layoutParams = rvList.getLayoutParams();
                        // Row count rounds up for a partial last row, so 5 items give 5/2 + 1 = 3
                        // rows. Every row is assumed to be as tall as the first child.
                        layoutParams.height = child.getHeight() * ((count / PRICE_LIST_COLUMN_COUNT) + ((count % PRICE_LIST_COLUMN_COUNT == 0) ? 0 : 1));
                        rvList.setLayoutParams(layoutParams);
                    }
                }
            }, 500);
        }
    }

    private void renderSelectedRechargePriceItem(RechargePriceItem item) {
        this.selectedItem = item;
        tvPayAmount.setText(df.format(item.getPrice()));
        // For example, a rebate of 5.0 fills the placeholder with "5".
        tvDiscount.setText(String.format(template, df2.format(selectedItem.getRebate())));
        // Redraws every item so the adapter's new selection shows.
        adapter.notifyDataSetChanged();
    }

    @OnClick(R2.id.tv_pay)
    public void commit() {
        if (selectedItem != null) {
            WaitingDialog.show(getBaseActivity(), "");
            // Only the price is sent, not memberId.
            mPresenter.rechargeAndBuyCard(selectedItem.getPrice());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no callback, the result is not parsed.
        if (callback == null) {
            return;
        }
        // FuliResult decides success or failure from the request code, result code and data.
        FuliResult.onActivityForResult(requestCode, resultCode, data, new FuliResult.Callback() {
            @Override
            public void callbackSucc(String msg) {
                if (callback != null) {
                    // Reports the item selected when the result arrives.
                    callback.onSuccess(msg, selectedItem);
                }
            }

            @Override
            public void callbackFail(String code, String msg) {
                if (callback != null) {
                    callback.onFailure(code, msg);
                }
            }
        });
    }

    /**
     * Lets the host learn the payment outcome. onSuccess also carries the chosen price item.
     */
    public interface PayResultCallback {
        void onSuccess(String msg, RechargePriceItem item);
        void onFailure(String code, String msg);
    }
}
