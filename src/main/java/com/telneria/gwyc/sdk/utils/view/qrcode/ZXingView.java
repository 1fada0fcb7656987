/*
 * Decodes scanner frames with ZXing. The constructor calls setType with all formats, which builds
 * the reader's hints once. Each processBitmapData call turns a bitmap's ARGB pixels into a
 * luminance source and tries two binarizers in turn. The reader is shared across calls, so
 * decoding holds its lock and resets the reader afterwards, and a frame with no readable code
 * yields null.
 */
package com.telneria.gwyc.sdk.utils.view.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.telneria.qrcode.core.BarcodeType;
import com.telneria.qrcode.core.CQRCodeView;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * The scan view with ZXing as its decoder.
 */
public class ZXingView extends CQRCodeView {

    /**
     * One reader holds the hints for every decode, and calls to it are serialized by locking on
     * it.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setType(BarcodeType.ALL, null);
    }

    /** The codes to read; hints, when given, are ZXing's own and add to the type's. */
    public void setType(BarcodeType type, Map<DecodeHintType, Object> hints) {
        Map<DecodeHintType, Object> all = new EnumMap<>(DecodeHintType.class);
        // Only ONLY_QR_CODE restricts the formats; any other type leaves POSSIBLE_FORMATS unset,
        // so the reader tries every format it supports.
        if (type == BarcodeType.ONLY_QR_CODE) {
            all.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        }
        all.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        all.put(DecodeHintType.CHARACTER_SET, "utf-8");
        if (hints != null) {
            // putAll runs last, so a caller's TRY_HARDER or CHARACTER_SET replaces the defaults
            // set above.
            all.putAll(hints);
        }
        reader.setHints(all);
    }

    @Override
    protected String processBitmapData(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel, row-major with stride width; a 640x480 frame needs 307,200 entries.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        synchronized (reader) {
            try {
                // HybridBinarizer thresholds by local blocks; on NotFoundException the same source
                // is retried with GlobalHistogramBinarizer's single global threshold.
                return decode(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (NotFoundException e) {
                try {
                    return decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
                } catch (NotFoundException e2) {
                    return null;
                }
            } finally {
                // Runs on every exit, including a successful return, so state left by
                // decodeWithState does not carry over to the next frame.
                reader.reset();
            }
        }
    }

    private String decode(BinaryBitmap bitmap) throws NotFoundException {
        // decodeWithState keeps the hints already set on the reader instead of taking new ones per
        // call.
        Result result = reader.decodeWithState(bitmap);
        return result.getText();
    }
}
