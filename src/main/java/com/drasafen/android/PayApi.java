package com.drasafen.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.drasafen.android.beans.Charge;

/**
 * Entry of the aggregate pay SDK: init once, then open its cashier (PaymentActivity), pay-password
 * check (ForgetPayPwdActivity) or scan-to-pay pages for a Charge. Each page returns its result to
 * the caller's onActivityResult under the given request code.
 */
public class PayApi {

    /** Request code used when the caller gives none. */
    public static final int REQUEST_CODE_PAYMENT = 1010;
    static final String EXTRA_CHARGE = "charge";
    /** The setting that points the SDK's server calls at this machine's pay server. */
    static final String SERVER_SETTING = "galaxy.backend";

    private static SDKInitConfig sConfig;
    private static int sRuntimeEnv = 4;

    public static void init(SDKInitConfig config) {
        sConfig = config;
        sRuntimeEnv = config.runtimeEnv;
    }

    public static SDKInitConfig getConfig() {
        return sConfig;
    }

    public static Application getApplication() {
        return sConfig == null ? null : sConfig.application;
    }

    public static void setRuntimeEnv(int runtimeEnv) {
        sRuntimeEnv = runtimeEnv;
    }

    public static int getRuntimeEnv() {
        return sRuntimeEnv;
    }

    /** Root of the pay server's API, ending in "/". */
    public static String getBuildTypesEnvBaseUrl() {
        return withSlash(System.getProperty(SERVER_SETTING, "")) ;
    }

    /** Root of the pay H5 pages. */
    public static String getBuildTypesEnvH5BaseUrl() {
        return getBuildTypesEnvBaseUrl() + "h5/";
    }

    /** The H5 keyboard page of the wallet password input; empty leaves the caller's default. */
    public static String getHylH5KeyboardUrl() {
        String base = System.getProperty(SERVER_SETTING, "");
        return base.isEmpty() ? "" : withSlash(base) + "h5/keyboard/";
    }

    private static String withSlash(String url) {
        return url.isEmpty() || url.endsWith("/") ? url : url + "/";
    }

    public static void createPayment(Activity activity, Charge charge) {
        createPayment(activity, charge, REQUEST_CODE_PAYMENT);
    }

    /** Opens the cashier; true once it is started. */
    public static boolean createPayment(Activity activity, Charge charge, int requestCode) {
        activity.startActivityForResult(intent(activity, "com.drasafen.android.PaymentActivity", charge), requestCode);
        return true;
    }

    public static void createPayment(Fragment fragment, Charge charge) {
        fragment.startActivityForResult(intent(fragment.requireContext(), "com.drasafen.android.PaymentActivity", charge),
                REQUEST_CODE_PAYMENT);
    }

    /** Checks the user's pay password for the charge (with the forgot-password way out). */
    public static void createVerify(Activity activity, Charge charge) {
        createVerify(activity, charge, REQUEST_CODE_PAYMENT);
    }

    public static void createVerify(Activity activity, Charge charge, int requestCode) {
        activity.startActivityForResult(intent(activity, "com.drasafen.android.ForgetPayPwdActivity", charge), requestCode);
    }

    /** Shows the pay code that a merchant scans. */
    public static void createQRPay(Activity activity, Charge charge) {
        createQRPay(activity, charge, REQUEST_CODE_PAYMENT);
    }

    public static void createQRPay(Activity activity, Charge charge, int requestCode) {
        activity.startActivityForResult(intent(activity, "com.drasafen.android.qrcode.PayCodeActivity", charge), requestCode);
    }

    /** Scans a merchant's code, then pays it. */
    public static boolean createQRScanV2(Activity activity, Charge charge) {
        return createQRScanV2(activity, charge, REQUEST_CODE_PAYMENT);
    }

    public static boolean createQRScanV2(Activity activity, Charge charge, int requestCode) {
        activity.startActivityForResult(intent(activity, "com.drasafen.android.qrcode.ScanQRActivity", charge), requestCode);
        return true;
    }

    private static Intent intent(Context context, String page, Charge charge) {
        return new Intent().setClassName(context, page).putExtra(EXTRA_CHARGE, charge);
    }
}
