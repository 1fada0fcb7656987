/*
 * Helpers for contact avatars. getDisplay shortens a name to its last two characters.
 * loadChatAvatar names a SingleTextHeadPic fallback and loads the URL into an ImageView through
 * GlideUtils. The fallback is shown on a null or empty URL or a failed load, and hidden only when
 * an image arrives.
 */
package com.telneria.xinyou.uikit.ui.im.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.RoundedCornersTransformation;
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic;
import com.telneria.xinyoulib.common.utils.GlideUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.facebook.drawee.drawable.RoundedNinePatchDrawable;

public class AvatarUtil {
    /**
     * Null or empty input gives "未知". Otherwise the last two characters are returned, so "张三丰"
     * gives "三丰" and a one-character name comes back unchanged.
     */
    public static String getDisplay(String name) {
        if (TextUtils.isEmpty(name)) {
            return "未知";
        }
        int displayCount = 2;
        int length = name.length();
        return length < displayCount ? name : name.substring(length - displayCount);
    }

    /**
     * The fallback view is never hidden up front, so whatever visibility the caller set stays in
     * place while the load runs.
     */
    public static void loadChatAvatar(String url, String id, SingleTextHeadPic defaultVIew, ImageView imageView) {
        defaultVIew.setName(id);
        // A null URL returns before any resources are read or options are built.
        if (url == null) {
            defaultVIew.setVisibility(View.VISIBLE);
            return;
        }
        Resources resources = imageView.getContext().getResources();
        // 对于`*.9.png`资源图
        NinePatchDrawable patchDrawable = (NinePatchDrawable) ResourcesCompat.getDrawable(resources, R.drawable.xy_default_holder_img, null);
        RoundedNinePatchDrawable ninePatchDrawable = new RoundedNinePatchDrawable(patchDrawable);
        int radis = ConvertUtils.dp2px(6);
        ninePatchDrawable.setRadius(radis);

        // The raw nine-patch is the placeholder, and loaded images get 6dp rounded corners and are
        // fit to center.
        RequestOptions defOptions = GlideUtils.defaultOptions(imageView.getContext()).placeholder(patchDrawable).transform(new RoundedCornersTransformation(radis, 0)).fitCenter();

        if (TextUtils.isEmpty(url)) {
            defaultVIew.setVisibility(View.VISIBLE);
            return;
        }
        // The extension runs from the last dot to the end, and the match is case-sensitive.
        // "a.gif?x=1" therefore takes the GIF path, "a.GIF" does not, and a URL with no dot gives
        // "" and takes the static path.
        int dotIndex = url.lastIndexOf(".");
        String extension = dotIndex >= 0 ? url.substring(dotIndex) : "";
        if (extension.contains(".gif")) {
            GlideUtils.with(imageView)
                    .displayImageToGif(url, imageView, defOptions, new RequestListener<Drawable>() {
                        @Override
                        public int hashCode() {
                            return url.hashCode();
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide go on with its default failure handling
                            // after the fallback is shown.
                            defaultVIew.setVisibility(View.VISIBLE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                            defaultVIew.setVisibility(View.GONE);
                            return false;
                        }
                    });
        } else {
            // Unlike the GIF path, this request is started from GlideUtils.with() without the
            // view.
            GlideUtils.with().displayImage(url, imageView, defOptions, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                    defaultVIew.setVisibility(View.VISIBLE);
                    return false;
                }

                @Override
                public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, @NonNull Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                    defaultVIew.setVisibility(View.GONE);
                    return false;
                }
            });
        }


    }

}
