// Stand-in for the chat kit's copy of EasyPhotos (an album picker library, not served): the album is
// the system picker; what is picked comes back as file paths (copies in the cache). Only the members
// the kit calls; no camera, puzzle or compression screens.
package com.telneria.xinyou.uikit.ui.im.album;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telneria.xinyou.uikit.ui.im.album.callback.SelectCallback;
import com.telneria.xinyou.uikit.ui.im.album.models.album.entity.Photo;
import com.telneria.xinyou.uikit.ui.im.album.ui.EasyPhotosActivity;

import java.util.ArrayList;

public class EasyPhotos {

    /** The settings of the album opened next: how many pictures at most, and the types shown. */
    public static int count = 1;
    public static String[] filter = {};

    private final FragmentActivity activity;
    private int pendingCount = 1;
    private String[] pendingFilter = {};

    private EasyPhotos(FragmentActivity activity) {
        this.activity = activity;
    }

    public static EasyPhotos createAlbum(FragmentActivity activity, boolean isShowCamera, GlideEngine imageEngine) {
        return new EasyPhotos(activity);
    }

    public EasyPhotos setCount(int selectorMaxCount) {
        pendingCount = selectorMaxCount;
        return this;
    }

    public EasyPhotos setOriginalMenu(boolean isChecked, boolean usable, String unusableHint) {
        return this;
    }

    public EasyPhotos setPuzzleMenu(boolean shouldShow) {
        return this;
    }

    public EasyPhotos isCompress(boolean compress) {
        return this;
    }

    public EasyPhotos setCompressEngine(LubanCompressEngine engine) {
        return this;
    }

    public EasyPhotos filter(String... types) {
        pendingFilter = types;
        return this;
    }

    /** Makes these the settings of the album that {@link EasyPhotosActivity#start} opens. */
    public void createSettingParams() {
        count = pendingCount;
        filter = pendingFilter;
    }

    /** Opens the album; the callback gets the pictures picked. */
    public void start(SelectCallback callback) {
        createSettingParams();
        ResultFragment fragment = new ResultFragment();
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "easy_photos").commitNow();
        fragment.startActivityForResult(new Intent(activity, EasyPhotosActivity.class), 1);
    }

    /** Receives the album's answer for {@link #start(SelectCallback)}. */
    public static class ResultFragment extends Fragment {
        SelectCallback callback;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == android.app.Activity.RESULT_OK && data != null && callback != null) {
                ArrayList<String> paths = data.getStringArrayListExtra(EasyPhotosActivity.RESULT_PATHS);
                ArrayList<Photo> photos = new ArrayList<>();
                for (String path : paths) photos.add(new Photo(path));
                callback.onResult(photos, paths, false);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
