/*
 * Shows the string list under the argument "images" as swipeable pictures in a ViewPager built in
 * code, opening on the argument "position". Each page is a bare ImageView created on demand and
 * filled by the shared image loader. A page is removed from the pager when it scrolls out of the
 * kept range.
 */
package com.telneria.xshop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obrenex.slbase.imageloader.ImageLoaderManager;

import java.util.ArrayList;

/** The picture page of a goods preview: the argument images side by side, opened at position. */
public class ImgPreviewFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireArguments throws when the fragment has no arguments, so a caller must always set
        // them.
        Bundle args = requireArguments();
        final ArrayList<String> images = args.getStringArrayList("images");
        ViewPager pager = new ViewPager(inflater.getContext());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A missing list gives zero pages, so instantiateItem is never asked for a
                // picture.
                return images == null ? 0 : images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its own view.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageLoaderManager.getInstance().displayImageForView(imageView, images.get(position));
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // This is set after the adapter, so the pager has pages to move to. ViewPager clamps an
        // index past the end to the last page, and a missing "position" key reads as 0.
        pager.setCurrentItem(args.getInt("position"));
        return pager;
    }
}
