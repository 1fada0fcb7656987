/*
 * Runs a voice assistant that pairs offline wake-word detection and speech recognition (Baidu
 * speech EventManager) with spoken replies (Android TextToSpeech), and turns each final transcript
 * into a navigation action through a server NLP call. A wake event reaches the listener installed
 * by init, which speaks a prompt and starts recognition when the prompt finishes. The final
 * transcript waits 300 ms and then goes to taskByNlp, whose tempType/appRoute pick an action:
 * route to a searched address, home or company, continue or end a trip, or speak the destination
 * weather. Actions reach other screens through EventBus posts or by launching
 * RestRouteShowActivity. All state lives in one process-wide singleton: static engine flags, the
 * page name from setClassName, tips views bound by setTargetView, and three RxJava timers
 * cancelled by dispose. init must run first, and destroy releases the engines only when the bound
 * page name is HomeFragment.
 */
package com.telneria.gwyc.sdk.voice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.help.Tip;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.telneria.gwyc.sdk.AppSetting;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.cache.CurrentLocationCache;
import com.telneria.gwyc.sdk.entity.DataNaviBegin;
import com.telneria.gwyc.sdk.entity.DataNaviEnd;
import com.telneria.gwyc.sdk.entity.DataRuningRoute;
import com.telneria.gwyc.sdk.entity.event.ApprovalListUpdateEvent;
import com.telneria.gwyc.sdk.entity.event.ChangeNaviAddress;
import com.telneria.gwyc.sdk.entity.event.MessageEvent;
import com.telneria.gwyc.sdk.entity.event.NaviEvent;
import com.telneria.gwyc.sdk.module.mvp.model.bean.FamilyCompanyCache;
import com.telneria.gwyc.sdk.module.mvp.ui.activity.GwycSdkRecognizerSettingActivity;
import com.telneria.gwyc.sdk.newbase.network.BaseObserver;
import com.telneria.gwyc.sdk.newbase.utils.WaitingDialog;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.RestRouteShowActivity;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.search.SearchAddressActivity;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.track.TestTrackActivity;
import com.telneria.gwyc.sdk.utils.AppDefine;
import com.telneria.gwyc.sdk.utils.GwycHttpUtils;
import com.telneria.gwyc.sdk.utils.GwycUserUtils;
import com.telneria.gwyc.sdk.utils.LatLngUtils;
import com.telneria.gwyc.sdk.utils.NumberConvertUtil;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.buriedPoint.BuriedPointUtils;
import com.telneria.gwyc.sdk.utils.dialog.UnfinishedRouteDialog;
import com.telneria.gwyc.sdk.utils.gaode.GaodeUtils;
import com.telneria.gwyc.sdk.utils.request.PermissionsRequest;
import com.telneria.gwyc.sdk.voice.bean.ActionBean;
import com.telneria.gwyc.sdk.voice.bean.RecognizerResult;
import com.telneria.gwyc.sdk.voice.bean.SpeechBean;
import com.telneria.gwyc.sdk.voice.bean.WakeUpResult;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

public class RecognizerHelper {
    private static final String TAG = "RecognizerHelper";
    /**
     * The single lazily built instance that getInstance returns; every caller shares the engines,
     * flags and views below.
     */
    private static RecognizerHelper mInstance;

    private EventManager wp;//关键词唤醒
    private EventManager asr;//语音识别
    private TextToSpeech tts;//文字转语音
    /**
     * Replaced by every init call; used for runOnUiThread hops, starting activities and showing
     * dialogs.
     */
    AppCompatActivity mActivity;
    /**
     * init installs its own implementation; setOnRecognizerListener replaces it, which would also
     * drop the tips handling that implementation does.
     */
    private OnRecognizerListener onRecognizerListener;

    /**
     * These views stay null until setTargetView binds them from the target layout, so each
     * show/hide method checks for null before touching them.
     */
    private FrameLayout mBigTipsLayout;//语音识别提示view
    private LinearLayout mSmallTipsLayout;
    private LottieAnimationView mSmallLottieView;
    private LottieAnimationView mBigLottieView;
    private LottieAnimationView mBigPersonLottieView;
    private TextView mTvBigSpeechContent;
    private TextView mTvBigSample;
    private TextView mTvBigAIStatus;
    private TextView mTvSmallAIStatus;
    private GwycHttpUtils mHttpUtils;

    private Context mContext;

    /**
     * One listener object is registered on both the wake-up and the recognition engine, so onEvent
     * tells them apart by the event name prefix.
     */
    private MyEventListener eventListener;

    /**
     * Created on first use by getActionBean and filled by setNaviRemainInfo.
     */
    private ActionBean actionBean;//导航剩余信息

    /**
     * 100 ms timer that restarts recognition after a reply spoken without a listener (startDelay).
     */
    private Disposable startDisposable;
    /**
     * 10-second listening timeout armed on each asr.ready (stopArsDelay).
     */
    private Disposable stopArsDisposable;
    /**
     * 300 ms delay between a final transcript and its NLP request; a newer final result replaces
     * it.
     */
    private Disposable taskDisposable;

    private GaodeUtils gaodeUtils;
    /**
     * Sent as the context key with every NLP request; taskByNlp picks it from the page and trip
     * state, and a wake-up or an ACTION result resets it to "-1".
     */
    private static String parentKey = "-1";//NLP-隶属关系  SEARCH_ADDRESS为地址搜索  SEARCH_RUNNINGROUTE为运行搜索

    /**
     * The three init flags are static, so they outlive a single init call; while the wake-up and
     * recognition flags are both true, a repeated init returns early and keeps the existing
     * engines.
     */
    private static boolean isTTSInit;//tts是否初始化完成
    private static boolean isArsInit;//asr是否初始化完成
    private static boolean isWakeupInit;//wp是否初始化完成
    /**
     * Set true by goMapRoute and startNaviByUnfinishedRoute, and read and cleared by
     * onCalculateRouteSuccess, which speaks the route prompt and listens again only when it is
     * set.
     */
    private static boolean useRecognizer;//是否使用语音识别
    /**
     * startNavi sets it; setRunningRouteInfo(null, ...) clears it.
     */
    public boolean isByArsStart = false;//是否自己启动
    /**
     * Set while an NLP request is in flight; taskByNlp drops new transcripts until onSuccess or
     * onFailure clears it.
     */
    private boolean isRequestNet = false;
    /**
     * True when a session ended through a successful asr.finish or through stopArs; the following
     * asr.exit then skips onAsrExit, and asr.exit resets it to false in every case.
     */
    private boolean isByArsSpeech = false;//语音识别自己停止

    /**
     * text2Speech records every prompt here before speaking it; onAsrReady, onAsrPartialResult and
     * taskByNlp compare it with known prompt texts to tell which dialog step the user is
     * answering.
     */
    private String lastTextSpeech = "";//最后一次语音播报内容

    /**
     * False from asr.ready until asr.exit or stopArs; setClassName uses it to avoid stopping an
     * engine that is already idle.
     */
    private boolean isArsExit = true;
    /**
     * Set by startArsBySpeech on RestRouteShowActivity; taskByNlp uses it once to pick the
     * ISNEED_NAVIGATiON key and then clears it, but only in the branch without an unfinished
     * route.
     */
    private boolean isByWakeup = false;//是否唤醒进入
    public boolean isByUnfinishedRoute = false;//是否是未完成行程导航
    /**
     * Read by startNavi, exitNavi, endNaviByUnfinishedRoute and startNaviByUnfinishedRoute to
     * choose between continuing the trip (NaviEvent 4) and other paths.
     */
    public static boolean isContinueNavi;
    /**
     * Written by the permission callbacks in checkPermission.
     */
    public static boolean isAuthorized;

    /**
     * Set by onPause so that onResume rebinds the tips views only after a pause.
     */
    private boolean isPause = false;

    /**
     * Page name from setClassName; isSupportAsr and isSupportAsrUI decide by this value, not by
     * the top activity.
     */
    private String mCurClzName;
    private String mLastClzName;
    /**
     * Page name from setTargetView; an equal name skips rebinding, and destroy releases resources
     * only when it equals "HomeFragment".
     */
    private String mClzName;//上个页面名字 用来判断是否更换页面
    /**
     * Both set by setRunningRouteInfo; the route info decides the NLP key on RestRouteShowActivity
     * and feeds continuing or ending the trip.
     */
    private DataRuningRoute.DataBean unfinishedRouteInfo;
    UnfinishedRouteDialog unfinishedRouteDialog;

    /**
     * Destination as "lat,lng", written by setCurNaviEndAddress and split on the comma by
     * findAddressWeather.
     */
    private String naviLatLngStr = "";//导航时的终点


    private RecognizerHelper() {
    }

    /**
     * @return mInstance
     */
    public static RecognizerHelper getInstance() {
        if (mInstance == null) {
            synchronized (RecognizerHelper.class) {
                if (mInstance == null) {
                    mInstance = new RecognizerHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * 必须初始化，在Activity调用
     *
     * @param activity AppCompatActivity
     */
    public void init(AppCompatActivity activity) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
        // isTTSInit flips to true only inside the asynchronous onInit callback on SUCCESS, so a
        // failed engine init leaves it false and the next init builds a new TextToSpeech.
        if (!isTTSInit) {
            tts = new TextToSpeech(mContext, i -> {
                LogUtils.dTag(TAG, "tts onInit()");
                if (i == TextToSpeech.SUCCESS) {
                    // The language check result is only logged; isTTSInit still becomes true when
                    // Chinese voice data is missing or unsupported.
                    int supported = tts.setLanguage(Locale.CHINA);
                    if (supported == TextToSpeech.LANG_MISSING_DATA || supported == TextToSpeech.LANG_NOT_SUPPORTED) {
                        LogUtils.dTag(TAG, "tts 数据丢失或不支持");
                    }
                    isTTSInit = true;
                } else {
                    LogUtils.dTag(TAG, "tts init error");
                }
            });
            tts.setPitch(1f); //设定音调，默认1.0正常音调

        }

        // Both engines already exist until release clears the flags, so the early return keeps the
        // current engines and listener.
        if (isWakeupInit && isArsInit) {
            LogUtils.dTag(TAG, "还未调用release()，请勿重复创建");
            return;
        }

        // "wp" creates the wake-word engine and "asr" the recognizer; both report to
        // eventListener.
        wp = EventManagerFactory.create(mContext, "wp");
        eventListener = new MyEventListener();
        wp.registerListener(eventListener);
        isWakeupInit = true;

        asr = EventManagerFactory.create(mContext, "asr");
        asr.registerListener(eventListener);
        isArsInit = true;

        //唤醒使用
        setOnRecognizerListener(new OnRecognizerListener() {
            // Called from the "wp.data" event. Logs a buried point keyed by page, clears parentKey
            // so the next NLP request starts without context, then starts listening only on pages
            // that isSupportAsr accepts; on other pages it just speaks a notice.
            @Override
            public void onWakeupSuccess() {
                //唤醒按钮埋点
                BuriedPointUtils.saveBuriedPoint("MainActivity".equals(mCurClzName) ? "home_userCar_voiceAwakenXiaoYou" : "route_routePlanning_voiceAwakenXiaoYou");
                parentKey = "-1";
                if (isSupportAsr()) {
                    // A wake word heard while a reply is still being spoken is ignored, so the
                    // assistant does not restart the dialog over its own speech.
                    if (tts  != null && tts.isSpeaking()) return;
                    // On TestTrackActivity a short prompt is used and no big tips view is shown.
                    if (isNaviActivity()) {
                        //语音识别导航页面特殊处理
                        lastTextSpeech = "";
                        startNaviArsBySpeech();
                    } else {
                        startArsBySpeech();
                    }
                } else {
                    String msg = "我还不支持这个页面，还是来首页找我吧";
                    // An empty but non-null listener stops text2Speech from restarting recognition
                    // when the notice finishes.
                    text2Speech(msg, "wakeup", (next, id) -> {
                    });
                }
            }

            // Marks the session active, shows the big tips view unless the last prompt was a route
            // summary or one of the listed question prompts (those flows already show their own
            // tips), and starts the 10-second timeout.
            @Override
            public void onAsrReady() {
                isArsExit = false;
                // Example: after onCalculateRouteSuccess spoke "已为您规划到X，是否需要导航", the text contains
                // "已为您规划到", so the small tips stay and the big view is not forced open.
                if (StringUtils.isEmpty(lastTextSpeech) || (!lastTextSpeech.contains("已为您规划到") && !lastTextSpeech.equals("请问是否需要导航") && !lastTextSpeech.equals("请说你的目的地") && !lastTextSpeech.equals("我在，请说") && !lastTextSpeech.equals("请说"))) {
                    LogUtils.dTag(TAG, "onAsrReady() showBigTipsView()");
                    showBigTipsView();
                }
                // Each ready event restarts the timer; if it fires before the session ends,
                // onStopArsDelay stops recognition and hides the tips.
                stopArsDelay();
            }

            // While the user speaks: hides the small tips during a route-prompt dialog, hides the
            // sample line, forces the big layout visible and shows the live transcript.
            @Override
            public void onAsrPartialResult(String partialResult) {
                if (lastTextSpeech != null && lastTextSpeech.contains("已为您规划到") && mSmallTipsLayout != null && mSmallTipsLayout.getVisibility() == View.VISIBLE) {
                    mSmallTipsLayout.setVisibility(View.GONE);
                }
                if (mTvBigSample != null && mTvBigSample.getVisibility() == View.VISIBLE) {
                    mTvBigSample.setVisibility(View.GONE);
                }
                if (mBigTipsLayout != null && mBigTipsLayout.getVisibility() == View.GONE) {
                    mBigTipsLayout.setVisibility(View.VISIBLE);
                }
                if (mTvBigSpeechContent != null) {
                    mTvBigSpeechContent.setText(partialResult);
                }
            }

            // The final transcript replaces the example text; the NLP request for it is scheduled
            // separately in onEvent.
            @Override
            public void onAsrResult(String result) {
                if (mTvBigSample != null && mTvBigSpeechContent != null) {
                    mTvBigSample.setVisibility(View.GONE);
                    mTvBigSpeechContent.setText(result);
                }
            }

            @Override
            public void onAsrError() {

            }

            // Reached only when asr.exit arrives without a successful asr.finish or a stopArs
            // before it, for example when the user stayed silent. It cancels the timeout, speaks
            // an exit notice if wake-up is enabled in the "gwyc_cache" preferences, and then stops
            // and hides everything.
            @Override
            public void onAsrExit() {
                if (stopArsDisposable != null && !stopArsDisposable.isDisposed()) {
                    stopArsDisposable.dispose();
                    stopArsDisposable = null;
                }
                if (SPUtils.getInstance("gwyc_cache").getBoolean("cache_use_wake_up", false)) {
                    String msg = "已退出，需要帮助请呼叫小优";
                    text2Speech(msg, "exit_wakeup", (next, id) -> {
                    });
                }
                stopArsAndHideView();
            }

            // The label goes to whichever layout is visible, the big one first; if neither is
            // visible nothing changes.
            @Override
            public void onTTS(int status) {
                String speeChStatus;
                // TTS_DONE means listening. READY and ERROR both show the speaking label.
                if (status == OnRecognizerListener.TTS_DONE) {
                    speeChStatus = "小优正在听";
                } else {
                    speeChStatus = "小优正在说";
                }
                if (mBigTipsLayout != null && mBigTipsLayout.getVisibility() == View.VISIBLE) {
                    mTvBigAIStatus.setText(speeChStatus);
                } else if (mSmallTipsLayout != null && mSmallTipsLayout.getVisibility() == View.VISIBLE) {
                    mTvSmallAIStatus.setText(speeChStatus);
                }
            }

            // Timeout path from stopArsDelay: the session is stopped the same way as an explicit
            // exit, but without a spoken notice.
            @Override
            public void onStopArsDelay() {
                stopArsAndHideView();
            }
        });

        mHttpUtils = GwycHttpUtils.getInstance();
        gaodeUtils = GaodeUtils.getInstance(mContext);
    }




    /***
     * 文字转语音
     * @param text 播放的文字
     */
    private void text2Speech(String text) {
        // Passing a null listener makes text2Speech restart recognition 100 ms after the speech
        // finishes or fails, so the user can answer the question just asked.
        text2Speech(text, "UniqueID", null);
    }

    /***
     * 文字转语音
     * @param text 播放的文字
     * @param uniqueId 回调标记
     * @param listener 监听回调
     */
    final void text2Speech(String text, String uniqueId, @Nullable OnUtteranceProgressListener listener) {
        // Records the prompt, cancels any running recognition so the microphone does not pick up
        // the reply, installs a new progress listener and speaks. Callbacks whose id differs from
        // uniqueId are ignored. After DONE or ERROR, a null listener leads to startDelay (listen
        // again), while a given listener receives next() instead; any exception takes the same
        // fallback.
        try {
            LogUtils.dTag(TAG, "text2Speech() " + text + " ,uniqueId" + uniqueId);
            // Set before speaking so that onAsrReady and taskByNlp already see this prompt when
            // the next session starts.
            lastTextSpeech = text;
            cancelArs();
            // The engine holds one progress listener, so each call replaces the previous one and
            // only the latest call's callbacks run.
            tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String s) {
                    LogUtils.dTag(TAG, "tts onStart()");
                    // TextToSpeech reports progress off the main thread; work is moved to the UI
                    // thread because the handlers touch views and start Rx timers, and nothing
                    // runs when mActivity is null.
                    if (StringUtils.equals(uniqueId, s) && mActivity != null) {
                        mActivity.runOnUiThread(() -> {
                            if (onRecognizerListener != null) {
                                onRecognizerListener.onTTS(OnRecognizerListener.TTS_READY);
                            }
                            if (listener != null) {
                                listener.next(OnUtteranceProgressListener.READY, s);
                            }

                        });
                    }
                }

                @Override
                public void onDone(String s) {
                    if (StringUtils.equals(uniqueId, s) && mActivity != null) {
                        mActivity.runOnUiThread(() -> {
                            // The follow-up (restart or listener) runs before onTTS(TTS_DONE)
                            // switches the label to the listening text.
                            if (listener == null) {
                                startDelay();
                            } else {
                                listener.next(OnUtteranceProgressListener.DONE, s);
                            }
                            if (onRecognizerListener != null) {
                                onRecognizerListener.onTTS(OnRecognizerListener.TTS_DONE);
                            }
                        });
                    }
                }

                @Override
                public void onError(String s) {
                    if (StringUtils.equals(uniqueId, s) && mActivity != null) {
                        mActivity.runOnUiThread(() -> {
                            if (listener == null) {
                                startDelay();
                            } else {
                                // The error path always passes an empty id, not the utterance id.
                                listener.next(OnUtteranceProgressListener.ERROR, "");
                            }

                            if (onRecognizerListener != null) {
                                onRecognizerListener.onTTS(OnRecognizerListener.TTS_ERROR);
                            }
                        });
                    }
                }
            });
            //(Bundle params, String speechId)：将TTS生成的结果流请求进行队列处理，QUEUE_ADD：将此操作进行放入队列等待执行；QUEUE_FLUSH：放弃所有队列清空清空，立即执行当前操作
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                // QUEUE_FLUSH drops any queued or playing utterance, so a new prompt cuts off the
                // previous one.
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, uniqueId);
            }
        } catch (Exception e) {
            // Any exception, such as tts still null because init never ran, falls back like an
            // ERROR callback so the dialog keeps going.
            if (listener == null) {
                startDelay();
            } else {
                listener.next(OnUtteranceProgressListener.ERROR, "");
            }

        }
    }

    /**
     * 设置小 tips 显示
     */
    private void showSmallTipsView() {
        // Small tips appear only on RestRouteShowActivity and SearchAddressActivity; on other
        // pages all tips are hidden.
        if (!isSupportAsrUI()) {
            hideAllTipsView();
            return;
        }

        if (mSmallTipsLayout == null || mSmallLottieView == null) {
            return;
        }
        // Only one of the two tips layouts is shown at a time, so the big one is hidden first.
        hideBigTipsView();
        mSmallLottieView.loop(true);
        mSmallLottieView.playAnimation();
        mSmallTipsLayout.setVisibility(View.VISIBLE);
    }


    private void hideSmallTipsView() {
        // Nothing to do when the views are unbound or already hidden, which also keeps
        // cancelAnimation from running on a stopped animation.
        if (mSmallTipsLayout == null || mSmallLottieView == null) {
            return;
        }
        if (mSmallTipsLayout.getVisibility() == View.GONE) {
            return;
        }
        mSmallLottieView.cancelAnimation();
        mSmallTipsLayout.setVisibility(View.GONE);
    }

    /**
     * 设置大 tips 显示
     */
    private void showBigTipsView() {
        // Follows the same page rule as showSmallTipsView.
        if (!isSupportAsrUI()) {
            hideAllTipsView();
            return;
        }
        if (mBigTipsLayout == null) {
            return;
        }

        // Returns when already visible, so a live transcript is not overwritten by the example
        // text again.
        if (mBigTipsLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        hideSmallTipsView();
        mBigLottieView.loop(true);
        mBigLottieView.playAnimation();
        mBigPersonLottieView.loop(true);
        mBigPersonLottieView.playAnimation();
        // Every fresh showing resets the sample line and example destination; onAsrPartialResult
        // later hides the sample and replaces the example.
        mTvBigSample.setText("请说出您的目的地，例如：");
        mTvBigSpeechContent.setText("我要去广州南站");
        mTvBigSample.setVisibility(View.VISIBLE);
        mBigTipsLayout.setVisibility(View.VISIBLE);

    }


    private void hideBigTipsView() {
        // The animation views are checked first because cancelAnimation is called on both.
        if (mBigLottieView == null || mBigPersonLottieView == null) {
            return;
        }

        if (mBigTipsLayout == null) {
            return;
        }

        if (mBigTipsLayout.getVisibility() == View.GONE) {
            return;
        }
        mBigLottieView.cancelAnimation();
        mBigPersonLottieView.cancelAnimation();
        mBigTipsLayout.setVisibility(View.GONE);
    }

    /**
     * 处理 tips 显示
     */
    public void hideAllTipsView() {
        hideBigTipsView();
        hideSmallTipsView();
    }

    private void startNaviArsBySpeech() {
        // Clears useRecognizer so a later route calculation does not speak its own prompt, and
        // clears isByArsSpeech so an asr.exit without a result still runs onAsrExit.
        useRecognizer = false;
        isByArsSpeech = false;
        text2Speech("请说", "wakeup", (next, id) -> {
            // Recognition starts only after the prompt finishes; an ERROR leaves the microphone
            // off.
            if (OnUtteranceProgressListener.DONE == next) {
                startArs();
            }
        });
    }

    private void startArs() {
        // Cancelling first means a new start never overlaps a running session.
        cancelArs();
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("accept-audio-volume", false);
        params.put("disable-punctuation", true);
        // Voice activity detection ends the session 3000 ms after the user stops speaking.
        params.put("vad.endpoint-timeout", 3000);
        // App credentials come from AppSetting and are sent with every start.
        params.put("appid", AppSetting.BAI_DU_ASR.asr_app_id);
        params.put("key", AppSetting.BAI_DU_ASR.asr_app_key);
        params.put("secret", AppSetting.BAI_DU_ASR.asr_app_secret_key);


        // Gson serialises the LinkedHashMap in insertion order into the JSON string the engine
        // expects.
        String json = new Gson().toJson(params);
        asr.send("asr.start", json, null, 0, 0);
        LogUtils.dTag(TAG, "startRecognizer()");
    }


    /**
     * One handler for both engines: "wp.*" events carry wake-word results and "asr.*" events the
     * recognition life cycle (ready, partial, finish, exit).
     */
    private class MyEventListener implements EventListener {

        @Override
        public void onEvent(String name, String params, byte[] data, int offset, int length) {
            LogUtils.dTag(TAG, "onEvent() name:" + name + " ,params:" + params);
            if ("wp.data".equals(name)) {
                // 唤醒成功，被激活的唤醒词在params的word字段
                WakeUpResult result = WakeUpResult.parseJson(name, params);
                // A failed wake parse is only logged; no callback runs.
                if (result.hasError()) {
                    LogUtils.dTag(TAG, "唤醒失败");
                } else {
                    LogUtils.dTag(TAG, String.format("唤醒成功,关键词:%s,json:%s", result.word, result.origalJson));

                    if (onRecognizerListener != null) {
                        onRecognizerListener.onWakeupSuccess();
                    }
                }
            } else if ("wp.error".equals(name)) {
                // 唤醒出错
                WakeUpResult result = WakeUpResult.parseJson(name, params);
                LogUtils.dTag(TAG, String.format("唤醒失败 errorCode:%s,desc:%s", result.errorCode, result.desc));
            } else if ("wp.exit".equals(name)) {
                LogUtils.dTag(TAG, "唤醒词识别结束");
            } else if (name.equals("asr.ready")) {
                LogUtils.dTag(TAG, "可以开始说话了");
                if (onRecognizerListener != null) {
                    onRecognizerListener.onAsrReady();
                }
            } else if (name.equals("asr.partial")) {
                // 识别短句返回结果，请注意判断是否是最终结果。
                RecognizerResult result = RecognizerResult.parseJson(params);
                // An unparsable payload is reported as an error and the event is otherwise
                // dropped.
                if (result == null) {
                    LogUtils.dTag(TAG, "语音识别-识别结果:解析失败");
                    if (onRecognizerListener != null) {
                        onRecognizerListener.onAsrError();
                    }
                    return;
                }
                //语音识别的全部结果
                String[] resultsRecognition = result.resultsRecognition;
                // A final result takes the first candidate, shows it, then schedules NLP 300 ms
                // later on the main thread.
                if (result.isFinalResult()) {
                    String finalResult = resultsRecognition[0];
                    LogUtils.dTag(TAG, String.format("语音识别-最终识别结果:%s", finalResult));

                    if (onRecognizerListener != null) {
                        onRecognizerListener.onAsrResult(resultsRecognition[0]);
                    }

                    // Any pending NLP task is cancelled first, so two final results 100 ms apart
                    // send only the second one.
                    if (taskDisposable != null && !taskDisposable.isDisposed()) {
                        taskDisposable.dispose();
                        taskDisposable = null;
                    }
                    taskDisposable = Observable.timer(300, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                LogUtils.dTag(TAG, "语音识别-最终识别结果 延迟100毫秒执行");
                                taskByNlp(finalResult);
                            });

                } else if (result.isPartialResult()) {
                    // Partial results only update the live transcript; they never trigger NLP.
                    if (onRecognizerListener != null) {
                        onRecognizerListener.onAsrPartialResult(resultsRecognition[0]);
                    }
                    LogUtils.dTag(TAG, "临时识别结果 :" + resultsRecognition[0]);
                } else if (result.isNluResult()) {
                    // NLU results only log the raw bytes from data between offset and
                    // offset+length.
                    LogUtils.dTag(TAG, "语音识别-语义理解结果:" + new String(data, offset, length));
                }

            } else if ("asr.finish".equals(name)) {
                // 识别结束， 最终识别结果或可能的错误
                RecognizerResult result = RecognizerResult.parseJson(params);
                // A successful finish sets isByArsSpeech so the following asr.exit does not call
                // onAsrExit and the dialog continues through NLP; an error clears it so the exit
                // handler stops and hides the tips.
                if (result.hasError()) {
                    LogUtils.dTag(TAG, "识别结束 错误 code:" + result.error + " ,sub_error:" + result.subError);
                    if (onRecognizerListener != null) {
                        onRecognizerListener.onAsrError();
                    }
                    isByArsSpeech = false;
                } else {
                    isByArsSpeech = true;
                    LogUtils.dTag(TAG, "识别结束 成功");
                }
            } else if ("asr.begin".equals(name)) {
                // 识别开始
            } else if ("asr.end".equals(name)) {
                // 识别结束
                LogUtils.dTag(TAG, "已经停止说话");
            } else if ("asr.exit".equals(name)) {
                //引擎完成整个识别，空闲中
                LogUtils.dTag(TAG, "//引擎完成整个识别，空闲中" + " isByArsSpeech:" + isByArsSpeech + " params:" + params);

                // The engine is idle: onAsrExit runs only when neither a successful finish nor
                // stopArs came first, and both flags are reset for the next session.
                if (!isByArsSpeech && onRecognizerListener != null) {
                    onRecognizerListener.onAsrExit();
                }
                isByArsSpeech = false;
                isArsExit = true;
            }
        }
    }

    /**
     * 延迟启动录音
     */
    private void startDelay() {
        // Replaces any pending restart, then calls startArs on the main thread 100 ms later;
        // text2Speech calls it after speaking a prompt without a listener.
        LogUtils.dTag(TAG, "进入 startDelay() 方法");
        if (startDisposable != null && !startDisposable.isDisposed()) {
            startDisposable.dispose();
            startDisposable = null;
        }
        startDisposable = Observable.timer(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    LogUtils.dTag(TAG, "startDelay() 延迟100毫秒执行");
                    startArs();
                });
    }

    /**
     * 开启延迟时间
     */
    private void stopArsDelay() {
        // Each call restarts the 10000 ms countdown, which runs from the latest asr.ready;
        // cancelArs, onAsrExit and dispose cancel it.
        LogUtils.dTag(TAG,"进入 stopArsDelay()方法");
        if (stopArsDisposable != null && !stopArsDisposable.isDisposed()) {
            LogUtils.dTag(TAG,"stopArsDelay() stopArsDisposable.dispose");
            stopArsDisposable.dispose();
            stopArsDisposable = null;
        }
        stopArsDisposable = Observable.timer(10000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    LogUtils.dTag(TAG, "stopArsDelay() 延迟10秒执行");
                    if (onRecognizerListener != null) {
                        onRecognizerListener.onStopArsDelay();
                    }
                });
    }

    /**
     * Nlp自然语言
     *
     * @param keyword 关键字
     */
    private void taskByNlp(String keyword) {
        // Picks parentKey from the top activity and trip state, posts the transcript to the NLP
        // service, and dispatches on tempType/appRoute. isRequestNet drops transcripts that arrive
        // while a request is pending, and nothing is sent when init never ran.
        if (mHttpUtils == null || isRequestNet) return;
        isRequestNet = true;

        //判断请求进入导航
        if (isNaviActivity()) {
            // On TestTrackActivity the transcript is read as a yes/no reply about starting
            // navigation.
            parentKey = "ISNEED_NAVIGATiON";
        } else if (isGwycSdkRestRouteShowActivity()) {
            //未完成趟次
            if (unfinishedRouteInfo != null) {
                // With an unfinished trip, the answer after the "请问是否需要导航" prompt is an address
                // search; any other answer is about the running trip.
                if (lastTextSpeech != null && lastTextSpeech.contains("请问是否需要导航")) {
                    parentKey = "SEARCH_ADDRESS";
                } else {
                    parentKey = "SEARCH_RUNNINGROUTE";
                }
            } else {
                // Without an unfinished trip, a wake-initiated request asks about starting
                // navigation and other requests search an address; isByWakeup is consumed here.
                if (isByWakeup) {
                    parentKey = "ISNEED_NAVIGATiON";
                } else {
                    parentKey = "SEARCH_ADDRESS";
                }

                isByWakeup = false;
            }
        } else {
            // Pages other than the two navigation screens send requests with no context.
            parentKey = "-1";
        }


        mHttpUtils.nlp(parentKey, keyword, new BaseObserver<SpeechBean>() {

            // Clears the in-flight flag first so the next transcript can be sent even if this
            // response is ignored. A null body speaks the "not understood" reply, and the non-null
            // listener keeps recognition off afterwards.
            @Override
            public void onSuccess(SpeechBean data) {
                isRequestNet = false;
                if (data == null) {
                    LogUtils.dTag(TAG, "nlp: data为空");
                     text2Speech("我还不能理解你的意思", "unknown", (next, utteranceId) -> {
                     });
                    return;
                }

                //tempType 模板类型 QR:地址搜索动作 ACTION
                String tempType = data.tempType;
                //动作路径
                String appRoute = data.appRoute;

                // An empty template type returns without speaking and without listening again.
                if (StringUtils.isEmpty(tempType)) {
                    LogUtils.dTag(TAG, "nlp: 模板类型(tempType)为空");
                    return;
                }

                LogUtils.dTag("RecognizerHelper-NLP", String.format("nlp:请求key:%s, tempType:%s, appRoute: %s", parentKey, tempType, appRoute));
                //地址搜索
                if ("QR".equals(tempType)) {
                    // QR responses act only when appRoute is "searchAddress"; other QR routes do
                    // nothing.
                    if (StringUtils.isEmpty(appRoute)) {
                        LogUtils.dTag(TAG, "nlp: 动作路径(appRoute)为空");
                        return;
                    }
                    if ("searchAddress".equals(appRoute)) {
                        //按照地址导航
                        goMapRouteByAddress(keyword);
                    }
                } else if ("ACTION".equals(tempType)) {//具体动作类型
                    // ACTION responses clear the context key before acting, so the next request
                    // starts fresh; an appRoute outside this list does nothing.
                    parentKey = "-1";
                    if ("startNavigation".equals(appRoute)) {
                        startNavi();
                    } else if ("cancelNavigation".equals(appRoute)) {
                        cancelNavi();
                    } else if ("homeAddressNavigation".equals(appRoute)) {
                        goHome();
                    } else if ("companyAddressNavigation".equals(appRoute)) {
                        goCompany();
                    } else if ("quitNavigation".equals(appRoute)) {
                        exitNavi();
                    } else if ("switchNavEndAddress".equals(appRoute)) {
                        // Switching the destination searches with the whole transcript as the
                        // keyword, just like the QR path.
                        goMapRouteByAddress(keyword);
                    } else if ("checkEndAdressWeather".equals(appRoute)) {
                        findAddressWeather();
                    } else if ("goOnRunningRoute".equals(appRoute)) {
                        startNaviByUnfinishedRoute();
                    } else if ("endRunningRoute".equals(appRoute)) {
                        endNaviByUnfinishedRoute();
                    } else if ("sayNaviInfo".equals(appRoute)) {
                        sayNaviInfo();
                    }

                }
            }

            @Override
            public void onFailure(String msg, int status, boolean isNetError) {
                // Failures clear the flag and speak the "not understood" reply; recognition is not
                // restarted.
                isRequestNet = false;
                text2Speech("我还不能理解你的意思", "unknown", (next, utteranceId) -> {
                });
            }
        });
    }

    private void sayNaviInfo() {
        // Acts only while TestTrackActivity is on top, where the navigation helper reads out the
        // remaining route.
        if (!isGaodeNaviActivity()) return;
        GaodeUtils.getNavi(mActivity).readNaviInfo();
    }

    /**
     * 根据 locationInfo 继续执行
     */
    private void startNaviByUnfinishedRoute() {
        // Prefers the sub-route over the car route, builds the end Poi from the expected end
        // location, and opens RestRouteShowActivity with mode "2" and the route id and car type.
        // Without stored trip info it can only continue an in-progress trip on
        // RestRouteShowActivity.
        DataRuningRoute.DataBean infoBean = unfinishedRouteInfo;
        if (infoBean != null) {
            String routeId = "";
            String address = "";
            LatLng latLng = null;
            Poi mEndPoi = null;
            if (infoBean.getCarRouteSub() != null) {
                DataRuningRoute.DataBean.CarRouteSubBean sub = infoBean.getCarRouteSub();
                routeId = sub.getRouteId();
                address = sub.getExpectEndAddress();
                // getLatLng2 may return null, in which case no Poi is built and the method returns
                // below.
                latLng = LatLngUtils.getLatLng2(sub.getExpectEndLocal());
                if (latLng != null) {
                    mEndPoi = new Poi(address, latLng, sub.getExpectEndId());
                }

            } else if (infoBean.getCarRoute() != null) {
                DataRuningRoute.DataBean.CarRouteBean carRoute = infoBean.getCarRoute();
                routeId = carRoute.getId();
                address = carRoute.getExpectEndAddress();
                latLng = LatLngUtils.getLatLng2(carRoute.getExpectEndLocal());
                if (latLng != null) {
                    mEndPoi = new Poi(address, latLng, null);
                }
            }

            // Without coordinates or a route id nothing is launched and nothing is spoken.
            if (mEndPoi == null || routeId.isEmpty()) return;

            isByUnfinishedRoute = true;
            // Makes the route prompt play once the launched page reports a calculated route.
            useRecognizer = true;
            String carType = "";
            if (infoBean.getCarRoute() != null) {
                carType = infoBean.getCarRoute().getCarType();
            }

            DataNaviBegin.DataBean locationInfo = new DataNaviBegin.DataBean();
            locationInfo.setRouteId(routeId);
            locationInfo.setCarType(carType);


            // The mode argument is "2" here and "1" in goMapRoute.
            ActivityLauncher.viewRestRouteShowActivity(mActivity, null, mEndPoi, "2", locationInfo, null);
        } else if (isGwycSdkRestRouteShowActivity()) {
            if (isContinueNavi) {
                EventBus.getDefault().post(new NaviEvent(4));
            }
            hideAllTipsView();
        }
    }


    /**
     * 结束趟次，结束成功后重新开启新的导航
     */
    private void endNaviByUnfinishedRoute() {
        // Shows a waiting dialog, gets the current position, reverse-geocodes it and calls the
        // end-trip service with the route id, "lat,lng" and address. On success it refreshes
        // approval lists and either reports a deleted short trip or clears the trip state and
        // restarts navigation. Failed location or request paths only close the dialog.
        if (gaodeUtils == null || mHttpUtils == null) return;
        DataRuningRoute.DataBean infoBean = unfinishedRouteInfo;
        // Without car-route info the trip can only be ended on RestRouteShowActivity while
        // isContinueNavi is set: it speaks, then after DONE stops listening and posts MessageEvent
        // 4100.
        if (infoBean == null || infoBean.getCarRoute() == null) {
            if (isGwycSdkRestRouteShowActivity()) {
                if (!isContinueNavi) return;
                text2Speech("正在结束当前行程", "end_route", (next, id) -> {
                    if (OnUtteranceProgressListener.DONE == next) {
                        stopArsAndHideView();
                        EventBus.getDefault().post(new MessageEvent(4100));
                    }
                });
            }
            return;
        }

        final String id = infoBean.getCarRoute().getId();

        WaitingDialog.show(mActivity, "");
        gaodeUtils.getCurrentLocation((aMapLocation, i, errorMsg) -> {
            if (AMapException.CODE_AMAP_SUCCESS == i) {
                gaodeUtils.getAddress(aMapLocation, s -> {
                    String location = NumberConvertUtil.formatLatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    //调取结束行程接口
                    Map<String, Object> dataParams = new HashMap<>();
                    dataParams.put("routeId", id);
                    dataParams.put("endLocal", location);
                    dataParams.put("endAddress", s);

                    mHttpUtils.endRouteAndGetDetail(dataParams, new BaseObserver<DataNaviEnd.DataBean>() {
                        @Override
                        public void onSuccess(DataNaviEnd.DataBean data) {
                            WaitingDialog.dismiss();

                            // Posted before checking the result, so lists refresh even when the
                            // trip was deleted as too short.
                            EventBus.getDefault().post(new ApprovalListUpdateEvent());

                            if (data.getRoute().getEnable() == 0) {
                                TipUtils.showTip(mActivity, "行程路线过短，该行程已经被删除！");
                            } else {
                                //关闭对话框
                                if (unfinishedRouteDialog != null) {
                                    unfinishedRouteDialog.dismiss();
                                }

                                ToastUtils.showToast("结束行程成功");

                                // Cleared before startNavi, so later NLP requests on this page use
                                // the no-unfinished-route keys; the clear also sets isByArsStart
                                // to false, and startNavi sets it back to true.
                                setRunningRouteInfo(null, null);
                                //结束行程后重新开始导航
                                startNavi();

                            }

                        }

                        @Override
                        public void onFailure(String msg, int status, boolean isNetError) {
                            WaitingDialog.dismiss();

                        }
                    });
                });
            } else {
                WaitingDialog.dismiss();

            }
        });
    }

    /**
     * 获取终点天气
     */
    private void findAddressWeather() {
        // Splits naviLatLngStr, for example "23.1,113.3" into 23.1 and 113.3, reverse-geocodes it
        // for district and city, fetches the city's live weather and speaks
        // "<district>今天<weather>，现在温度<temp>度". Recognition stops after the sentence finishes; a
        // failed lookup speaks nothing.
        if (naviLatLngStr == null || naviLatLngStr.isEmpty() || gaodeUtils == null) return;
        String latLngStr = naviLatLngStr;
        String[] latLngArray = latLngStr.split(",");
        gaodeUtils.getAddressInfoByLatLng(Double.parseDouble(latLngArray[0]), Double.parseDouble(latLngArray[1]), (regeocodeResult, rCode) -> {
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                if (regeocodeResult.getRegeocodeAddress() == null) return;

                //区名
                RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                String district = regeocodeAddress.getDistrict();
                //搜索城市天气
                gaodeUtils.getWeather(regeocodeAddress.getCity(), new WeatherSearch.OnWeatherSearchListener() {
                    @Override
                    public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int rCode) {
                        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                            if (localWeatherLiveResult == null) return;
                            LocalWeatherLive weatherLive = localWeatherLiveResult.getLiveResult();
                            String msg = String.format("%s今天%s，现在温度%s度", district, weatherLive.getWeather(), weatherLive.getTemperature());
                            // The listener stops recognition and hides the tips after DONE instead
                            // of listening again.
                            text2Speech(msg, "weather", new OnUtteranceProgressListener() {
                                @Override
                                public void next(int what, String id) {
                                    if (OnUtteranceProgressListener.DONE == what) {
                                        stopArsAndHideView();
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int rCode) {

                    }
                });
            }
        });
    }

    private void goCompany() {
        // The cached company entry stores location as "lat,lng"; a missing entry speaks a notice
        // without restarting recognition.
        FamilyCompanyCache cache = GwycUserUtils.getFamilyAndCompanyAddress();
        LogUtils.dTag(TAG, "缓存的家和公司地址 " + new Gson().toJson(cache));
        FamilyCompanyCache.Info info = cache.company;
        if (info == null) {
            String msg = "未设置公司地址,无法为您导航";
            text2Speech(msg, "no_company", (next, id) -> {
            });
        } else {
            String[] localArray = info.location.split(",");
            double latitude = Double.parseDouble(localArray[0]);
            double longitude = Double.parseDouble(localArray[1]);
            goMapRoute(info.address, latitude, longitude, info.poiId);
        }
    }

    private void goHome() {
        // Same flow as goCompany, using the cached home entry.
        FamilyCompanyCache cache = GwycUserUtils.getFamilyAndCompanyAddress();
        LogUtils.dTag(TAG, "缓存的家和公司地址 " + new Gson().toJson(cache));
        FamilyCompanyCache.Info info = cache.family;
        if (info == null) {
            LogUtils.dTag(TAG, "您还未设置家地址,无法为您导航");
            String msg = "未设置家地址,无法为您导航";
            text2Speech(msg, "no_family", (next, id) -> {
            });
        } else {
            String[] localArray = info.location.split(",");
            double latitude = Double.parseDouble(localArray[0]);
            double longitude = Double.parseDouble(localArray[1]);
            goMapRoute(info.address, latitude, longitude, info.poiId);
        }
    }


    /**
     * 开始导航
     */
     final void startNavi() {
        // Acts only on RestRouteShowActivity: it continues the trip with NaviEvent 4 when
        // isContinueNavi is set, otherwise it posts MessageEvent 4097 with "true", and then hides
        // the tips without stopping recognition.
        if (!isGwycSdkRestRouteShowActivity()) {
            return;
        }
        isByArsStart = true;
        LogUtils.dTag("isContinueNavi", "startNavi" +isContinueNavi);
        if (isContinueNavi) {
            EventBus.getDefault().post(new NaviEvent(4));
        } else {
            EventBus.getDefault().post(new MessageEvent(4097, "true"));
        }
        hideAllTipsView();
    }

    /***
     * 取消导航
     *
     */
    private void cancelNavi() {
        // The spoken wording depends on the wake-up preference; in both cases recognition stops
        // and the tips hide once the sentence finishes.
        if (SPUtils.getInstance("gwyc_cache").getBoolean("cache_use_wake_up", false)) {
            String msg = "已取消，需要帮助请呼叫小优";
            text2Speech(msg, "start_wake_up_by_cancel_navi", (next, id) -> {
                if (OnUtteranceProgressListener.DONE == next) {
                    stopArsAndHideView();
                }
            });
        } else {
            String msg = "已取消";
            text2Speech(msg, "cancel_navi", (next, id) -> {
                if (OnUtteranceProgressListener.DONE == next) {
                    stopArsAndHideView();
                }
            });
        }

    }

    /**
     * 退出导航
     */
    private void exitNavi() {
        // On TestTrackActivity it speaks a goodbye and then exits the AMap route page; on
        // RestRouteShowActivity it ends the trip through MessageEvent 4100, but only while
        // isContinueNavi is set.
        if (isGaodeNaviActivity()) {
            String msg = "即将退出导航，下次再见";
            text2Speech(msg, "navi_exit", (next, id) -> {
                if (OnUtteranceProgressListener.DONE == next) {
                    // Exceptions from stopping or exiting the route page are caught and ignored,
                    // so the callback returns normally.
                    try {
                        stopArsAndHideView();

                        AmapNaviPage.getInstance().exitRouteActivity(); //退出导航页面
                    } catch (Exception e) {
                    }
                }
            });
        } else if (isGwycSdkRestRouteShowActivity()) {
            if (!isContinueNavi) return;
            text2Speech("正在结束当前行程", "end_route", (next, id) -> {
                if (OnUtteranceProgressListener.DONE == next) {
                    stopArsAndHideView();
                    EventBus.getDefault().post(new MessageEvent(4100));
                }
            });
        }
    }


    /**
     * 通过地址进行搜索
     *
     * @param keyword 地址名称
     */
    private void goMapRouteByAddress(String keyword) {
        // Biases the input-tips search toward the cached current location from the "gwyc_cache"
        // preferences, or 0,0 when none is stored.
        if (gaodeUtils == null) {
            gaodeUtils = GaodeUtils.getInstance(mContext);
        }
        LogUtils.dTag(TAG, "goMapRouteByAddress() keyword:" + keyword);

        double latitude = 0;
        double longitude = 0;
        String locationJson = SPUtils.getInstance("gwyc_cache").getString("cache_current_location");
        if (!StringUtils.isEmpty(locationJson)) {
            CurrentLocationCache cache = new Gson().fromJson(locationJson, CurrentLocationCache.class);
            latitude = cache.lat;
            longitude = cache.lng;
        }

        gaodeUtils.getInputTips(keyword, latitude, longitude, (tips, rCode) -> {
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                if (tips != null && !tips.isEmpty()) {
                    // Only the first suggestion is used; one without a point is routed with
                    // coordinates 0,0.
                    Tip tip = tips.get(0);

                    LogUtils.dTag(TAG, "onGetInputTips :" + tip.getName());
                    LatLonPoint latLonPoint = tip.getPoint();
                    double latitude1 = 0;
                    double longitude1 = 0;
                    if (latLonPoint != null) {
                        latitude1 = latLonPoint.getLatitude();
                        longitude1 = latLonPoint.getLongitude();
                    }
                    goMapRoute(tip.getName(), latitude1, longitude1, tip.getPoiID());
                } else {
                    // No suggestion speaks the "not understood" reply; a failed search only logs,
                    // so the user hears nothing.
                    text2Speech("我还不能理解你的意思", "unknown", (next, utteranceId) -> {
                    });
                    LogUtils.dTag(TAG, "goMapRouteByAddress() keyword:" + keyword + ",tips == null || tips.isEmpty()");
                }
            } else {//搜索失败
                LogUtils.dTag(TAG, "高德api 地址搜索失败");
            }
        });
    }

    /***
     * 走地图导航
     * @param address 目的地地址
     * @param latitude 纬度
     * @param longitude 经度
     * @param poiid poiid
     */
    private void goMapRoute(String address, double latitude, double longitude, String poiid) {
        // Arms the route prompt (useRecognizer) and stores the end point for the weather query,
        // then acts by top page: on RestRouteShowActivity it posts MessageEvent 4099 with JSON
        // {poi_id, address, lat_lng}; on TestTrackActivity it speaks, stores a ChangeNaviAddress
        // and exits the route page; elsewhere it opens RestRouteShowActivity with mode "1".
        useRecognizer = true;
        setCurNaviEndAddress(latitude, longitude);
        if (isGwycSdkRestRouteShowActivity()) {//当前页面是行程规划页面（发送地址数据）
            LogUtils.dTag(TAG, "goMapRoute event GwycSdkRestRouteShowActivity ");
            Map<String, String> result = new HashMap<>();
            result.put("poi_id", poiid);
            result.put("address", address);
            // Example: 23.1 and 113.3 give "23.1,113.3", the same format setCurNaviEndAddress
            // produces.
            String location = latitude + "," + longitude;
            result.put("lat_lng", location);
            EventBus.getDefault().post(new MessageEvent(4099, new Gson().toJson(result)));
        } else if (isGaodeNaviActivity()) { //高德导航
            String msg = "即将退出导航规划到" + address;
            LogUtils.dTag("导航过程", "text2Speech address :" + address);
            text2Speech(msg, "navi_change", (next, uniqueId) -> {
                if (OnUtteranceProgressListener.DONE == next) {
                    try {
                        LogUtils.dTag("导航过程", "address :" + address);
                        // The new destination is left in AppDefine before exiting the route page,
                        // for code outside this class to pick up.
                        AppDefine.changeNaviAddress = new ChangeNaviAddress(poiid, address, latitude, longitude);
                        AmapNaviPage.getInstance().exitRouteActivity(); //退出导航页面
                    } catch (Exception e) {
                    }
                }
            });
        } else {//其他页面跳转行程规划页面
            LogUtils.dTag(TAG, "next start GwycSdkRestRouteShowActivity() ");
            Poi end = new Poi(address, new LatLng(latitude, longitude), poiid);

            ActivityLauncher.viewRestRouteShowActivity(mActivity, null, end, "1", null, null);
        }
    }

    /**
     * 停止录音
     */
    private void stopArs() {
        LogUtils.dTag(TAG, "停止录音");
        // The flag is set before the stop request so the asr.exit that follows does not run
        // onAsrExit and its exit notice; it is set even when asr is null.
        isByArsSpeech = true;
        if (asr == null) return;
        asr.send("asr.stop", "{}", null, 0, 0);
        // Marked idle at once rather than waiting for asr.exit.
        isArsExit = true;
    }

    /**
     * 释放唤醒资源
     */
    private void releaseWakeup() {
        // Unregistering and clearing the flag lets a later init build a new wake-up engine.
        if (wp == null) return;
        stopWakeup();
        wp.unregisterListener(eventListener);
        wp = null;
        isWakeupInit = false;
    }

    /**
     * 释放识别资源
     */
    private void releaseArs() {
        // The running session is cancelled before the listener is removed, then the flag is
        // cleared so init can rebuild.
        if (asr == null) return;
        asr.send("asr.cancel", "{}", null, 0, 0);
        asr.unregisterListener(eventListener);
        asr = null;
        isArsInit = false;
    }

    /**
     * 释放tts相关资源
     */
    private void releaseTTS() {
        // The flag is cleared even when tts is already null, so the next init builds a new engine.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
        isTTSInit = false;
    }

    /**
     * 是否在导航界面
     *
     * @return true在导航
     */
    private boolean isNaviActivity() {
        // Compares the exact runtime class of the top activity, so subclasses do not match.
        Activity activity = ActivityUtils.getTopActivity();
        return activity != null && activity.getClass() == TestTrackActivity.class;
    }

    /**
     * 是否在高德导航
     *
     * @return true 在高德导航
     */
    private boolean isGaodeNaviActivity() {
        // Uses the same exact-class test against TestTrackActivity.
        Activity activity = ActivityUtils.getTopActivity();
        return activity != null && activity.getClass() == TestTrackActivity.class;
    }

    /**
     * 是否在H5导航页面
     *
     * @return true 在H5导航页
     */
    private boolean isGwycSdkRestRouteShowActivity() {
        // Exact-class test against RestRouteShowActivity.
        Activity activity = ActivityUtils.getTopActivity();
        return activity != null && activity.getClass() == RestRouteShowActivity.class;
    }

    /**
     * 是否当前页面支持语音识别
     *
     * @return true 支持
     */
    private boolean isSupportAsr() {
        // Decides by the page name from setClassName: RestRouteShowActivity follows
        // AppDefine.isSupportAsr, SearchAddressActivity and TestTrackActivity always allow it, and
        // any other or empty name does not.
        if (mCurClzName == null || mCurClzName.isEmpty()) {
            return false;
        }

        if (StringUtils.equals(RestRouteShowActivity.class.getSimpleName(), mCurClzName)) {
            return AppDefine.isSupportAsr;
        } else if (StringUtils.equals(SearchAddressActivity.class.getSimpleName(), mCurClzName)
                || StringUtils.equals(TestTrackActivity.class.getSimpleName(), mCurClzName)) {
            return true;
        }
        return false;
    }

    private boolean isSupportAsrUI() {
        // Tips are shown on fewer pages than recognition runs on: TestTrackActivity listens
        // without any tips view.
        return StringUtils.equals(RestRouteShowActivity.class.getSimpleName(), mCurClzName) || StringUtils.equals(SearchAddressActivity.class.getSimpleName(), mCurClzName);
    }

    /**
     * 停止所有的功能
     */
    public void stopAll() {
        // Cancels the session and timeout, then stopArs marks it stopped so no exit notice is
        // spoken, and stops the wake word; views are not hidden here.
        cancelArs();
        stopArs();
        stopWakeup();
        if (stopArsDisposable != null && !stopArsDisposable.isDisposed()) {
            stopArsDisposable.dispose();
        }
    }

    /**
     * 设置页面名称，
     *
     * @param className 页面名
     */
    public void setClassName(String className) {
        // If the engine exists, the new page does not support recognition and a session is active,
        // listening stops and the tips hide; for example, leaving SearchAddressActivity
        // mid-session for an unsupported page.
        mLastClzName = mCurClzName;
        mCurClzName = className;
        if (!isArsInit || isSupportAsr() || isArsExit) return;
        stopArsAndHideView();
    }

    /**
     * 设置语音识别view
     *
     * @param targetLayout view
     * @param clzName      类名，当前用来标记页面
     */
    public void setTargetView(FrameLayout targetLayout, String clzName) {
        // Rebinding is skipped when clzName equals the name bound last time, so a different layout
        // passed under the same name keeps the old views.
        if (targetLayout == null) return;
        LogUtils.dTag(TAG, String.format("mClzName: %s ,clzName: %s", mClzName, clzName));
        if (StringUtils.equals(mClzName, clzName)) {
            return;
        }
        mClzName = clzName;
        mSmallTipsLayout = targetLayout.findViewById(R.id.layout_recogn_small);
        mSmallLottieView = targetLayout.findViewById(R.id.small_lottie_view);
        mTvSmallAIStatus = targetLayout.findViewById(R.id.tv_small_ai_status);

        mBigTipsLayout = targetLayout.findViewById(R.id.layout_recogn_big);
        mTvBigAIStatus = targetLayout.findViewById(R.id.tv_big_ai_status);
        mBigLottieView = targetLayout.findViewById(R.id.big_lottie_view);
        mBigPersonLottieView = targetLayout.findViewById(R.id.big_person_lottie_view);
        mTvBigSample = targetLayout.findViewById(R.id.tv_big_sample);
        mTvBigSpeechContent = targetLayout.findViewById(R.id.tv_big_speech_content);

        targetLayout.findViewById(R.id.btn_recognizer_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mActivity.startActivity(new Intent(mActivity, GwycSdkRecognizerSettingActivity.class));
            }
        });

        targetLayout.findViewById(R.id.btn_recognizer_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // stopArs suppresses the exit notice; timers are cancelled and the tips hide
                // before any speech still playing is stopped.
                stopArs();
                dispose();
                hideAllTipsView();
                if(tts != null && tts.isSpeaking()){
                    tts.stop();
                }
            }
        });
    }

    /**
     * 语音唤醒开启语音识别
     */
    public void startArsBySpeech() {
        // Marks a wake-initiated request on RestRouteShowActivity, shows the big tips and speaks a
        // page-specific prompt. Recognition starts after DONE only if the page from setClassName
        // still supports it, since the user may have left meanwhile.
        useRecognizer = false;
        isByArsSpeech = false;
        if (isGwycSdkRestRouteShowActivity()) {
            isByWakeup = true;
        }
        showBigTipsView();
        String msg = RestRouteShowActivity.class.getSimpleName().equals(mCurClzName) ? "我在，请说" : "请说你的目的地";
        text2Speech(msg, "wakeup", (next, id) -> {
            if (OnUtteranceProgressListener.DONE == next) {
                if (isSupportAsr()) {
                    startArs();
                }
            }
        });
    }

    /**
     * 开启唤醒
     */
    public void startWakeup() {
        // Does nothing before init or after releaseWakeup; otherwise starts offline detection with
        // the WakeUp.bin keyword file from assets and the app credentials.
        if (wp == null) return;
        Map<String, Object> params = new HashMap<>();
        String event;
        //离线唤醒，从assets目录下读取WakeUp.bin文件
        params.put("kws-file", "assets://WakeUp.bin");
        //wp.start为开始唤醒. wp.stop为停止唤醒
        event = "wp.start";
        params.put("appid", AppSetting.BAI_DU_ASR.asr_app_id);
        params.put("key", AppSetting.BAI_DU_ASR.asr_app_key);
        params.put("secret", AppSetting.BAI_DU_ASR.asr_app_secret_key);

        String json = new Gson().toJson(params);
        wp.send(event, json, null, 0, 0);
    }

    /**
     * 取消语音识别功能
     */
    private void cancelArs() {
        // Does nothing before init or after release; it stops the listening timeout before
        // cancelling the session.
        if (!isArsInit || asr == null) return;
        if (stopArsDisposable != null && !stopArsDisposable.isDisposed()) {
            LogUtils.dTag(TAG, "cancelArs() stopArsDisposable.dispose");
            stopArsDisposable.dispose();
            stopArsDisposable = null;
        }
        asr.send("asr.cancel", "{}", null, 0, 0);
    }

    /**
     * 停止语音识别 并隐藏视图
     */
    final void stopArsAndHideView() {
        // Order: stop the session (no exit notice), cancel all three timers, then hide both tips
        // layouts.
        stopArs();
        dispose();
        hideAllTipsView();
    }

    /**
     * 停止唤醒功能
     */
    public void stopWakeup() {
        // Sends the stop only while a wake-up engine exists.
        if (wp != null && isWakeupInit) {
            wp.send("wp.stop", null, null, 0, 0);
        }
    }

    /**
     * Outcome of checkPermission: agree when access is granted or already held, reject when
     * refused.
     */
    public interface OnPermissionListener {
        void agree();

        void reject();
    }

    /**
     * 检测必要权限
     *
     * @param listener 监听
     */
    public void checkPermission(OnPermissionListener listener) {
        // Needs init first. With permissions already held it only calls agree; after a fresh grant
        // it also starts a voice dialog through startArsBySpeech; a refusal shows a toast and
        // calls reject.
        if (mActivity == null) {
            LogUtils.dTag(TAG, "未调用init()");
            return;
        }
        //检测权限
        boolean hasPermission = PermissionsRequest.hasPermission_AUDIO_NETWORK_INTERANET(mActivity);
        if (!hasPermission) {
            PermissionsRequest.requestPermission_AUDIO_NETWORK_INTERANET(new PermissionsRequest.PermissionRequestCallback() {
                @Override
                public void onSuccess() {
                    isAuthorized = true;
                    listener.agree();

                    RecognizerHelper.getInstance().startArsBySpeech();
                }

                @Override
                public void onCancel() {
                    ToastUtils.showLocalToast("请授予麦克相关权限，否则无法使用语音助手！");
                    LogUtils.dTag(TAG, "未授予麦克风权限");

                    isAuthorized = false;
                    listener.reject();
                }
            });
        } else {
            listener.agree();
        }
    }

    /**
     * onTTS receives one of the TTS_ constants below; the others report wake-word and recognition
     * events from onEvent and the timeout.
     */
    public interface OnRecognizerListener {
        int TTS_READY = 1;
        int TTS_DONE = 2;
        int TTS_ERROR = 3;

        void onWakeupSuccess();

        void onAsrReady();

        void onAsrPartialResult(String partialResult);

        void onAsrResult(String result);

        void onAsrError();

        void onAsrExit();

        void onTTS(int what);

        void onStopArsDelay();
    }

    /**
     * 设置 OnRecognizerListener
     *
     * @param onRecognizerListener OnRecognizerListener
     */
    public void setOnRecognizerListener(OnRecognizerListener onRecognizerListener) {
        // Replaces the listener installed by init.
        this.onRecognizerListener = onRecognizerListener;
    }

    /**
     * next receives READY or DONE with the utterance id, or ERROR with an empty id.
     */
    public interface OnUtteranceProgressListener {
        int READY = 101;
        int DONE = 102;
        int ERROR = -1;

        void next(int what, String id);
    }

    public void onResume(FrameLayout view, String clazzName) {
        // Rebinds only after onPause; with the same page name setTargetView still returns without
        // rebinding.
        if (isPause) {
            setTargetView(view, clazzName);
            isPause = false;
        }
    }

    public void onPause() {
        // Leaving the page stops listening and hides the tips before the pause is recorded.
        stopArsAndHideView();
        isPause = true;
    }

    public void onHiddenChanged(boolean isHide) {
        // Only hiding stops the session; showing again does not restart it.
        if (isHide) {
            stopArsAndHideView();
        }
    }

    /**
     * 应用进前台
     */
    public void onForeground() {
        // Wake-word detection resumes only when enabled in the "gwyc_cache" preferences.
        if (SPUtils.getInstance("gwyc_cache").getBoolean("cache_use_wake_up", false)) {
            startWakeup();
        }
    }

    /**
     * 应用进后台（切换后台）
     */
    public void onBackground() {
        // Stops wake word and recognition, cancels timers, hides tips and cuts off any speech
        // still playing.
        stopWakeup();
        stopArs();
        dispose();
        hideAllTipsView();
        if (tts != null && tts.isSpeaking()) {
            tts.stop();
        }
    }

    /**
     * 销毁资源
     */
    public void destroyByHomeFragment() {
        // Releases everything whatever page is bound, and keeps mClzName.
        dispose();
        releaseWakeup();
        releaseArs();
        releaseTTS();
    }

    public void destroy() {
        LogUtils.dTag(TAG, "destroy()");
        // Releases only when the bound page is HomeFragment, then clears mClzName so the next
        // setTargetView rebinds.
        if (!"HomeFragment".equals(mClzName)) {
            LogUtils.dTag(TAG, "destroy() 非首页不执行release " + "当前className: " + mClzName);
            return;
        }
        dispose();
        releaseWakeup();
        releaseArs();
        releaseTTS();
        mClzName = "";
    }

    /**
     * 取消各定时器
     */
    public void dispose() {

        // Cancels the restart, timeout and NLP timers and clears their references; it leaves the
        // engines running.
        if (startDisposable != null && !startDisposable.isDisposed()) {
            startDisposable.dispose();
            startDisposable = null;
        }


        if (stopArsDisposable != null && !stopArsDisposable.isDisposed()) {
            stopArsDisposable.dispose();
            stopArsDisposable = null;
        }


        if (taskDisposable != null && !taskDisposable.isDisposed()) {
            taskDisposable.dispose();
            taskDisposable = null;
        }
    }

    /**
     * 设置导航终点
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    public void setCurNaviEndAddress(double latitude, double longitude) {
        // %s on a double uses Double.toString, so 23.1 and 113.3 give "23.1,113.3" with a dot
        // whatever the locale, which keeps the comma split in findAddressWeather working.
        naviLatLngStr = String.format("%s,%s", latitude, longitude);
    }

    public void onCalculateRouteSuccess(String naviAddress) {
        // useRecognizer is read once and always cleared: after a voice request the first route
        // calculation shows small tips, speaks the summary and listens after DONE, while later
        // calculations stay silent.
        LogUtils.dTag(TAG, "是否启动语音识别 :" + useRecognizer);
        if (useRecognizer) {
            showSmallTipsView();

            String msg = String.format("已为您规划到%s，是否需要导航", naviAddress);
            text2Speech(msg, "map_route_calculate", (next, id) -> {
                if (OnUtteranceProgressListener.DONE == next) {
                    LogUtils.dTag(TAG, "tts-DONE id:" + id);

                    startArs();
                }
            });
        }
        useRecognizer = false;
    }

    public void setRunningRouteInfo(DataRuningRoute.DataBean infoBean, UnfinishedRouteDialog dialog) {
        // Null clears the trip state and isByArsStart. Otherwise, when the car route status is
        // neither "4" nor "5", it asks whether to end or continue, and the null listener reopens
        // the microphone 100 ms after the question.
        unfinishedRouteInfo = infoBean;
        unfinishedRouteDialog = dialog;
        if (infoBean == null) {
            isByArsStart = false;
            return;
        }
        DataRuningRoute.DataBean.CarRouteBean carRouteBean = infoBean.getCarRoute();
        if (carRouteBean != null && !"4".equals(carRouteBean.getRouteStatus()) && !"5".equals(carRouteBean.getRouteStatus())) {
            String msg = String.format("您有一条%s到%s的行程正在进行中是否需要结束或继续此行程", carRouteBean.getExpectStartAddress(), carRouteBean.getExpectEndAddress());
            text2Speech(msg);
        }
    }

    public void setNaviRemainInfo(int remainDistance, int reaminTime) {
        // Stores the remaining distance and time in the lazily created ActionBean.
        ActionBean actionBean = getActionBean();
        actionBean.remainDistance = remainDistance;
        actionBean.remainTime = reaminTime;
    }

    private ActionBean getActionBean() {
        if (actionBean == null) {
            actionBean = new ActionBean();
        }

        return actionBean;
    }
}
