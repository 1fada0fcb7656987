package com.platform.h5.pulgin.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/** Image file helpers of the H5 plug-in. */
public class CompressImageUtils {

    /** Tells the media scanner about a new file, so galleries show it. */
    public static void scanPhoto(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(path)));
        context.sendBroadcast(intent);
    }
}
