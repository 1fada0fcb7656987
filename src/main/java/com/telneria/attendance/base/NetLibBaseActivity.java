package com.telneria.attendance.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import com.telneria.module_training.comm.basemodule.utils.view.ConfirmDialog;
import com.telneria.commonHrm.utils.NetworkUtils;

/**
 * 封装网络变更处理
 */
public abstract class NetLibBaseActivity extends LibBaseActivity {

    /**
     * 注册监听网络变化
     */
    public void netWordChange() {
        //开始注册网络变更监听
        if (Build.VERSION.SDK_INT >= 21) {
            //android5.0之后
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                // An empty NetworkRequest matches any network, so onAvailable fires for each
                // network that comes up. Each call to this method registers one more callback.
                connectivityManager.requestNetwork(new NetworkRequest.Builder().build(), new ConnectivityManager.NetworkCallback() {

                    @Override
                    public void onAvailable(Network network) {
                        super.onAvailable(network);
                        onNetworkAvailable();
                    }

                    @Override
                    public void onLost(Network network) {
                        super.onLost(network);
                        onNetworkLost();
                    }

                    @Override
                    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
                        super.onLinkPropertiesChanged(network, linkProperties);
                        onNetworkLinkPropertiesChanged();
                    }

                    @Override
                    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                        super.onCapabilitiesChanged(network, networkCapabilities);
                        onNetworkCapabilitiesChanged();
                    }

                    @Override
                    public void onLosing(Network network, int maxMsToLive) {
                        super.onLosing(network, maxMsToLive);
                        onNetworkLosing();
                    }

                    @Override
                    public void onUnavailable() {
                        super.onUnavailable();
                        onNetworkUnavailable();
                    }
                });
            }
        }


    }

    public void onNetworkAvailable() {
        noNetworkMehod();
    }

    /**
     * Empty hooks that subclasses override to react to the matching NetworkCallback event.
     */
    public void onNetworkLost() {
    }

    public void onNetworkLinkPropertiesChanged() {
    }

    public void onNetworkCapabilitiesChanged() {

    }

    public void onNetworkLosing() {

    }

    public void onNetworkUnavailable() {

    }


    /**
     * The dialog is skipped while the activity is finishing, because it could not attach its
     * window then.
     */
    public void noNetworkMehod() {
        if (!isFinishing()) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this, true)
                    .setTitleVisible(true)
                    .setTitle("提示")
                    .setContent("当前网络存在问题,请检查")
                    .setPositiveText("去设置")
                    .setPositiveListener((v, dialog) -> {
                        // Order: open the system network settings, run the subclass hook, then
                        // close the dialog.
                        NetworkUtils.goNetSettings(this);
                        ConfirmDialogPositiveClick();
                        dialog.dismiss();
                    })
                    .setNegativeText("朕已阅")
                    .setNegativeListener((v, dialog) -> {
                        ConfirmDialogNegativeClick();
                        dialog.dismiss();
                    });
            confirmDialog.show();
        }
    }

    /**
     * Subclass hooks. Each runs inside its button listener, before the dialog is dismissed.
     */
    public void ConfirmDialogNegativeClick() {
    }

    public void ConfirmDialogPositiveClick() {

    }

}
