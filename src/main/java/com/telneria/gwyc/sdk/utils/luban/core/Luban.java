/*
 * Collects image paths and options in a builder. launch then hands each path to the
 * top.zibin.luban library as its own compression job, with the same ignore size, target directory
 * and filter. The library's callbacks are forwarded to the optional listener, so a batch of n
 * images gives n onStart calls, each followed by a success or an error for that image.
 */
package com.telneria.gwyc.sdk.utils.luban.core;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * This copy's compression builder, handed on to the Luban stand-in: each loaded image is compressed
 * on its own and reported to the listener (start, then success or error per image).
 */
public class Luban {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        /**
         * The default ignore size is 100 KB, passed unchanged to the library's ignoreBy.
         */
        private int ignoreByKb = 100;
        private String targetDir;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder load(List<String> list) {
            // A null list throws here; duplicates are kept and compressed twice.
            paths.addAll(list);
            return this;
        }

        public Builder ignoreBy(int kb) {
            ignoreByKb = kb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            targetDir = dir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Nothing is compressed before launch, and calling it again repeats every loaded path.
         */
        public void launch() {
            for (String path : paths) {
                top.zibin.luban.Luban.with(context).load(path).ignoreBy(ignoreByKb).setTargetDir(targetDir)
                        .filter(p -> predicate == null || predicate.apply(p))
                        .setCompressListener(new top.zibin.luban.OnCompressListener() {
                            @Override
                            public void onStart() {
                                if (listener != null) listener.onStart();
                            }

                            @Override
                            public void onSuccess(File file) {
                                if (listener != null) listener.onSuccess(file);
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (listener != null) listener.onError(e);
                            }
                        })
                        .launch();
            }
        }
    }
}
