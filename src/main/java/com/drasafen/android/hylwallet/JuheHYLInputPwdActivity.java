/*
 * Collects a payment password through an H5 keyboard page loaded in a pooled bridge WebView, shows
 * one masked character per key press in a native text view, and sends the encrypted result to the
 * server for checking. initView builds the native panel and the WebView, initData reads the charge
 * and codes from the "extras" bundle, and when the page finishes loading the panel appears and the
 * keyboard slides up. The page talks back through four named bridge handlers; the last one passes
 * the password and random key to a signed request, and onVerifyPWDResult either reloads the
 * keyboard with an error tip or finishes with those values in the result bundle. Flags shared by
 * the show and hide animations stop the two from overlapping.
 */
package com.drasafen.android.hylwallet;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.tencent.smtt.sdk.WebView;
import com.drasafen.android.Constants;
import com.drasafen.android.DataModel;
import com.drasafen.android.IContract;
import com.drasafen.android.PayApi;
import com.drasafen.android.R;
import com.drasafen.android.abs.AbstractAnimationListener;
import com.drasafen.android.beans.Charge;
import com.drasafen.android.beans.PwdVerifykBean;
import com.drasafen.android.lib.base.AbsFmtMgrActivity;
import com.drasafen.android.lib.systembar.SystemBar;
import com.drasafen.android.networkmonitor.annon.NetworkMonitor;
import com.drasafen.android.util.JuheViewUtils;
import com.drasafen.android.util.LoggerUtil;
import com.drasafen.android.util.ParamsUtil;
import com.drasafen.android.util.SignUtil;
import com.drasafen.android.util.WebViewHelper;
import com.drasafen.android.util.webview.JuheH5WebChromeClient;
import com.drasafen.android.util.webview.JuheH5WebViewClient;
import com.drasafen.android.widget.dialog.AppDialogHelper;
import com.drasafen.android.widget.pwd.view.JuhePayPwdTextView;

import java.util.TreeMap;

import org.json.JSONObject;

public class JuheHYLInputPwdActivity extends AbsFmtMgrActivity implements View.OnClickListener, View.OnTouchListener,
        IContract.IPWDVerify {

    private static final String TAG = JuheHYLInputPwdActivity.class.getSimpleName();

    private DataModel dataModel;
    private AppDialogHelper dialogHelper;

    private Charge mCharge;
    private String mBaseUrl;
    private String mPassword = "";//银联密码控件输入后产生对应的密码，存储起来验证密码后然后作为返回参数返回
    private String mPlugRandomKey = "";//插件随机数
    private String mEncryptType = "";//加密类型

    private String mBizCode;
    private String mAcctCode;

    private FrameLayout fl_container;
    private LinearLayout ll_pwd_input_container;
    private FrameLayout fl_hyl_pwd_parent_view;
    private View mHylPwdInputContentView;//银联密码控件视图界面
    private JuhePayPwdTextView pwd_textView;
    private TextView tv_tips;

    private BridgeWebView web_view;
    /**
     * Set to true once the keyboard's show animation starts. From then on onProgressChanged
     * ignores progress, so the page reloads done by showPwdExceptionTips neither show the loading
     * dialog nor run the reveal again.
     */
    private volatile boolean isLoading = false;

    /**
     * Empties the masked text. resetPwdTextViewText posts it with a delay and first removes any
     * pending copy, so several resets in a row clear the text only once.
     */
    private Runnable mResetPwdTextRunnable  = new Runnable() {
        @Override
        public void run() {
            if (pwd_textView!=null) {
                pwd_textView.setText("");
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.juhe_pay_activity_hyl_input_pwd;
    }

    @Override
    protected int getStatusBarTintColor() {
        return R.color.juhe_pay_sdk_color_trans;
    }
    /**
     * 初始化沉倾式状态栏
     */
    @Override
    protected void initSystemBar(){
        super.initSystemBar();
        SystemBar.with(this)
                .fitsSystemWindows(false)
                //需要状态栏icon颜色自动切换必须添加
                .autoDarkModeEnable(true)
                .init();
    }

    @Override
    public void initView() {
        // The window stays focusable, so this flag makes it behave as if it needs no input method.
        // The system keyboard is not tied to it, and digits come only from the H5 keyboard page.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        fl_container = (FrameLayout) findViewById(R.id.fl_container);
        fl_hyl_pwd_parent_view = (FrameLayout) findViewById(R.id.fl_hyl_pwd_parent_view);

        ll_pwd_input_container = (LinearLayout) findViewById(R.id.ll_pwd_input_container);
        // INVISIBLE keeps the panel's layout space; it becomes visible only when the keyboard page
        // reports 100% progress.
        ll_pwd_input_container.setVisibility(View.INVISIBLE);

        //设置线性布局四周间隔空白
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fl_hyl_pwd_parent_view.getLayoutParams();
        int padding = getResources().getDimensionPixelOffset(R.dimen.juhe_pay_sdk_dp_25);
        params.setMargins(padding, padding, padding, padding);
        fl_hyl_pwd_parent_view.setLayoutParams(params);

        // Inflated without a parent, so the root layout attributes in the XML are not applied; the
        // frame it is added to below supplies default params.
        mHylPwdInputContentView = LayoutInflater.from(this).inflate(R.layout.juhe_pay_contentview_pwd_input, null);
        pwd_textView = (JuhePayPwdTextView) mHylPwdInputContentView.findViewById(R.id.pwd_textView);
        // Touching either the content view or the masked text reopens the keyboard through
        // onTouch.
        mHylPwdInputContentView.setOnTouchListener(this);
        pwd_textView.setOnTouchListener(this);

        //输入密码异常提示语
        tv_tips = (TextView) mHylPwdInputContentView.findViewById(R.id.tv_tips);
        tv_tips.setVisibility(View.INVISIBLE);

        FrameLayout frame = (FrameLayout) findViewById(R.id.pwd_frame);
        frame.addView(mHylPwdInputContentView);// 将密码输入控件显示出来

        ((TextView) findViewById(R.id.pwd_title)).setText("请输入银联网络支付密码");
        TextView forgetView = (TextView) findViewById(R.id.pwd_forget);
        ImageView cancelView = (ImageView) findViewById(R.id.pwd_cancel);
        forgetView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        // The WebView comes from a shared pool and goes back through recycle in releaseWebview,
        // along with the names of the handlers registered in initBridgeWebView.
        web_view = WebViewHelper.getInstance().acquireWebView(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                JuheViewUtils.dp2px(this,210));
        fl_container.addView(web_view,layoutParams);

        initBridgeWebView();
    }

    private void initBridgeWebView(){

        web_view.requestFocus();
        web_view.setWebViewClient(new JuheH5WebViewClient(this,web_view){

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LoggerUtil.e(TAG + " >>> onPageStarted url = " + url);
            }
        });

        JuheH5WebChromeClient webChromeClient = new JuheH5WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);

                // After the first show animation has started, progress callbacks no longer drive
                // the dialog or the reveal.
                if (isLoading) {
                    return;
                }

                // Below 100 the loading dialog stays up; at 100 it is dismissed and the reveal is
                // posted to mHandler, so it runs after this callback returns.
                if (newProgress<100){
                    showDialog(true);
                }else {
                    //页面加载完成
                    dismissDialog();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            //显示压缩的布局容器
                            ll_pwd_input_container.setVisibility(View.VISIBLE);

                            showWebViewKeyBoard();
                        }
                    });

                }

            }
        };

        web_view.setWebChromeClient(webChromeClient);

        // The page reports a key press but never the digit, so only a "*" is appended. When the
        // mask reaches getPwdMaxLength the keyboard slides away: with a maximum of 6, the sixth
        // press hides it.
        web_view.registerHandler("fuliEnterPwd", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LoggerUtil.e("fuliEnterPwd data = " + data);
                web_view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                        HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING |
                                HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
                // Passing false only clears the tip; it skips the page reload that true would
                // trigger.
                showPwdExceptionTips(false,"");
                pwd_textView.append("*");
                if (!TextUtils.isEmpty(pwd_textView.getText())
                        && pwd_textView.getText().length()>=pwd_textView.getPwdMaxLength()){
                    hideWebViewKeyBoard();
                }

            }
        });

        web_view.registerHandler("fuliDeletePwd", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                web_view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                        HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING |
                                HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
                showPwdExceptionTips(false,"");
                // With nothing typed a delete does nothing; otherwise one mask character goes,
                // e.g. "***" becomes "**".
                if (TextUtils.isEmpty(pwd_textView.getText())) {
                    return;
                }
                String pwdStr = pwd_textView.getText().toString();
                pwdStr = pwdStr.substring(0,pwdStr.length()-1);
                pwd_textView.setText(pwdStr);
            }
        });

        web_view.registerHandler("fuliHideKeyBoard", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                    web_view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING |
                                    HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
                    hideWebViewKeyBoard();
            }
        });

        // The page delivers the encrypted password here. The keyboard is hidden and the tip
        // cleared before the payload is parsed.
        web_view.registerHandler("fuliGetPwd", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                hideWebViewKeyBoard();
                showPwdExceptionTips(false,"");
                getH5PwdWebViewKeyBoardInfos(data);
            }
        });


        // The PayApi value is used when it is non-empty; otherwise the built-in address is loaded.
        String url = TextUtils.isEmpty(PayApi.getHylH5KeyboardUrl()) ? "https://pay-keyboard.example/#/sdk" : PayApi.getHylH5KeyboardUrl();
        web_view.loadUrl(url);

    }

    @Override
    public void initData() {
        dataModel = new DataModel();

        // Without the "extras" bundle the screen closes at once as cancelled, and the charge and
        // codes stay null.
        Bundle bundle = getIntent().getBundleExtra("extras");
        if (bundle == null) {
            close(true);
            return;
        }

        mCharge = bundle.getParcelable("charge");
        mBizCode = bundle.getString("bizCode");
        mAcctCode = bundle.getString("acctCode");

        //初始化基础域名地址
        mBaseUrl = (mCharge != null && !TextUtils.isEmpty(mCharge.getBaseUrl())) ? mCharge.getBaseUrl() : PayApi.getBuildTypesEnvBaseUrl();
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseWebview();
    }

    /**
     * Called from close and from onDestroy. It empties the masked text, detaches the WebView from
     * its container and hands it back to the pool with the four handler names.
     */
    private void releaseWebview(){

        //清除本地存放的输入的密码
        pwd_textView.setText("");
        fl_container.removeAllViews();
        if (web_view != null) {
            WebViewHelper.getInstance().recycle(web_view,"fuliEnterPwd","fuliDeletePwd",
                    "fuliHideKeyBoard","fuliGetPwd");
        }
    }

    @Override
    public void onBackPressedSupport() {
        // The visibility of fl_container doubles as the keyboard state: Back while it is showing
        // only slides it down, otherwise it closes as cancelled.
        if (fl_container.getVisibility()==View.VISIBLE) {
            hideWebViewKeyBoard();
        }else {
            close(true);
        }
    }

    /**
     * Expects an outer object whose "value" field is itself a JSON string holding "password" and
     * "randomKey". A missing key or bad JSON throws and lands in the catch. Either path, like
     * empty values, shows the error tip and reloads the keyboard; valid values go on with encrypt
     * type "1".
     */
    private void getH5PwdWebViewKeyBoardInfos(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String value = jsonObject.getString("value");

            JSONObject info = new JSONObject(value);
            String password = info.getString("password");
            String randomKey = info.getString("randomKey");

            if (TextUtils.isEmpty(password) || TextUtils.isEmpty(randomKey)){
                resetPwdTextViewText();
                showUserMsg("2", "密码控件异常");
                showPwdExceptionTips(true,"密码控件异常");
                if (pwd_textView!=null) {
                    pwd_textView.setText("");
                }
                return;
            }

            requestCheckInputPwd(password, randomKey, "1");

        } catch (Exception e) {
            e.printStackTrace();
            resetPwdTextViewText();
            showPwdExceptionTips(true,"密码控件异常");
            showUserMsg("2", "密码控件异常");
            if (pwd_textView!=null) {
                pwd_textView.setText("");
            }
        }


    }

    /**
     * With isShow true the page is reloaded and the masked text emptied, because the keyboard's
     * encrypted input must start over after an error. Since isLoading is already true, the reload
     * shows no loading dialog.
     */
    private void showPwdExceptionTips(boolean isShow,String tips){

        if (tv_tips!=null) {
            tv_tips.setText(isShow ? tips : "");
            tv_tips.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        }

        /**
         * 只有显示异常提示时才刷新密码控件
         */
        if (isShow) {
            web_view.reload();
            if (pwd_textView!=null) {
                pwd_textView.setText("");
            }
        }

    }

    /**
     * Empty inputs stop here before anything is stored. Otherwise the three values are kept in
     * fields so that close can return them to the caller whatever the outcome.
     */
    private void requestCheckInputPwd(final String password,String randomKey,String encryptType){

        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(randomKey)){
            resetPwdTextViewText();
            showUserMsg("2", "密码控件异常");
            return;
        }
        if (mCharge == null) {
            close(true);
            return;
        }
        //保存下来，返回调用方
        mPassword = password;
        mPlugRandomKey = randomKey;
        mEncryptType = encryptType;

        // TreeMap keeps the keys in sorted order as they go to ParamsUtil and SignUtil.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("agentNo", mCharge.getAgentNo());
        params.put("userOpenId", mCharge.getUserOpenId());
        params.put("companyOpenId", mCharge.getCompanyOpenId());
        params.put("password",  password);
        params.put("bizCode", mBizCode);
        params.put("acctCode", mAcctCode);
        params.put(Constants.WALLET_HYL_PWD_PLUGRANDOMKEY, randomKey);
        params.put(Constants.WALLET_HYL_PWD_ENCRYPTTYPE, encryptType);

        TreeMap<String, String> standbyParams = ParamsUtil.getStandbyParams(params, mCharge);
        // The signature covers the merged parameters with the charge's agent sign key. "sign" is
        // added afterwards, so it is not part of its own input.
        String findSign = SignUtil.signature(standbyParams, mCharge.getAgentSignKey());
        standbyParams.put("sign", findSign);

        showDialog(false);
        showPwdExceptionTips(false,"");
        // The reply arrives in onVerifyPWDResult, because this activity is passed as the
        // IPWDVerify callback.
        dataModel.veryPayPwd(mBaseUrl, standbyParams, this);

    }

    @Override
    public void onVerifyPWDResult(boolean isSuccess, String desc, PwdVerifykBean ver) {

        dismissDialog();

        // The masked text is emptied whatever the outcome, before success or failure is handled.
        if (pwd_textView!=null) {
            pwd_textView.setText("");
        }

        doVerifyPWDResult(isSuccess, desc, ver);
    }

    /**
     * There are three failure cases: the request failed, no bean came back, or the state is
     * anything but "1". Each shows a message and reloads the keyboard. Only state "1" closes with
     * RESULT_OK and pwdVerifySuccess true.
     */
    private void doVerifyPWDResult(boolean isSuccess, String desc, PwdVerifykBean bean) {

        if (!isSuccess) {
            showUserMsg("", TextUtils.isEmpty(desc) ? "密码校验失败" : desc);
            //刷新密码键盘
            showPwdExceptionTips(true,TextUtils.isEmpty(desc) ? "密码校验失败" : desc);
            return;
        }

        if (bean == null) {
            showUserMsg("", TextUtils.isEmpty(desc) ? "密码校验异常" : desc);
            //刷新密码键盘
            showPwdExceptionTips(true,TextUtils.isEmpty(desc) ? "密码校验异常" : desc);
            return;
        }

        String state = bean.getState();
        if (!TextUtils.equals("1", state)) {
            String tips = TextUtils.isEmpty(desc) ? "密码错误" : desc;
            showUserMsg("", tips);
            //刷新密码键盘
            showPwdExceptionTips(true,tips);
            return;
        }

        showPwdExceptionTips(false,"");
        //密码校验成功
        close(false,true);

    }

    private void resetPwdTextViewText(){
        resetPwdTextViewText(100);
    }

    private void resetPwdTextViewText(final long delayMillis){

        mHandler.removeCallbacks(mResetPwdTextRunnable);
        // Removing before posting keeps at most one clear pending on mHandler.
        mHandler.postDelayed(mResetPwdTextRunnable,100);

    }

    private void close(boolean isCancel) {
        close(isCancel,false);
    }

    /**
     * isCancel picks RESULT_CANCELED or RESULT_OK, and isSuccess is true only on the verified
     * path. If no request was ever made, password, plugRandomKey and encryptType are returned as
     * their initial empty strings.
     */
    private void close(boolean isCancel,boolean isSuccess) {

        releaseWebview();

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("pwdVerifySuccess", isSuccess);
        bundle.putString("password", mPassword);
        bundle.putString("plugRandomKey", mPlugRandomKey);
        bundle.putString("encryptType", mEncryptType);
        intent.putExtra("extras", bundle);
        setResult(isCancel ? RESULT_CANCELED : RESULT_OK, intent);
        finish();
    }

    private int orginBottomPadding = 0;
    /**
     * Moves the panel's bottom padding by 75dp in step with the keyboard slide: added on show,
     * taken away on hide, never below 0. If dp2px gives 225 and the padding starts at 0, showing
     * reaches 112 at half progress and 225 at the end; hiding from 225 runs back to 0.
     */
    private void adjustPwdInputContainerLayoutParams(final boolean isJustHideWebView,long duration){

        final int smallHeight = JuheViewUtils.dp2px(this,75);//缩小的高度
        // Read fresh on each run, so every animation starts from the padding the previous one
        // left.
        orginBottomPadding = ll_pwd_input_container.getPaddingBottom();

        //构造一个属性值动画
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(duration);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                //获取当前动画的进度值，0-1之间
                float value = (float) animation.getAnimatedValue();

                float offsetSize = smallHeight * value;
                int finalPadding = (int)(isJustHideWebView ? (orginBottomPadding - offsetSize) : (orginBottomPadding + offsetSize));
                finalPadding = (finalPadding<0) ? 0 : finalPadding;

                ll_pwd_input_container.setPadding(
                        ll_pwd_input_container.getPaddingLeft(),
                        ll_pwd_input_container.getPaddingTop(),
                        ll_pwd_input_container.getPaddingRight(),
                        finalPadding);
            }
        });
        valueAnimator.start();
    }

    private boolean isShowWebViewKeyBoarding = false;
    private void showWebViewKeyBoard() {

        // Returns if the keyboard is already visible or a show animation is running.
        if (fl_container.getVisibility()==View.VISIBLE) {
            return;
        }

        if (isShowWebViewKeyBoarding) {
            return;
        }

        fl_container.setVisibility(View.VISIBLE);
        web_view.setVisibility(View.VISIBLE);
        web_view.requestFocus();

        final Animation animation = AnimationUtils.loadAnimation(this,R.anim.juhe_slide_bottom_to_top_show);
        // FillAfter holds the slide's end position after the animation finishes.
        animation.setFillAfter(true);
        animation.setAnimationListener(new AbstractAnimationListener(){

            public void animationStart(Animation animation1) {
                super.animationStart(animation1);
                isShowWebViewKeyBoarding = true;
                // From here on, page progress no longer toggles the dialog or the reveal.
                isLoading = true;

                adjustPwdInputContainerLayoutParams(false,animation.getDuration());

            }

            @Override
            public void animationEnd(Animation animation) {
                isShowWebViewKeyBoarding = false;
                fl_container.setVisibility(View.VISIBLE);
            }
        });

        fl_container.startAnimation(animation);
    }

    private boolean isHideWebViewKeyBoarding = false;
    private void hideWebViewKeyBoard() {

        if (fl_container.getVisibility()!=View.VISIBLE) {
            return;
        }

        if (isHideWebViewKeyBoarding) {
            return;
        }
        // Set before the animation starts, so repeated hide requests during the slide are ignored.
        isHideWebViewKeyBoarding = true;

        final Animation animation = AnimationUtils.loadAnimation(this,R.anim.juhe_slide_top_to_bottom_hide);
        animation.setFillAfter(true);
        animation.setAnimationListener(new AbstractAnimationListener(){

            public void animationStart(Animation animation1) {
                super.animationStart(animation1);

                adjustPwdInputContainerLayoutParams(true,animation.getDuration());

            }

            @Override
            public void animationEnd(Animation animation) {

                // INVISIBLE is the state showWebViewKeyBoard checks, so the next touch can slide
                // the keyboard up again. Both flags are cleared here.
                fl_container.setVisibility(View.INVISIBLE);
                isShowWebViewKeyBoarding = false;
                isHideWebViewKeyBoarding = false;
            }
        });

        fl_container.startAnimation(animation);
    }

    private void showForgetPwdDialog() {
        // Created on first use and reused; both buttons only dismiss it.
        if (dialogHelper == null) {
            dialogHelper = new AppDialogHelper(this);
        }
        dialogHelper.showDialog(getResources().getString(R.string.juhe_pay_hyl_forget_pwd_tips),
                "知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogHelper.dismiss();
                    }
                },
                "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogHelper.dismiss();
                    }
                });
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.pwd_forget) {
            showForgetPwdDialog();
        } else if (v.getId() == R.id.pwd_cancel) {
           close(true);
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == mHylPwdInputContentView) {
            showWebViewKeyBoard();
        }
        if (v.getId() == R.id.pwd_textView) {
           showWebViewKeyBoard();
        }

        // Returning false lets the touch go on to the views' normal handling.
        return false;
    }

    /**
     * Subscribes to network types 3, 2, 5 and 1 with sticky delivery. Types 1, 2 and 3 close the
     * network dialog, and any other value, 5 included, shows it.
     */
    @NetworkMonitor(netTypes = {3, 2, 5, 1}, sticky = true)
    public void networkMonitor(int networkType) {
        if (networkType == 1 ||
                networkType == 2 ||
                networkType == 3) {
            closeNetworkMonitorDialog();
        } else {
            showNetworkMonitorDialog();
        }
    }

}
