package com.telneria.gwyc.sdk.base.recycleview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/** A row whose views are bound with ButterKnife and filled from its presenter by position. */
public abstract class BindRecyclerHolder<P> extends RecyclerView.ViewHolder {

    protected P presenter;

    public BindRecyclerHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindView(int position, P presenter) {
        this.presenter = presenter;
    }
}
