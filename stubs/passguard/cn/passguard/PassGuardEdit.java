// Stand-in for the PassGuard secure keyboard SDK (not served; a secure input device): a plain EditText
// that keeps its settings (licence, key, length, input rule). There is no secure keyboard or cipher here.
package cn.passguard;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.EditText;

public class PassGuardEdit extends EditText {
    public interface SynKeyboardInput {
        void onInput(String s);
    }

    private static String license;
    private String publicKey, cipherKey, inputRegex;
    private int maxLength;
    private boolean clip, buttonPress, buttonPressAnim, watchOutside, numberPad;
    private doAction hideAction, showAction;
    private SynKeyboardInput synInput;

    public PassGuardEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setLicense(String value) { license = value; }

    public void setPublicKey(String key) { publicKey = key; }

    public void setCipherKey(String key) { cipherKey = key; }

    public void setMaxLength(int length) { maxLength = length; }

    public void setClip(boolean v) { clip = v; }

    public void setButtonPress(boolean v) { buttonPress = v; }

    public void setButtonPressAnim(boolean v) { buttonPressAnim = v; }

    public void setWatchOutside(boolean v) { watchOutside = v; }

    public void setInputRegex(String regex) { inputRegex = regex; }

    public void useNumberPad(boolean v) { numberPad = v; }

    public void setSynKeyboardInput(SynKeyboardInput input) { synInput = input; }

    public void setKeyBoardHideAction(doAction action) { hideAction = action; }

    public void setKeyBoardShowAction(doAction action) { showAction = action; }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        doAction a = focused ? showAction : hideAction;
        if (a != null) a.doActionFunction();
    }

    private boolean keyboardShowing;

    public boolean isKeyBoardShowing() { return keyboardShowing; }

    /** Shows the keyboard: here the system's, as the secure one is not available. */
    public void StartPassGuardKeyBoard() {
        keyboardShowing = true;
        requestFocus();
        if (showAction != null) showAction.doActionFunction();
    }

    public void StopPassGuardKeyBoard() {
        keyboardShowing = false;
        if (hideAction != null) hideAction.doActionFunction();
    }

    /** The input encrypted for the server: nothing here, as the SDK's cipher is not available. */
    public String getRSAAESCiphertext() { return ""; }
}
