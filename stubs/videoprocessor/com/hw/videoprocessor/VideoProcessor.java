// Stand-in for VideoProcessor (com.github.yellowcath:VideoProcessor, not served; a codec pipeline): no
// re-encoding happens here, process() writes the input video to the output path unchanged.
package com.hw.videoprocessor;

import android.content.Context;
import android.net.Uri;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoProcessor {
    public static Processor processor(Context context) {
        return new Processor(context);
    }

    public static class Processor {
        private final Context context;
        private Uri input;
        private String output;
        private int outWidth, outHeight, bitrate;

        Processor(Context context) {
            this.context = context;
        }

        public Processor input(Uri input) { this.input = input; return this; }

        public Processor output(String output) { this.output = output; return this; }

        /**
         * Width, height and bitrate are stored, but process() never reads them, whereas
         * VideoProcessor re-encodes the video to these settings.
         */
        public Processor outWidth(int outWidth) { this.outWidth = outWidth; return this; }

        public Processor outHeight(int outHeight) { this.outHeight = outHeight; return this; }

        public Processor bitrate(int bitrate) { this.bitrate = bitrate; return this; }

        public void process() throws Exception {
            try (InputStream in = context.getContentResolver().openInputStream(input); OutputStream out = new FileOutputStream(output)) {
                if (in == null) throw new IllegalArgumentException("Cannot read " + input);
                byte[] buf = new byte[64 * 1024];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
        }
    }
}
