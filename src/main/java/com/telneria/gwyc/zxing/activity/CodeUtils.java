package com.telneria.gwyc.zxing.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.MultiFormatWriter;

import java.util.EnumMap;
import java.util.Map;

/** QR and bar code images (drawn with zxing), and the scanner fragment's arguments. */
public class CodeUtils {

    public static final String LAYOUT_ID = "layout_id";

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap bitmap, String result);

        void onAnalyzeFailed();
    }

    /** The scanner shows this layout. */
    public static void setFragmentArgs(CaptureFragment fragment, int layoutId) {
        Bundle args = new Bundle();
        args.putInt(LAYOUT_ID, layoutId);
        fragment.setArguments(args);
    }

    /** A 400 px square QR code of the text, or null when it can't be encoded. */
    public static Bitmap createQrcode(String text) {
        return draw(text, BarcodeFormat.QR_CODE, 400, 400);
    }

    /** A CODE 128 bar code of the text, or null when it can't be encoded. */
    public static Bitmap createBarcode(String text, int width, int height) {
        return draw(text, BarcodeFormat.CODE_128, width, height);
    }

    private static Bitmap draw(String text, BarcodeFormat format, int width, int height) {
        if (text == null || text.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(text, format, width, height, hints);
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
