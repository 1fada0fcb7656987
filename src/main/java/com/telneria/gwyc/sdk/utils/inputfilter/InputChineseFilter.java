/*
 * Supplies an InputFilter that accepts input only when every character lies in the CJK range
 * U+4E00 to U+9FA5, rejecting the whole inserted chunk otherwise.
 */
package com.telneria.gwyc.sdk.utils.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入只能是中文过滤
 */
public class InputChineseFilter {

    public static InputFilter getInputFilter(){
       return  new InputFilter() {
           @Override
           public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
               // An empty source, as in a deletion, is replaced with empty text, so the removal
               // goes through.
               if(TextUtils.isEmpty(source)){
                   return "";
               }else{
                   for (int i=start;i<end;i++){
                       if (stringFilterChinese(source)){
                           return "";
                       }
                   }
                   // Returning null tells the framework to keep the inserted text unchanged.
                   return null;
               }
           }
       };
    }

    /**
     * 匹配除中文外其他所有的字符，若存在则不通过
     * @param str
     * @return
     */
    public static boolean stringFilterChinese(CharSequence str) {
        // A single character outside the range anywhere, e.g. in "中a", makes find() succeed and
        // the input is rejected.
        Pattern pattern = Pattern.compile("[^\u4E00-\u9FA5]");// 按照中文的unicode编码范围来匹配
        Matcher matcher = pattern.matcher(str);
        if (matcher.find()) { // 符合条件不通过
            return true;
        }
        return false;
    }
}
