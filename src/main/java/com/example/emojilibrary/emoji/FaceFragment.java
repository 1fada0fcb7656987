/*
 * Builds the emoji panel in code. Each code point from FIRST_FACE to LAST_FACE becomes a tappable
 * text cell in an eight-column grid, followed by one delete cell, all inside a ScrollView. A tap
 * reads mListener at that moment, so the listener may be set or changed after the view is built;
 * with no listener, taps do nothing.
 */
package com.example.emojilibrary.emoji;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The emoji panel: a grid of the Unicode face emoji and a delete key. A tap on an emoji or on the
 * delete key is handed to the listener.
 */
public class FaceFragment extends Fragment {

    public interface OnEmojiClickListener {
        void onEmojiDelete();

        void onEmojiClick(Emoji emoji);
    }

    private static final int FIRST_FACE = 0x1F600;
    private static final int LAST_FACE = 0x1F64F;
    private static final int COLUMNS = 8;

    private OnEmojiClickListener mListener;

    /**
     * Takes no arguments; the listener has to be set through setListener.
     */
    public static FaceFragment Instance() {
        return new FaceFragment();
    }

    public void setListener(OnEmojiClickListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridLayout grid = new GridLayout(inflater.getContext());
        grid.setColumnCount(COLUMNS);
        // The range is inclusive: 0x1F64F − 0x1F600 + 1 = 80 emoji, which fill ten rows of eight,
        // so the delete cell starts an eleventh row.
        for (int codePoint = FIRST_FACE; codePoint <= LAST_FACE; codePoint++) {
            // These code points lie above the 16-bit range, so toChars returns a surrogate pair
            // and each emoji's content is a two-char string.
            final Emoji emoji = new Emoji(new String(Character.toChars(codePoint)));
            grid.addView(cell(grid, emoji.getContent(), v -> {
                if (mListener != null) mListener.onEmojiClick(emoji);
            }));
        }
        grid.addView(cell(grid, "\u232B", v -> {
            if (mListener != null) mListener.onEmojiDelete();
        }));
        ScrollView scrollView = new ScrollView(inflater.getContext());
        scrollView.addView(grid);
        return scrollView;
    }

    private static TextView cell(GridLayout grid, String text, View.OnClickListener listener) {
        TextView cell = new TextView(grid.getContext());
        cell.setText(text);
        // The size is in sp, the default unit of setTextSize.
        cell.setTextSize(24);
        cell.setGravity(Gravity.CENTER);
        // 8 dp converted to pixels and truncated: at density 2.75 this gives 22.
        int padding = (int) (8 * grid.getResources().getDisplayMetrics().density);
        cell.setPadding(padding, padding, padding, padding);
        cell.setOnClickListener(listener);
        return cell;
    }
}
