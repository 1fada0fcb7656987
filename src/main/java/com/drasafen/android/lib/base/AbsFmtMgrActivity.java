package com.drasafen.android.lib.base;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.drasafen.android.PayApi;
import com.drasafen.android.R;
import com.drasafen.android.SDKInitConfig;
import com.drasafen.android.networkmonitor.annon.NetworkMonitor;

import java.lang.reflect.Method;

/**
 * Base of the pay SDK's screens: layout and system bars from the subclass, then initView,
 * initData and initListener; a main-thread handler; a progress dialog; messages to the user; Back
 * through onBackPressedSupport; and network-state delivery to the methods marked
 * {@link NetworkMonitor}, with a dialog while there is no network (when the SDK was set up to
 * show one).
 */
public abstract class AbsFmtMgrActivity extends AppCompatActivity {

    protected Handler mHandler = new Handler(Looper.getMainLooper());

    /** The network dialog; showing while the pay screens wait for a network. */
    protected AlertDialog networkMonitorDialogHelper;
    private ProgressDialog progressDialog;
    private BroadcastReceiver networkReceiver;

    public abstract int getLayoutId();

    /** The status bar's colour; the title bar's unless a screen says otherwise. */
    protected int getStatusBarTintColor() {
        return R.color.juhe_pay_sdk_title_bar_bg_color;
    }

    /** The navigation bar's colour; the status bar's unless a screen says otherwise. */
    protected int getNavigationBarColor() {
        return getStatusBarTintColor();
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    /** Whether this screen takes network-state changes; true unless a screen says otherwise. */
    protected boolean registerNetworkMonitorObserver() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initSystemBar();
        initView();
        initData();
        initListener();
        if (registerNetworkMonitorObserver()) {
            networkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    deliverNetworkType(currentNetworkType());
                }
            };
            registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            deliverNetworkType(currentNetworkType());
        }
    }

    /** Colours the status and navigation bars. */
    protected void initSystemBar() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, getStatusBarTintColor()));
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, getNavigationBarColor()));
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /** Back; closes the screen unless a screen says otherwise. */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }

    /** 1 Wi-Fi, 2 mobile, 3 another network, 5 none. */
    private int currentNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 5;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? 2 : 3;
    }

    private void deliverNetworkType(int type) {
        for (Method method : getClass().getMethods()) {
            NetworkMonitor monitor = method.getAnnotation(NetworkMonitor.class);
            if (monitor == null) {
                continue;
            }
            for (int wanted : monitor.netTypes()) {
                if (wanted == type) {
                    try {
                        method.invoke(this, type);
                    } catch (ReflectiveOperationException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }

    protected void showNetworkMonitorDialog() {
        SDKInitConfig config = PayApi.getConfig();
        if (config == null || !config.isShowNetworkMonitorDialog() || isFinishing()) {
            return;
        }
        if (networkMonitorDialogHelper == null) {
            networkMonitorDialogHelper = new AlertDialog.Builder(this)
                    .setMessage(R.string.network_unavailable_jh)
                    .setCancelable(false)
                    .create();
        }
        networkMonitorDialogHelper.show();
    }

    protected void closeNetworkMonitorDialog() {
        if (networkMonitorDialogHelper != null) {
            networkMonitorDialogHelper.dismiss();
        }
    }

    public void showDialog() {
        showDialog(false);
    }

    public void showDialog(boolean cancelable) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setCancelable(cancelable);
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    public void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /** A message to the user; every type ("0" server text, "2" hint) is shown as a toast. */
    public void showUserMsg(String type, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        closeNetworkMonitorDialog();
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        super.onDestroy();
    }
}
