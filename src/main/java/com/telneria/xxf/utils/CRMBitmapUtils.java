package com.telneria.xxf.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.view.View;
import com.wildma.idcardcamera.utils.ImageUtils;
import android.widget.ImageView;


/** Bitmaps of the CRM: blurred backgrounds, the clock-in photo and its watermark. */
public class CRMBitmapUtils {

    /** Blurs what the image view shows (box blur of the given radius) and tints it with color. */
    public static void blurImageView(Context context, ImageView imageView, float radius, int color) {
        if (imageView == null) return;
        Drawable drawable = imageView.getDrawable();
        if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) {
            imageView.setBackgroundColor(color);
            return;
        }
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        int scale = 4;
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() / scale), Math.max(1, source.getHeight() / scale), true);
        Bitmap blurred = boxBlur(small, Math.max(1, (int) (radius / scale))).copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(blurred).drawColor(color);
        imageView.setImageBitmap(blurred);
    }

    private static Bitmap boxBlur(Bitmap src, int r) {
        int w = src.getWidth(), h = src.getHeight();
        int[] pix = new int[w * h];
        src.getPixels(pix, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        for (int pass = 0; pass < 2; pass++) {
            boolean horizontal = pass == 0;
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int a = 0, rr = 0, g = 0, b = 0, n = 0;
                    for (int k = -r; k <= r; k++) {
                        int xx = horizontal ? x + k : x, yy = horizontal ? y : y + k;
                        if (xx < 0 || yy < 0 || xx >= w || yy >= h) continue;
                        int c = pix[yy * w + xx];
                        a += c >>> 24; rr += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff; n++;
                    }
                    out[y * w + x] = ((a / n) << 24) | ((rr / n) << 16) | ((g / n) << 8) | (b / n);
                }
            }
            int[] t = pix; pix = out; out = t;
        }
        return Bitmap.createBitmap(pix, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * A camera preview frame (NV21, width x height as the camera delivers it) as an upright
     * bitmap: turned by the display orientation, and mirrored for the front camera.
     */
    public static Bitmap punchTheClocksBitmap(int cameraPosition, int displayOrientation, byte[] data, int height, int width) {
        Bitmap frame = ImageUtils.getBitmapFromByte(data, width, height);
        Matrix matrix = new Matrix();
        matrix.postRotate(displayOrientation);
        if (cameraPosition == Camera.CameraInfo.CAMERA_FACING_FRONT) matrix.postScale(-1, 1);
        return Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), matrix, true);
    }

    /** What the view shows, as a bitmap of its size. */
    public static Bitmap viewToBitmap(View view) {
        int w = Math.max(1, view.getWidth()), h = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A copy of src with watermark drawn at (paddingLeft, paddingTop) from its top left corner. */
    public static Bitmap createWaterMaskLeftTop(Bitmap src, Bitmap watermark, int paddingLeft, int paddingTop) {
        Bitmap out = src.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(out).drawBitmap(watermark, paddingLeft, paddingTop, null);
        return out;
    }
}
