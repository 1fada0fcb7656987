/*
 * Checks PayUtil.pay on an H5 order map. setUp gives SLSDK the same key the test signs with, and
 * signedOrder builds and signs the map. Each test calls pay, then reads the activity the shadow
 * recorded, the latest toast or the JSON handed to a page's JS callback. An untouched order opens
 * PaymentActivity with a Charge built from the map. An order whose amount changed after signing
 * starts nothing and is answered with the refusal text.
 */
package ccom.telneria.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;


import com.drasafen.android.beans.Charge;
import com.obrenex.slSdk.SLSDK;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/** The H5 pay call: a signed order opens the pay cashier; a tampered one is refused. */
@RunWith(RobolectricTestRunner.class)
public class PayUtilTest {

    private static final String SECRET = "app-secret";
    private Activity activity;

    @Before
    public void setUp() {
        // SECRET must be the key that signedOrder appends as key=, so the sign pay computes
        // matches the one in the map.
        SLSDK.getInstance().init(RuntimeEnvironment.getApplication(), "key", "galaxy", SECRET);
        // setup() takes the activity through its lifecycle, so the intent pay starts is recorded
        // by the activity's shadow.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static String b64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** The order as the H5 page sends it, signed over its non-empty fields (less sign) with the secret. */
    private static HashMap<String, String> signedOrder() throws Exception {
        HashMap<String, String> order = new HashMap<>();
        order.put("amount", "12.50");
        order.put("outTradeNo", "T1001");
        // The merchant and agent fields go in as Base64, and the first test expects pay to hand
        // them on decoded (M1, ak).
        order.put("merchantId", b64("M1"));
        order.put("merSignKey", b64("mk"));
        order.put("agentNo", b64("A1"));
        order.put("agentSignKey", b64("ak"));
        order.put("baseUrl", "http://127.0.0.1:9/pay");
        order.put("feeType", "CNY");
        StringBuilder text = new StringBuilder();
        // TreeMap sorts keys by char code, so merSignKey comes before merchantId ('S' < 'c'). The
        // text runs
        // agentNo=…&agentSignKey=…&amount=12.50&baseUrl=…&merSignKey=…&merchantId=…&outTradeNo=T1001,
        // with feeType left out and no sign field yet.
        for (Map.Entry<String, String> e : new TreeMap<>(order).entrySet()) {
            if (e.getKey().equals("feeType")) continue;
            if (text.length() > 0) text.append('&');
            text.append(e.getKey()).append('=').append(e.getValue());
        }
        text.append("&key=").append(SECRET);
        byte[] md5 = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
        // %032X gives 32 upper-case hex digits; the padding keeps leading zero bytes that
        // BigInteger would drop from the text.
        order.put("sign", String.format("%032X", new BigInteger(1, md5)));
        return order;
    }

    @Test
    public void signedOrderOpensCashierWithDecodedCharge() throws Exception {
        PayUtil.getInstance().pay(activity, signedOrder(), null);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.drasafen.android.PaymentActivity", started.getComponent().getClassName());
        Charge charge = started.getParcelableExtra("charge");
        assertEquals("12.50", charge.getAmount());
        assertEquals("M1", charge.getMerchantId());
        assertEquals("ak", charge.getAgentSignKey());
        // The charge's base URL gains a trailing slash, and its channel type is set even though
        // the order carries none.
        assertEquals("http://127.0.0.1:9/pay/", charge.getBaseUrl());
        assertEquals("ALIPAY_HYL", charge.getChannelType());
    }

    @Test
    public void tamperedAmountIsRefused() throws Exception {
        HashMap<String, String> order = signedOrder();
        // Changing one signed field after signing is enough for pay's check to fail.
        order.put("amount", "0.01");

        PayUtil.getInstance().pay(activity, order, null);

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("签名校验不通过！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedOrderAnswersThePageWithStatusAndMessage() throws Exception {
        HashMap<String, String> order = signedOrder();
        order.put("amount", "0.01");
        final String[] answer = new String[1];
        // Overriding invokeJsFunction captures what pay sends back to the page instead of running
        // any JS.
        SLH5Script page = new SLH5Script(activity) {
            @Override
            public void invokeJsFunction(String callback, String data) {
                answer[0] = data;
            }
        };
        page.setToPayCallback("onPay");

        PayUtil.getInstance().pay(activity, order, page);

        JSONObject reply = new JSONObject(answer[0]);
        assertEquals("0", reply.getString("status"));
        assertEquals("签名校验不通过！", reply.getString("msg"));
    }
}
