/*
 * Shows a non-cancelable dialog about a route that is still running, offering to view the route,
 * close the dialog, or end the route. getInstance packs the route's time, addresses, id, car type,
 * a Poi and a button flag into arguments, and initData reads them back into fields and views once
 * the layout is bound. onClick then uses routeId, carType and poi: viewing opens the route screen,
 * while closing and ending go through the OnCallBack set by onClickListenerBack. Ending first
 * checks that location is switched on, and otherwise offers the location settings page.
 */
package com.telneria.gwyc.sdk.utils.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.Poi;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.BaseActivity;
import com.telneria.gwyc.sdk.entity.DataNaviBegin;
import com.telneria.gwyc.sdk.entity.DataRuningRoute;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;
import com.telneria.gwyc.sdk.utils.SystemUtils;
import com.telneria.gwyc.sdk.utils.TipUtils;

public class UnfinishedRouteDialog extends BaseDialogFragment {

    /**
     * Argument keys shared by getInstance and initData; changing one side alone leaves that value
     * null when read.
     */
    public static final String BUNDLE_TIME = "time";
    public static final String BUNDLE_START_ADDRESS = "startAddress";
    public static final String BUNDLE_END_ADDRESS = "endAddress";
    public static final String BUNDLE_ROUTE_ID = "routeId";
    public static final String BUNDLE_CAR_TYPE = "carType";
    public static final String BUNDLE_POI = "poi";

    @BindView(R2.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R2.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R2.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R2.id.bt_look_route)
    Button btLookRoute;
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_cancel_route)
    TextView tvCancelRoute;
    @BindView(R2.id.ll_dialog)
    LinearLayout llDialog;

    private Poi poi;
    private String carType;
    private String routeId;
    private OnCallBack mOnCallBack;

    /**
     * Builds the dialog from dataBean.getCarRoute(), which must be non-null. A route status of "4"
     * selects the actual start and end addresses; any other status, null included, selects the
     * expected ones. Passing false for isShowRouteButton hides the view-route button.
     */
    public static UnfinishedRouteDialog getInstance(DataRuningRoute.DataBean dataBean, Poi poi, boolean isShowRouteButton) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_TIME, dataBean.getCarRoute().getStartTime());
        if (!"4".equals(dataBean.getCarRoute().getRouteStatus())) {
            bundle.putString(BUNDLE_START_ADDRESS, dataBean.getCarRoute().getExpectStartAddress());
            bundle.putString(BUNDLE_END_ADDRESS, dataBean.getCarRoute().getExpectEndAddress());
        } else {
            bundle.putString(BUNDLE_START_ADDRESS, dataBean.getCarRoute().getStartAddress());
            bundle.putString(BUNDLE_END_ADDRESS, dataBean.getCarRoute().getEndAddress());
        }
        bundle.putString(BUNDLE_ROUTE_ID, dataBean.getCarRoute().getId());
        bundle.putString(BUNDLE_CAR_TYPE, dataBean.getCarRoute().getCarType());
        bundle.putParcelable(BUNDLE_POI, poi);
        // Stored under a literal key rather than a constant; initData reads the same literal and
        // falls back to true when it is absent.
        bundle.putBoolean("is_show_route_button", isShowRouteButton);
        UnfinishedRouteDialog uDialog = new UnfinishedRouteDialog();
        uDialog.setArguments(bundle);
        return uDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.gwycsdk_dialog_unfinished_route;
    }

    @Override
    public void initData() {
        // When there are no arguments, the dialog dismisses itself without filling any view.
        Bundle bundle = getArguments();
        if (bundle == null) {
            dismiss();
            return;
        }
        String time = bundle.getString(BUNDLE_TIME);
        String startAddress = bundle.getString(BUNDLE_START_ADDRESS);
        String endAddress = bundle.getString(BUNDLE_END_ADDRESS);
        routeId = bundle.getString(BUNDLE_ROUTE_ID);
        carType = bundle.getString(BUNDLE_CAR_TYPE);
        poi = bundle.getParcelable(BUNDLE_POI);

        // A null or empty time leaves the layout's own text in place instead of being formatted.
        if (!TextUtils.isEmpty(time)) {
            time = FormatDataUtil.dateFormatDATE_MDHM(time);
            tvUseTime.setText(time);
        }
        boolean isShowRouteButton = bundle.getBoolean("is_show_route_button", true);
        btLookRoute.setVisibility(isShowRouteButton ? View.VISIBLE : View.GONE);
        tvStartAddress.setText(startAddress);
        tvEndAddress.setText(endAddress);
    }

    @Override
    public void initView(View view) {
        // Back presses and outside touches cannot dismiss it, so the dialog closes only through
        // its own buttons.
        setCancelable(false);
    }

    @OnClick({R2.id.bt_look_route, R2.id.iv_close, R2.id.tv_cancel_route})
    public void onClick(View view) {
        // Returns early when ClickUtil.isQuickClick reports a rapid repeat, so a double tap does
        // not open the route screen twice or stack confirm dialogs.
        if (ClickUtil.isQuickClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.bt_look_route) {
            DataNaviBegin.DataBean dataBean = new DataNaviBegin.DataBean();
            dataBean.setRouteId(routeId);
            dataBean.setCarType(carType);
            // Passes the stored poi and a DataBean carrying only routeId and carType.
            ActivityLauncher.viewRestRouteShowActivity(getActivity(), null, poi, "2", dataBean, null);
            dismiss();
        } else if (id == R.id.iv_close) {
            // mOnCallBack must already have been set through onClickListenerBack, since it is used
            // here without a check.
            mOnCallBack.onClose();
            dismiss();
        } else if (id == R.id.tv_cancel_route) {
            if (!SystemUtils.checkLocationOpenStatus(getActivity())) {
                ToLocationOpenStatusSettingPageDialog dialog = ToLocationOpenStatusSettingPageDialog.newInstance(getActivity(), new ToLocationOpenStatusSettingPageDialog.OnDialogListener() {
                    @Override
                    public void onPositive() {
                        SystemUtils.toOpenLocationPage(getActivity());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();
            } else {
                // Hides this dialog's content while the confirm tip is showing; both buttons of
                // the tip make it visible again.
                llDialog.setVisibility(View.GONE);
                TipUtils.showTip(getActivity(), "温馨提示", "即将结束您的行程，是否要结束？", "确认结束", "取消", true, new ConfirmDialog.PositiveListener() {
                    @Override
                    public void onClick(View view, ConfirmDialog dialog) {
                        // The progress dialog is shown only when the host is a BaseActivity. The
                        // confirm dialog is passed to onEndRoute rather than dismissed here, so
                        // closing it is left to the callback.
                        if (getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).showProgressDialog();
                        }
                        mOnCallBack.onEndRoute(routeId, dialog);
                        llDialog.setVisibility(View.VISIBLE);
                    }
                }, new ConfirmDialog.NegativeListener() {
                    @Override
                    public void onClick(View view, ConfirmDialog dialog) {
                        dialog.dismiss();
                        llDialog.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    }

    /**
     * Stores a single receiver for the close and end-route actions, replacing any earlier one.
     */
    public void onClickListenerBack(OnCallBack mOnCallBack) {
        this.mOnCallBack = mOnCallBack;
    }

    /**
     * onClose is called just before the dialog dismisses itself; onEndRoute gets the route id and
     * the still-open confirm dialog.
     */
    public interface OnCallBack {
        void onClose();

        void onEndRoute(String id, ConfirmDialog dialog);//结束行程
    }
}
