/*
 * DES encryption of strings under a key made from any string. getKey stretches or trims the key
 * bytes to the eight bytes DES takes, encrypt turns text into cipher bytes and decrypt reverses
 * it. Both sides use the default charset and the provider's default "DES" transformation, so they
 * need matching settings and the same key string. Failures are printed and returned as null.
 */
package com.telneria.gwyc.sdk.utils;

import android.text.TextUtils;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * @Description: 加密解密 DES算法
 */
public class SymEncrypt {

    //根据指定字节数组，和算法名生成密钥
    public static Key getKey(byte[] arrBTmp, String algorithm) {
        //创建一个空的8位字节数组
        byte[] arrB = new byte[8];
        //将原始字节数组转换为8位，不足8位时从头循环补齐
        int i = 0;
        // Bytes are copied cyclically: a 3-byte key abc becomes abcabcab, and a key longer than
        // eight keeps only its first eight bytes.
        int j = 0;
        while (i < 8) {
            if (j > arrBTmp.length - 1) {
                j = 0;
            }
            arrB[i] = arrBTmp[j];
            i++;
            j++;
        }
        //生成密钥
        Key key = new SecretKeySpec(arrB, algorithm);
        return key;
    }

    public static byte[] encrypt(String content, String key) {
        // Empty or null content returns null before the key is used.
        if (TextUtils.isEmpty(content)) return null;
        try {
            Key deskey = getKey(key.getBytes(), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, deskey);
            return cipher.doFinal(content.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String decrypt(byte[] content, String key) {
        try {
            Key deskey = getKey(key.getBytes(), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, deskey);
            // A wrong key or damaged input makes doFinal throw, which is caught and yields null.
            byte[] bytes = cipher.doFinal(content);
            return new String(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
