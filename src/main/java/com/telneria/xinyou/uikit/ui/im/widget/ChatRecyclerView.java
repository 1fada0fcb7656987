/*
 * A plain RecyclerView, with no behavior beyond the framework's, under the chat's own class name.
 */
package com.telneria.xinyou.uikit.ui.im.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The chat's message list. */
public class ChatRecyclerView extends RecyclerView {

    public ChatRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
