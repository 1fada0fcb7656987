/*
 * Configures a PassGuardEdit secure-keyboard field for six-digit numeric PIN entry. Every
 * constructor ends in init, which caps the length at six, hides the cursor and runs initPassGuard.
 * That step applies the license and public key from the application's config interceptor and sets
 * a digits-only number pad, leaving the show, hide and input-sync hooks empty. The native
 * PassGuard library is loaded once, when the class is first used. Subclasses override init for
 * their own setup and call super.init so the keyboard is still configured.
 */
package com.lansavio.library.ui.pwd.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.InputFilter;
import android.util.AttributeSet;

import cn.passguard.PassGuardEdit;
import cn.passguard.doAction;

import com.lansavio.base.BaseApplication;

/**
 * 恒易联密码键盘
 * <p>
 * 自定义密码输入框
 */
public class HYLBasePwdEditTextView extends PassGuardEdit {
    /**
     * Public so subclasses can size their drawing to the same six cells that the length filter and
     * setMaxLength enforce.
     */
    public static final int psdLength = 6; //6 位密码
    private String cipherKey = "YOUR_CIPHER_KEY"; // 默认的秘钥
    /**
     * Per-instance guard that applies the PassGuard settings at most once, even if init runs
     * again.
     */
    private boolean isInit = false;

    static {
        // 安全键盘需要使用这个so
        System.loadLibrary("PassGuard");
    }

    public HYLBasePwdEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public HYLBasePwdEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The style attribute is handed only to init, where subclasses read their styled
        // attributes with it.
        super(context, attrs);
        init(context, attrs, defStyleAttr);
    }

    public HYLBasePwdEditTextView(Context context) {
        this(context, null);
    }

    /**
     * Called from the constructors, so an override runs before the subclass's own field
     * initializers; overrides call super.init first to keep the filter and keyboard setup.
     */
    protected void init(Context context, AttributeSet attrs, int defStyleAttr) {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(psdLength)});
        setFocusable(true);
        setFocusableInTouchMode(true);
        setCursorVisible(false);
        initPassGuard();
    }

    @Override
    public void append(CharSequence text, int start, int end) {
        super.append(text, start, end);
    }

    /**
     * 失去或获得焦点时始终隐藏光标
     */
    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setCursorVisible(false);
    }

    public String getCipherKey() {
        return cipherKey;
    }

    @Override
    public void setCipherKey(String cipherKey) {
        // Passes the key on to PassGuardEdit and keeps a copy, so getCipherKey returns the last
        // key set.
        super.setCipherKey(cipherKey);
        this.cipherKey = cipherKey;
    }

    private void initPassGuard() {
        if (!isInit) {
            isInit = true;
            BaseApplication.getInstance().getBaseConfigInterceptor().getHYLLicense();
            BaseApplication.getInstance().getBaseConfigInterceptor().getHYLPublicKey();
            // The license is set on the PassGuardEdit class as a whole, while the public key is
            // set on this instance.
            PassGuardEdit.setLicense(BaseApplication.getInstance().getBaseConfigInterceptor().getHYLLicense());
            setPublicKey(BaseApplication.getInstance().getBaseConfigInterceptor().getHYLPublicKey());
            // These keyboard-side limits match the six-character filter; the input regex admits
            // single digits only.
            setMaxLength(psdLength);
            setClip(false);
            setButtonPress(true);
            setButtonPressAnim(true);
            setWatchOutside(true);
            setInputRegex("[0-9]");
            //显示数字键盘
            useNumberPad(true);

            // 仅作为示例创建,未被使用
            new doAction() {
                @Override
                public void doActionFunction() {
                }
            };

            // 透明键盘的输入同步回调
            setSynKeyboardInput(s -> {
            });

            // 键盘隐藏与显示事件
            setKeyBoardHideAction(new doAction() {
                @Override
                public void doActionFunction() {
                    // 键盘被收起了
                }
            });
            setKeyBoardShowAction(new doAction() {
                @Override
                public void doActionFunction() {
                    // 键盘被展示了
                }
            });
        }
    }
}
