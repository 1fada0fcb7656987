package com.obrenex.slutils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base64Util {

    /** The UTF-8 text that the Base64 string encodes. */
    public static String decode(String text) {
        if (text == null) return null;
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
