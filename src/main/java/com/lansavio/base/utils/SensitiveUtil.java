package com.lansavio.base.utils;

/** Masks of account and phone numbers for display. */
public class SensitiveUtil {

    /** "**** **** **** 1234": only the last four digits of a card number show. */
    public static String getBankCardHideEndNo(String cardNo) {
        if (cardNo == null || cardNo.length() <= 4) {
            return cardNo;
        }
        return "**** **** **** " + cardNo.substring(cardNo.length() - 4);
    }

    /**
     * Keeps the first {@code front} and the last {@code end} characters and puts {@code maskCount}
     * stars between them.
     */
    public static String formatToMask(int front, int end, String text, int maskCount) {
        if (text == null || text.length() <= front + end) {
            return text;
        }
        StringBuilder mask = new StringBuilder();
        for (int i = 0; i < maskCount; i++) {
            mask.append('*');
        }
        return text.substring(0, front) + mask + text.substring(text.length() - end);
    }
}
