/*
 * Plain RecyclerView holder that only wraps a child row view.
 */
package com.telneria.gwyc.sdk;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChildVH extends RecyclerView.ViewHolder {

    ChildVH(View child) {
        super(child);
    }
}
