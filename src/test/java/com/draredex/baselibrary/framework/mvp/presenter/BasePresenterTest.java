/*
 * Drives BasePresenter requests through an OkHttpClient whose only interceptor answers every call
 * itself. It records the request and replies with the current httpCode and replyBody. The
 * presenter gets that client and a base URL through OkHttpUtils and reports to an AdapterBaseView
 * whose three callbacks store the tag and the payload. Each test waits on the main looper for one
 * callback to fire, then checks both the callback and the request that went out.
 */
package com.draredex.baselibrary.framework.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;
import com.draredex.baselibrary.framework.mvp.view.AdapterBaseView;
import com.draredex.baselibrary.okhttp.OkHttpUtils;
import com.draredex.baselibrary.okhttp.exception.CommonException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/** The presenter's dispatch of a reply: business success only on 10200, failures by kind. */
@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {

    /**
     * These fields are atomic or volatile because the interceptor and callbacks may run on
     * OkHttp's thread or the main thread while the test thread reads them. JUnit makes a new
     * instance per test, so each test starts at 200 with an empty body.
     */
    private final AtomicReference<Request> lastRequest = new AtomicReference<>();
    private volatile int httpCode = 200;
    private volatile String replyBody = "";

    private final AtomicReference<String> event = new AtomicReference<>();
    private final AtomicReference<Object> payload = new AtomicReference<>();

    private final AdapterBaseView view = new AdapterBaseView() {
        @Override
        public void onBusinessSuccess(String tag, BaseEntity<Object> baseEntity) {
            payload.set(baseEntity);
            event.set("success:" + tag);
        }

        @Override
        public void onBusinessFailed(String tag, BaseEntity<?> baseEntity) {
            payload.set(baseEntity);
            event.set("businessFailed:" + tag);
        }

        @Override
        public void onRequestFailed(String tag, CommonException e) {
            payload.set(e);
            event.set("requestFailed:" + tag);
        }
    };

    @Before
    public void setUp() {
        // The interceptor never calls chain.proceed, so no connection is opened and the base URL's
        // host need not exist.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            lastRequest.set(chain.request());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(httpCode).message(httpCode == 200 ? "OK" : "Server Error")
                    .body(ResponseBody.create(MediaType.parse("application/json"), replyBody)).build();
        }).build();
        OkHttpUtils.init(client).updateBaseUrl("http://crm.test");
    }

    private void awaitEvent() throws InterruptedException {
        // Runs up to 200 rounds of 10 ms, about two seconds; idling the main looper runs the
        // callbacks posted there. It returns even when no event came, and the assertions that
        // follow then fail on null.
        for (int i = 0; i < 200 && event.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private BasePresenter<AdapterBaseView> presenter() {
        BasePresenter<AdapterBaseView> presenter = new BasePresenter<>();
        // Without attachView the presenter would have no view to dispatch the reply to.
        presenter.attachView(view);
        return presenter;
    }

    @Test
    public void code10200IsSuccessAndCarriesTheExtraDataNotSent() throws Exception {
        replyBody = "{\"code\":10200,\"message\":\"ok\",\"data\":\"saved\"}";
        BasePresenter<AdapterBaseView> presenter = presenter();
        // The extra map carries page-1 under ExtraDataKey. The test expects it back on the entity
        // but absent from the JSON body.
        HashMap<String, Object> params = presenter.getNewExtraMap("page-1");
        params.put("name", "Acme");
        presenter.postStirngRequest("save", "/customer/save", params, BaseEntity.class);
        awaitEvent();

        assertEquals("success:save", event.get());
        BaseEntity<?> entity = (BaseEntity<?>) payload.get();
        assertEquals("saved", entity.getData());
        assertEquals("page-1", entity.getExtraData());
        Request request = lastRequest.get();
        assertEquals("http://crm.test/customer/save", request.url().toString());
        Buffer sent = new Buffer();
        request.body().writeTo(sent);
        String json = sent.readUtf8();
        assertTrue(json, json.contains("\"name\":\"Acme\""));
        // ExtraDataKey must stay on the device; only the real params are serialised.
        assertFalse(json, json.contains(BasePresenter.ExtraDataKey));
    }

    @Test
    public void otherBusinessCodeGoesToBusinessFailed() throws Exception {
        // Any code but 10200, here 10006, is a business failure that keeps the parsed entity and
        // its code.
        replyBody = "{\"code\":10006,\"message\":\"empty\"}";
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", "7");
        presenter().getRequest("detail", "/customer/detail", params, BaseEntity.class);
        awaitEvent();

        assertEquals("businessFailed:detail", event.get());
        assertEquals(10006, ((BaseEntity<?>) payload.get()).getCode());
        // getRequest puts the params into the query string, so id=7 follows the path.
        assertEquals("http://crm.test/customer/detail?id=7", lastRequest.get().url().toString());
    }

    @Test
    public void httpErrorIsARequestFailureWithItsCode() throws Exception {
        // An HTTP 500 never reaches code parsing. It goes to onRequestFailed, with the status as
        // the exception's code.
        httpCode = 500;
        presenter().postStirngRequest("list", "/customer/list", new HashMap<>(), BaseEntity.class);
        awaitEvent();

        assertEquals("requestFailed:list", event.get());
        CommonException e = (CommonException) payload.get();
        assertNotNull(e);
        assertEquals(500, e.getCode());
    }
}
