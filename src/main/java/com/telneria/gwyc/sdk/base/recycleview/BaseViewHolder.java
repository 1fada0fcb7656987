package com.telneria.gwyc.sdk.base.recycleview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder that reports clicks and long clicks to its IViewHolderListener. By default the whole
 * row takes them; with clickable false only the views the subclass wires to this holder do.
 */
@SuppressWarnings("unchecked")
public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    protected IViewHolderListener mListener;

    public BaseViewHolder(View itemView, IViewHolderListener listener) {
        this(itemView, listener, true);
    }

    public BaseViewHolder(View itemView, IViewHolderListener listener, boolean clickable) {
        super(itemView);
        mListener = listener;
        if (clickable) {
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.holderOnClickListener(v, this, getLayoutPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (mListener != null) {
            mListener.holderOnLongClickListener(v, this, getLayoutPosition());
            return true;
        }
        return false;
    }

    public interface IViewHolderListener<VH extends BaseViewHolder> {
        void holderOnClickListener(View view, VH holder, int position);

        void holderOnLongClickListener(View view, VH holder, int position);
    }
}
