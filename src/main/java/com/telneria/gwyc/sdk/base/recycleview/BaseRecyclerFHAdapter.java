/*
 * Maps adapter positions onto three zones: the header at 0 when one is set, the data rows shifted
 * by one for it, and the footer at the last position when one is set. Example: a header, three
 * items and a footer give a count of 5; position 0 is the header, 1 to 3 are data 0 to 2, and 4 is
 * the footer. Header and footer reuse their stored views in a plain Holder and are never bound.
 * Data rows get the subclass's onBind plus click listeners that report the data position and item.
 */
package com.telneria.gwyc.sdk.base.recycleview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter with an optional header row before the data and footer row after it. Subclasses
 * create and bind the data rows by their position in the data (RealPosition).
 */
public abstract class BaseRecyclerFHAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Negative so they stay apart from getDataViewType values; subclass types must not equal
     * these.
     */
    private static final int TYPE_HEADER = -1001;
    private static final int TYPE_FOOTER = -1002;

    private List<T> mDatas = new ArrayList<>();
    private View mHeader;
    private View mFooter;
    private onItemClickListener mListener;

    public abstract RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType);

    public abstract void onBind(RecyclerView.ViewHolder holder, int RealPosition, T data);

    public void setHeader(View header) {
        mHeader = header;
        notifyDataSetChanged();
    }

    public View getHeader() {
        return mHeader;
    }

    public void setFooter(View footer) {
        mFooter = footer;
        notifyDataSetChanged();
    }

    public View getFooter() {
        return mFooter;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    public List<T> getData() {
        return mDatas;
    }

    public void setData(List<T> data) {
        // Null becomes an empty list, so getItemCount and binding never see null.
        mDatas = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void addData(T item) {
        mDatas.add(item);
        notifyDataSetChanged();
    }

    /** Inserts the rows at position (kept within the list). */
    public void addPositionDatas(List<T> data, int position) {
        if (data != null) {
            // Example: position 10 on 3 items appends at 3, and -2 inserts at 0.
            mDatas.addAll(Math.max(0, Math.min(position, mDatas.size())), data);
        }
        notifyDataSetChanged();
    }

    public void addDatas(List<T> data) {
        if (data != null) {
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    /** Data type of a row; header and footer have their own. */
    public int getDataViewType(int realPosition) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The header is checked first. With a header and no data or footer, position 0 is the
        // header; with both and no data, 0 is the header and 1 the footer.
        if (mHeader != null && position == 0) {
            return TYPE_HEADER;
        }
        if (mFooter != null && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return getDataViewType(getRealPosition(position));
    }

    private int getRealPosition(int position) {
        return mHeader == null ? position : position - 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer views come from setHeader and setFooter, not from inflating into
        // parent.
        if (viewType == TYPE_HEADER) {
            return new Holder(mHeader);
        }
        if (viewType == TYPE_FOOTER) {
            return new Holder(mFooter);
        }
        return onCreate(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // Header and footer have nothing to bind from the data.
        if (type == TYPE_HEADER || type == TYPE_FOOTER) {
            return;
        }
        // Captured as final so each click reports the row bound here.
        final int real = getRealPosition(position);
        final T data = mDatas.get(real);
        onBind(holder, real, data);
        // Set on every bind. Rows bound before setOnItemClickListener get listeners only when
        // bound again, because setting the listener does not notify.
        if (mListener != null) {
            holder.itemView.setOnClickListener(v -> mListener.onItemClick(real, data));
            holder.itemView.setOnLongClickListener(v -> {
                mListener.onItemLongClick(real, data);
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra row each for the header and footer when they are set.
        return mDatas.size() + (mHeader != null ? 1 : 0) + (mFooter != null ? 1 : 0);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    public interface onItemClickListener {
        void onItemClick(int position, Object data);

        void onItemLongClick(int position, Object data);
    }
}
