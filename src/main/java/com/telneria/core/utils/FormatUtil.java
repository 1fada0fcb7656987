/*
 * Builds one-line profile summaries by joining non-empty parts with " | ". Parts are age, work
 * years, education and, in the second variant, a level.
 */
package com.telneria.core.utils;

import android.text.TextUtils;

public class FormatUtil {

    /**
     * Age gets the "岁" suffix. For example, ("25", "3y", "BA") gives "25岁 | 3y | BA". An empty age
     * adds nothing, so ("", "3y", "BA") gives " | 3y | BA" with a leading separator.
     */
    public static String formatTags(String age, String workYear, String highEdu) {
        StringBuffer sb = new StringBuffer();
        if (age != null && !age.isEmpty()){
            sb.append(age);
            sb.append("岁");
        } else {
            sb.append("");
        }
        if (workYear!=null && !TextUtils.isEmpty(workYear)) {
            sb.append(" |");
            sb.append(" ");
            sb.append(workYear);
        }
        if (highEdu != null && !TextUtils.isEmpty(highEdu)) {
            sb.append(" |");
            sb.append(" ");
            sb.append(highEdu);
        }
        return sb.toString();
    }

    /**
     * Appends age as given, with no suffix, then workYear, level and highEdu, skipping any that
     * are null or empty. A null age is appended as the text "null" by StringBuilder.
     */
    public static String formatTags2(String age, String workYear, String highEdu,String level) {
        StringBuilder sb = new StringBuilder();
        sb.append(age);
        if (!TextUtils.isEmpty(workYear)&& workYear!=null) {
            sb.append(" |");
            sb.append(" ");
            sb.append(workYear);
        }
        if (!TextUtils.isEmpty(level)&& level!=null) {
            sb.append(" |");
            sb.append(" ");
            sb.append(level);
        }
        if (!TextUtils.isEmpty(highEdu)&&highEdu!=null) {
            sb.append(" |");
            sb.append(" ");
            sb.append(highEdu);
        }
        return sb.toString();
    }

}
