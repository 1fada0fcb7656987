/*
 * Builds a header view that, on construction, requests a single location fix and inflates a layout
 * whose views ButterKnife binds into the annotated fields. The location client stops after its
 * first callback, whether it succeeds or fails, so location holds at most one fix. The generated
 * binding class routes taps on the three clickable views into onViewClicked. That method either
 * opens the pay QR code after a rights check or passes the stored location to the address search
 * screen.
 */
package com.telneria.gwyc.sdk.ui.home.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.map.model.Location;
import com.telneria.gwyc.sdk.utils.IdentityVerificationUtils;
import com.telneria.gwyc.sdk.utils.SystemUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.navi.ILocationClient;
import com.telneria.gwyc.sdk.utils.navi.LocationClientFactory;
import com.telneria.gwyc.sdk.utils.pay.QRCodePayUtils;

public class HomeSlidingHeaderView extends RelativeLayout {

    @BindView(R2.id.home_fragment_qrcode)
    ImageView homeFragmentQrcode;
    @BindView(R2.id.home_fragment_pay_qrcode)
    ImageView homeFragmentPayQrcode;
    @BindView(R2.id.home_fragment_top)
    LinearLayout homeFragmentTop;
    @BindView(R2.id.ll_type)
    LinearLayout llType;
    /**
     * Stays null until the first successful fix, so the address search tap can forward null if the
     * user taps before a location arrives.
     */
    private Location location;
    /**
     * Kept in a field so the listener callbacks can stop the same client that delivered the
     * result.
     */
    private ILocationClient locationClient;
    public HomeSlidingHeaderView(Context context) {
        super(context);
        // Only the code-only constructor sets these params: full width and wrap-content height.
        // The XML constructors take their size from the layout attributes.
        setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        init();
    }

    public HomeSlidingHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeSlidingHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The location request starts before inflation; results arrive through the listener, so
        // the fields are bound by the time they are used.
        location();
        initView();
    }

    private void initView() {
        // Inflating with a null root discards the layout root's own size params, which is why the
        // check below supplies defaults before addView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.gwycsdk_item_home_sliding_top_unslid, null);
        // The bound fields come from the inflated child view rather than from this layout. The
        // returned unbinder is not kept.
        ButterKnife.bind(this, view);
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        addView(view);
    }

    private void location() {
        locationClient = LocationClientFactory.create(UserHelper.getInstance().getMapTypeConfig());
        locationClient.setOnLocationChangedListener(new ILocationClient.OnLocationChangedListener() {
            @Override
            public void onLocationChanged(Location locationBean) {
                // A null result counts as a failure: the old location is kept and a centered toast
                // asks the user to retry.
                if (locationBean != null) {
                    location = locationBean;
                } else {
                    ToastUtils.showToastCenter(ToastUtils.State.COMMON, "定位失败，请重试");
                }
                // Stopping here after the first result, good or bad, makes the request one-shot.
                if (locationClient != null) {
                    locationClient.stop();
                }
            }

            @Override
            public void onLocationFailed(String msg) {

                // The retry toast shows only when location services are on and both location
                // permissions are granted, so failures with a visible cause stay silent.
                if (getContext() != null && SystemUtils.checkLocationOpenStatus(getContext())) {
                    if (SystemUtils.hasPermission(getContext(), Manifest
                            .permission.ACCESS_COARSE_LOCATION)
                            && SystemUtils.hasPermission(getContext(),
                            Manifest.permission.ACCESS_FINE_LOCATION)) {
                        ToastUtils.showToast("操作失败，请重试");
                    }
                }
                if (locationClient != null) {
                    locationClient.stop();
                }
            }

        });
        locationClient.init(1, 5000L, true, false);
        //启动定位
        locationClient.start();
    }

    @OnClick({R2.id.home_fragment_qrcode, R2.id.home_fragment_pay_qrcode, R2.id.home_fragment_top})
    public void onViewClicked(View view) {

        if (R.id.home_fragment_qrcode == view.getId()) {
            // 扫码图标无操作

        } else if (R.id.home_fragment_pay_qrcode == view.getId()) {

            // The pay screen opens only when the rights pre-check passes. The cast needs this
            // view's context to be an Activity.
            if (IdentityVerificationUtils.userRightPreCheck(getContext(), 3)) {
                QRCodePayUtils.toPayQrCode((Activity) view.getContext());
            }
        } else if (R.id.home_fragment_top == view.getId()) {
            // Passes whatever fix is stored, possibly null.
            ActivityLauncher.viewSearchAddressActivity(getContext(),location);
        }

    }

}
