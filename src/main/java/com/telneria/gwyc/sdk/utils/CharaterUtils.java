/*
 * Builds a random string of the requested length from a fixed pool of letters and digits; a zero
 * or negative length gives an empty string.
 */
package com.telneria.gwyc.sdk.utils;

import java.util.Random;

public class CharaterUtils {

    public static String getRandomString(int length){
        Random random=new Random();
        StringBuffer sb=new StringBuffer();
        for(int i=0;i<length;i++){
            String charaters = "1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ" +
                    "0123456789";
            // The pool holds 72 characters, so every index from 0 to 71 is valid.
            int number = random.nextInt(72);
            sb.append(charaters.charAt(number));
        }
        return sb.toString();
    }
}
