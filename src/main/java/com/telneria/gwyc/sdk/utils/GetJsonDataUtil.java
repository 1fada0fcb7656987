/*
 * Reads a text file from the app's assets through the Context's AssetManager and returns its
 * contents as a single string with the lines joined together.
 */
package com.telneria.gwyc.sdk.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    public GetJsonDataUtil() {

    }

    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = context.getResources().getAssets();
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine strips line terminators and none are added back, so a file with lines a
                // and b comes back as ab.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // A missing asset or a read error is printed, and whatever was read so far, possibly
            // an empty string, is returned.
            e.printStackTrace();
        } finally {
            // bf is still null if opening the asset failed, so close is only attempted on a reader
            // that was actually created.
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

}
