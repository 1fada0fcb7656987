/*
 * Opens a local document in the X5 TbsReaderView. show() passes the path and display name in the
 * Intent. onCreate sets the title, checks that the file exists and asks the reader to open it by
 * its extension, and onDestroy stops the reader.
 */
package com.platform.h5.pulgin.ui.officefile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.platform.h5.pulgin.utils.FileUtils;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

/** Shows a downloaded office document or PDF in the X5 file reader, titled with its name. */
public class FileDisplayActivity extends AppCompatActivity implements TbsReaderView.ReaderCallback {

    private TbsReaderView readerView;

    public static void show(Context context, String path, String fileName) {
        Intent intent = new Intent(context, FileDisplayActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("fileName", fileName);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("path");
        String fileName = getIntent().getStringExtra("fileName");
        // With no name given, getFileName("", path) returns the path's last segment; for example
        // "/sdcard/a/report.pdf" gives "report.pdf".
        setTitle(TextUtils.isEmpty(fileName) ? FileUtils.getFileName("", path) : fileName);
        FrameLayout root = new FrameLayout(this);
        setContentView(root);
        // A missing path, or one that is not a regular file, closes the screen with a toast before
        // any reader is created, leaving readerView null.
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        readerView = new TbsReaderView(this, this);
        root.addView(readerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        Bundle bundle = new Bundle();
        bundle.putString("filePath", path);
        bundle.putString("tempPath", getCacheDir().getAbsolutePath());
        // preOpen takes the lower-case extension, such as "pdf". When it returns false, nothing is
        // opened and only a toast is shown.
        if (readerView.preOpen(FileUtils.getFileType(path), false)) {
            readerView.openFile(bundle);
        } else {
            Toast.makeText(this, "无法打开此文件", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // readerView is null when onCreate finished early.
        if (readerView != null) {
            readerView.onStop();
        }
    }
}
