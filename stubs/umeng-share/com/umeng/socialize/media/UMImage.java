// Stand-in for the Umeng share SDK (not served; a share service): an image to share (URL, resource, bitmap or drawable).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class UMImage extends BaseMediaObject {
    public enum CompressStyle { SCALE, QUALITY }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private final Object source;

    public UMImage(Context context, String url) { source = url; }

    public UMImage(Context context, int resId) { source = resId; }

    public UMImage(Context context, Bitmap bitmap) { source = bitmap; }

    public UMImage(Context context, Drawable drawable) { source = drawable; }

    public Object getSource() { return source; }
}
