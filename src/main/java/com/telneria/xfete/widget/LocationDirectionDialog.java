/*
 * Shows a bottom sheet that routes to a place in AMap or Baidu Maps. setLocation stores a name and
 * Baidu (bd09ll) coordinates and converts them to AMap's coordinates right away, so each app gets
 * a point in its own system. showSelf sizes and shows the dialog, and onClick sends each tapped
 * view to the matching launch method. Each launch first checks whether the target package is
 * installed. When it is not, it either offers an app-store prompt or shows a toast, depending on
 * mShowInstallDialog.
 */
package com.telneria.xfete.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.obrenex.slSdk.utils.ApkUtils;
import com.obrenex.slutils.ToastUtils;
import com.telneria.xfete.R;

import java.lang.ref.WeakReference;

/**
 * 位置方向选择器
 */
public class LocationDirectionDialog extends Dialog implements View.OnClickListener {
    public TextView baiduMapTv;
    public TextView aMapTv;
    public TextView cancelTv;
    public boolean mShowInstallDialog = true;//需要弹窗提示地图未安装
    /**
     * Fraction of the activity's display width given to the dialog in showSelf; for example, 0.9
     * on a 1080-pixel display gives 972 pixels.
     */
    public double widthScale = 1.0;//宽度比例
    public static final String PACK_AMAP = "com.autonavi.minimap";//高德地图
    public static final String PACK_BAIDUMAP = "com.baidu.BaiduMap";//百度地图

    public String mTitle;//展示的标题
    public double mBaiduLat;//百度纬度
    public double mBaiduLng;//百度经度
    /**
     * Filled only by BD2GCJ, so these stay 0.0 until setLocation or BD2GCJ has run.
     */
    public double mGDLng;//高德
    public double mGDLat;//高德

    public LocationDirectionDialog(Context context) {
        super(context, R.style.xfete_CommonDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_location_direction, null);
        // The view with id dialog_location_tv_amap is held in baiduMapTv; onClick dispatches by id
        // rather than by field, so the id alone decides which map opens.
        baiduMapTv = view.findViewById(R.id.dialog_location_tv_amap);
        aMapTv = view.findViewById(R.id.dialog_location_tv_baiduMap);
        cancelTv = view.findViewById(R.id.dialog_location_tv_cancel);

        baiduMapTv.setOnClickListener(this);
        aMapTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);

        setContentView(view);
    }

    /**
     * 设置导航位置
     */
    public LocationDirectionDialog setLocation(String name,double lat,double log){
        this.mTitle = name;
        this.mBaiduLat = lat;
        this.mBaiduLng = log;

        // Conversion runs here so the AMap fields match the Baidu point just stored; setLocation
        // should be called before the user can tap a map option.
        BD2GCJ();//转化百度坐标
        return this;
    }

    /**
     * 如果没安装地图软件弹窗提供下载
     */
    public LocationDirectionDialog showInstallDialog(boolean mShowInstallDialog){
        this.mShowInstallDialog = mShowInstallDialog;
        return this;
    }

    /**
     * 跳转高德地图
     */
    private void gotoAmap() {
        if (isApkInstalled(PACK_AMAP)) {
            // AMap receives the converted coordinates, and the title is URI-encoded so spaces or
            // symbols in the name do not break the query string.
            String path = "amapuri://route/plan/?dlat=" + mGDLat + "&dlon=" + mGDLng + "&dname=" + Uri.encode(mTitle) + "&dev=0&t=0";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
            // Binding the intent to the AMap package stops any other app that handles the amapuri
            // scheme from receiving it.
            intent.setPackage(PACK_AMAP);
            getContext().startActivity(intent);
        } else {
            if (mShowInstallDialog){
                showApkNotInstallDialog(PACK_AMAP, "高德地图");
            } else {
                ToastUtils.showShort("手机未安装高德地图");
            }
        }
    }

    /**
     * 跳转百度地图
     */
    private void gotoBaiduMap() {
        if (isApkInstalled(PACK_BAIDUMAP)) {
            Intent intent = new Intent();
            // Baidu receives the original coordinates, with coord_type=bd09ll naming their system,
            // and src carries this app's package name.
            intent.setData(Uri.parse("baidumap://map/direction?destination=name:" + Uri.encode(mTitle) + "|latlng:" + mBaiduLat + "," + mBaiduLng + "&coord_type=bd09ll&mode=driving&src=" + getContext().getPackageName()));
            getContext().startActivity(intent);
        } else {
            if (mShowInstallDialog){
                showApkNotInstallDialog(PACK_BAIDUMAP, "百度地图");
            } else {
                ToastUtils.showShort("手机未安装百度地图");
            }
        }
    }


    /**
     * 检测app是否安装
     */
    private boolean isApkInstalled(String readyGoApk) {
        boolean flag = false;
        // An empty package name counts as not installed without calling ApkUtils.
        if (TextUtils.isEmpty(readyGoApk)) {
            return flag;
        }
        flag = ApkUtils.checkApkExist(getContext(), readyGoApk);
        return flag;
    }

    /**
     * 提示应用未安装，可调取系统应用商店下载packageName对应的应用
     */
    private void showApkNotInstallDialog(String packageName, String appName) {
        new LocationConfirmDialog(getContext())
                .setTitleText("提示")
                .setContentText("手机未安装"+appName+"，是否前往应用市场下载？")
                .setContentTextGravity(Gravity.START)
                .setLeftButtonText("取消")
                .setLeftButtonClickListener(new LocationConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(LocationConfirmDialog dialog) {
                        dialog.dismiss();
                    }
                }).setRightButtonText("去下载")
                .setRightButtonClickListener(new LocationConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(LocationConfirmDialog dialog) {
                        // Opens the store page for the missing package through the market scheme,
                        // then closes only the prompt; this location dialog stays open.
                        Uri uri = Uri.parse("market://details?id=" + packageName);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        getContext().startActivity(intent);
                        dialog.dismiss();
                    }
                }).show();
    }


    /**
     * 将百度经纬度转为高德经纬度
     */
    public void BD2GCJ() {
        // AMap's converter maps a Baidu (BD-09) point into the GCJ-02 system that AMap uses, and
        // the result overwrites both AMap fields together.
        CoordinateConverter converter = new CoordinateConverter(getContext());
        converter.from(CoordinateConverter.CoordType.BAIDU);
        converter.coord(new LatLng(mBaiduLat, mBaiduLng));
        LatLng desLatLng = converter.convert();
        mGDLng = desLatLng.longitude;
        mGDLat = desLatLng.latitude;
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by resource id; cancel dismisses the dialog, while the map options leave it
        // open after launching.
        if (v.getId() == R.id.dialog_location_tv_amap) {
            gotoAmap();
        } else if (v.getId() == R.id.dialog_location_tv_baiduMap) {
            gotoBaiduMap();
        } else if (v.getId() == R.id.dialog_location_tv_cancel) {
            dismiss();
        }
    }

    public void showSelf(Activity activity) {
        try {
            // The weak reference is dereferenced at once, so it holds the activity only for the
            // length of this call.
            WeakReference<Activity> reference = new WeakReference<Activity>(activity);
            // When the dialog is already visible, it is neither resized nor shown again.
            if (!this.isShowing()) {
                Window window = this.getWindow();
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Width comes from the activity's default display multiplied by widthScale; a null
                // window or activity throws here, the catch below swallows it, and the dialog
                // stays hidden.
                attributes.width = (int) ((double) reference.get().getWindowManager().getDefaultDisplay().getWidth() * this.widthScale);
                window.setAttributes(attributes);
                this.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
