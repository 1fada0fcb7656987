/*
 * Registers native handlers for JavaScript bridge calls on a BridgeWebView and later passes
 * activity results to them. registerHandler reads every string constant in HandlerNameArray by
 * reflection and creates one H5JSBridgeHandler per name. All of these handlers share the same
 * display, view model, web view and module bean. The handlers are kept in bridgeHandlerList, which
 * notifyActivityResult walks, so registration must come before any result is expected.
 */
package com.lansavio.library.h5;

import android.content.Intent;

import com.lansavio.base.constant.Constant;
import com.lansavio.base.utils.L;
import com.lansavio.library.h5.ui.WalletDisplay;
import com.lansavio.library.h5.ui.bean.H5ModuleBean;
import com.lansavio.library.h5.ui.vm.WebViewModel;
import com.lansavio.ocr.OCRManager;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class H5JSBridgeHandlerHelper {

    public H5JSBridgeHandlerHelper(){
    }

    /**
     * Grows with every registerHandler call. A second call appends another full set of handlers,
     * and activity results then reach both sets.
     */
    public List<H5JSBridgeHandler> bridgeHandlerList = new ArrayList<>();

    /**
     * SOURCE retention only limits where the annotation is kept when used. The type's 20 string
     * constants still exist at runtime and are the bridge names registered below, so adding a
     * constant here adds a handler.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HandlerNameArray{
        String NAME_PLATFORM_STATUS_COLOR = "platformStatusColor";
        String NAME_PLATFORM_NIGHT_MODE = "platformNightMode";

        //扫一扫
        String NAME_PLATFORM_OCR = "platformOCR";

        String NAME_PLATFORM_POP = "platformPop";


        //获取地理位置
        String NAME_PLATFORM_LOCATION_ZT = "location";


        String NAME_PLAT_FORM_SAVE_PICTURE = "platformSavePicture";


        String NAME_PLATFORM_OFFICE_ONLINE = "platformOfficeOnline";


        //获取安卓状态栏高度
        //请勿随意改变方法名
        String NAME_GET_STATUS_BAR_HEIGHT = "getStatusBarHeight";

        //工资签名
        String NAME_PLATFORM_SIGN = "fuliSign";

        //使用摄像机
        String NAME_PLATFORM_CAMERA = "platformCamera";

        //设置沉浸式
        String NAME_FULI_SET_WEB_IMMERSIVE = "fuliH5SetWebImmersive";

        //打开其他Web页面
        String NAME_H5_OPEN_OTHER_WEB = "fuliH5OpenOtherWeb";

        //返回按钮
        String NAME_PLATFORM_BACK = "platformBack";

        //打开自定义WebView页面
        String NAME_PLATFORM_TO_NEW_WEB_VIEW = "platformToCustomizeWebview";

        //通用wallet web页面回调
        String NAME_WALLET_WEB_CALLBACK = "webCallback";

        //chargeCenter h5 topUp complete
        String NAME_FULITOPUPCOMPLETE = "fuliTopupComplete";

        //平安付加密接口
        String NAME_PLATFORM_PAY_PWD_ENCRYPT = "platformPayPwdEncrypt";

        //获取平安余额接口
        String NAME_GET_PINGAN_BALANCE = "getPinganBalance";

        //获取sdk版本接口
        String NAME_GET_SDK_VERSION = "getSDKVersion";

        //获取deviceInfo接口
        String NAME_GET_DEVICE_INFO = "getDeviceInfo";
    }

    /**
     * Does nothing if either argument is null. Otherwise it wraps the display in a WalletDisplay,
     * attaches a new WebViewModel to it and registers with no module bean.
     */
    public void registerHandler(BaseDisplay display, BridgeWebView webView) {
        if (display == null || webView == null) return;
        WalletDisplay walletDisplay = new WalletDisplay(display);
        WebViewModel webViewModel = new WebViewModel();
        webViewModel.attachView(walletDisplay);
        registerHandler(walletDisplay, webViewModel, webView, null);
    }

    public void registerHandler(WalletBaseDisplay display, WebViewModel viewModel, BridgeWebView webView, H5ModuleBean h5Model) {
        // The OCR access token is requested before any handler exists. display must be non-null
        // here because its context is read first.
        OCRManager.getInstance().initAccessTokenWithAkSk(display.getContext(), Constant.base_key_ocr_ak, Constant.base_key_ocr_sk);
        // every constant declared in HandlerNameArray is registered as a bridge handler name
        Field[] js_bridge_list_field = HandlerNameArray.class.getDeclaredFields();
        String bridgeName;
        // getDeclaredFields returns fields in no guaranteed order, so the order of registration is
        // not fixed.
        for (Field field : js_bridge_list_field) {
            try {
                field.setAccessible(true);
                L.i("field = "+ field.getName()+" , "+field.get(HandlerNameArray.class));
                // The argument to get is ignored because interface constants are static. A failure
                // on one field is caught, and only that name is skipped.
                bridgeName = field.get(HandlerNameArray.class).toString();
                H5JSBridgeHandler jsBridgeHandler = new H5JSBridgeHandler(display, viewModel, webView, bridgeName, h5Model);
                bridgeHandlerList.add(jsBridgeHandler);
                webView.registerHandler(bridgeName, jsBridgeHandler);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public void notifyActivityResult(int requestCode, int resultCode, Intent data) {
        if (bridgeHandlerList != null && !bridgeHandlerList.isEmpty()) {
            // Every non-null handler receives every result, whatever the requestCode.
            for (H5JSBridgeHandler h5JSBridgeHandler : bridgeHandlerList) {
                if (h5JSBridgeHandler == null) continue;
                h5JSBridgeHandler.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
