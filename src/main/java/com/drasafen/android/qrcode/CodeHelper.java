/*
 * Turns the pay-code text into a black-and-white bitmap, either a Code 128 bar code or a QR code,
 * through ZXing. Both public methods swap any width or height of 0 or below for a default in dp,
 * then share draw, which encodes the text and paints one pixel per matrix cell. Empty text or a
 * failed encoding gives null, so callers must check the bitmap.
 */
package com.drasafen.android.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/** Draws the pay code as a bar code (Code 128) and as a QR code; a size of 0 (not laid out yet) takes a default. */
public class CodeHelper {

    public static Bitmap createBarCode(Context context, String content, int width, int height) {
        // On a screen of density 2 a view not yet measured gets 600 by 160 pixels.
        return draw(context, content, BarcodeFormat.CODE_128, width > 0 ? width : dp(context, 300), height > 0 ? height : dp(context, 80));
    }

    public static Bitmap createQrCode(Context context, String content, int width, int height) {
        return draw(context, content, BarcodeFormat.QR_CODE, width > 0 ? width : dp(context, 200), height > 0 ? height : dp(context, 200));
    }

    private static Bitmap draw(Context context, String content, BarcodeFormat format, int width, int height) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 lets non-ASCII text encode; margin 0 removes the blank border so the code fills
        // the bitmap.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 0);
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(content, format, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        // Pixels go row by row, so cell (x, y) lands at y * w + x; the matrix size may differ from
        // the size asked for.
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int dp(Context context, int dp) {
        // Rounds to whole pixels, e.g. 80 dp at density 1.5 gives 120.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
