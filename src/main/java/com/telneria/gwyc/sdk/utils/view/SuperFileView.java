package com.telneria.gwyc.sdk.utils.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

/**
 * Shows a downloaded file: a PDF page by page (the system's PDF renderer); any other kind of
 * document, which needs an office reader, is shown by its name.
 */
public class SuperFileView extends ScrollView {

    private final LinearLayout pages;

    public SuperFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages);
    }

    public void displayFile(File file) {
        pages.removeAllViews();
        if (file != null && file.getName().toLowerCase().endsWith(".pdf")) {
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(fd)) {
                int width = Math.max(getWidth(), getResources().getDisplayMetrics().widthPixels);
                for (int i = 0; i < renderer.getPageCount(); i++) {
                    try (PdfRenderer.Page page = renderer.openPage(i)) {
                        Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        ImageView image = new ImageView(getContext());
                        image.setAdjustViewBounds(true);
                        image.setImageBitmap(bitmap);
                        pages.addView(image);
                    } catch (OutOfMemoryError e) {
                        // no memory left for further pages: those rendered so far stay shown
                        break;
                    }
                }
                return;
            } catch (IOException | RuntimeException e) {
                // not a readable PDF: shown by name below
            }
        }
        TextView name = new TextView(getContext());
        name.setText(file == null ? "" : file.getName());
        pages.addView(name);
    }

    public void onStopDisplay() {
        pages.removeAllViews();
    }
}
