package com.drasafen.android.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.drasafen.android.PayApi;
import com.drasafen.android.PaymentActivity;
import com.drasafen.android.beans.Charge;
import com.drasafen.android.qrcode.zxing.Activity.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedLooper;

import backend.Backend;

/**
 * Scan to pay (PayApi.createQRScanV2): the scan page asks the pay server for what the scanned code
 * names, a POS order goes straight to the cashier, a table card's merchant first to the amount
 * page; an unknown card and a cancelled scan end the page with their result. The scanner is a
 * device here, so the test hands back what it would have read. The pay server answers on OkHttp's
 * threads; the test waits for that answer on the main looper and runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanQRActivityTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void stop() {
        backend.stop();
    }

    private Charge charge(String businessType) {
        return new Charge.Builder().companyOpenId("c1").userOpenId("u-zhang").businessType(businessType)
                .feeType("1").notifyUrl(backend.url() + "pay/notify").baseUrl(backend.url()).build();
    }

    /** Opens the scan page the way callers do and hands it the scanner's reading. */
    private ScanQRActivity scan(Charge charge, String barCode) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(PayApi.createQRScanV2(host, charge));
        ScanQRActivity page = Robolectric.buildActivity(ScanQRActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        ShadowActivity.IntentForResult scanner = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scanner.intent.getComponent().getClassName());
        if (barCode == null) {
            shadowOf(page).receiveResult(scanner.intent, Activity.RESULT_CANCELED, null);
        } else {
            shadowOf(page).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("barCode", barCode));
            // The pay server's answer is posted to the main looper: each wait ends when a task
            // arrives there, which then runs, until the page has moved on.
            ShadowPausedLooper main = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
            for (int i = 0; i < 20 && !page.isFinishing() && shadowOf(page).peekNextStartedActivityForResult() == null; i++) {
                main.poll(30_000);
                main.idle();
            }
        }
        return page;
    }

    @Test
    public void aScannedPosOrderGoesToTheCashier() {
        ScanQRActivity page = scan(charge("0"), "https://pos.example/qrcode/authorize?posId=POS001");
        ShadowActivity.IntentForResult cashier = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(PaymentActivity.class.getName(), cashier.intent.getComponent().getClassName());
        Charge paid = cashier.intent.getParcelableExtra("charge");
        assertEquals("12.50", paid.getAmount());
        assertEquals("M001", paid.getMerchantId());
        assertEquals("POS-20261215-1", paid.getOutTradeNo());
    }

    @Test
    public void aTableCardAsksForTheAmountAndAnUnknownCardOrACancelledScanEndsThePage() {
        ScanQRActivity card = scan(charge("1"), "https://pay.example/scan?taikaid=TK001");
        Intent amount = shadowOf(card).getNextStartedActivityForResult().intent;
        assertEquals(AmountEditActivity.class.getName(), amount.getComponent().getClassName());
        assertEquals("员工餐厅", ((Charge) amount.getParcelableExtra("charge")).getBody());

        ScanQRActivity unknown = scan(charge("1"), "https://pay.example/scan?taikaid=TK404");
        assertTrue(unknown.isFinishing());
        assertEquals("1", shadowOf(unknown).getResultIntent().getStringExtra("pay_code"));

        ScanQRActivity cancelled = scan(charge("1"), null);
        assertTrue(cancelled.isFinishing());
        assertEquals("2", shadowOf(cancelled).getResultIntent().getStringExtra("pay_code"));
    }

    @Test
    public void aRefusedCameraEndsThePageAsCancelled() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(PayApi.createQRScanV2(host, charge("1")));
        ScanQRActivity page = Robolectric.buildActivity(ScanQRActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();

        page.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});

        assertTrue(page.isFinishing());
        assertEquals("2", shadowOf(page).getResultIntent().getStringExtra("pay_code"));
    }
}
