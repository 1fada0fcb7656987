/*
 * Shows a list as RecyclerView rows in a fixed order: one row holding every header view, one row
 * per item, one footer row, then one load-more row. When an empty view is set and the list is
 * empty, only the header row and the empty view remain. getItemCount and getItemViewType work this
 * order out from the same counts, onCreateViewHolder builds each row by type, and onBindViewHolder
 * calls convert for item rows only. Binding the load-more row in its default state asks
 * RequestLoadMoreListener for a page, and the caller then reports loadMoreComplete, loadMoreFail
 * or loadMoreEnd.
 */
package com.telneria.platform.adapter.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items bound by convert, with an optional header, footer,
 * empty view and a load-more row at the end that asks its listener for the next page.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * View types of the four fixed rows. getDefItemViewType must return other values for item
     * rows, or isFixedViewType treats those rows as fixed and they are never bound.
     */
    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    /**
     * Load-more states. DEFAULT asks for a page when the row is bound, LOADING waits for the
     * caller, FAIL waits for a click, and END shows the end text or hides the row.
     */
    private static final int LOAD_MORE_DEFAULT = 1;
    private static final int LOAD_MORE_LOADING = 2;
    private static final int LOAD_MORE_FAIL = 3;
    private static final int LOAD_MORE_END = 4;

    /**
     * mContext and mLayoutInflater are set only in onCreateViewHolder, so they are null until the
     * first holder is created.
     */
    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    /**
     * Holds the caller's list by reference; changes the caller makes to it show after the next
     * notify.
     */
    protected List<T> mData;

    /**
     * Each of these holds all its views in one vertical row, so the header and footer counts are 0
     * or 1, never the number of views.
     */
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private View mEmptyView;
    private RecyclerView mRecyclerView;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoadMoreEnable;
    private int mLoadMoreStatus = LOAD_MORE_DEFAULT;
    /**
     * When true, the END state removes the load-more row instead of showing the end text.
     */
    private boolean mLoadMoreEndGone;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        // A null list becomes an empty ArrayList, so mData is never null; setNewData keeps the
        // same rule.
        this.mData = data == null ? new ArrayList<>() : data;
        // With 0, mLayoutResId stays 0, so subclasses built this way override
        // onCreateDefViewHolder, as BaseMultiItemQuickAdapter does.
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    // ---- data ----

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<>() : data;
        // Back in DEFAULT, the next bind of the load-more row asks for a page again.
        mLoadMoreStatus = LOAD_MORE_DEFAULT;
        notifyDataSetChanged();
    }

    public void addData(T data) {
        // The whole list is redrawn because the data changes the positions of the footer and
        // load-more rows as well.
        mData.add(data);
        notifyDataSetChanged();
    }

    public void addData(int position, T data) {
        mData.add(position, data);
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // position is an index into mData, without the header row offset.
        mData.remove(position);
        notifyDataSetChanged();
    }

    // ---- header, footer, empty ----

    public int addHeaderView(View header) {
        if (mHeaderLayout == null) {
            // The header row is created by the first header, takes that header's context, and is
            // reused for later headers.
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // A view can have only one parent, so it is removed from any current parent before it is
        // added here.
        detach(header);
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
        // Returns the header's index inside the header row; for example, the third header added
        // returns 2.
        return mHeaderLayout.getChildCount() - 1;
    }

    /** Replaces every header view with header. */
    public int setHeaderView(View header) {
        if (mHeaderLayout != null) {
            mHeaderLayout.removeAllViews();
        }
        return addHeaderView(header);
    }

    public void removeAllHeaderView() {
        if (mHeaderLayout != null) {
            mHeaderLayout.removeAllViews();
            // Dropping the layout lets the next addHeaderView build a new one.
            mHeaderLayout = null;
            notifyDataSetChanged();
        }
    }

    public LinearLayout getHeaderLayout() {
        return mHeaderLayout;
    }

    public int setFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
            mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Only one footer view is kept, since any earlier one is removed, which is why the index
        // returned is 0.
        mFooterLayout.removeAllViews();
        detach(footer);
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
        return 0;
    }

    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    /** Shown, in place of the rows, while there is no data. */
    public void setEmptyView(View emptyView) {
        detach(emptyView);
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
        setEmptyView(LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false));
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    private boolean showsEmpty() {
        // Without an empty view, an empty list shows only the header and footer rows, because the
        // load-more count is also 0 then.
        return mEmptyView != null && mData.isEmpty();
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    // ---- load more ----

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = listener;
        mLoadMoreEnable = true;
        mLoadMoreStatus = LOAD_MORE_DEFAULT;
        // A RecyclerView set earlier is kept; onAttachedToRecyclerView replaces it in any case.
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
    }

    public void setEnableLoadMore(boolean enable) {
        // The state is reset and the list redrawn only when the flag actually changes.
        if (mLoadMoreEnable != enable) {
            mLoadMoreEnable = enable;
            mLoadMoreStatus = LOAD_MORE_DEFAULT;
            notifyDataSetChanged();
        }
    }

    public boolean isLoadMoreEnable() {
        return mLoadMoreEnable;
    }

    public boolean isLoading() {
        return mLoadMoreStatus == LOAD_MORE_LOADING;
    }

    /** The page asked for has come: the load-more row waits for the next scroll to the end. */
    public void loadMoreComplete() {
        mLoadMoreStatus = LOAD_MORE_DEFAULT;
        // Only the last row is rebound; if it is still on screen, that rebind finds DEFAULT and
        // asks for the next page at once.
        notifyLoadMoreRow();
    }

    /** No more pages: the row says so, or is hidden when gone. */
    public void loadMoreEnd(boolean gone) {
        mLoadMoreEndGone = gone;
        mLoadMoreStatus = LOAD_MORE_END;
        // Uses notifyDataSetChanged rather than notifyLoadMoreRow because, when gone is true, the
        // row count drops by one.
        notifyDataSetChanged();
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** The page failed: a click on the row asks again. */
    public void loadMoreFail() {
        mLoadMoreStatus = LOAD_MORE_FAIL;
        // The row is rebound with the failure text and a click handler; the listener is not called
        // again until that click.
        notifyLoadMoreRow();
    }

    /** Turns load more off when every row of the given list already fits on the screen. */
    public void disableLoadMoreIfNotFullPage(RecyclerView recyclerView) {
        if (mRecyclerView == null) mRecyclerView = recyclerView;
        disableLoadMoreIfNotFullPage();
    }

    /** Turns load more off when every row already fits on the screen. */
    public void disableLoadMoreIfNotFullPage() {
        final RecyclerView recyclerView = mRecyclerView;
        // Only a LinearLayoutManager, or a GridLayoutManager, which extends it, is checked; with
        // any other manager load more is left as it is.
        if (recyclerView == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        final LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Load more is turned off first so that getItemCount in the posted check leaves out the
        // load-more row.
        setEnableLoadMore(false);
        // Runs after the next layout, once visibility is known. Load more comes back on unless the
        // first and last rows are both fully visible. Example: with 5 items and no header or
        // footer, rows 0 to 4 all fully visible give last = 4, 4 + 1 = 5 = getItemCount, and first
        // = 0, so load more stays off.
        recyclerView.post(() -> {
            int last = manager.findLastCompletelyVisibleItemPosition();
            if (last + 1 != getItemCount() || manager.findFirstCompletelyVisibleItemPosition() != 0) {
                setEnableLoadMore(true);
            }
        });
    }

    private int getLoadMoreViewCount() {
        // There is no row without a listener, while disabled, or when the list is empty, so an
        // empty list never asks for a page.
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable || mData.isEmpty()) {
            return 0;
        }
        if (mLoadMoreStatus == LOAD_MORE_END && mLoadMoreEndGone) {
            return 0;
        }
        return 1;
    }

    private void notifyLoadMoreRow() {
        if (getLoadMoreViewCount() == 1) {
            // When it exists, the load-more row is always the last adapter position.
            notifyItemChanged(getItemCount() - 1);
        }
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Replaces any RecyclerView given to setOnLoadMoreListener.
        mRecyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        if (showsEmpty()) {
            return getHeaderLayoutCount() + 1;
        }
        // Example: one header row, 10 items, no footer and load more on gives 1 + 10 + 0 + 1 = 12
        // rows, with the load-more row at position 11.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int header = getHeaderLayoutCount();
        if (position < header) {
            return HEADER_VIEW;
        }
        if (showsEmpty()) {
            return EMPTY_VIEW;
        }
        // Continuing that example: position 0 is HEADER_VIEW, and 1 to 10 give the types of items
        // 0 to 9.
        int adjPosition = position - header;
        if (adjPosition < mData.size()) {
            return getDefItemViewType(adjPosition);
        }
        adjPosition -= mData.size();
        // For position 11, adjPosition becomes 0, which is not below a footer count of 0, so the
        // result is LOADING_VIEW.
        return adjPosition < getFooterLayoutCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    protected int getDefItemViewType(int position) {
        // RecyclerView.Adapter returns 0 here, so every item shares one type unless a subclass
        // overrides this.
        return super.getItemViewType(position);
    }

    private static boolean isFixedViewType(int type) {
        return type == HEADER_VIEW || type == EMPTY_VIEW || type == FOOTER_VIEW || type == LOADING_VIEW;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        switch (viewType) {
            case HEADER_VIEW:
                holder = createBaseViewHolder(mHeaderLayout);
                break;
            case FOOTER_VIEW:
                holder = createBaseViewHolder(mFooterLayout);
                break;
            case EMPTY_VIEW:
                holder = createBaseViewHolder(mEmptyView);
                break;
            case LOADING_VIEW:
                holder = createBaseViewHolder(createLoadMoreView(parent));
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                // Only item rows get the item click handler; fixed rows get none.
                bindItemClick(holder);
        }
        // This back reference lets BaseViewHolder.addOnClickListener reach the child click
        // listener and the header offset.
        holder.adapter = this;
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // Inflated with attachToRoot false so that the RecyclerView adds the view itself while the
        // parent's layout params still apply.
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    /** A holder of the class K that the subclass names, else a plain BaseViewHolder. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // A non-static inner holder class needs the enclosing adapter as its hidden first
        // constructor argument, so its constructor is looked up as (outer, View) and called with
        // this.
        Class<?> holderClass = findHolderClass(getClass());
        if (holderClass != null && holderClass != BaseViewHolder.class) {
            try {
                Class<?> outer = holderClass.getEnclosingClass();
                if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())
                        && outer != null && outer.isInstance(this)) {
                    Constructor<?> inner = holderClass.getDeclaredConstructor(outer, View.class);
                    inner.setAccessible(true);
                    return (K) inner.newInstance(this, view);
                }
                Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(view);
            } catch (Exception ignored) {
                // no (View) constructor: fall back to the base holder
            }
        }
        return (K) new BaseViewHolder(view);
    }

    /**
     * Walks up from the concrete adapter class and returns the first type argument of a generic
     * superclass that is BaseViewHolder or a subclass, taken as a plain class or as the raw type
     * of a parameterized one. Returns null when none matches, for example when a subclass still
     * leaves K as a type variable.
     */
    private static Class<?> findHolderClass(Class<?> z) {
        while (z != null) {
            Type type = z.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                    if (arg instanceof ParameterizedType) {
                        Type raw = ((ParameterizedType) arg).getRawType();
                        if (raw instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) raw)) {
                            return (Class<?>) raw;
                        }
                    }
                }
            }
            z = z.getSuperclass();
        }
        return null;
    }

    private void bindItemClick(final K holder) {
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // Subtracting the header row gives the index into mData, and the check skips a
                // negative result.
                int position = holder.getLayoutPosition() - getHeaderLayoutCount();
                if (position >= 0) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
    }

    private View createLoadMoreView(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        // 12 dp of padding, which is 24 pixels at a density of 2.0.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == LOADING_VIEW) {
            bindLoadMoreView(holder);
            return;
        }
        // Header, footer and empty rows are filled when they are created, so binding leaves them
        // alone.
        if (isFixedViewType(viewType)) {
            return;
        }
        // getItem returns null for an index out of range, so convert may receive null.
        convert(holder, getItem(position - getHeaderLayoutCount()));
    }

    private void bindLoadMoreView(K holder) {
        TextView view = (TextView) holder.itemView;
        switch (mLoadMoreStatus) {
            case LOAD_MORE_FAIL:
                view.setText("加载失败，点击重试");
                view.setOnClickListener(v -> {
                    // A click only resets the state to DEFAULT; the rebind that follows makes the
                    // request.
                    mLoadMoreStatus = LOAD_MORE_DEFAULT;
                    notifyLoadMoreRow();
                });
                break;
            case LOAD_MORE_END:
                view.setText("没有更多数据");
                view.setOnClickListener(null);
                break;
            default:
                view.setText("加载中…");
                view.setOnClickListener(null);
                // Binding is what moves DEFAULT to LOADING, so one request is made per bind in
                // DEFAULT, and while LOADING a rebind only shows the text.
                if (mLoadMoreStatus == LOAD_MORE_DEFAULT && mRequestLoadMoreListener != null) {
                    mLoadMoreStatus = LOAD_MORE_LOADING;
                    if (mRecyclerView != null) {
                        // Posted when a RecyclerView is known, so that data changes the listener
                        // makes are not notified while RecyclerView is still binding.
                        mRecyclerView.post(() -> mRequestLoadMoreListener.onLoadMoreRequested());
                    } else {
                        mRequestLoadMoreListener.onLoadMoreRequested();
                    }
                }
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        // Fixed rows span every column under StaggeredGridLayoutManager.
        if (isFixedViewType(holder.getItemViewType())
                && holder.itemView.getLayoutParams() instanceof androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams) {
            ((androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
        }
    }

    /**
     * In this and the child click callback, position is the index into mData, with the header row
     * already subtracted.
     */
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
