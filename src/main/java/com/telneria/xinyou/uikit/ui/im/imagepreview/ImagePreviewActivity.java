package com.telneria.xinyou.uikit.ui.im.imagepreview;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.telneria.xinyou.uikit.ui.im.imagepreview.bean.ImageInfo;

import java.io.File;

/** The screen ImagePreview opens: the images side by side (a tap closes), and a download button for the original. */
public class ImagePreviewActivity extends AppCompatActivity {

    private final ImagePreview preview = ImagePreview.getInstance();
    ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xFF000000);
        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return preview.imageInfoList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(ImagePreviewActivity.this);
                Glide.with(image).load(preview.urlOf(preview.imageInfoList.get(position))).error(preview.errorPlaceHolder).into(image);
                image.setOnClickListener(v -> finish());
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(preview.index);
        root.addView(pager);
        if (preview.showDownButton) {
            TextView down = new TextView(this);
            down.setText("下载");
            down.setTextColor(0xFFFFFFFF);
            down.setPadding(32, 16, 32, 16);
            down.setOnClickListener(v -> download(preview.imageInfoList.get(pager.getCurrentItem())));
            root.addView(down, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }
        setContentView(root);
    }

    /** Fetches the original through Glide's cache and copies it into the preview's folder. */
    void download(ImageInfo info) {
        String url = info.getOriginUrl();
        File folder = new File(preview.folderName).isAbsolute() ? new File(preview.folderName)
                : new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), preview.folderName);
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                File cached = Glide.with(getApplicationContext()).downloadOnly().load(url).submit().get();
                String name = Uri.parse(url).getLastPathSegment();
                if (name != null) name = new File(name).getName();
                File target = new File(folder, name == null || name.isEmpty() || name.equals(".") || name.equals("..")
                        ? Integer.toHexString(url.hashCode()) : name);
                if (!FileUtils.copy(cached, target)) {
                    throw new IllegalStateException("保存失败");
                }
                return target.getPath();
            }

            @Override
            public void onSuccess(String path) {
                ToastUtils.showShort("已保存到 " + path);
                if (preview.downloadCallback != null) preview.downloadCallback.onSuccess(path);
            }

            @Override
            public void onFail(Throwable t) {
                ToastUtils.showShort("保存失败");
                if (preview.downloadCallback != null) preview.downloadCallback.onError(String.valueOf(t.getMessage()));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) preview.reset();
    }
}
