// Stand-in (see EasyPhotos): the album screen, handed on to the system picker; answers RESULT_OK with
// the paths of the pictures picked (copied to the cache), at most EasyPhotos.count of them.
package com.telneria.xinyou.uikit.ui.im.album.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.telneria.xinyou.uikit.ui.im.album.EasyPhotos;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class EasyPhotosActivity extends Activity {

    public static final String RESULT_PATHS = "keyOfEasyPhotosResultPaths";

    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, EasyPhotosActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        // Only the first filter type reaches the system picker, and with no filter it offers any
        // type; the EasyPhotos album filters its grid by every type given.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .setType(EasyPhotos.filter.length > 0 ? EasyPhotos.filter[0] : "*/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, EasyPhotos.count > 1);
        try {
            startActivityForResult(pick, 1);
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                // The system picker sets no upper limit, so items past EasyPhotos.count are
                // dropped here; the EasyPhotos album stops the user picking more than its count.
                for (int i = 0; i < clip.getItemCount() && paths.size() < EasyPhotos.count; i++) copy(clip.getItemAt(i).getUri(), paths);
            } else if (data.getData() != null) {
                copy(data.getData(), paths);
            }
        }
        if (paths.isEmpty()) setResult(RESULT_CANCELED);
        else setResult(RESULT_OK, new Intent().putStringArrayListExtra(RESULT_PATHS, paths));
        finish();
    }

    private void copy(Uri uri, ArrayList<String> paths) {
        if ("file".equals(uri.getScheme())) {
            paths.add(uri.getPath());
            return;
        }
        File out = new File(getCacheDir(), "album_" + System.nanoTime());
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) return;
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            paths.add(out.getAbsolutePath());
        } catch (Exception ignored) {
        }
    }
}
