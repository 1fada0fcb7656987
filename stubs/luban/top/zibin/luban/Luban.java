// Stand-in for Luban (top.zibin:Luban, not served): compresses an image on a background thread:
// scaled down by powers of two to at most 1280 px on the long side and saved as JPEG in the target
// directory. Files under ignoreBy KB, or that the filter refuses, are returned as they are.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;

public class Luban {
    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String path, targetDir;
        private int ignoreByKb = 100;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) { this.path = path; return this; }

        public Builder ignoreBy(int kb) { ignoreByKb = kb; return this; }

        public Builder setTargetDir(String dir) { targetDir = dir; return this; }

        public Builder filter(CompressionPredicate predicate) { this.predicate = predicate; return this; }

        public Builder setCompressListener(OnCompressListener listener) { this.listener = listener; return this; }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            if (listener != null) main.post(listener::onStart);
            new Thread(() -> {
                try {
                    File out = compress();
                    if (listener != null) main.post(() -> listener.onSuccess(out));
                } catch (Exception e) {
                    if (listener != null) main.post(() -> listener.onError(e));
                }
            }).start();
        }

        private File compress() throws Exception {
            File source = new File(path);
            if (!source.exists()) throw new IllegalArgumentException("No such image: " + path);
            if ((predicate != null && !predicate.apply(path)) || source.length() <= ignoreByKb * 1024L) return source;
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, o);
            int sample = 1;
            while (Math.max(o.outWidth, o.outHeight) / sample > 1280) sample *= 2;
            o.inJustDecodeBounds = false;
            o.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, o);
            if (bitmap == null) throw new IllegalArgumentException("Not an image: " + path);
            File dir = new File(targetDir != null ? targetDir : context.getCacheDir().getPath());
            dir.mkdirs();
            File out = new File(dir, System.currentTimeMillis() + (int) (Math.random() * 1000) + ".jpg");
            try (FileOutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
            }
            return out;
        }
    }
}
