/*
 * Opens a PDF read-only from the app cache folder once, in the constructor, and renders a page to
 * a new bitmap each time the pager asks for one. getCount is zero when opening failed, so
 * instantiateItem is not reached with a null renderer. Each page is an ImageView added to the
 * container and removed in destroyItem. The view itself is the page's key object.
 */
package com.telneria.salary.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.io.IOException;

/**
 * Shows the pages of a PDF in the cache folder (by file name), one page per view, each rendered
 * to the width of the screen. A file that can't be opened shows no pages.
 */
public class PDFPagerAdapter2 extends PagerAdapter {

    private final Context mContext;
    private PdfRenderer mRenderer;

    public PDFPagerAdapter2(Context context, String fileName) {
        mContext = context;
        try {
            // Any IO or runtime failure here leaves the renderer null instead of throwing out of
            // the constructor.
            ParcelFileDescriptor fd = ParcelFileDescriptor.open(new File(context.getCacheDir(), fileName),
                    ParcelFileDescriptor.MODE_READ_ONLY);
            mRenderer = new PdfRenderer(fd);
        } catch (IOException | RuntimeException e) {
            mRenderer = null;
        }
    }

    @Override
    public int getCount() {
        return mRenderer == null ? 0 : mRenderer.getPageCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView view = new ImageView(mContext);
        view.setAdjustViewBounds(true);
        PdfRenderer.Page page = mRenderer.openPage(position);
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        // The height keeps the page's aspect ratio at screen width: width 1080 and a 595×842 page
        // give 1080*842/595 = 1528. The two max(1, ...) guards keep a zero-sized page from
        // dividing by zero or asking for an empty bitmap.
        int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // White fill first, so areas the page does not paint show white rather than transparent.
        bitmap.eraseColor(Color.WHITE);
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        // PdfRenderer lets only one page be open at a time, so it is closed before the next
        // instantiateItem opens another.
        page.close();
        view.setImageBitmap(bitmap);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
