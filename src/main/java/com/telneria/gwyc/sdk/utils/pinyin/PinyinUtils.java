/*
 * Converts text to pinyin with pinyin4j, one character at a time; characters with no reading, such
 * as digits or Latin letters, are kept unchanged.
 */
package com.telneria.gwyc.sdk.utils.pinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/** Pinyin of Chinese text (first reading of each character, lower case, no tones). */
public class PinyinUtils {

    public static String getPingYin(String text) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder pinyin = new StringBuilder();
        // A null text throws here.
        for (char c : text.toCharArray()) {
            String[] readings = null;
            try {
                // pinyin4j returns null for characters that aren't Chinese.
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // the format above is a valid combination
            }
            // A character with several readings takes the first; e.g. "北京A" gives "beijingA", with
            // the Latin letter left as it was.
            pinyin.append(readings != null && readings.length > 0 ? readings[0] : String.valueOf(c));
        }
        return pinyin.toString();
    }
}
