/*
 * InputFilter that rebuilds the text the field would hold after an edit and accepts the edit only
 * if that whole result passes a check. Without a pattern the check is
 * StringUtils.isEmailLegalText; with one it is StringUtils.isLegalText against that pattern. A
 * result that passes is still rejected when containsEmoji flags any of its characters.
 */
package com.telneria.gwyc.sdk.utils.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.telneria.gwyc.sdk.utils.StringUtils;

/**
 * 除有规定的外 其余都为黑名单
 */
public class InputEmailLegalFilter implements InputFilter {
    private String regax;


    public InputEmailLegalFilter(){
       this.regax=regax;
    }

    public InputEmailLegalFilter( String regax){
        this.regax=regax;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // source   当前输入的字符
        // start    输入字符的开始位置
        // end      输入字符的结束位置
        // dest     当前已显示的内容
        // dstart   当前光标开始位置
        // dend     当前光标结束位置
        if (!TextUtils.isEmpty(source)){
            // Checks the resulting text, not only the inserted chunk: e.g. dest "ab" with
            // dstart=dend=1 and source "x" gives "axb".
            StringBuilder builder= new StringBuilder();
            builder.append(dest.subSequence(0, dstart));
            builder.append(source);
            builder.append(dest.subSequence(dend, dest.length()));

            if (TextUtils.isEmpty(regax)){
                if(!StringUtils.isEmailLegalText(builder.toString()))
                    return "";
            }else{
                if(!StringUtils.isLegalText(builder.toString(),regax))
                    return "";
            }
            if(containsEmoji(builder.toString()))
                return "";
            return source;
        }
        // An empty source, as in a deletion, returns empty text so the removal is applied.
        return "";

    }

    public static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) { //如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }
    /**
     * True for characters in the listed ranges; containsEmoji flags any char outside them, such as
     * a surrogate half in D800 to DFFF, which is how emoji appear in a Java String.
     */
    private static boolean isEmojiCharacter(char codePoint) {
        return (codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }
}
