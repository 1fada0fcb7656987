/*
 * Lets the user pick one or more documents with the system picker, copies each one into the app
 * cache and returns them as FileUploadItems under "selectUploadFiles". onCreate starts the picker
 * once, and onActivityResult collects the Uris. copyToCache makes each local copy, and item builds
 * the entry from it. Files that fail to copy are left out. The list may then be shorter than the
 * selection, or empty, while the result is still RESULT_OK.
 */
package com.platform.h5.pulgin.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.provider.OpenableColumns;

import com.platform.h5.pulgin.entity.FileUploadItem;
import com.platform.h5.pulgin.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Picks files to upload with the system document picker, copies them into the cache and hands
 * them back as FileUploadItems in the "selectUploadFiles" extra (what the pages read).
 */
public class SelectUploadFileActivity extends Activity {

    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_OPEN_DOCUMENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("*/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(pick, PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        // Several picks arrive in ClipData and a single pick in getData(). Checking the clip first
        // covers both cases, and when neither is present the list stays empty.
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<FileUploadItem> items = new ArrayList<>();
        for (Uri uri : uris) {
            File file = copyToCache(uri);
            if (file != null) {
                items.add(item(file));
            }
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("selectUploadFiles", items));
        finish();
    }

    private File copyToCache(Uri uri) {
        // The provider's display name replaces the Uri's last path segment when it can be queried.
        // Query failures are swallowed, so the fallback name stands.
        String name = uri.getLastPathSegment();
        try (Cursor c = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null) {
                name = c.getString(0);
            }
        } catch (RuntimeException ignored) {
        }
        File dir = new File(getCacheDir(), "upload");
        dir.mkdirs();
        // getName() keeps only the last segment, so a name that contains slashes still lands
        // directly in cache/upload. A null name becomes "file".
        File file = new File(dir, new File(name == null ? "file" : name).getName());
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The strings go into the Parcel in the order path, name, type. setDataPosition(0) rewinds it
     * so CREATOR reads them from the start, and the Parcel is recycled once the item exists. The
     * File is set on the item afterwards.
     */
    private static FileUploadItem item(File file) {
        Parcel parcel = Parcel.obtain();
        parcel.writeString(file.getAbsolutePath());
        parcel.writeString(file.getName());
        parcel.writeString(FileUtils.getFileType(file.getName()));
        parcel.setDataPosition(0);
        FileUploadItem item = FileUploadItem.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        item.file = file;
        return item;
    }
}
