/*
 * Watches connectivity for the activity. netWordChange requests a network with a NetworkRequest
 * built with no extra settings and forwards each NetworkCallback event to an overridable hook. It
 * keeps the callback so that onDestroy can unregister it. By default only a lost network does
 * anything: a confirm dialog on the UI thread offers the network settings or dismissal, and each
 * button has its own hook.
 */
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

import java.util.ArrayList;
import java.util.List;

/**
 * 封装网络变更处理
 */
public abstract class NetLibBaseActivity extends LibBaseActivity {

    /**
     * Every callback handed to requestNetwork is kept here so onDestroy can unregister each one;
     * each call to netWordChange adds another.
     */
    private final List<ConnectivityManager.NetworkCallback> networkCallbacks = new ArrayList<>();

    /**
     * 注册监听网络变化
     */
    public void netWordChange() {
        //开始注册网络变更监听
        if (Build.VERSION.SDK_INT >= 21) {
            //android5.0之后
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {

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
                };
                // Callbacks from requestNetwork without a Handler arrive on a ConnectivityManager
                // thread, not the UI thread, which is why onNetworkLost posts to runOnUiThread.
                connectivityManager.requestNetwork(new NetworkRequest.Builder().build(), networkCallback);
                networkCallbacks.add(networkCallback);
            }
        }


    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events reaching a destroyed activity;
        // clearing the list leaves a later call nothing to unregister.
        if (Build.VERSION.SDK_INT >= 21 && !networkCallbacks.isEmpty()) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                for (ConnectivityManager.NetworkCallback callback : networkCallbacks) {
                    connectivityManager.unregisterNetworkCallback(callback);
                }
            }
            networkCallbacks.clear();
        }
        super.onDestroy();
    }

    /**
     * Called on the network callback thread; an override that touches views must post to the UI
     * thread.
     */
    public void onNetworkAvailable() {
    }

    /**
     * Hooks that subclasses override to react to the matching NetworkCallback event; by default
     * only onNetworkLost shows the network dialog.
     */
    public void onNetworkLost() {
        // The dialog is built and shown on the UI thread, while this hook is called from the
        // callback thread.
        runOnUiThread(this::noNetworkMehod);
    }

    public void onNetworkLinkPropertiesChanged() {
    }

    public void onNetworkCapabilitiesChanged() {

    }

    public void onNetworkLosing() {

    }

    public void onNetworkUnavailable() {

    }


    public void noNetworkMehod() {
        // A finishing activity gets no dialog, so none is attached to a closing window; every
        // other call builds and shows a new dialog.
        if (!isFinishing()) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this, true)
                    .setTitleVisible(true)
                    .setTitle("提示")
                    .setContent("当前网络存在问题,请检查")
                    .setPositiveText("去设置")
                    .setPositiveListener((v, dialog) -> {
                        // The positive hook runs after the settings screen is opened and before
                        // the dialog is dismissed.
                        NetworkUtils.goNetSettings(this);
                        ConfirmDialogPositiveClick();
                        dialog.dismiss();
                    })
                    .setNegativeText("朕已阅")
                    .setNegativeListener((v, dialog) -> {
                        // Both buttons dismiss the dialog after their hook runs.
                        ConfirmDialogNegativeClick();
                        dialog.dismiss();
                    });
            confirmDialog.show();
        }
    }

    /**
     * Empty by default; subclasses override these two to react to the dialog's buttons.
     */
    public void ConfirmDialogNegativeClick() {
    }

    public void ConfirmDialogPositiveClick() {

    }

}
